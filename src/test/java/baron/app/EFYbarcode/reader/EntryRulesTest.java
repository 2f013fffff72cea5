/*
 * Checks the rules the entry screen applies when a line or party is added. Prices follow quantity
 * tiers, the customer's price level, discount and currency, and purchases use their own price.
 * Codes are normalised, the party key is built from typed text, the add panel checks the e-mail,
 * and use.csv sets the user's rights. Tests set up data through the inherited helpers, sometimes
 * with extra CSV rows, and compare table rows, the total label, preferences and files.
 */
package baron.app.EFYbarcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;

/** The rules behind document entry: prices (tiers, level, discount, currency), codes, party keys, mail check, rights. */
public class EntryRulesTest extends AppTest {
	@Test
	public void quantityTiersOfALevelOneCustomer() {
		start();
		party("searchView0", "dup", "DUPONT");
		// Parallel arrays. Quantities 1 and 5 stay at 10.00, 10 gives 9.50, 25 gives 9.00, 60
		// gives 8.50 and 100 gives 8.00; each pass adds a new line, so row i holds the i-th case.
		String[] qty = {"1", "5", "10", "25", "60", "100"};
		String[] price = {"10.00", "10.00", "9.50", "9.00", "8.50", "8.00"};
		for (int i = 0; i < qty.length; i++) {
			line("A001", qty[i]);
			assertEquals("quantity " + qty[i], "A001|Hammer|" + qty[i] + "|" + price[i] + "|0", row(i));
		}
	}

	@Test
	public void customerPriceLevelDiscountCurrencyAndDecimals() throws Exception {
		install();
		// Appends a customer ZED and a currency row JPY, used only by the last case.
		data("cus.csv", "ZED,Zed Corp,,,7,0,JPY,0\n", "dev.csv", "JPY,Yen,0,,,JPY,4,,,,,,,,,,,,,0\n");
		open();
		// level 2 (column 5) less 5 %, on every line of the document
		party("searchView0", "mart", "MARTIN");
		line("A001", "1");
		line("B001", "1");
		// MARTIN's discount of 5 is stored in the last column of every line, and the prices come
		// out already reduced.
		assertEquals("A001|Hammer|1|9.03|5", row(0));
		assertEquals("B001|Wood glue 250ml|1|3.79|5", row(1));
		assertTrue(text("lblTotHTVA"), text("lblTotHTVA").startsWith("Total (Discount:5%) EUR/"));
		menu("Validate");
		// level 3 (column 6) at the USD rate 1.08
		party("searchView0", "smi", "SMITH");
		line("A001", "1");
		// SMITH's lines carry no discount, and the total label names USD.
		assertEquals("A001|Hammer|1|9.72|0", row(0));
		assertTrue(text("lblTotHTVA"), text("lblTotHTVA").startsWith("Total USD/Excl. VAT 9,72 "));
		menu("Validate");
		// level 7 counts as 1, a rate of 0 as 1, 4 unit decimals as 2; the total has the 0 print decimals
		party("searchView0", "zed", "ZED");
		line("A001", "1");
		assertEquals("A001|Hammer|1|10.00|0", row(0));
		assertTrue(text("lblTotHTVA"), text("lblTotHTVA").startsWith("Total JPY/Excl. VAT 10 "));
	}

	@Test
	public void purchasesUseThePurchasePriceWithoutTiersInTheSupplierCurrency() {
		start();
		click("radioButtonIn");
		party("searchView1", "omeg", "OMEGA");
		line("A001", "20");
		// Quantity 20 would land in a sales tier, yet the line gets the supplier's price 6.48 with
		// a discount of 0.
		assertEquals("A001|Hammer|20|6.48|0", row(0));
	}

	@Test
	public void articleCodeLookups() {
		start();
		party("searchView0", "dup", "DUPONT");
		// Lower case, a dash and a trailing space still find A001.
		line("a-001 ", "1");
		// 5400000000027 is an alternate code that gives A002.
		line("5400000000027", "1");
		// An empty quantity adds no line, so only two rows exist.
		line("B001", "");
		assertEquals(2, activity._table1._numbersofrows());
		assertEquals("A001|Hammer|1|10.00|0", row(0));
		assertEquals("A002|Screwdriver set|1|15.50|0", row(1));
	}

