/*
 * Checks the refusals and setting rules around the network functions, with no server running. It
 * covers the demo and control-code checks, the demo-code request, the install permission for the
 * update, and how InitFTP rewrites host, user and password. It also checks how the menu names the
 * settings code and the send method. Tests use NetTest's helpers and read the last message,
 * started intents, preferences and files.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.objects.preferenceactivity;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The checks and rules under the network jobs: demo and control-code refusals, demo code, update refusal, FTP and share settings. */
public class NetRulesTest extends NetTest {
	/**
	 * Title and text of the demo refusal, joined by '|' as lastMessage returns them.
	 */
	static final String DEMO = "Version Demo|This function is not available in the demo version";

	/** Job 12: without FTP credentials the app is a demo and sending is refused; the settings entry shows no code. */
	@Test
	public void sendingRefusedInDemo() throws Exception {
		start();
		// With no credentials the settings entry shows empty parentheses, and the demo-code entry
		// is offered.
		assertTrue(menus(), menus().contains("|Settings ()|Download Demo code|Help|"));
		document();
		menu("Edit/");
		menu("Validate");
		assertEquals(DEMO, lastMessage());
		// The refused document stays in the documents folder.
		assertTrue(new File(docs(), DOC).exists());
	}

	/** Job 13: the download menu refuses in demo, then with credentials but no valid control code. */
	@Test
	public void downloadRefusedByChecks() throws Exception {
		start("FTPServer", "127.0.0.1", "FTPPassword", Servers.FTP_PASS);
		menu("Download Database->FTP");
		assertEquals(DEMO, lastMessage());
		// A user name and control code 9999 are added; the code check refuses without closing the
		// activity, and no art.csv is downloaded.
		prefs().edit().putString("FTPUsername", Servers.FTP_USER).putString("FTPControl", "9999").commit();
		menu("Download Database->FTP");
		assertTrue(lastMessage(), lastMessage().startsWith("FTP Settings|The FTP control code is not OK !"));
		assertFalse(activity.isFinishing());
		assertFalse(new File(docs(), "art.csv").exists());
	}

	/** Job 15: "Download Demo code" quits for the demo setup; the next start's request (to a closed loopback port) fails and clears the code. */
	@Test
	public void demoCodeNotFoundClearsSettings() throws Exception {
		int port;
		// Binding port 0 picks a free loopback port, and the port is closed again on leaving the
		// try, so the later request finds no listener.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		// The code asks https://www.<FTPServer>/...: "@" makes "www." the URL's user part, so the host is 127.0.0.1.
		start("FTPServer", "@127.0.0.1:" + port, "FTPUsername", "demo1", "FTPControl", "1");
		menu("Download Demo code");
		// The menu stores StartGetcode as 1 and finishes the activity; open then starts it again
		// in that setup.
		assertEquals("1", prefs().getString("StartGetcode", ""));
		assertTrue(activity.isFinishing());
		open();
		// The answer arrives after open returns, so the test waits for the message.
		waitFor(() -> lastMessage().endsWith("Demo code not found"));
		assertEquals("DEMO1.css|Demo code not found", lastMessage());
		// The default ? shows that each key is stored as an empty string, not removed.
		for (String k : new String[] { "StartGetcode", "FTPPassword", "FTPUsername", "FTPControl" })
			assertEquals(k, "", prefs().getString(k, "?"));
	}

	/** Job 15: a start in the demo setup with no code yet opens settings that ask only the demo code. */
	@Test
	public void demoSetupShowsOnlyDemoCode() throws Exception {
		start("StartGetcode", "1");
		Intent i = started();
		// The settings activity is built from the intent the app started, so its screen can be
		// searched for captions.
		View screen = Robolectric.buildActivity(preferenceactivity.class, i).setup().get().getWindow().getDecorView();
		assertNotNull(withText(screen, "Input your Demo code"));
		assertNotNull(withText(screen, "Demo code"));
		assertNull(withText(screen, "FTP Server"));
		assertEquals("1", prefs().getString("StartGetcode", ""));
	}

	/** Job 18: with installs not allowed, the update asks for it and opens the system screen for this app. */
	@Test
	public void updateRefusedWhileInstallsNotAllowed() throws Exception {
		start(Servers.ftpSettings());
		menu("Download update");
		assertEquals("|Please allow me to install EasyForYou.", lastMessage());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent i = started();
		assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", i.getAction());
		assertEquals("package:baron.app.EFYbarcode.reader", i.getDataString());
	}

	/** InitFTP (run by _waitconnection, behind the download checks): the vendor's host is saved without "ftp.", its password gets the "$…$" form. */
	@Test
	public void vendorFtpHostRules() throws Exception {
		start("FTPServer", "ftp.invoicing-billing.example", "FTPUsername", "ftp user", "FTPPassword", "My Pa$$ss");
		main._waitconnection();
		idle(500);
		assertEquals("invoicing-billing.example", prefs().getString("FTPServer", ""));
		// The password is lower-cased and its space removed, giving mypa$$ss. Its doubled $ is
		// kept single and the whole is wrapped in $, giving $mypa$ss$. The user name becomes
		// FTPUSER, upper case with no space.
		assertEquals("$mypa$ss$", prefs().getString("FTPPassword", ""));
		assertEquals("FTPUSER", prefs().getString("FTPUsername", ""));
	}

	/** InitFTP: an empty host means the vendor's host (not saved), so the password takes its form; "$" already there is kept single. */
	@Test
	public void emptyFtpHostMeansVendorHost() throws Exception {
		start("FTPUsername", "FTPUSER", "FTPPassword", "$Sec ret");
		main._waitconnection();
		idle(500);
		assertEquals("", prefs().getString("FTPServer", ""));
		// $Sec ret loses its space and case and gets only one leading $, giving $secret$.
		assertEquals("$secret$", prefs().getString("FTPPassword", ""));
	}

	/** InitFTP without a password (the update has no demo check): the parameters message, then the settings screen. */
	@Test
	public void missingFtpPasswordAsksForSettings() throws Exception {
		start("FTPUsername", Servers.FTP_USER, "FTPServer", "127.0.0.1");
		// Installs are allowed, so the update reaches the FTP check and stops at the missing
		// password.
		shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
		menu("Download update");
		assertTrue(lastMessage(), lastMessage().startsWith("Send Method: FTP|Please go to menu Parameters and input your FTP username and password"));
		assertEquals(preferenceactivity.class.getName(), started().getComponent().getClassName());
	}

	/** _saycode: the settings entry shows "M"+digits once the user has more than 3 characters and the password more than 2 (3: no demo-code entry). */
	@Test
	public void settingsEntryShowsCode() {
		start("FTPUsername", "ab cd", "FTPPassword", "xyz");
		assertTrue(menus(), menus().matches("(?s).*\\|Settings \\(M[0-9]+\\)\\|.*"));
		assertFalse(menus().contains("Download Demo code"));
	}

	/** _setpathremote: the share folder setting gets a trailing slash and forward slashes; the menu names the method. */
	@Test
	public void shareFolderSettingGetsSlashes() {
		start("NetSendMethod", "Local WIFI", "NetworkFolder", "\\\\127.0.0.1:4445\\import");
		// Backslashes become forward slashes and a trailing slash is added.
		assertEquals("//127.0.0.1:4445/import/", prefs().getString("NetworkFolder", ""));
		assertTrue(menus(), menus().contains("|Download Database->Local WIFI|"));
	}
}
