package baron.app.EFYbarcode.reader;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SMB;

import java.lang.ref.WeakReference;

/**
 * Activity that matches local CSV-folder files against the FTP or SMB server listing and deletes
 * local copies already present remotely.
 */
public class main extends Activity implements B4AActivity{
	public static FTPWrapper _ftp;
	public static int _nftp;
	public static SMB _smb1;
	public static String _smycsvpath = "";
	public static String _spathremote = "";
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
    public static BA processBA;

	// Lists the remote files (FTP or SMB) and deletes every local file that is already present remotely.
	public static class ResumableSub_CheckfilesToDelete extends BA.ResumableSub {
		public ResumableSub_CheckfilesToDelete(baron.app.EFYbarcode.reader.main parent) {
			this.parent = parent;
		}
		baron.app.EFYbarcode.reader.main parent;
		anywheresoftware.b4a.objects.collections.List _sfilelist = null;
		String _sfilename = "";
		int _i = 0;
		int _j = 0;
		String _serverpath = "";
		boolean _success = false;
		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _folders = null;
		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files = null;
		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper _f = null;
		String _url = "";
		anywheresoftware.b4a.objects.SMB.SmbFileWrapper[] _entries = null;

		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] group10;
		int index10;
		int groupLen10;
		int step13;
		int limit13;
		int step37;
		int limit37;
		int step40;
		int limit40;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_sfilelist = new anywheresoftware.b4a.objects.collections.List();
						_sfilename = "";
						_i = 0;
						_j = 0;
						_sfilelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_smycsvpath);
						_sfilelist.Sort(anywheresoftware.b4a.keywords.Common.True);
						// The list is sorted ascending. It is a snapshot, so deleting files below
						// does not shorten it mid-loop.
						if (true) break;

					case 1:
						//if
						this.state = 58;
						// Only the value 1 selects FTP. Any other value of _nftp uses SMB.
						if (_nftp==1) { 
						this.state = 3;
						}else {
						this.state = 31;
						}if (true) break;

					case 3:
						this.state = 4;
						// The FTP path is fixed at "/import", while SMB uses _spathremote.
						_ftp.List(processBA, "/import");
						anywheresoftware.b4a.keywords.Common.WaitFor("ftp_listcompleted", processBA, this, null);
						// WaitFor registers the callback and return suspends the sub. The list
						// event resumes it here, with result holding server path, success, folders
						// and files in that order.
						this.state = 59;
						return;
					case 59:
						this.state = 4;
						_serverpath = (String) result[0];
						_success = (Boolean) result[1];
						_folders = (anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[]) result[2];
						_files = (anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[]) result[3];
						if (true) break;

					case 4:
						//if
						this.state = 29;
						if (_success) { 
						this.state = 6;
						}else {
						this.state = 28;
						}if (true) break;

					case 6:
						this.state = 7;
						if (true) break;

					case 7:
						//for
						this.state = 26;
						group10 = _files;
						index10 = 0;
						// The length is read once, so the loop covers exactly the entries returned
						// by this listing.
						groupLen10 = group10.length;
						this.state = 60;
						if (true) break;

					case 9:
						this.state = 10;
						if (true) break;

					case 10:
						//if
						this.state = 25;
						// The test is a substring match on the uppercased name, not an extension
						// check. "A.TXT.BAK" also passes.
						if (_f.getName().toUpperCase().contains(".TXT") || _f.getName().toUpperCase().contains(".SQL") || _f.getName().toUpperCase().contains(".PNG")) { 
						this.state = 12;
						}if (true) break;

					case 12:
						this.state = 13;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424847","Fichier présent sur ftp :"+_f.getName(),0);
						if (true) break;

					case 13:
						//for
						this.state = 24;
						step13 = 1;
						// An empty local folder gives a limit of -1, so the inner loop body never
						// runs.
						limit13 = _sfilelist.getSize()-1;
						_i = 0 ;
						this.state = 62;
						if (true) break;

					case 62:
						this.state = 24;
						// This is a generic for-test for either step direction. The step is always
						// 1 here, so it reads i <= limit.
						if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 15;
						if (true) break;

					case 63:
						this.state = 62;
						_i = _i + 0 + step13 ;
						if (true) break;

					case 15:
						this.state = 16;
						_sfilename = BA.ObjectToString(_sfilelist.Get(_i));
						// From here on _sfilename holds the uppercased name. That form is what
						// gets compared and passed to _deletefilelocal.
						_sfilename = _sfilename.toUpperCase();
						if (true) break;

					case 16:
						//if
						this.state = 23;
						if (_sfilename.contains(".TXT") || _sfilename.contains(".SQL") || _sfilename.contains(".PNG")) { 
						this.state = 18;
						}if (true) break;

					case 18:
						this.state = 19;
						if (true) break;

					case 19:
						//if
						this.state = 22;
						// Both sides are uppercased, so names that differ only in case count as
						// equal.
						if (_f.getName().toUpperCase().equals(_sfilename)) { 
						this.state = 21;
						}if (true) break;

					case 21:
						this.state = 22;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424853","Fichier présent local :"+_sfilename,0);
						_deletefilelocal(_sfilename);
						if (true) break;

					case 22:
						this.state = 23;
						if (true) break;

					case 23:
						this.state = 63;
						if (true) break;

					case 24:
						this.state = 25;
						if (true) break;

					case 25:
						this.state = 61;
						if (true) break;

					case 60:
						//for
						this.state = 26;
						if (index10 < groupLen10) {
							this.state = 9;
							_f = group10[index10];}
						if (true) break;

					case 61:
						this.state = 60;
						index10++;
						if (true) break;

					case 26:
						this.state = 29;
						if (true) break;

					case 28:
						this.state = 29;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424861","Pas de connection ftp ",0);
						// A failed FTP listing only logs and shows a message. No local file is
						// deleted.
						anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("FTP"),BA.ObjectToCharSequence("No FTP connection"),mostCurrent.activityBA);
						if (true) break;

					case 29:
						this.state = 58;
						if (true) break;

					case 31:
						this.state = 32;
						_smb1.ListFiles(processBA, _spathremote, "");
						anywheresoftware.b4a.keywords.Common.WaitFor("smb1_listcompleted", processBA, this, null);
						this.state = 64;
						return;
					// The SMB result holds url, success and the entry array in that order.
					case 64:
						this.state = 32;
						_url = (String) result[0];
						_success = (Boolean) result[1];
						_entries = (anywheresoftware.b4a.objects.SMB.SmbFileWrapper[]) result[2];
						if (true) break;

					case 32:
						//if
						this.state = 57;
						if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
						this.state = 34;
						}else {
						this.state = 36;
						}if (true) break;

					case 34:
						this.state = 57;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424868","Pas de connection SMB",0);
						anywheresoftware.b4a.keywords.Common.LogImpl("42424869",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
						// A failed SMB listing is reported to the user as a WiFi problem, and the
						// exception text is logged.
						anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("WiFi"),BA.ObjectToCharSequence("No WiFi connection"),mostCurrent.activityBA);
						if (true) break;

					case 36:
						this.state = 37;
						if (true) break;

					case 37:
						//for
						this.state = 56;
						step37 = 1;
						// No remote entries gives a limit of -1, so nothing is compared.
						limit37 = _entries.length-1;
						_j = 0 ;
						this.state = 65;
						if (true) break;

					case 65:
						this.state = 56;
						if ((step37 > 0 && _j <= limit37) || (step37 < 0 && _j >= limit37)) this.state = 39;
						if (true) break;

					case 66:
						this.state = 65;
						_j = _j + 0 + step37 ;
						if (true) break;

					case 39:
						this.state = 40;
						if (true) break;

					case 40:
						//if
						this.state = 55;
						if (_entries[_j].getName().toUpperCase().contains(".TXT") || _entries[_j].getName().toUpperCase().contains(".SQL") || _entries[_j].getName().toUpperCase().contains(".PNG")) { 
						this.state = 42;
						}if (true) break;

					case 42:
						this.state = 43;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424874","Fichier présent sur smb :"+_entries[_j].getName(),0);
						if (true) break;

					case 43:
						//for
						this.state = 54;
						step40 = 1;
						limit40 = _sfilelist.getSize()-1;
						_i = 0 ;
						this.state = 67;
						if (true) break;

					case 67:
						this.state = 54;
						if ((step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40)) this.state = 45;
						if (true) break;

					case 68:
						this.state = 67;
						_i = _i + 0 + step40 ;
						if (true) break;

					case 45:
						this.state = 46;
						_sfilename = BA.ObjectToString(_sfilelist.Get(_i));
						_sfilename = _sfilename.toUpperCase();
						if (true) break;

					case 46:
						//if
						this.state = 53;
						if (_sfilename.contains(".TXT") || _sfilename.contains(".SQL") || _sfilename.contains(".PNG")) { 
						this.state = 48;
						}if (true) break;

					case 48:
						this.state = 49;
						if (true) break;

					case 49:
						//if
						this.state = 52;
						if (_entries[_j].getName().toUpperCase().equals(_sfilename)) { 
						this.state = 51;
						}if (true) break;

					case 51:
						this.state = 52;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424880","Fichier présent local :"+_sfilename,0);
						_deletefilelocal(_sfilename);
						if (true) break;

					case 52:
						this.state = 53;
						if (true) break;

					case 53:
						this.state = 68;
						if (true) break;

					case 54:
						this.state = 55;
						if (true) break;

					case 55:
						this.state = 66;
						if (true) break;

					case 56:
						this.state = 57;
						if (true) break;

					case 57:
						this.state = 58;
						if (true) break;

					case 58:
						this.state = -1;
						return;
				}
			}
		}

	}
	/**
	 * Waits 600 ms after a scan, then calls _gotoquan.
	 */
	public static class ResumableSub_AfterScan extends BA.ResumableSub {
		public ResumableSub_AfterScan(baron.app.EFYbarcode.reader.main parent) {
			this.parent = parent;
		}
		baron.app.EFYbarcode.reader.main parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						// waits 600 ms before going on
						this.state = -1;
						// Sleep schedules the resume and returns at once. The sub continues at
						// state 1 when the delay ends.
						anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,600);
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						_gotoquan();
						return;
				}
			}
		}

	}
	/**
	 * Holds the activity weakly, so a queued resume does not keep a finished activity alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			// Skips the resume if another instance has become current since this was posted.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");

            // The current activity is checked again right before raising activity_resume.
            if (mc != mostCurrent)
				return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
            // The menu title is the event sender, and the click is always reported as consumed.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");

            return true;
		}
	}

		private class HandleKeyDelayed implements Runnable {
			int kc;
			public void run() {
				runDirectly(kc);
			}
			public boolean runDirectly(int keyCode) {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// Null or true from activity_keypress means the handler took the key.
				if (res == null || res == true) {
                    return true;
				}
				else if (keyCode == KeyEvent.KEYCODE_BACK) {
					// An unhandled Back key closes the activity. Other unhandled keys return false
					// to the system.
					finish();
					return true;
				}
				return false;
			}
		}

    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
		    
            // The layout is not measured yet, so this polls again every 5 ms until it has a width.
            if (mostCurrent.layout.getWidth() == 0) {
		    	BA.handler.postDelayed(this, 5);
		    }
		    else {
				// Pins the layout params to the first measured size before the layout is built.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                // Set before the call, so any WaitFor still queued returns at once.
                afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
		    }

		}
	}
}