	@Test
	public void partyKeyFromTypedTextAndPanelWithOnlyTheKey() {
		start();
		party("searchView0", "Café Müller & Co.", null);
		// Accents are dropped, and &, the dot and the spaces are removed from the key.
		assertEquals("CAFEMULLERCO", text("lblClef"));
		assertEquals("Café Müller & Co.", text("txtField3"));
		((EditText) view("txtField3")).setText("cafemullerco");
		menu("Validate");
		// With the name field set to just the key in lower case, the entry is aborted. The panel
		// closes, the search is emptied and neither the .SQL file nor cus.csv is written.
		assertEquals("Transaction aborted|Transaction aborted for CAFEMULLERCO", lastMessage());
		assertFalse(view("panAddCustomer").isShown());
		assertEquals("", searchField("searchView0").getText().toString());
		assertFalse(new File(docs(), "CAFEMULLERCO.SQL").exists());
		assertFalse(new File(docs(), "cus.csv").exists());
		party("searchView0", "O'Neil 42 Trading Company", null);
		// Digits are kept and the apostrophe dropped, and the key is cut at 15 characters:
		// ONEIL42TRADINGC.
		assertEquals("ONEIL42TRADINGC", text("lblClef"));
	}

	@Test
	public void badMailKeepsThePanelAndBackSavesTheSupplier() throws Exception {
		start();
		click("radioButtonIn");
		party("searchView1", "nova parts", null);
		((EditText) view("txtField11")).setText("nova@parts");
		menu("Validate");
		// An address like nova@parts is refused. The panel stays open and neither NOVAPARTS.SQL
		// nor sup.csv is written.
		assertEquals("Fill in this field|E-mail: nova@parts", lastMessage());
		assertTrue(view("panAddCustomer").isShown());
		assertFalse(new File(docs(), "NOVAPARTS.SQL").exists());
		assertFalse(new File(docs(), "sup.csv").exists());
		((EditText) view("txtField11")).setText("info@nova-parts.be");
		// BACK saves the panel just as Validate does, here once the address is accepted.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(500);
		assertFalse(view("panAddCustomer").isShown());
		// A supplier is written with XFOU -1, and the typed name nova parts is stored as Nova
		// parts.
		assertEquals("INSERT INTO CLI001 (CLEF,XFOU,LANG,CDEV,NOM1,EMAIL) VALUES ('NOVAPARTS',-1,'EN','EUR',"
				+ "'Nova parts','info@nova-parts.be')\n", read(new File(docs(), "NOVAPARTS.SQL")));
		assertTrue(read(new File(docs(), "sup.csv")).contains("\nNOVAPARTS,Nova parts,,,1,0,EUR,0\n"));
		assertEquals("NOVAPARTS", prefs().getString("LastSuplier", ""));
	}

	@Test
	public void rightsOfTheUserAndLocallyAddedParties() throws Exception {
		install("Username", "CLERK");
		// Adds CLERK to use.csv with the rights read by the comments below. GHOST.SQL makes the
		// key GHOST count as already added.
		data("use.csv", "3,CLERK,Clerk,0,EN,,,,,,,,0,,,,,,0,0,-1,-1,0\n");
		write(new File(docs(), "GHOST.SQL"), "INSERT\n");
		open();
		// no adding of customers (column 22) nor of products (column 21): an unknown article is a REG line
		party("searchView0", "Nobody Inc", null);
		assertFalse(view("panAddCustomer").isShown());
		line("ZZZ9", "1");
		// An unknown code becomes a REG line with the typed code as its description.
		assertEquals("REG|ZZZ9|1|0.00|0", row(0));
		menu("Validate");
		// suppliers may be added (column 23), but not one whose .SQL is still in the documents folder
		click("radioButtonIn");
		party("searchView1", "Ghost", null);
		assertFalse(view("panAddCustomer").isShown());
		party("searchView1", "New Supplier", null);
		assertTrue(view("panAddCustomer").isShown());
	}

	@Test
	public void userWithoutPurchasesStaysInSales() {
		start("Username", "SELLER", "Output", "false");
		// Output false is asked for, but SELLER has no purchases: Output is forced to true and the
		// sales/purchases choice is hidden.
		assertEquals("true", prefs().getString("Output", ""));
		assertFalse(view("radioInOut").isShown());
		assertTrue(view("searchView0").isShown());
		assertFalse(view("searchView1").isShown());
	}
}
