/*
 * Holds one download's state: _download stores the link and hands the job to httputils2service,
 * which gives it its _taskid, fills _success and _errormessage on its thread, and then raises
 * jobdone. _getinputstream and _release both find the body file through _taskid, so they work only
 * after _download.
 */
package baron.app.EFYbarcode.reader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** One HTTP download: httputils2service runs it on a background thread and raises "jobdone" (sender and argument: the job) on ba. */
public class httpjob {
	public BA ba;
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _tag = null;
	public Object _target = null;
	public String _link = "";
	public int _taskid = 0;

	public String _initialize(BA ba, String name, Object target) throws Exception {
		this.ba = ba;
		_jobname = name;
		_target = target;
		return "";
	}

	public String _download(String link) throws Exception {
		_link = link;
		httputils2service._submitjob(this);
		return "";
	}

	/** The downloaded body (kept in the temp folder until _release). */
	public File.InputStreamWrapper _getinputstream() throws Exception {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		// A failed job has its body file deleted, so this throws FileNotFoundException when
		// _success is false.
		in.setObject(new java.io.FileInputStream(httputils2service._bodyfile(_taskid)));
		return in;
	}

	public String _release() throws Exception {
		httputils2service._bodyfile(_taskid).delete();
		return "";
	}
}
