/*
 * Runs one test for each of seven start setups. Each setup gives preferences, an optional device
 * locale and an optional language for the default user, and expects a language code, help caption,
 * default quantity and Output value. The test installs the setup and opens the app, then follows
 * the web help, video and help menu links and reads the quantity field and the Output preference.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/** Job 17 (help, manual and video links per language) and the start rules: language choice, QuantityDefault, Output. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LanguageTest extends AppTest {
	/**
	 * Key and value pairs, alternating, handed to install.
	 */
	final String[] settings;
	final String locale, useLang, lang, help, quantity, output;

	public LanguageTest(String name, String[] settings, String locale, String useLang, String lang, String help, String quantity,
			String output) {
		this.settings = settings;
		this.locale = locale;
		this.useLang = useLang;
		this.lang = lang;
		this.help = help;
		this.quantity = quantity;
		this.output = output;
	}

	/**
	 * Turns its varargs into an array to keep the parameter table short; s() gives an empty array.
	 */
	static String[] s(String... kv) {
		return kv;
	}

	/**
	 * The first column names each case in the test report.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> rows() {
		return Arrays.asList(new Object[][] {
				{ "Lang NL before the user's; no purchases forces Output", s("Lang", "NL", "Username", "SELLER", "Output", "false"), null, null, "NL", "Help", "1", "true" },
				{ "Lang FR, QuantityDefault 2.5, Output false kept", s("Lang", "FR", "QuantityDefault", "2.5", "Output", "false"), null, null, "FR", "Aide", "2.5", "false" },
				{ "Lang DE, QuantityDefault without grouping, Output default", s("Lang", "DE", "QuantityDefault", "1234.5"), null, null, "DE", "Hilfe", "1234.5", "true" },
				{ "user's language from use.csv", s("Username", "SELLER"), null, null, "FR", "Aide", "1", "true" },
				{ "default user of use.csv in the documents", s(), null, "PT", "PT", "Ajuda", "1", "true" },
				{ "device locale ES gives SP", s(), "es", null, "SP", "Ayuda", "1", "true" },
				{ "unknown device locale gives EN", s(), "ja", null, "EN", "Help", "1", "true" } });
	}

	String nextUri() {
		return shadowOf(app).getNextStartedActivity().getDataString();
	}

	@Test
	public void captionsLinksAndStartDefaults() throws Exception {
		// The cast spreads the pairs as varargs instead of passing the array as one argument.
		install((Object[]) settings);
		if (useLang != null)
			for (File f : new File("src/main/assets").listFiles())
				if (f.getName().endsWith(".csv"))
					write(new File(docs(), f.getName()), read(f).replace(",Administrator,1,EN,", ",Administrator,1," + useLang + ","));
		Locale device = Locale.getDefault();
		if (locale != null)
			Locale.setDefault(new Locale(locale));
		// The device locale is restored in finally, so later tests keep it even if open throws.
		try {
			open();
		} finally {
			Locale.setDefault(device);
		}
		if (useLang != null)
			assertEquals("ADMIN", prefs().getString("Username", ""));
		// The manual and the video exist only for FR, NL and EN, and other languages fall back to
		// EN. The help menu link uses lang itself.
		String manual = lang.equals("FR") || lang.equals("NL") ? lang : "EN";
		click("cmdHelpWeb");
		assertEquals("https://www.vendor.example/" + manual + "/manual-mobile.htm", nextUri());
		click("cmdYoutube");
		assertEquals("https://youtu.be/" + (manual.equals("FR") ? "_J0jHa1eySU" : manual.equals("NL") ? "0AknJwUoADA" : "lcvsmemW8oQ"), nextUri());
		menu(help);
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals("https://www.app-vendor.example/" + lang + "/manual-mobile.htm", i.getDataString());
		assertEquals("com.android.chrome", i.getPackage());
		assertEquals(quantity, ((TextView) view("txtQuan")).getText().toString());
		assertEquals(output, prefs().getString("Output", ""));
	}
}
