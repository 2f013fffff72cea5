/*
 * Drives the document screens end to end through the activity: each test starts the app, adds
 * lines through the customer and article searches, then checks the lines table, the panel shown,
 * the files in the documents folder and the saved preferences. The helpers below read a table row
 * as '|'-joined cells, count lines, resolve a name in the documents folder and type into an edit
 * field. Many file checks rest on the order of steps. The first line writes a .TMP draft, the next
 * line keeps the previous draft as .TM2, and Validate turns the document into a .TXT with a copy
 * under backupsdocs, dropping both drafts.
 */
package baron.app.EFYbarcode.reader;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;

/** Jobs 6-11 and 20 (edit, text and kit lines, validate, delete, sign, documents list, draft at start) and their file rules. */
public class DocumentTest extends AppTest {
	/**
	 * Stem that a first sales order gets here: journal BC1, number 001, customer DUPONT and user
	 * ADMIN. The .TMP, .TM2 and .TXT files all share this stem.
	 */
	static final String DOC = "BC1001DUPONT_ADMIN_10_MOB";

	/** Adds a line as a user does: customer (when given), article, quantity and the action key. */
	void line(String cust, String art, String qty) {
		// A null customer leaves the party already chosen, so the line joins the open document.
		if (cust != null)
			search("searchView0", cust, cust);
		line(art, qty);
	}

	/**
	 * Reads cells column-first, as _getvalue(column, row), joining the first cols cells with '|';
	 * with cols 6 on the documents table a row reads like CHK:Y|CHK:N|BC1|001|DUPONT|ADMIN.
	 */
	static String row(table t, int r, int cols) {
		// Starting from cell 0 avoids a leading separator; a cols of 1 or less still returns that
		// one cell.
		StringBuilder b = new StringBuilder(t._getvalue(0, r));
		for (int c = 1; c < cols; c++)
			b.append('|').append(t._getvalue(c, r));
		return b.toString();
	}

	int rows() {
		// Counts the document lines in the main table, not the documents list held in _table2.
		return activity._table1._numbersofrows();
	}

	File doc(String name) {
		// Resolves the name inside the folder given by docs(), where the CSV data, drafts,
		// documents and signatures all sit.
		return new File(docs(), name);
	}

	void type(String id, String text) {
		((EditText) view(id)).setText(text);
	}

	@Test
	public void editLineSavesItAndNewArticleReachesArtCsv() throws Exception {
		start();
		// DUPONT at quantity 3 shows 3.00 at 10.00 in the edit panel, which opens when the line's
		// description is clicked.
		line("DUPONT", "A001", "3");
		clickText("Hammer");
		assertTrue(view("panEditRecord").isShown());
		assertEquals("3.00", text("txtEditRecordQuantity"));
		assertEquals("10.00", text("txtEditRecordPrice"));
		type("txtEditRecordDescription", "Claw hammer");
		type("txtEditRecordQuantity", "5");
		type("txtEditRecordPrice", "12.5");
		menu("Validate");
		assertTrue(view("panMain").isShown());
		// The description keeps a bracketed tag after it, which the regex allows after one or more
		// spaces. The total label is 5 × 12.50 = 62,50, written with a comma.
		assertTrue(row(0), row(0).matches("A001\\|Claw hammer +\\[PRIA:6.00]\\|5.00\\|12.50\\|0.00"));
		assertTrue(text("lblTotHTVA"), text("lblTotHTVA").contains("62,50"));
		String art = read(doc("art.csv"));
		// The edited article keeps its price as typed, 12.5, and stays the first data row after
		// the header.
		assertTrue(art, art.startsWith("#CODE,NAME,PRICE,STOCK\nA001,Claw hammer,12.5,0\n"));
		// a new code, saved with BACK, is added to art.csv and then found by its code
		clickText("Claw hammer");
		type("txtEditRecordCode", "z999");
		type("txtEditRecordDescription", "Saw");
		// BACK on the edit panel saves it just as Validate does; the idle lets the saving work run
		// before the checks.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(500);
		// A code typed as z999 is stored upper case.
		assertTrue(row(0), row(0).startsWith("Z999|Saw "));
		art = read(doc("art.csv"));
		assertTrue(art, art.startsWith("#CODE,NAME,PRICE,STOCK\nA001,Claw hammer,12.5,0\n"));
		// The appended article has its price with two decimals, 12.50, while the edited A001 row
		// above it is unchanged.
		assertTrue(art, art.contains("\nZ999,Saw,12.50,0\n"));
		// (the suggestions still come from the installed art.csv)
		search("searchView2", "Z999", null);
		EditText q = view("txtQuan");
		// DONE on the quantity field adds the line with the default quantity, written 1 rather
		// than 1.00 as in an edited line.
		q.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle(500);
		assertTrue(row(1), row(1).startsWith("Z999|Saw|1|"));
		// the code REG is never added to art.csv
		clickText("Saw");
		type("txtEditRecordCode", "REG");
		menu("Validate");
		assertTrue(row(0).startsWith("REG|Saw "));
		// Saving with the code REG leaves art.csv byte for byte the same.
		assertEquals(art, read(doc("art.csv")));
		// the delete button empties the line's fields
		clickText("Saw");
		assertTrue(view("cmdEditRecordDelete").isShown());
		click("cmdEditRecordDelete");
		// The row stays in the table with empty cells and a discount of 0, so the line count does
		// not drop.
		assertEquals("||||0", row(0));
		assertTrue(view("panMain").isShown());
		assertEquals(art, read(doc("art.csv")));
	}

