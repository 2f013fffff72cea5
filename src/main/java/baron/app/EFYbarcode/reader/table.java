/*
 * Keeps the grid's data in _rows, one String array of _cols per row, and mirrors it in views once
 * _addtoactivity has built them: a header LinearLayout above a ScrollView whose body holds one
 * horizontal LinearLayout per row. The header, widths and rows may be set before the views exist;
 * _addtoactivity then builds them all. A tapped cell is mapped back to column and row by its index
 * in its parent, so view order must always match _rows. _savetabletocsv and _loadtablefromcsv
 * write and read the csv form.
 */
package baron.app.EFYbarcode.reader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

// Grid: a header row over a scrolling list of rows. "CHK:Y"/"CHK:N" cells are check boxes.
// csv files: separator ",", a field holding , " or a line break is quoted ("" for "); the header is the first line.
public class table {
private BA ba;
private String _meventname = "";
/**
 * Fixed at _initialize; every stored row array has exactly this length.
 */
private int _cols;
private String[] _head = new String[0];
private int[] _widths;
private final ArrayList<String[]> _rows = new ArrayList<>();
private LinearLayout _hdr, _body;
private boolean _sel, _grid = true;
private int _rowh;

public String _initialize(BA _ba, Object _callbackmodule, String _eventname, int _columns) {
ba = _ba;
_meventname = _eventname.toLowerCase();
_cols = _columns;
return "";
}
public String _addtoactivity(ActivityWrapper _parent, int _l, int _t, int _w, int _h) {
Context c = _parent.getObject().getContext();
_rowh = (int) (40 * c.getResources().getDisplayMetrics().density + 0.5f);
LinearLayout root = new LinearLayout(c);
root.setOrientation(LinearLayout.VERTICAL);
root.setBackgroundColor(Color.WHITE);
_hdr = new LinearLayout(c);
_hdr.setBackgroundColor(Color.GRAY);
root.addView(_hdr, -1, -2);
ScrollView sv = new ScrollView(c);
_body = new LinearLayout(c);
_body.setOrientation(LinearLayout.VERTICAL);
sv.addView(_body, -1, -2);
// Height 0 with weight 1 lets the scroll view take all height left under the header.
root.addView(sv, new LinearLayout.LayoutParams(-1, 0, 1));
_parent.AddView(root, _l, _t, _w, _h);
// Widths set earlier are kept; otherwise the width is split evenly, e.g. 600 px over 4 columns
// gives 150 each, and Math.max avoids dividing by 0 columns.
if (_widths == null) {
_widths = new int[_cols];
Arrays.fill(_widths, _w / Math.max(1, _cols));
}
_setheader(_head);
for (int r = 0; r < _rows.size(); r++) _body.addView(_rowview(r));
return "";
}
private LinearLayout.LayoutParams _lp(int c) {
// A column beyond the widths array gets width 0 and is not shown.
int w = _widths != null && c < _widths.length ? _widths[c] : 0;
LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, _rowh);
// With grid lines a cell is 1 px narrower with 1 px right and bottom margins, so the row's light
// gray background shows as lines: 150 becomes 149 plus 1.
if (_grid && w > 0) {
p.width = w - 1;
p.rightMargin = 1;
p.bottomMargin = 1;
}
return p;
}
private View _cell(String v) {
Context c = _body.getContext();
View x;
// Only the exact, case-sensitive values "CHK:Y" and "CHK:N" become check boxes; any other value is
// shown as text.
if (v.equals("CHK:Y") || v.equals("CHK:N")) {
CheckBox b = new CheckBox(c);
b.setChecked(v.equals("CHK:Y"));
x = b;
} else {
TextView t = new TextView(c);
t.setText(v);
t.setTextColor(Color.BLACK);
t.setSingleLine(true);
t.setEllipsize(TextUtils.TruncateAt.END);
t.setGravity(Gravity.CENTER_VERTICAL);
t.setPadding(4, 0, 4, 0);
x = t;
}
x.setBackgroundColor(Color.WHITE);
x.setOnClickListener(this::_click);
return x;
}
private View _rowview(int r) {
LinearLayout g = new LinearLayout(_body.getContext());
g.setBackgroundColor(Color.LTGRAY);
for (int c = 0; c < _cols; c++) g.addView(_cell(_rows.get(r)[c]), _lp(c));
return g;
}
private void _click(View v) {
ViewGroup g = (ViewGroup) v.getParent();
int c = g.indexOfChild(v), r = _body.indexOfChild(g);
// With selection colouring on, every cell of the tapped row turns cyan and all others white.
if (_sel)
for (int i = 0; i < _body.getChildCount(); i++) {
ViewGroup x = (ViewGroup) _body.getChildAt(i);
for (int j = 0; j < x.getChildCount(); j++) x.getChildAt(j).setBackgroundColor(i == r ? Color.CYAN : Color.WHITE);
}
if (v instanceof CheckBox) {
// A check box has already toggled when its click listener runs, so the stored value follows the
// new state.
_rows.get(r)[c] = ((CheckBox) v).isChecked() ? "CHK:Y" : "CHK:N";
ba.raiseEvent(this, _meventname + "_chkclick", c, r);
} else
ba.raiseEvent(this, _meventname + "_cellclick", c, r);
}
private void _relayout() {
// Before the views exist only the stored widths and grid flag change; _addtoactivity applies them
// later.
if (_body == null) return;
for (int c = 0; c < _hdr.getChildCount(); c++) _hdr.getChildAt(c).setLayoutParams(_lp(c));
for (int r = 0; r < _body.getChildCount(); r++) {
ViewGroup g = (ViewGroup) _body.getChildAt(r);
for (int c = 0; c < g.getChildCount(); c++) g.getChildAt(c).setLayoutParams(_lp(c));
}
}
public String _setheader(String[] _h) {
_head = _h;
// The header is kept and drawn by _addtoactivity when the views do not exist yet.
if (_hdr == null) return "";
_hdr.removeAllViews();
for (int c = 0; c < _cols; c++) {
TextView t = new TextView(_hdr.getContext());
// Missing names give empty header cells; names beyond _cols are ignored.
t.setText(c < _h.length ? _h[c] : "");
t.setTypeface(Typeface.DEFAULT_BOLD);
t.setTextColor(Color.WHITE);
t.setBackgroundColor(Color.DKGRAY);
t.setSingleLine(true);
t.setGravity(Gravity.CENTER_VERTICAL);
t.setPadding(4, 0, 4, 0);
_hdr.addView(t, _lp(c));
}
return "";
}
public String _setcolumnswidths(int[] _w) {
// A copy, so later changes to the caller's array do not move columns; a shorter array leaves the
// extra columns at width 0.
_widths = _w.clone();
_relayout();
return "";
}
public String _selectedcolor(boolean _b) {
_sel = _b;
return "";
}
// grid lines between the cells
public String _visibletable(boolean _b) {
_grid = _b;
_relayout();
return "";
}
public String _addrow(String[] _values) {
String[] r = new String[_cols];
// Rows are padded or cut to _cols and nulls become "": {"A"} on 3 columns gives {"A", "", ""}.
for (int c = 0; c < _cols; c++) r[c] = c < _values.length && _values[c] != null ? _values[c] : "";
_rows.add(r);
if (_body != null) _body.addView(_rowview(_rows.size() - 1));
return "";
}
public String _getvalue(int _col, int _row) {
// Out-of-range cells read as "".
return _row >= 0 && _row < _rows.size() && _col >= 0 && _col < _cols ? _rows.get(_row)[_col] : "";
}
public String _setvalue(int _col, int _row, String _v) {
if (_row < 0 || _row >= _rows.size() || _col < 0 || _col >= _cols) return "";
_rows.get(_row)[_col] = _v;
if (_body != null) {
ViewGroup g = (ViewGroup) _body.getChildAt(_row);
// The cell view is replaced rather than edited, so a value that turns into "CHK:Y" becomes a check
// box.
g.removeViewAt(_col);
g.addView(_cell(_v), _col, _lp(_col));
}
return "";
}
public int _numbersofrows() {
return _rows.size();
}
public String _clearall() {
_rows.clear();
if (_body != null) _body.removeAllViews();
return "";
}
private static void _line(StringBuilder b, String[] f, int n) {
for (int c = 0; c < n; c++) {
String s = c < f.length && f[c] != null ? f[c] : "";
if (c > 0) b.append(',');
// A field with a comma, quote or line break is quoted with its quotes doubled: 5" screen becomes
// "5"" screen"; every line, the last included, ends with \n.
if (s.contains(",") || s.contains("\"") || s.contains("\n") || s.contains("\r")) s = "\"" + s.replace("\"", "\"\"") + "\"";
b.append(s);
}
b.append('\n');
}
public String _savetabletocsv(String _dir, String _file) throws Exception {
StringBuilder b = new StringBuilder();
_line(b, _head, _cols);
for (String[] r : _rows) _line(b, r, _cols);
// The whole file is replaced, written as UTF-8.
Files.write(new java.io.File(_dir, _file).toPath(), b.toString().getBytes(StandardCharsets.UTF_8));
return "";
}
// rows are added to the current ones; a header line is skipped
public String _loadtablefromcsv(String _dir, String _file, boolean _headerline) throws Exception {
String s = new String(Files.readAllBytes(new java.io.File(_dir, _file).toPath()), StandardCharsets.UTF_8);
ArrayList<String[]> out = new ArrayList<>();
ArrayList<String> f = new ArrayList<>();
StringBuilder b = new StringBuilder();
boolean q = false;
// The loop runs one step past the end with a virtual '\n', so a last line without a line break is
// still stored.
for (int i = 0; i <= s.length(); i++) {
char ch = i < s.length() ? s.charAt(i) : '\n';
if (q) {
if (ch != '"') b.append(ch);
else if (i + 1 < s.length() && s.charAt(i + 1) == '"') { b.append(ch); i++; }
else q = false;
} else if (ch == '"') q = true;
else if (ch == ',') { f.add(b.toString()); b.setLength(0); }
else if (ch == '\n' || ch == '\r') {
// \r\n counts as one line break.
if (ch == '\r' && i + 1 < s.length() && s.charAt(i + 1) == '\n') i++;
f.add(b.toString());
b.setLength(0);
// A blank line, one empty field, is skipped; a line of just "," has two empty fields and is kept.
if (f.size() > 1 || f.get(0).length() > 0) out.add(f.toArray(new String[0]));
f.clear();
} else b.append(ch);
}
// Each parsed row goes through _addrow, so rows with too many or too few fields are cut or padded
// to _cols.
for (int i = _headerline ? 1 : 0; i < out.size(); i++) _addrow(out.get(i));
return "";
}
}
