/*
 * Walks the main entry screen: choosing sales or purchases and a journal tab, with each choice
 * saved in preferences. It also finds customers and suppliers through search suggestions, adds an
 * unknown customer through its panel, and adds article lines by code, by alternate code and by
 * unknown code. Each test starts the app through the inherited helpers. It then reads results from
 * views, the lines table, preferences and files in the documents folder.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;

/** Jobs 2-5: sales or purchases and the journal tab, finding a party, adding one, adding article lines. */
public class EntryJobsTest extends AppTest {
	@Test
	public void salesOrPurchasesAndJournalTab() throws Exception {
		start();
		assertTrue(view("searchView0").isShown());
		assertFalse(view("searchView1").isShown());
		assertTrue(view("tabDocOutPanel").isShown());
		assertFalse(view("tabDocInPanel").isShown());
		assertEquals("Order", text("lblDoc"));
		click("radioButtonIn");
		// The side is stored as the string false for purchases and true for sales.
		assertEquals("false", prefs().getString("Output", ""));
		assertTrue(view("searchView1").isShown());
		assertFalse(view("searchView0").isShown());
		assertTrue(view("tabDocInPanel").isShown());
		assertFalse(view("tabDocOutPanel").isShown());
		// Each side brings back its own journal: AC1 when purchases are chosen, BC1 on return to
		// sales.
		assertEquals("AC1", prefs().getString("JourLastDoc", ""));
		assertTrue(text("lblDoc"), text("lblDoc").startsWith("Purchases"));
		clickText("Inventory");
		// Inventory is tab 1 on the purchases side; its index goes to TabDocIn and its journal INV
		// to JourLastDoc.
		assertEquals("1", prefs().getString("TabDocIn", ""));
		assertEquals("INV", prefs().getString("JourLastDoc", ""));
		assertTrue(text("lblDoc"), text("lblDoc").startsWith("Inventory"));
		click("radioButtonOut");
		assertEquals("true", prefs().getString("Output", ""));
		assertTrue(view("searchView0").isShown());
		assertTrue(view("tabDocOutPanel").isShown());
		assertEquals("BC1", prefs().getString("JourLastDoc", ""));
		clickText("Receipt");
		assertEquals("2", prefs().getString("TabDocOut", ""));
		assertEquals("TIC", prefs().getString("JourLastDoc", ""));
		// a receipt without a customer is made out to REG in the chosen journal
		line("A001", "1");
		// A line added with no customer sets REG in the customer search, and the draft is named
		// TIC001REG_ADMIN_10_MOB.TMP.
		assertEquals("REG", searchField("searchView0").getText().toString());
		assertEquals("A001|Hammer|1|10.00|0", row(0));
		assertTrue(new File(docs(), "TIC001REG_ADMIN_10_MOB.TMP").exists());
	}

	@Test
	public void findCustomerAndSupplierBySuggestions() {
		start();
		party("searchView0", "mar", "MARTIN");
		assertEquals("MARTIN", searchField("searchView0").getText().toString());
		// Choosing a suggestion fills the search field and saves the key as LastCustomer.
		assertEquals("MARTIN", prefs().getString("LastCustomer", ""));
		assertFalse(view("panAddCustomer").isShown());
		click("radioButtonIn");
		searchField("searchView1").requestFocus();
		search("searchView1", "a", null);
		assertNotNull(withText(view("searchView1"), "ALPHA,"));
		// The supplier search for a lists ALPHA but not the customer MARTIN, so it draws only on
		// suppliers.
		assertNull(withText(view("searchView1"), "MARTIN,"));
		party("searchView1", "omeg", "OMEGA");
		assertEquals("OMEGA", searchField("searchView1").getText().toString());
		assertEquals("OMEGA", prefs().getString("LastSuplier", ""));
		assertFalse(view("panAddCustomer").isShown());
	}

	@Test
	public void unknownCustomerIsAddedThroughThePanel() throws Exception {
		install();
		data();
		open();
		party("searchView0", "Boulangerie Pâtisserie", null);
		assertTrue(view("panAddCustomer").isShown());
		assertFalse(view("panMain").isShown());
		// The key is the typed name upper case, without accents or spaces, cut to 15 characters:
		// BOULANGERIE (11) plus PATI (4).
		assertEquals("BOULANGERIEPATI", text("lblClef"));
		assertEquals("Boulangerie Pâtisserie", text("txtField3"));
		((EditText) view("txtField11")).setText("shop@example.com");
		menu("Validate");
		assertFalse(view("panAddCustomer").isShown());
		assertTrue(view("panMain").isShown());
		// The new party is written as an insert statement in a .SQL file named after the key. XFOU
		// is 0 for a customer, while the supplier test below gets -1.
		assertEquals("INSERT INTO CLI001 (CLEF,XFOU,LANG,CDEV,NOM1,EMAIL) VALUES ('BOULANGERIEPATI',0,'EN','EUR',"
				+ "'Boulangerie Pâtisserie','shop@example.com')\n", read(new File(docs(), "BOULANGERIEPATI.SQL")));
		String cus = read(new File(docs(), "cus.csv"));
		// The customer is appended to cus.csv too, so the search finds it without new data.
		assertTrue(cus, cus.contains("\nBOULANGERIEPATI,Boulangerie Pâtisserie,,,1,0,EUR,0\n"));
		assertEquals("BOULANGERIEPATI", searchField("searchView0").getText().toString());
		assertEquals("BOULANGERIEPATI", prefs().getString("LastCustomer", ""));
		// the new customer and the old ones are found by the search
		party("searchView0", "boul", "BOULANGERIEPATI");
		assertFalse(view("panAddCustomer").isShown());
		party("searchView0", "dup", "DUPONT");
	}

	@Test
	public void articleLinesByCodeAlternateCodeAndUnknownCode() throws Exception {
		start();
		party("searchView0", "dup", "DUPONT");
		searchField("searchView2").requestFocus();
		searchField("searchView2").setText("A001");
		searchField("searchView2").onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle(700);
		EditText quantity = view("txtQuan");
		// DONE on the article search moves the focus to the quantity field.
		assertTrue(quantity.hasFocus());
		quantity.setText("2");
		quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle(500);
		// 5400000001031 is an alternate code that gives A003.
		line("5400000001031", "1");
		// An unknown code still adds a line, described Txt Not found at 0.00.
		line("ZZZ9", "3");
		assertEquals(3, activity._table1._numbersofrows());
		assertEquals("A001|Hammer|2|10.00|0", row(0));
		assertEquals("A003|Measuring tape 5m|1|7.90|0", row(1));
		assertEquals("ZZZ9|Txt Not found|3|0.00|0", row(2));
		// The article search is emptied after each line.
		assertEquals("", searchField("searchView2").getText().toString());
		String draft = read(new File(docs(), "BC1001DUPONT_ADMIN_10_MOB.TMP"));
		assertTrue(draft, draft.contains("A001,Hammer,2,10.00,0\nA003,Measuring tape 5m,1,7.90,0\nZZZ9,Txt Not found,3,0.00,0"));
		// The total is 2 × 10.00 + 7.90 + 3 × 0.00 = 27,90.
		assertTrue(text("lblTotHTVA"), text("lblTotHTVA").startsWith("Total EUR/Excl. VAT 27,90"));
	}
}
