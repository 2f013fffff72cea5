/*
 * Executes httpjob downloads off the main thread: each job gets a process-unique number from an
 * atomic counter, its body goes to a cache file named by that number, and the outcome is reported
 * by raising jobdone on the job's BA. The pool creates threads on demand, so several jobs can run
 * at once.
 */
package baron.app.EFYbarcode.reader;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs the httpjob downloads: HttpURLConnection GET on a background thread, the body into a file of the temp folder. */
public class httputils2service {
	public static String _tempfolder = "";
	private static final AtomicInteger taskCounter = new AtomicInteger();
	private static final ExecutorService exec = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "http");
		// Daemon threads never keep the JVM from exiting while a download is pending.
		t.setDaemon(true);
		return t;
	});

	public static String _process_globals() throws Exception {
		if (BA.applicationContext != null)
			_tempfolder = BA.applicationContext.getCacheDir().getPath();
		return "";
	}

	static java.io.File _bodyfile(int taskId) throws Exception {
		// Fills the folder lazily when _process_globals has not run; with no application context
		// it stays "" and the body file becomes the relative path of the task number.
		if (_tempfolder.length() == 0)
			_process_globals();
		return new java.io.File(_tempfolder, String.valueOf(taskId));
	}

	public static void _submitjob(final httpjob job) throws Exception {
		job._taskid = taskCounter.incrementAndGet();
		final java.io.File body = _bodyfile(job._taskid);
		exec.execute(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(job._link).openConnection();
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				int code = c.getResponseCode();
				// Any non-2xx status fails the job, e.g. 404 gives the message "404 Not Found".
				if (code / 100 != 2)
					throw new java.io.IOException(code + " " + c.getResponseMessage());
				try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(body)) {
					in.transferTo(out);
				}
				job._success = true;
			} catch (Exception e) {
				job._success = false;
				job._errormessage = String.valueOf(e);
				// Removes a partly written body, so a reader of a failed job gets an error rather
				// than truncated data.
				body.delete();
			}
			// Raised on both paths, after _success and _errormessage are set, so the handler sees
			// the final values.
			job.ba.raiseEventFromDifferentThread(job, null, 0, "jobdone", false, new Object[] { job });
		});
	}
}
