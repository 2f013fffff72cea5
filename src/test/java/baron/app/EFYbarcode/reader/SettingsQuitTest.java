/*
 * Tests settings and quitting. The first test opens Settings from main's menu, builds the
 * preference activity from the intent main started, reads its labels and types one value. It then
 * resumes main, which must ask for a restart, set CheckCode to Y and finish; a start with
 * CheckCode Y reports the control code and resets it to N. The quit tests add an order line and
 * expect it in a saved .TXT document.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.objects.preferenceactivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 14 (settings screen, restart, control code at the next start) and 19 (quit, back key). */
public class SettingsQuitTest extends AppTest {
	/** Every message box shown so far, "title|message" each on its own line. */
	static String messages() {
		// Only AlertDialogs have a title and message to read through their shadow.
		StringBuilder b = new StringBuilder();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog)
				b.append(shadowOf((AlertDialog) d).getTitle()).append('|').append(shadowOf((AlertDialog) d).getMessage()).append('\n');
		return b.toString();
	}

	/**
	 * Walks depth-first in child order, so label texts keep screen order; edit fields are left
	 * out, so the result holds only shown labels.
	 */
	static void texts(View v, StringBuilder b) {
		if (v instanceof TextView && !(v instanceof EditText))
			b.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), b);
	}

	@Test
	public void settingsFromMenuThenRestartMessageAndQuit() {
		install("FTPServer", "127.0.0.1", "FTPUsername", "efy1", "FTPPassword", "pw-secret");
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The package's launch intent and setup() start main as the launcher would; activity is
		// the field the helpers act on.
		ActivityController<main> c = Robolectric.buildActivity(main.class, launch).setup();
		activity = c.get();
		idle(1000);
		assertEquals("N", prefs().getString("CheckCode", ""));
		assertFalse(messages().contains("control code"));
		menu("Settings (");
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(preferenceactivity.class.getName(), i.getComponent().getClassName());
		// main is paused while Settings shows, so resuming it later runs its return-from-settings
		// path.
		c.pause();
		ActivityController<preferenceactivity> pc = Robolectric.buildActivity(preferenceactivity.class, i).setup();
		StringBuilder b = new StringBuilder();
		texts(pc.get().getWindow().getDecorView(), b);
		String s = b.toString();
		assertEquals("Settings", pc.get().getTitle().toString());
		// The username summary shows in capitals and the password as stars.
		for (String t : new String[] { "Network (Case sensitive values)", "FTP Server\n127.0.0.1", "FTP Username\nEFY1",
				"FTP Password\n*****", "FTP Control", "Quantity Default", "Sign on Invoice", "Language\nChoose the language" })
			assertTrue(t, s.contains(t));
		assertFalse(s.contains("pw-secret"));
		// The section headers must appear in this order.
		assertTrue(s.indexOf("Inventory") < s.indexOf("Signature") && s.indexOf("Signature") < s.indexOf("Miscellaneous"));
		// an entry typed on the screen is saved at once
		TextView title = withText(pc.get().getWindow().getDecorView(), "Quantity Default");
		// The edit field follows its title in the same parent; the preference must be written on
		// setText, with no save step.
		ViewGroup rows = (ViewGroup) title.getParent();
		((EditText) rows.getChildAt(rows.indexOfChild(title) + 1)).setText("3");
		assertEquals("3", prefs().getString("QuantityDefault", ""));
		pc.pause().stop().destroy();
		c.resume();
		idle(1000);
		assertEquals("Please restart your app|Changes take effect at the next start", lastMessage());
		assertEquals("Y", prefs().getString("CheckCode", ""));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nextStartAfterSettingsReportsBadControlCode() {
		start("CheckCode", "Y", "FTPUsername", "efy1", "FTPPassword", "pw-secret");
		assertTrue(messages(), messages().contains("FTP Settings|The FTP control code is not OK !"));
		assertEquals("N", prefs().getString("CheckCode", ""));
		assertFalse(activity.isFinishing());
	}

	void addLine() {
		search("searchView0", "dup", "DUPONT");
		line("A001", "2");
		assertEquals(1, activity._table1._numbersofrows());
	}

	String document() throws Exception {
		// Returns the first .TXT file found in the documents folder with its text, or an empty
		// string when there is none.
		for (File f : docs().listFiles())
			if (f.getName().endsWith(".TXT"))
				return f.getName() + "\n" + read(f);
		return "";
	}

	@Test
	public void quitFromMenuSavesTheDocumentThenEnds() throws Exception {
		start();
		addLine();
		menu("Quit");
		assertTrue(document(), document().contains("A001"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeySavesLinesLeavesDocumentsPanelAndQuitsOnEmptyMain() throws Exception {
		start();
		addLine();
		// Back with lines pending saves them and empties table1, but keeps the app open.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		idle(1000);
		assertTrue(document(), document().contains("A001"));
		assertEquals(0, activity._table1._numbersofrows());
		assertFalse(activity.isFinishing());
		menu("Edit/Send");
		assertTrue(view("panDocuments").isShown());
		// Back from the documents panel returns to main; a third back, on an empty main, finishes.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		idle(1000);
		assertTrue(view("panMain").isShown());
		assertFalse(view("panDocuments").isShown());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		idle(1000);
		assertTrue(activity.isFinishing());
	}
}
