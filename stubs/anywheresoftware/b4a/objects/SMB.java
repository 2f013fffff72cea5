// Stand-in for the B4A runtime's SMB (Windows share) object: hands on to jcifs-ng on a background thread, events posted on the main thread.
package anywheresoftware.b4a.objects;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import jcifs.CIFSContext;
import jcifs.config.PropertyConfiguration;
import jcifs.context.BaseContext;
import jcifs.smb.NtlmPasswordAuthenticator;
import jcifs.smb.SmbFile;

public class SMB {
	private BA ba;
	private String ev;
	private CIFSContext base, ctx;
	private ExecutorService exec;

	public static class SmbFileWrapper extends AbsObjectWrapper<SmbFile> {
		/** The entry's name; a folder's without its trailing "/". */
		public String getName() {
			String n = getObject().getName();
			return n.endsWith("/") ? n.substring(0, n.length() - 1) : n;
		}
	}

	private interface Job {
		void run() throws Exception;
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.ev = eventName.toLowerCase();
		if (exec != null)
			return;
		Properties p = new Properties();
		p.setProperty("jcifs.resolveOrder", "DNS");
		p.setProperty("jcifs.smb.client.responseTimeout", "15000");
		p.setProperty("jcifs.smb.client.soTimeout", "20000");
		p.setProperty("jcifs.smb.client.connTimeout", "10000");
		try {
			base = new BaseContext(new PropertyConfiguration(p));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		ctx = base.withAnonymousCredentials();
		exec = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "smb");
			t.setDaemon(true);
			return t;
		});
	}

	public boolean IsInitialized() {
		return exec != null;
	}

	/** The account for the share (domain may be ""); anonymous until set. */
	public void SetCredentials(String user, String password, String domain) {
		ctx = base.withCredentials(new NtlmPasswordAuthenticator(domain, user, password));
	}

	// "smb:" + "//host:port/share/" (also with backslashes or doubled slashes) as "smb://host:port/share/".
	private static String folder(String url) {
		String s = url.replace('\\', '/');
		if (s.regionMatches(true, 0, "smb:", 0, 4))
			s = s.substring(4);
		s = s.replaceAll("/{2,}", "/").replaceAll("^/", "");
		return "smb://" + s + (s.endsWith("/") ? "" : "/");
	}

	private void submit(String event, Object[] args, int okIndex, Job job) {
		exec.execute(() -> {
			try {
				job.run();
				args[okIndex] = true;
			} catch (Exception e) {
				ba.setLastException(e);
				args[okIndex] = false;
			}
			ba.raiseEventFromDifferentThread(this, null, 0, ev + "_" + event, false, args);
		});
	}

	/** Raises <ev>_listcompleted(url, ok, SmbFileWrapper[]) with the entries of the folder. */
	public void ListFiles(BA ba, String url, String mask) {
		// The mask is ignored, so every entry of the folder is listed. B4A's SMB filters the
		// entries by it.
		Object[] args = { url, false, new SmbFileWrapper[0] };
		submit("listcompleted", args, 1, () -> {
			try (SmbFile d = new SmbFile(folder(url), ctx)) {
				SmbFile[] all = d.listFiles();
				SmbFileWrapper[] w = new SmbFileWrapper[all.length];
				for (int i = 0; i < all.length; i++)
					(w[i] = new SmbFileWrapper()).setObject(all[i]);
				args[2] = w;
			}
		});
	}

	/** Raises <ev>_downloadcompleted(url, remoteFile, ok). */
	public void DownloadFile(BA ba, String url, String remoteFile, String localDir, String localFile) {
		submit("downloadcompleted", new Object[] { url, remoteFile, false }, 2, () -> {
			if ("AssetsDir".equalsIgnoreCase(localDir))
				throw new IOException("The assets folder is read-only.");
			java.io.File f = new java.io.File(localDir, localFile);
			try (SmbFile r = new SmbFile(folder(url) + remoteFile, ctx); InputStream in = r.getInputStream(); OutputStream out = new FileOutputStream(f)) {
				in.transferTo(out);
			} catch (Exception e) {
				f.delete();
				throw e;
			}
		});
	}

	/** Copies localDir/localFile into the folder url; raises <ev>_uploadcompleted(url, localFile, ok). */
	public void UploadFile(BA ba, String localDir, String localFile, String url) {
		submit("uploadcompleted", new Object[] { url, localFile, false }, 2, () -> {
			try (SmbFile r = new SmbFile(folder(url) + localFile, ctx); InputStream in = new FileInputStream(new java.io.File(localDir, localFile)); OutputStream out = r.getOutputStream()) {
				in.transferTo(out);
			}
		});
	}
}
