/*
 * Shared scenarios for the network tests, run against a folder that a local test server serves:
 * sendsDocument uploads a saved order through the documents list, and downloadsData fetches the
 * csv files. Each first resets that folder with Servers.fill. Transfers run off the main thread,
 * so both block in waitFor, which pumps the main looper until a condition holds.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.fakes.RoboMenu;

/** Helpers of the network tests: documents, data files, waiting for the servers. */
public abstract class NetTest extends AppTest {
	static final String DOC = "BC1001DUPONT_ADMIN_10_MOB.TXT";

	/** The app with its csv data in the documents folder, as after a data download. */
	protected void installData(Object... settings) throws Exception {
		install(settings);
		data();
	}

	/** Saves an order for DUPONT with one line (3 × A001), as a user types it. */
	protected void document() {
		search("searchView0", "dup", "DUPONT");
		line("A001", "3");
		menu("Validate");
	}

	/** Job 12: a saved document sent through the documents list arrives on the server, then its local copy goes (after an offline try, when asked). */
	protected void sendsDocument(Object[] settings, File server, boolean offlineFirst) throws Exception {
		// With no name/text pairs, fill only empties the folder, so the checks below see this
		// run's files alone.
		Servers.fill(server);
		installData(settings);
		open();
		// No document: nothing is sent (the code's "No documents to upload" box needs a listed flagged document, which is always sent).
		menu("Edit/");
		menu("Validate");
		assertEquals(0, server.list().length);
		assertTrue(view("panMain").isShown());
		document();
		File doc = new File(docs(), DOC), sent = new File(server, DOC);
		assertTrue(doc.exists());
		// A null active network makes the app see no connection, and the file must stay; the saved
		// network info is then restored for the real send.
		if (offlineFirst) {
			ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo online = net.getActiveNetworkInfo();
			shadowOf(net).setActiveNetworkInfo(null);
			menu("Edit/");
			menu("Validate");
			assertEquals("Internet|No internet connection", lastMessage());
			assertTrue(doc.exists());
			shadowOf(net).setActiveNetworkInfo(online);
		}
		menu("Edit/");
		// CHK:Y in the first cell flags the listed document for sending.
		assertEquals("CHK:Y", activity._table2._getvalue(0, 0));
		menu("Validate");
		waitFor(() -> sent.exists() && !doc.exists());
		String rows = read(sent);
		// There must be exactly one signature row and one ID-EFY row: two row starts split the
		// text into 3 pieces.
		assertTrue(rows, rows.contains("\nID-SIG,Signature,0,0,0\nID-EFY,"));
		assertEquals(rows, 3, rows.split("\nID-(SIG|EFY),").length);
		assertTrue(new File(server, "shift-f2.txt").exists());
	}

	/** Job 13: the code behind the download checks fetches the 11 csv files ("art.cs"... on the server) and quits. */
	protected void downloadsData(Object[] settings, File server) throws Exception {
		// Each file is served under its first 6 characters (art.csv as art.cs) with Hammer changed
		// to Mallet, so a downloaded copy differs from the asset; served holds the name/text pairs
		// that fill takes.
		String[] files = new File("src/main/assets").list((d, n) -> n.endsWith(".csv"));
		String[] served = new String[files.length * 2];
		for (int i = 0; i < files.length; i++) {
			served[2 * i] = files[i].substring(0, 6);
			served[2 * i + 1] = read(new File("src/main/assets", files[i])).replace("Hammer", "Mallet");
		}
		Servers.fill(server, served);
		start(settings);
		main._savedata(false);
		main._waitconnection();
		main._downloadingfiles(false);
		waitFor(() -> activity.isFinishing());
		assertTrue(lastMessage(), lastMessage().startsWith("Downloading 11 Data(s)|"));
		for (int i = 0; i < files.length; i++)
			assertEquals(files[i], served[2 * i + 1], read(new File(docs(), files[i])));
		assertTrue(read(new File(docs(), "art.csv")).contains("A001,Mallet"));
	}

	/** Runs the main looper until the condition holds, while the background FTP/SMB/HTTP work goes on (bounded). */
	protected void waitFor(BooleanSupplier done) throws Exception {
		// Each of at most 300 rounds runs 200 ms of main looper work, then sleeps 50 ms so the
		// transfer threads can progress.
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("timed out; last message: " + lastMessage(), i < 300);
			idle(200);
			TimeUnit.MILLISECONDS.sleep(50);
		}
	}

	/** The next activity the app starts (from main or from the application). */
	protected Intent started() throws Exception {
		Intent[] i = new Intent[1];
		// The activity is asked first, then the application; the one-element array carries the
		// intent out of the lambda.
		waitFor(() -> (i[0] = shadowOf(activity).getNextStartedActivity()) != null || (i[0] = shadowOf(app).getNextStartedActivity()) != null);
		return i[0];
	}

	/** The menu's titles, each followed by "|". */
	protected String menus() {
		RoboMenu m = new RoboMenu(activity);
		activity.onCreateOptionsMenu(m);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < m.size(); i++)
			s.append(m.getItem(i).getTitle()).append('|');
		return s.toString();
	}
}
