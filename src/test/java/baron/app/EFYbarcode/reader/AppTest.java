/*
 * Base class for Robolectric tests of main: subclasses set preferences and csv data, open the
 * activity from its launcher intent, then act through helpers that find views by id or by shown
 * text, type into search views, click menu items and answer dialogs. Every action is followed by
 * idling the main looper for a fixed time, so posted work and raised events finish before the next
 * step. install and open set app and activity, and most helpers need open to have run first.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts main as a user opens it and drives it through its views, menu, keys and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Application app;
	protected main activity;

	/** The app as after installation (storage mounted), with the given settings (key, value pairs). */
	protected void install(Object... settings) {
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SharedPreferences.Editor e = prefs().edit();
		// Settings alternate key and value; a Boolean value is stored as a boolean, any other
		// value is cast to String, and an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < settings.length; i += 2) {
			if (settings[i + 1] instanceof Boolean)
				e.putBoolean((String) settings[i], (Boolean) settings[i + 1]);
			else
				e.putString((String) settings[i], (String) settings[i + 1]);
		}
		// commit writes synchronously, so main sees the settings when it is created.
		e.commit();
	}

	/** Opens main from its launcher intent and lets activity_create and activity_resume run. */
	protected main open() {
		if (app == null)
			install();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup drives the activity through create, start and resume; the idle then lets posted
		// work run.
		activity = Robolectric.buildActivity(main.class, launch).setup().get();
		idle(1000);
		return activity;
	}

	protected main start(Object... settings) {
		install(settings);
		return open();
	}

	protected SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	protected void idle(long ms) {
		// Advances the paused main looper's clock by ms, running every task due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The documents folder (main's _ssharedfolder on a phone with storage). */
	protected File docs() {
		return app.getExternalFilesDir(null);
	}

	protected static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	protected static void write(File f, String text) throws Exception {
		// Missing folders are created first, so a path deep in docs() can be written directly.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** The next modal message box is answered with this button (DialogInterface.BUTTON_*). */
	protected void answer(final int button) {
		// Posted instead of run now: the click happens when the looper reaches it, during the idle
		// of the next action, so it presses the dialog that action opened.
		BA.handler.post(new Runnable() {
			public void run() {
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
			}
		});
	}

	/** Title and message of the latest message box, as "title|message". */
	protected String lastMessage() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null)
			return "";
		return shadowOf((AlertDialog) d).getTitle() + "|" + shadowOf((AlertDialog) d).getMessage();
	}

	/** Clicks the menu item whose title starts with the given text. */
	protected void menu(String title) {
		// A fresh menu is built on each call, so it holds the current items; the first title match
		// in menu order is clicked, and no match throws AssertionError.
		RoboMenu m = new RoboMenu(activity);
		activity.onCreateOptionsMenu(m);
		for (int i = 0; i < m.size(); i++) {
			MenuItem item = m.getItem(i);
			if (item.getTitle().toString().startsWith(title)) {
				((org.robolectric.fakes.RoboMenuItem) item).click();
				idle(500);
				return;
			}
		}
		throw new AssertionError("No menu item " + title);
	}

	protected <V extends View> V view(String id) {
		// The id is looked up by its resource name, e.g. "txtQuan", and a missing view fails the
		// test.
		int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
		V v = activity.findViewById(res);
		assertNotNull(id, v);
		return v;
	}

	protected void click(String id) {
		view(id).performClick();
		idle(500);
	}

	/** The text field of a search view (searchView0/1/2). */
	protected EditText searchField(String id) {
		// Takes the first EditText found depth-first inside the view.
		return first(view(id), EditText.class);
	}

	/** Types into a search view, then taps the suggestion that starts with choice (none when null). */
	protected void search(String id, String text, String choice) {
		searchField(id).setText(text);
		idle(300);
		if (choice != null) {
			// Only shown, non-editable text views inside this search view can match, so the
			// field's own typed text never counts.
			TextView line = withText(view(id), choice);
			assertNotNull("suggestion " + choice, line);
			line.performClick();
			idle(500);
		}
	}

	/** Clicks the shown view whose text starts with the given one (a table cell, a tab, a list line). */
	protected void clickText(String text) {
		TextView v = withText(activity.getWindow().getDecorView(), text);
		assertNotNull(text, v);
		v.performClick();
		idle(500);
	}

	protected static TextView withText(View root, String text) {
		// Depth-first in child order: the first shown TextView, not an EditText, whose text starts
		// with the given text wins.
		if (root instanceof TextView && !(root instanceof EditText) && root.isShown()
				&& ((TextView) root).getText().toString().startsWith(text))
			return (TextView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView t = withText(((ViewGroup) root).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}

	protected static <V> V first(View root, Class<V> type) {
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				V v = first(((ViewGroup) root).getChildAt(i), type);
				if (v != null)
					return v;
			}
		return null;
	}

	/** The csv data as downloaded into the documents folder (all of assets), some files replaced or extended. */
	protected void data(String... fileAndLines) throws Exception {
		// Copies every .csv of src/main/assets, relative to the working folder, then appends text
		// to the named files; the text is appended as given, so a file without a final line break
		// joins its last line with the first added one.
		for (File f : new File("src/main/assets").listFiles())
			if (f.getName().endsWith(".csv"))
				write(new File(docs(), f.getName()), read(f));
		for (int i = 0; i < fileAndLines.length; i += 2) {
			File f = new File(docs(), fileAndLines[i]);
			write(f, read(f) + fileAndLines[i + 1]);
		}
	}

	/** Taps a party field (searchView0/1), types, taps the suggestion (if any), then leaves for the article field. */
	protected void party(String id, String text, String choice) {
		searchField(id).requestFocus();
		search(id, text, choice);
		// Moving focus to the article field makes the party field lose focus, which raises its
		// _focuschanged event.
		searchField("searchView2").requestFocus();
		idle(500);
	}

	/** Types an article code, presses enter, types the quantity and presses the keyboard action. */
	protected void line(String code, String qty) {
		EditText s = searchField("searchView2");
		s.requestFocus();
		s.setText(code);
		idle(300);
		// The IME action comes with no KeyEvent, which searchview treats as enter: its list closes
		// and _enterpressed is raised.
		s.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle(700);
		EditText q = view("txtQuan");
		q.setText(qty);
		q.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle(500);
	}

	/** Row r of table1 as "code|name|qty|price|discount". */
	protected String row(int r) {
		StringBuilder b = new StringBuilder();
		// _getvalue returns "" out of range, so a missing row reads as "||||".
		for (int c = 0; c < 5; c++)
			b.append(c > 0 ? "|" : "").append(activity._table1._getvalue(c, r));
		return b.toString();
	}

	protected String text(String id) {
		// A view that is not a TextView throws ClassCastException.
		return ((TextView) view(id)).getText().toString();
	}
}
