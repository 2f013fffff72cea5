package baron.app.EFYbarcode.reader;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

/** Helpers of the document entry tests: data files, party fields, article lines, the table. */
public abstract class EntryTest extends AppTest {
	/** The csv data as downloaded into the documents folder (all of assets), some files replaced or extended. */
	protected void data(String... fileAndLines) throws Exception {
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
		searchField("searchView2").requestFocus();
		idle(500);
	}

	/** Types an article code, presses enter, types the quantity and presses the keyboard action. */
	protected void line(String code, String qty) {
		EditText s = searchField("searchView2");
		s.requestFocus();
		s.setText(code);
		idle(300);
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
		for (int c = 0; c < 5; c++)
			b.append(c > 0 ? "|" : "").append(activity._table1._getvalue(c, r));
		return b.toString();
	}

	protected String text(String id) {
		return ((TextView) view(id)).getText().toString();
	}
}
