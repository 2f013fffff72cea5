/*
 * Runs NetTest's upload and download scenarios over the share: smbd starts once before the class
 * and stops after it, and the upload skips the offline try.
 */
package baron.app.EFYbarcode.reader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 12 and 13 over the Windows share (smbd on 127.0.0.1:4445, share "import"). */
public class ShareTest extends NetTest {
	@BeforeClass
	public static void up() throws Exception {
		Servers.startSmb();
	}

	@AfterClass
	public static void down() throws Exception {
		Servers.stopSmb();
	}

	@Test
	public void sendsDocumentsOverShare() throws Exception {
		sendsDocument(Servers.smbSettings(), Servers.SHARE, false);
	}

	@Test
	public void downloadsDataOverShare() throws Exception {
		downloadsData(Servers.smbSettings(), Servers.SHARE);
	}
}
