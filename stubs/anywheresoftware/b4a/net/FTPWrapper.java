// Stand-in for the B4A runtime's FTP object: hands on to commons-net's FTPClient on a background thread, events posted on the main thread.
package anywheresoftware.b4a.net;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class FTPWrapper {
	public int TimeoutMs = 60000;
	private BA ba;
	private String ev, host, user, password;
	private int port;
	private boolean ssl, sslExplicit, passive;
	private FTPClient client;
	private ExecutorService exec;

	public static class FTPFileWrapper extends AbsObjectWrapper<FTPFile> {
		public String getName() {
			return getObject().getName();
		}
	}

	private interface Job {
		Object[] run(FTPClient c) throws Exception;
	}

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.ba = ba;
		this.ev = eventName.toLowerCase();
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		if (exec != null)
			Close();
		else
			exec = Executors.newSingleThreadExecutor(r -> {
				Thread t = new Thread(r, "ftp");
				t.setDaemon(true);
				return t;
			});
	}

	public boolean IsInitialized() {
		return exec != null;
	}

	public void setUseSSL(boolean b) {
		ssl = b;
	}

	public void setUseSSLExplicit(boolean b) {
		sslExplicit = b;
	}

	public void setPassiveMode(boolean b) {
		passive = b;
	}

	private FTPClient connect() throws IOException {
		if (client != null && client.isConnected())
			return client;
		FTPClient c = ssl || sslExplicit ? new FTPSClient(ssl) : new FTPClient();
		c.setConnectTimeout(TimeoutMs);
		c.setDefaultTimeout(TimeoutMs);
		c.setDataTimeout(Duration.ofMillis(TimeoutMs));
		c.connect(host, port);
		if (!FTPReply.isPositiveCompletion(c.getReplyCode()) || !c.login(user, password)) {
			String r = c.getReplyString().trim();
			c.disconnect();
			throw new IOException("FTP login failed: " + r);
		}
		if (c instanceof FTPSClient) {
			((FTPSClient) c).execPBSZ(0);
			((FTPSClient) c).execPROT("P");
		}
		if (passive)
			c.enterLocalPassiveMode();
		return client = c;
	}

	private void disconnect() {
		if (client != null)
			try {
				if (client.isConnected()) {
					client.logout();
					client.disconnect();
				}
			} catch (IOException e) {
			}
		client = null;
	}

	// Runs job on the wrapper's thread, then posts "<ev>_<event>" with (serverPath, success, job's extra values).
	private void submit(String event, String serverPath, Object[] failExtra, Job job) {
		exec.execute(() -> {
			Object[] extra;
			boolean ok;
			try {
				extra = job.run(connect());
				ok = true;
			} catch (Exception e) {
				ba.setLastException(e);
				disconnect();
				extra = failExtra;
				ok = false;
			}
			Object[] args = new Object[2 + extra.length];
			args[0] = serverPath;
			args[1] = ok;
			System.arraycopy(extra, 0, args, 2, extra.length);
			// Only the completed events are raised; B4A's FTP also raises DownloadProgress and
			// UploadProgress during transfers, which this stub never does.
			ba.raiseEventFromDifferentThread(this, null, 0, ev + "_" + event, false, args);
		});
	}

	private static IOException failed(FTPClient c) {
		return new IOException(c.getReplyString().trim());
	}

	public void List(BA ba, String serverPath) {
		submit("listcompleted", serverPath, new Object[] { new FTPFileWrapper[0], new FTPFileWrapper[0] }, c -> {
			FTPFile[] all = c.listFiles(serverPath);
			if (!FTPReply.isPositiveCompletion(c.getReplyCode()))
				throw failed(c);
			ArrayList<FTPFileWrapper> folders = new ArrayList<>(), files = new ArrayList<>();
			for (FTPFile f : all) {
				if (f == null || f.getName().equals(".") || f.getName().equals(".."))
					continue;
				FTPFileWrapper w = new FTPFileWrapper();
				w.setObject(f);
				(f.isDirectory() ? folders : files).add(w);
			}
			return new Object[] { folders.toArray(new FTPFileWrapper[0]), files.toArray(new FTPFileWrapper[0]) };
		});
	}

	private static java.io.File local(String dir, String name) throws IOException {
		if ("AssetsDir".equalsIgnoreCase(dir))
			throw new IOException("The assets folder is read-only.");
		return new java.io.File(dir, name);
	}

	public void DownloadFile(BA ba, String serverPath, boolean ascii, String localDir, String localFile) {
		submit("downloadcompleted", serverPath, new Object[0], c -> {
			java.io.File f = local(localDir, localFile);
			c.setFileType(ascii ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
			boolean ok;
			try (OutputStream out = new FileOutputStream(f)) {
				ok = c.retrieveFile(serverPath, out);
			}
			if (!ok) {
				f.delete();
				throw failed(c);
			}
			return new Object[0];
		});
	}

	public void UploadFile(BA ba, String localDir, String localFile, boolean ascii, String serverPath) {
		submit("uploadcompleted", serverPath, new Object[0], c -> {
			c.setFileType(ascii ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
			try (InputStream in = new FileInputStream(new java.io.File(localDir, localFile))) {
				if (!c.storeFile(serverPath, in))
					throw failed(c);
			}
			return new Object[0];
		});
	}

	public void DeleteFile(BA ba, String serverPath) {
		submit("deletecompleted", serverPath, new Object[0], c -> {
			if (!c.deleteFile(serverPath))
				throw failed(c);
			return new Object[0];
		});
	}

	/** Ends the session after the pending tasks; a later call connects again. */
	public void Close() {
		if (exec != null)
			exec.execute(this::disconnect);
	}
}
