/*
 * Tests the scan button through scan(), which taps it and returns the message only when a dialog
 * newer than the one before the tap has appeared. The first test tries credential pairs until one
 * leaves demo mode, then a scan without a picture clears the search text. The second writes an
 * EAN-13 image as camera.png, whose code the scan reports before refusing it.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: scan (demo check, licence refusal, cancelled scan) and the demo predicate. */
// Legacy graphics (it reads and writes real PNG pixels): the native graphics runtime has no Linux Arm build.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ScanTest extends AppTest {
	static final String DEMO = "Version Demo|This function is not available in the demo version";

	/** Taps the scan button; the message box it shows, or "" when none. */
	String scan() {
		// Comparing with the dialog that was latest before the tap keeps an older box from
		// counting as this scan's answer.
		Dialog before = ShadowDialog.getLatestDialog();
		click("cmdScan");
		idle(1000);
		return ShadowDialog.getLatestDialog() == before ? "" : lastMessage();
	}

	void credentials(String user, String password) {
		prefs().edit().putString("FTPUsername", user).putString("FTPPassword", password).commit();
	}

	@Test
	public void scanIsRefusedInDemoAndCancelledWithoutPicture() {
		start();
		assertEquals(DEMO, scan());
		credentials("ABC", "secret");
		assertEquals(DEMO, scan());
		credentials("ABCD", "abc");
		assertEquals(DEMO, scan());
		credentials("ABCD", "abcd");
		searchField("searchView2").setText("A00");
		idle(300);
		assertEquals("", scan());
		assertEquals("", searchField("searchView2").getText().toString());
	}

	@Test
	public void scannedCodeIsDroppedWithoutLicence() throws Exception {
		start("FTPUsername", "efy1", "FTPPassword", "pw-secret");
		// A black-and-white bitmap of the matrix, later saved as PNG at full quality.
		BitMatrix m = new MultiFormatWriter().encode("5901234123457", BarcodeFormat.EAN_13, 400, 200);
		Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
		for (int x = 0; x < m.getWidth(); x++)
			for (int y = 0; y < m.getHeight(); y++)
				b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
		try (FileOutputStream o = new FileOutputStream(new File(app.getFilesDir(), "camera.png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		searchField("searchView2").setText("A00");
		idle(300);
		// The decoded digits come from camera.png; without a licence the code is dropped and the
		// search text stays.
		assertEquals("Barcode = 5901234123457|license EFYBARCODE not found !", scan());
		assertEquals("A00", searchField("searchView2").getText().toString());
	}
}