	@Test
	public void textLineKeepsCommasAndLineBreaksAndKitAddsItsLines() throws Exception {
		start();
		line("DUPONT", "A001", "1");
		click("cmdAddText");
		assertTrue(view("panEditText").isShown());
		type("txtEditText", "Deliver, back door;\nit's open");
		menu("Validate");
		// Each comma becomes [V], the semicolon [PV], the line break [CRLF] and the apostrophe
		// [A], so a text line stays one CSV line. The code is empty and the number cells are 0.
		assertEquals("|Deliver[V] back door[PV][CRLF]it[A]s open|0|0|0", row(1));
		clickText("Deliver[V]");
		assertTrue(view("panEditText").isShown());
		// Opening the text line again shows the decoded text, with its comma and line break back.
		assertEquals("Deliver, back door;\nit's open", text("txtEditText"));
		type("txtEditText", "Ring twice, then wait");
		menu("Validate");
		// Editing replaces row 1 in place, so there are still two lines.
		assertEquals(2, rows());
		assertEquals("|Ring twice[V] then wait|0|0|0", row(1));
		// the kit combo
		click("cmdAddText");
		// The ▼ arrow opens the kit list in the text panel.
		clickText("\u25BC");
		clickText("STARTER");
		// Choosing a kit hides the free text field, so Validate adds the kit's lines instead of a
		// text line.
		assertFalse(view("txtEditText").isShown());
		menu("Validate");
		// STARTER adds three article lines after the two that were there, as rows 2 to 4.
		assertEquals(5, rows());
		assertEquals("A001|Hammer|1|10.00|0", row(2));
		assertEquals("A002|Screwdriver set|1|15.50|0", row(3));
		assertEquals("B001|Wood glue 250ml|2|4.20|0", row(4));
		menu("Validate");
		// The document lists the lines in table order, the text line with an empty code and its
		// encoded text.
		assertTrue(read(doc(DOC + ".TXT")).endsWith("\nA001,Hammer,1,10.00,0\n,Ring twice[V] then wait,0,0,0\n"
				+ "A001,Hammer,1,10.00,0\nA002,Screwdriver set,1,15.50,0\nB001,Wood glue 250ml,2,4.20,0\n"));
	}

