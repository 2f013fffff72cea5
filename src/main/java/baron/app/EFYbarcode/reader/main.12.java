package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity {
  public static boolean _bquitafterpreferences;
  public static boolean _bversioncustomeronly;
  public static preferenceactivity.PreferenceManager _manager;
  public static fonctionsgenerales _mesfonctions;
  public static int _nfilestoupload;
  public static int _nftp;
  public static String _scustomeronly = "";
  public static stringfunctions _sf;
  public static String _sfolderupdate = "";
  public static String _sftppassword = "";
  public static String _ssharedfolder = "";
  public static main mostCurrent;
  public static BA processBA;
  BA activityBA;
  public PanelWrapper _panwait = null;
  public PanelWrapper _pandocuments = null;
  public searchview _searchview0 = null;
  public searchview _searchview2 = null;
  public table _table1 = null;
  public table _table2 = null;
  public List _ldemo = null;
  public LabelWrapper _lblpanwait = null;

/**
 * Locals are fields so they survive each return at Sleep or WaitFor. Setting state to -1 ends the
 * sub.
 */
public static class ResumableSub_SendFiles extends BA.ResumableSub {
  public ResumableSub_SendFiles(baron.app.EFYbarcode.reader.main parent) {
    this.parent = parent;
  }
  baron.app.EFYbarcode.reader.main parent;
  int limit9;
  int step9;
  List _list = null;
  int _ifil = 0;
  String _sfil = "";
  int _nnofilesfound = 0;
  boolean _boksended = false;

  // State machine: uploads the SQL, TXT and PNG files of the shared folder and deletes the other non-CSV files
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_list = new List();
_ifil = 0;
_sfil = "";
_nnofilesfound = 0;
_boksended = false;
_nfilestoupload = (int) (0);
_list = anywheresoftware.b4a.keywords.Common.File.ListFiles(_ssharedfolder);
// Files are visited in ascending name order, so uploads start in that order.
_list.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 36;
step9 = 1;
// An empty folder gives a limit of -1, so no file is visited and the "No documents to upload"
// branch runs.
limit9 = (int) (_list.getSize()-1);
_ifil = (int) (0) ;
this.state = 42;
if (true) break;

case 42:
this.state = 36;
// This test handles either step direction, although step9 is always 1 here.
if ((step9 > 0 && _ifil <= limit9) || (step9 < 0 && _ifil >= limit9)) this.state = 3;
if (true) break;

case 43:
this.state = 42;
_ifil = ((int)(0 + _ifil + step9)) ;
if (true) break;

case 3:
this.state = 4;
// The flag is reset for every file. A file that no branch sends reaches the delete check below.
_boksended = anywheresoftware.b4a.keywords.Common.False;
_sfil = BA.ObjectToString(_list.Get(_ifil));
if (true) break;

case 4:
this.state = 11;
if (_sf._vvvvv7(_sfil,(long) (3)).toUpperCase().equals("SQL")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// _nnofilesfound is a 0/1 flag, not a count, so the panels switch only on the first file found.
// _nfilestoupload does the counting.
if (_nnofilesfound==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 11;
_nnofilesfound = (int) (1);
_nfilestoupload = (int) (_nfilestoupload+1);
_uploadfiles(_nftp==1,_sfil);
// Sleep returns from resume, and the sub carries on at the next state after 2 s. This spaces the
// uploads 2 s apart and sets the label only after the pause.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 44;
return;
case 44:
this.state = 11;
mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence("Upload "+_sfil));
_boksended = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 11:
this.state = 28;
if (_sf._vvvvv7(_sfil,(long) (3)).toUpperCase().equals("TXT") || _sf._vvvvv7(_sfil,(long) (3)).toUpperCase().equals("PNG")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 27;
// A TXT or PNG file is sent only when one of the three name tests passes: on the _getpara field,
// on SHIFT or on SIGN.
if (_sf._vvv6(_mesfonctions._getpara(_sfil,(int) (3),"_"),(long) (1)).equals("1") || _sf._vvv6(_sfil.toUpperCase(),(long) (5)).equals("SHIFT") || _sf._vvv6(_sfil,(long) (4)).toUpperCase().equals("SIGN")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
if (_nnofilesfound==0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 20:
this.state = 21;
_nnofilesfound = (int) (1);
_nfilestoupload = (int) (_nfilestoupload+1);
_uploadfiles(_nftp==1,_sfil);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 45;
return;
case 45:
this.state = 21;
 if (true) break;

case 21:
this.state = 26;
if (_sf._vvv6(_sfil.toUpperCase(),(long) (5)).equals("SHIFT")) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence("Upload init"));
 if (true) break;

case 25:
this.state = 26;
mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence("Upload "+_sfil));
 if (true) break;

case 26:
this.state = 27;
_boksended = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 35;
if (_boksended==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
// Any file not sent in this pass is deleted unless it is a CSV, including TXT and PNG files that
// fail the name tests. Files that were sent stay in the folder.
if (anywheresoftware.b4a.keywords.Common.Not(_sf._vvvvv7(_sfil,(long) (3)).toUpperCase().equals("CSV"))) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_sfil);
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 43;
if (true) break;

case 36:
this.state = 41;
if (_nnofilesfound<1) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
_showprogressdialogshow("",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No documents to upload"),BA.ObjectToCharSequence("Send Method: "+_manager.GetString("NetSendMethod")),mostCurrent.activityBA);
mostCurrent._pandocuments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 40:
this.state = 41;
mostCurrent._pandocuments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_checkfilestodelete();
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 41:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_SaveAndSendFiles extends BA.ResumableSub {
  public ResumableSub_SaveAndSendFiles(baron.app.EFYbarcode.reader.main parent) {
    this.parent = parent;
  }
  baron.app.EFYbarcode.reader.main parent;
  int limit8;
  int step8;
  int _i = 0;
  String _sfile = "";
  boolean _bfindtosend = false;
  boolean _bsend = false;
  boolean _bpdf = false;
  String _snewfile = "";
  String _spara = "";

  // State machine: renames each listed file after its send/PDF flags, rewrites it and sends the flagged files
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_i = 0;
_sfile = "";
_bfindtosend = false;
_bsend = false;
_bpdf = false;
_snewfile = "";
_spara = "";
if (true) break;

case 1:
this.state = 36;
step8 = 1;
// An empty table2 gives a limit of -1, so no row is processed and nothing is sent.
limit8 = (int) (mostCurrent._table2._numbersofrows()-1);
_i = (int) (0) ;
this.state = 49;
if (true) break;

case 49:
this.state = 36;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 3;
if (true) break;

case 50:
this.state = 49;
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 3:
this.state = 4;
_sfile = _rebuildfilename(_i);
if (true) break;

case 4:
this.state = 35;
if (_sfile.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 34;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfile)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_spara = _mesfonctions._getpara(_sfile,(int) (3),"_");
// Column 0 holds the send flag and column 1 the PDF flag. Each counts as set only when the cell is
// exactly "CHK:Y".
_bsend = BA.ObjectToBoolean(_sf._vvv3(BA.ObjectToString(mostCurrent._table2._getvalue((int) (0),_i).equals("CHK:Y")),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));
_bpdf = BA.ObjectToBoolean(_sf._vvv3(BA.ObjectToString(mostCurrent._table2._getvalue((int) (1),_i).equals("CHK:Y")),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));
// Only the first "_"+_spara+"_" match is not special: every match is replaced, and the whole name
// is upper-cased. For example, with _spara "00", send ticked and PDF not, "x_00_y.csv" becomes
// "X_10_Y.CSV". A lower-case name therefore always differs and is renamed.
_snewfile = _sfile.replace("_"+_spara+"_","_"+_sf._vvv3(BA.ObjectToString(_bsend),"1","0")+_sf._vvv3(BA.ObjectToString(_bpdf),"1","0")+"_").toUpperCase();
if (true) break;

case 10:
this.state = 15;
if (anywheresoftware.b4a.keywords.Common.Not(_snewfile.equals(_sfile))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
_renamefile(_sfile,_snewfile);
 if (true) break;

case 15:
this.state = 16;
_sfile = _snewfile;
if (true) break;

case 16:
this.state = 21;
if (_bsend==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_bfindtosend = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 27;
if (mostCurrent._table1._numbersofrows()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
// table1 is cleared before loading so rows from an earlier file do not mix in. It is cleared again
// afterwards.
mostCurrent._table1._clearall();
 if (true) break;

case 27:
this.state = 28;
// The file is reloaded under its new name, extended by _addline2adduniquecode and written back to
// the same name.
mostCurrent._table1._loadtablefromcsv(_ssharedfolder,_sfile,anywheresoftware.b4a.keywords.Common.True);
_addline2adduniquecode();
mostCurrent._table1._savetabletocsv(_ssharedfolder,_sfile);
if (true) break;

case 28:
this.state = 33;
if (mostCurrent._table1._numbersofrows()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
mostCurrent._table1._clearall();
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 50;
if (true) break;

case 36:
this.state = 43;
if (_bfindtosend==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 42;
// Without internet nothing is sent, but table2 is still cleared below.
if (_checkinternet()) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_showprogressdialogshow("Send files...",anywheresoftware.b4a.keywords.Common.True);
// The two 800 ms pauses come between the dialog, _waitconnection and _sendfiles.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (800));
this.state = 51;
return;
case 51:
this.state = 42;
_waitconnection();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (800));
this.state = 52;
return;
case 52:
this.state = 42;
_sendfiles();
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 48;
if (mostCurrent._table2._numbersofrows()>0) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 48;
mostCurrent._table2._clearall();
 if (true) break;

case 48:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_ReadFileOnInternet extends BA.ResumableSub {
  public ResumableSub_ReadFileOnInternet(baron.app.EFYbarcode.reader.main parent) {
    this.parent = parent;
  }
  baron.app.EFYbarcode.reader.main parent;
  String _sfileurl = "";
  String _sfilename = "";
  httpjob _job1 = null;
  File.OutputStreamWrapper _outstream = null;
  String _item = "";

  // State machine: downloads the demo code file of the user and stores the code found in it as FTP password
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 47;
// A password shorter than 3 characters counts as not yet activated. Any longer value ends with the
// "already activated" message.
if (_manager.GetString("FTPPassword").length()<3) { 
this.state = 3;
}else {
this.state = 46;
}if (true) break;

case 3:
this.state = 4;
_sfileurl = "";
_sfilename = "";
_sfilename = _manager.GetString("FTPUsername").toUpperCase();
if (true) break;

case 4:
this.state = 44;
// A username that already ends in ".CSS" is cleared, and no download is made.
if (_sf._vvvvv7(_sfilename,(long) (4)).toUpperCase().equals(".CSS")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 44;
_sfilename = "";
_manager.SetString("FTPUsername",_sfilename);
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 20;
// An empty username opens the parameters menu with StartGetcode set. The name stays empty, so the
// later ".CSS" test skips the download.
if (_sfilename.length()==0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 20;
_manager.SetString("StartGetcode","1");
_parameters_topmenu_click();
 if (true) break;

case 13:
this.state = 14;
_sfilename = _sfilename+".css";
_sfileurl = _manager.GetString("FTPServer").toUpperCase();
if (true) break;

case 14:
this.state = 19;
// An empty server setting falls back to the fixed default host.
if (_sfileurl.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 19;
_sfileurl = "demo-host.example";
 if (true) break;

case 19:
this.state = 20;
_sfileurl = "https://www."+_sfileurl.toLowerCase()+"/eshop/users/common";
 if (true) break;

case 20:
this.state = 43;
if (_sf._vvvvv7(_sfilename,(long) (4)).toUpperCase().equals(".CSS")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_job1 = new httpjob();
_job1._initialize(processBA,"job",main.getObject());
_job1._tag = _sfilename;
_job1._download(_sfileurl+"/"+_sfilename);
anywheresoftware.b4a.keywords.Common.LogImpl("43407897",_sfileurl+"/"+_sfilename,0);
// The sub resumes at state 48 when the job raises jobdone, and the job arrives in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job1);
this.state = 48;
return;
case 48:
this.state = 23;
_job1 = (httpjob) result[0];
 if (true) break;

case 23:
this.state = 42;
if (_job1._success) { 
this.state = 25;
}else {
this.state = 41;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 29;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_sfilename);
 if (true) break;

case 29:
this.state = 30;
_outstream = new File.OutputStreamWrapper();
// Passing False opens the file for overwriting rather than appending.
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_sfolderupdate,_sfilename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job1._getinputstream().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("43407911",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_sfolderupdate,_sfilename)),0);
if (true) break;

case 30:
this.state = 39;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sfolderupdate,_sfilename)) { 
this.state = 32;
}else {
this.state = 38;
}if (true) break;

case 32:
this.state = 33;
mostCurrent._ldemo = anywheresoftware.b4a.keywords.Common.File.ReadList(_sfolderupdate,_sfilename);
_item = "";
// Only the first line of the downloaded file is used, so the file must hold at least one line.
_item = BA.ObjectToString(mostCurrent._ldemo.Get((int) (0)));
_job1._release();
if (true) break;

case 33:
this.state = 36;
// A first line of 5 characters or fewer stores nothing, but the local file is still deleted.
if (_item.length()>5) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_sftppassword = _item;
_sftppassword = _sf._vvvv5(_sftppassword,28,9);
// The extracted part is stripped of ";", "}" and "#", trimmed and wrapped in "$". For example, "
// ab;c# " becomes "$abc$".
_sftppassword = _sftppassword.replace(";","");
_sftppassword = _sftppassword.replace("}","");
_sftppassword = _sftppassword.replace("#","");
_sftppassword = "$"+_sftppassword.trim()+"$";
_manager.SetBoolean("CheckDb",anywheresoftware.b4a.keywords.Common.True);
_manager.SetString("FTPPassword",_sftppassword);
_manager.SetString("FTPControl",BA.NumberToString(_calccontrol()));
// This is set before _activity_resume runs, so that call sees it.
_bquitafterpreferences = anywheresoftware.b4a.keywords.Common.True;
_activity_resume();
 if (true) break;

case 36:
this.state = 39;
_deletefilelocal(_sfilename);
 if (true) break;

case 38:
this.state = 39;
_job1._release();
 if (true) break;

case 39:
this.state = 42;
 if (true) break;

// A failed download clears all four settings. The password is then shorter than 3 characters, so
// the next run tries again.
case 41:
this.state = 42;
_job1._release();
_manager.SetString("StartGetcode","");
_manager.SetString("FTPPassword","");
_manager.SetString("FTPUsername","");
_manager.SetString("FTPControl","");
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Demo code not found"),BA.ObjectToCharSequence(_sfilename.replace(".htm","")),mostCurrent.activityBA);
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Demo already activated"),BA.ObjectToCharSequence("EasyForYou"),mostCurrent.activityBA);
 if (true) break;

case 47:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_SearchView0_FocusChanged extends BA.ResumableSub {
  public ResumableSub_SearchView0_FocusChanged(baron.app.EFYbarcode.reader.main parent,boolean _hasfocus) {
    this.parent = parent;
    this._hasfocus = _hasfocus;
  }
  baron.app.EFYbarcode.reader.main parent;
  boolean _hasfocus;

  // State machine: in the customer-only version, refills the customer search on focus; otherwise checks the entry
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// In the customer-only version only gaining focus takes this branch. Losing focus still runs
// _checkcustandsup.
if (_hasfocus && _bversioncustomeronly) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 11;
return;
case 11:
this.state = 10;
mostCurrent._searchview0._settext(_scustomeronly);
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
_checkcustandsup(_hasfocus);
if (true) break;

case 6:
this.state = 9;
if (_hasfocus) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_selectalltext(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
