/*
 * Runs NetTest's shared send and download scenarios against a local FTP server, and checks that
 * the update download reaches the installer. The server is started before the first test and
 * stopped after the last, so every test in the class shares it.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 12, 13 and 18 over FTP (Apache FtpServer on 127.0.0.1:21). */
public class FtpTest extends NetTest {
	@BeforeClass
	public static void up() throws Exception {
		Servers.startFtp();
	}

	@AfterClass
	public static void down() {
		Servers.stopFtp();
	}

	@Test
	public void sendsDocumentsOverFtp() throws Exception {
		sendsDocument(Servers.ftpSettings(), Servers.FTP_IMPORT, true);
	}

	@Test
	public void downloadsDataOverFtp() throws Exception {
		downloadsData(Servers.ftpSettings(), Servers.FTP_IMPORT);
	}

	/** Job 18: the update package comes from FTP /import/ and goes to the installer through the file provider. */
	@Test
	public void updateHandsPackageToInstaller() throws Exception {
		Servers.fill(Servers.FTP_IMPORT, "easybarcodes.apk", "PK-apk");
		start(Servers.ftpSettings());
		// Allows package installs, so the update goes past the permission question.
		shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
		menu("Download update");
		Intent i = started();
		assertEquals("android.intent.action.INSTALL_PACKAGE", i.getAction());
		assertEquals("content://baron.app.EFYbarcode.reader.provider/easybarcodes.apk", i.getDataString());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// Reading the content URI returns the bytes put on the server, so the file provider serves
		// the downloaded file.
		assertEquals("PK-apk", new String(app.getContentResolver().openInputStream(i.getData()).readAllBytes()));
	}
}