	@Test
	public void validateWritesDocumentAndBackupAndDropsDrafts() throws Exception {
		start();
		line("DUPONT", "A001", "3");
		// Only one line has been added, so there is a .TMP and no .TM2 yet.
		assertFalse(doc(DOC + ".TM2").exists());
		String draft = read(doc(DOC + ".TMP"));
		line(null, "B001", "2");
		// The second line moves the previous draft to .TM2, so it equals the .TMP read before.
		assertEquals(draft, read(doc(DOC + ".TM2")));
		menu("Validate");
		String txt = read(doc(DOC + ".TXT"));
		assertTrue(txt, txt.endsWith("\nA001,Hammer,3,10.00,0\nB001,Wood glue 250ml,2,4.20,0\n"));
		assertEquals(txt, read(doc("backupsdocs/" + DOC + ".TXT")));
		// After Validate both drafts are gone, the table is empty and the delete button is hidden.
		assertFalse(doc(DOC + ".TMP").exists());
		assertFalse(doc(DOC + ".TM2").exists());
		assertEquals(0, rows());
		assertFalse(view("cmdDelete").isShown());
		// The document counter is now 1, and shift-f2.txt holds the single line the test expects.
		assertEquals("1", prefs().getString("Increment", ""));
		assertEquals("USER\n", read(doc("shift-f2.txt")));
	}

	@Test
	public void validateRefusesWithoutLinesOrCustomer() throws Exception {
		start();
		search("searchView0", "DUPONT", "DUPONT");
		// With a customer but no lines, Validate refuses with a message that starts with 0 Record.
		menu("Validate");
		assertTrue(lastMessage(), lastMessage().startsWith("0 Record|"));
		// A line is added after the customer is cleared. Validate then asks for the field, keeps
		// the line and writes no _MOB file.
		searchField("searchView0").setText("");
		line(null, "A001", "1");
		menu("Validate");
		assertTrue(lastMessage(), lastMessage().startsWith("Fill in this field:"));
		assertEquals(1, rows());
		assertEquals(0, docs().list((d, n) -> n.contains("_MOB")).length);
	}

	@Test
	public void documentNumberWrapsAfter998AndNameTakesTheUser() throws Exception {
		// With Increment at 997 the next order is numbered 998. The one after it is 001 again, and
		// the counter is stored as 1.
		start("Increment", "997");
		line("DUPONT", "A001", "1");
		menu("Validate");
		assertTrue(doc("BC1998DUPONT_ADMIN_10_MOB.TXT").exists());
		// The new user name is taken upper case into the file name, Seller becoming SELLER.
		prefs().edit().putString("Username", "Seller").commit();
		line("MARTIN", "A002", "1");
		menu("Validate");
		assertTrue(doc("BC1001MARTIN_SELLER_10_MOB.TXT").exists());
		assertEquals("1", prefs().getString("Increment", ""));
	}

	@Test
	public void deleteAsksAndClearsOnlyWhenConfirmed() throws Exception {
		install();
		// A signature file for BC1001DUPONT is there before the app opens; only a confirmed delete
		// removes it, together with the draft.
		write(doc("signBC1001DUPONT.png"), "an old signature under this number");
		open();
		line("DUPONT", "A001", "3");
		assertTrue(view("cmdDelete").isShown());
		// With a line present delete is offered, while sign stays hidden in this setup; the sign
		// test turns it on with SignBC1.
		assertFalse(view("cmdSign").isShown());
		// The dialog answer is set before the click that raises the question, here refusing it.
		answer(BUTTON_NEGATIVE);
		click("cmdDelete");
		assertTrue(lastMessage(), lastMessage().startsWith("Delete document ?|"));
		assertEquals(1, rows());
		assertTrue(doc("signBC1001DUPONT.png").exists());
		assertTrue(doc(DOC + ".TMP").exists());
		answer(BUTTON_POSITIVE);
		click("cmdDelete");
		assertEquals(0, rows());
		assertFalse(doc("signBC1001DUPONT.png").exists());
		assertFalse(doc(DOC + ".TMP").exists());
		assertFalse(view("cmdDelete").isShown());
	}

