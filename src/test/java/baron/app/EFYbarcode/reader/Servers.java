package baron.app.EFYbarcode.reader;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/** The test servers on 127.0.0.1: FTP (Apache FtpServer, port 21) and the Windows share (smbd, port 4445). */
final class Servers {
	static final String FTP_USER = "FTPUSER", FTP_PASS = "secret1", SMB_USER = "ADMIN", SMB_PASS = "zardoz1";
	/**
	 * The FTP user's home is this folder's parent, so the app reaches it as import.
	 */
	static final File FTP_IMPORT = new File("target/ftp/import").getAbsoluteFile();
	static final File SMB_DIR = new File("target/smb").getAbsoluteFile(), SHARE = new File(SMB_DIR, "share");
	private static FtpServer ftp;
	private static Process smbd;

	/** The app's settings for FTP: credentials of the server's user (they make the app leave demo mode). */
	static Object[] ftpSettings() {
		return new Object[] { "FTPServer", "127.0.0.1", "NetSendMethod", "FTP", "FTPUsername", FTP_USER, "FTPPassword", FTP_PASS };
	}

	/** The app's settings for the share, with the FTP credentials that make it leave demo mode. */
	static Object[] smbSettings() {
		// Local WIFI selects the share, addressed by port and share name; the SMB password is the
		// Zardoz entry.
		return new Object[] { "FTPServer", "127.0.0.1", "NetSendMethod", "Local WIFI", "FTPUsername", FTP_USER, "FTPPassword", FTP_PASS,
				"NetworkFolder", "//127.0.0.1:4445/import/", "Username", SMB_USER, "Zardoz", SMB_PASS };
	}

	static void startFtp() throws Exception {
		FTP_IMPORT.mkdirs();
		// A server from another test class may still hold the port.
		freePort(21);
		FtpServerFactory f = new FtpServerFactory();
		ListenerFactory l = new ListenerFactory();
		l.setServerAddress("127.0.0.1");
		l.setPort(21);
		f.addListener("default", l.createListener());
		UserManager um = new PropertiesUserManagerFactory().createUserManager();
		BaseUser u = new BaseUser();
		u.setName(FTP_USER);
		u.setPassword(FTP_PASS);
		u.setHomeDirectory(FTP_IMPORT.getParent());
		// WritePermission lets the app store files; without it, uploads are refused.
		u.setAuthorities(List.of(new WritePermission()));
		um.save(u);
		f.setUserManager(um);
		ftp = f.createServer();
		ftp.start();
	}

	static void stopFtp() {
		if (ftp != null)
			ftp.stop();
	}

	static void startSmb() throws Exception {
		for (String d : "state lock cache pid private ncalrpc log share".split(" "))
			new File(SMB_DIR, d).mkdirs();
		String dir = SMB_DIR.getPath(), conf = dir + "/smb.conf";
		// Maps the SMB user to root, whose Samba password is set below and which the share forces.
		AppTest.write(new File(dir, "users.map"), "root = " + SMB_USER + "\n");
		AppTest.write(new File(conf), "[global]\nserver role = standalone server\ninterfaces = 127.0.0.1\nbind interfaces only = yes\n"
				+ "smb ports = 4445\ndisable netbios = yes\nrpc start on demand helpers = no\nload printers = no\nprinting = bsd\n"
				+ "printcap name = /dev/null\nusername map = " + dir + "/users.map\npassdb backend = tdbsam:" + dir + "/private/passdb.tdb\n"
				+ "state directory = " + dir + "/state\nlock directory = " + dir + "/lock\ncache directory = " + dir + "/cache\n"
				+ "pid directory = " + dir + "/pid\nprivate dir = " + dir + "/private\nncalrpc dir = " + dir + "/ncalrpc\n"
				+ "log file = " + dir + "/log/log.%m\n[import]\npath = " + SHARE + "\nread only = no\nforce user = root\n");
		// With -s, smbpasswd reads the password twice from stdin; its output goes to the log that
		// is quoted on failure.
		Process p = new ProcessBuilder("/usr/bin/smbpasswd", "-c", conf, "-s", "-a", "root").redirectErrorStream(true)
				.redirectOutput(new File(dir, "smbpasswd.log")).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write((SMB_PASS + "\n" + SMB_PASS + "\n").getBytes());
		}
		if (!p.waitFor(20, TimeUnit.SECONDS) || p.exitValue() != 0)
			throw new IllegalStateException("smbpasswd failed: " + Files.readString(new File(dir, "smbpasswd.log").toPath()));
		freePort(4445);
		smbd = new ProcessBuilder("/usr/sbin/smbd", "--foreground", "--debug-stdout", "-s", conf).redirectErrorStream(true)
				.redirectOutput(new File(dir, "smbd.log")).start();
		// Polls every 200 ms, failing after a little over 100 tries or as soon as smbd exits.
		for (int i = 0; !answers(4445); i++, TimeUnit.MILLISECONDS.sleep(200))
			if (i > 100 || !smbd.isAlive())
				throw new IllegalStateException("smbd does not answer, see " + dir + "/smbd.log");
	}

	static void stopSmb() throws Exception {
		if (smbd == null)
			return;
		// Destroys smbd's child processes before smbd itself; if smbd has not exited after 10 s,
		// it is killed.
		smbd.descendants().forEach(ProcessHandle::destroy);
		smbd.destroy();
		if (!smbd.waitFor(10, TimeUnit.SECONDS))
			smbd.destroyForcibly();
	}

	/** Empties a server folder, then puts the given files (name, text pairs) in it. */
	static void fill(File dir, String... files) throws Exception {
		for (File f : dir.listFiles())
			f.delete();
		// files alternates names and texts; with none, the folder is only emptied.
		for (int i = 0; i < files.length; i += 2)
			AppTest.write(new File(dir, files[i]), files[i + 1]);
	}

	private static boolean answers(int port) {
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress("127.0.0.1", port), 500);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Waits (bounded) until no other local test server holds the port. */
	private static void freePort(int port) throws Exception {
		// Waits about a minute at most (300 × 200 ms), then goes on even if the port still
		// answers.
		for (int i = 0; i < 300 && answers(port); i++)
			TimeUnit.MILLISECONDS.sleep(200);
	}
}
