/*
 * Checks startup: main opens on its panel and its customer search works. With every csv but
 * art.csv in the documents folder, the start reports a data problem, finishes, and leaves no
 * tex.csv there.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** Job 1: start. */
public class StartTest extends AppTest {
	@Test
	public void startShowsMainScreenWithIndexesAndMenu() {
		start();
		assertFalse(activity.isFinishing());
		assertTrue(activity.getTitle().toString().contains("EasyForYou v.5.1"));
		assertTrue(view("panMain").isShown());
		search("searchView0", "dup", "DUPONT");
		assertEquals("DUPONT", searchField("searchView0").getText().toString());
		menu("Validate");
	}

	@Test
	public void missingCsvGivesDataMessageAndQuits() throws Exception {
		install();
		// Copies all asset csv files but art.csv, so exactly one is missing.
		for (File f : new File("src/main/assets").listFiles())
			if (f.getName().endsWith(".csv") && !f.getName().equals("art.csv"))
				write(new File(docs(), f.getName()), read(f));
		open();
		idle(3000);
		assertTrue(lastMessage(), lastMessage().contains("Problem With your data"));
		assertTrue(activity.isFinishing());
		assertFalse(new File(docs(), "tex.csv").exists());
	}
}