	/**
	 * Sends one drag to the pad, all at time 0 and y 150. ACTION_DOWN, whose value is 0, is placed
	 * at x 50, and the move and up events at x 150.
	 */
	void stroke(View pad) {
		for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
			pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, a == 0 ? 50 : 150, 150, 0));
	}

	@Test
	public void signWritesPngAndBackupAndReopeningAsksFirst() throws Exception {
		// SignBC1 true shows the sign button for BC1 orders. FA1012 for MARTIN is left unsigned in
		// the folder for the list steps.
		install("SignBC1", true);
		write(doc("FA1012MARTIN_BOB_01_MOB.TXT"), "h\nA002,Screwdriver set,1,15.50,0\n");
		open();
		line("DUPONT", "A001", "3");
		click("cmdSign");
		// Sign writes the .TXT before the pad is shown.
		assertTrue(doc(DOC + ".TXT").exists());
		View pad = view("panelSign");
		assertTrue(pad.isShown());
		stroke(pad);
		assertTrue(view("cmdClearSign").isShown());
		click("cmdClearSign");
		// Clearing the pad hides the clear button again. A Validate on the empty pad then refuses
		// with the sign prompt and writes no png.
		assertFalse(view("cmdClearSign").isShown());
		menu("Validate");
		assertEquals("Customer Signature|Sign below", lastMessage());
		File png = doc("signBC1001DUPONT.png");
		assertFalse(png.exists());
		stroke(pad);
		menu("Validate");
		Bitmap b = BitmapFactory.decodeFile(png.getPath());
		// The saved signature is 400 by 200 pixels, and the copy under backupsdocs holds the same
		// bytes.
		assertEquals(400 + "x" + 200, b.getWidth() + "x" + b.getHeight());
		assertEquals(read(png), read(doc("backupsdocs/signBC1001DUPONT.png")));
		assertTrue(view("panDocuments").isShown());
		// an unsigned document opens at once while the signed one is on screen, whose png stays
		clickText("012");
		assertEquals("A002|Screwdriver set|1|15.50|0", row(0));
		assertTrue(png.exists());
		menu("Validate");
		// The menu item captioned like lblPanDocuments brings back the documents list.
		menu(text("lblPanDocuments"));
		// a signed document is reopened only when confirmed, which drops its signature
		answer(BUTTON_NEGATIVE);
		clickText("001");
		assertTrue(lastMessage(), lastMessage().startsWith("Warning!|This document is already signed"));
		// Refused, the table stays empty and the signature is kept.
		assertEquals(0, rows());
		assertTrue(png.exists());
		answer(BUTTON_POSITIVE);
		clickText("001");
		assertEquals("A001|Hammer|3|10.00|0", row(0));
		// Confirmed, the lines are loaded and the signature is removed, while its backup copy
		// stays.
		assertFalse(png.exists());
		assertTrue(doc("backupsdocs/signBC1001DUPONT.png").exists());
	}

	@Test
	public void documentsListShowsFlagsTogglesAndReopens() throws Exception {
		start();
		line("DUPONT", "A001", "3");
		menu("Validate");
		// reopened from the purchases side, the order goes back to the customer side
		click("radioButtonIn");
		menu(text("lblPanDocuments"));
		assertTrue(view("panDocuments").isShown());
		// Six columns are read: two CHK flags, then journal, number, party and user.
		assertEquals("CHK:Y|CHK:N|BC1|001|DUPONT|ADMIN", row(activity._table2, 0, 6));
		CheckBox send = first(view("panDocuments"), CheckBox.class);
		((ViewGroup) send.getParent()).getChildAt(1).performClick();
		assertEquals("CHK:Y", activity._table2._getvalue(1, 0));
		clickText("001");
		assertFalse(lastMessage(), lastMessage().contains("Error"));
		assertTrue(view("panMain").isShown());
		assertEquals("A001|Hammer|3|10.00|0", row(0));
		assertTrue(((android.widget.RadioButton) view("radioButtonOut")).isChecked());
		assertTrue(view("searchView0").isShown());
		assertEquals("DUPONT", searchField("searchView0").getText().toString());
		assertEquals("Order (Ref:001)", text("lblDoc"));
		assertEquals("true", prefs().getString("Output", ""));
		// While reopened, no BC1001 file is left in the folder, so the list cannot show it twice.
		assertEquals(0, docs().list((d, n) -> n.startsWith("BC1001")).length);
		// validated again, it keeps its number
		menu("Validate");
		// The second Validate writes one BC1001DUPONT_ADMIN_ .TXT again and leaves the counter at
		// 1, so the number is reused.
		assertEquals(1, docs().list((d, n) -> n.startsWith("BC1001DUPONT_ADMIN_") && n.endsWith(".TXT")).length);
		assertEquals("1", prefs().getString("Increment", ""));
	}

	@Test
	public void documentsListRepairsEmptyUserAndReopensPurchase() throws Exception {
		install();
		write(doc("BC1005DUPONT__10_MOB.TXT"), "h\nA001,Hammer,1,10.00,0\n");
		write(doc("FA1012MARTIN_BOB_01_MOB.TXT"), "h\nA002,Screwdriver set,1,15.50,0\n");
		write(doc("AC1013ALPHA_BOB_00_MOB.TXT"), "h\nB001,Wood glue 250ml,4,2.10,0\n");
		write(doc("AB_1.TXT"), "too short a name");
		// Of these five files only three are listed: the too short name and the .TM2 draft are
		// skipped.
		write(doc("BC1006DUPONT_ADMIN_10_MOB.TM2"), "not a document");
		open();
		menu(text("lblPanDocuments"));
		assertEquals(3, activity._table2._numbersofrows());
		// The rows come in the order AC1, BC1, FA1.
		assertEquals("CHK:N|CHK:N|AC1|013|ALPHA|BOB", row(activity._table2, 0, 6));
		// The empty user segment is shown as 00, and the file is renamed to carry it.
		assertEquals("CHK:Y|CHK:N|BC1|005|DUPONT|00", row(activity._table2, 1, 6));
		assertEquals("CHK:N|CHK:Y|FA1|012|MARTIN|BOB", row(activity._table2, 2, 6));
		assertTrue(doc("BC1005DUPONT_00_10_MOB.TXT").exists());
		assertFalse(doc("BC1005DUPONT__10_MOB.TXT").exists());
		// a purchase goes back to the supplier side; its send flag, set in the list, renames its file
		first(view("panDocuments"), CheckBox.class).performClick();
		clickText("013");
		assertEquals("B001|Wood glue 250ml|4|2.10|0", row(0));
		// Reopening the ALPHA document selects purchases, shows the supplier search filled with
		// ALPHA and stores Output as false.
		assertTrue(((android.widget.RadioButton) view("radioButtonIn")).isChecked());
		assertTrue(view("searchView1").isShown());
		assertEquals("ALPHA", searchField("searchView1").getText().toString());
		assertEquals("false", prefs().getString("Output", ""));
	}

	@Test
	public void draftLeftInDocumentsIsReopenedAtStart() throws Exception {
		install();
		// A draft with a header row and one line, named for number 007, is left behind before the
		// app opens.
		write(doc("BC1007DUPONT_ADMIN_10_MOB.TMP"), "Code,Description,Quantity,Price,Discount\nA002,Screwdriver set,2,15.50,0\n");
		open();
		assertEquals("A002|Screwdriver set|2|15.50|0", row(0));
		assertEquals("DUPONT", searchField("searchView0").getText().toString());
		// At start the draft is loaded with DUPONT taken from its name, TMPFile is set to empty
		// and the .TMP file is removed.
		assertEquals("", prefs().getString("TMPFile", null));
		assertFalse(doc("BC1007DUPONT_ADMIN_10_MOB.TMP").exists());
		menu("Validate");
		assertTrue(doc("BC1007DUPONT_ADMIN_10_MOB.TXT").exists());
		// Validate keeps the draft's number 007 and leaves the counter at 0.
		assertEquals("0", prefs().getString("Increment", ""));
	}

	@Test
	public void totalHiddenForJournalWithoutTotals() throws Exception {
		install();
		data();
		// Changes the last field of the Encomenda row in jou.csv from 0 to -1; with that row the
		// total label stays hidden once a line is added.
		write(doc("jou.csv"), read(doc("jou.csv")).replace("Encomenda,-1,,0,,,,0,0", "Encomenda,-1,,0,,,,0,-1"));
		open();
		line("DUPONT", "A001", "3");
		assertEquals(1, rows());
		assertFalse(view("lblTotHTVA").isShown());
	}
}
