/*
 * Builds a search field inside a designer panel: an EditText on top and a hidden ScrollView of
 * suggestion rows below it. _setitems turns csv lines into a two-part index that _setindex
 * installs; each edit filters that index and resizes the panel to fit the list, and a tapped row's
 * key is written back without filtering again. Events <event>_textchanged, _focuschanged,
 * _enterpressed and _itemclick are raised on ba, and _designercreateview must run before any
 * method that touches the views.
 */
package baron.app.EFYbarcode.reader;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.util.ArrayList;

// Search field with a drop-down of the csv lines (header excluded) that contain the typed text; a pick puts field 1 (the key) in the field.
public class searchview {
private BA ba;
private String _meventname = "";
private PanelWrapper _base;
private EditText _et;
private ScrollView _sv;
private LinearLayout _lst;
/**
 * _idx[0] holds the lines, _idx[1] the same lines lower-cased at the same indexes; it starts
 * empty, so filtering before _setindex finds nothing.
 */
private String[][] _idx = {new String[0], new String[0]};
private boolean _mute;
/**
 * A width of -1 means _width was never called, so _show then leaves the panel width alone.
 */
private int _w = -1, _aw = -1, _edith, _maxh, _rowh;

public String _initialize(BA _ba, Object _callback, String _eventname) {
ba = _ba;
_meventname = _eventname.toLowerCase();
return "";
}
private int dip(int n) {
return (int) (n * _base.getObject().getResources().getDisplayMetrics().density + 0.5f);
}
private void raise(String ev, Object... args) {
ba.raiseEvent(this, _meventname + ev, args);
}
public String _designercreateview(PanelWrapper base, LabelWrapper lbl, java.util.Map<String, Object> props) {
_base = base;
Context c = base.getObject().getContext();
// The panel height at creation becomes the field height, or 50 dip when the panel is not laid out
// yet.
_edith = base.getHeight() > 0 ? base.getHeight() : dip(50);
_rowh = dip(40);
_maxh = dip(300);
_et = new EditText(c);
_et.setSingleLine(true);
_et.addTextChangedListener(new TextWatcher() {
public void beforeTextChanged(CharSequence s, int a, int b, int d) {}
public void onTextChanged(CharSequence s, int a, int b, int d) {}
public void afterTextChanged(Editable s) {
// _put sets _mute while it writes, so text set by code neither filters nor raises _textchanged.
if (_mute) return;
_filter(s.toString());
raise("_textchanged", s.toString());
}
});
_et.setOnFocusChangeListener((v, has) -> raise("_focuschanged", has));
_et.setOnEditorActionListener((v, action, e) -> {
// A soft-keyboard action comes with no KeyEvent; a hardware enter sends down and up, and only down
// counts. Returning true consumes the action either way.
if (e == null || e.getAction() == KeyEvent.ACTION_DOWN) { _show(false); raise("_enterpressed"); }
return true;
});
base.getObject().addView(_et, new FrameLayout.LayoutParams(-1, _edith));
_lst = new LinearLayout(c);
_lst.setOrientation(LinearLayout.VERTICAL);
_sv = new ScrollView(c);
_sv.setBackgroundColor(Color.WHITE);
_sv.addView(_lst, -1, -2);
_sv.setVisibility(View.GONE);
FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, 0);
p.topMargin = _edith;
base.getObject().addView(_sv, p);
return "";
}
// index: {lines without header and blank lines, the same lower-cased}
public Object _setitems(anywheresoftware.b4a.objects.collections.List _lines) {
ArrayList<String> a = new ArrayList<>();
int n = _lines.IsInitialized() ? _lines.getSize() : 0;
// Starts at 1 to skip the header: ["code,name", "A1,Apple", " ", "B2,Bread"] gives {["A1,Apple",
// "B2,Bread"], ["a1,apple", "b2,bread"]}; an uninitialized list gives an empty index.
for (int i = 1; i < n; i++) {
String s = String.valueOf(_lines.Get(i));
if (s.trim().length() > 0) a.add(s);
}
String[][] x = {a.toArray(new String[0]), new String[a.size()]};
for (int i = 0; i < x[0].length; i++) x[1][i] = x[0][i].toLowerCase();
// Returned as Object for _setindex; it touches no views, so one index can be built once and given
// to several fields.
return x;
}
public String _setindex(Object _index) {
// Any other object is ignored and the current index is kept.
if (_index instanceof String[][]) _idx = (String[][]) _index;
return "";
}
private void _filter(String t) {
_lst.removeAllViews();
String q = t.toLowerCase();
// An empty query shows no list; otherwise at most 50 rows in index order whose lower-cased line
// contains the query, so "APP" matches "A1,Apple".
if (q.length() > 0)
for (int i = 0; i < _idx[0].length && _lst.getChildCount() < 50; i++)
if (_idx[1][i].contains(q)) {
final String line = _idx[0][i];
TextView r = new TextView(_lst.getContext());
r.setText(line);
r.setSingleLine(true);
r.setGravity(Gravity.CENTER_VERTICAL);
r.setTextColor(Color.BLACK);
r.setPadding(dip(6), 0, dip(6), 0);
r.setOnClickListener(v -> _pick(line));
_lst.addView(r, -1, _rowh);
}
_show(_lst.getChildCount() > 0);
}
private void _pick(String line) {
int i = line.indexOf(',');
// The key is the text before the first comma: "A1,Apple" gives "A1"; a line without a comma is
// used whole.
String k = i < 0 ? line : line.substring(0, i);
_put(k);
// _textchanged is raised by hand here because _put muted the text watcher.
raise("_itemclick", k);
raise("_textchanged", k);
}
private void _put(String s) {
_mute = true;
_et.setText(s);
_et.setSelection(_et.length());
_mute = false;
_show(false);
}
private void _show(boolean v) {
// Height is rows times row height, capped at _maxh: 3 rows of 40 dip give 120 dip, and 20 rows
// stop at the 300 dip default.
int h = v ? Math.min(_lst.getChildCount() * _rowh, _maxh) : 0;
_sv.setVisibility(v ? View.VISIBLE : View.GONE);
_sv.getLayoutParams().height = h;
_sv.requestLayout();
// The panel grows to hold field and list, so the list lies inside it; BringToFront then draws it
// over sibling views.
_base.setHeight(_edith + h);
// While open the panel takes the activity width, and returns to the field width when closed.
if (_aw > 0) _base.setWidth(v ? _aw : _w);
if (v) _base.BringToFront();
}
public String _getcurtext() {
return _et.getText().toString();
}
// no events: the text is set as it is and the list closes
public String _settext(String _s) {
_put(_s);
return "";
}
// showKeyboard, (unused), selectAll
public String _setfocus(boolean _showkb, boolean _b, boolean _selectall) {
_et.requestFocus();
if (_selectall) _et.selectAll(); else _et.setSelection(_et.length());
if (_showkb) ((InputMethodManager) _et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(_et, 0);
return "";
}
public String _visible(boolean _v) {
if (!_v) _show(false);
_base.setVisible(_v);
return "";
}
public String _left(int _l) {
_base.setLeft(_l);
return "";
}
public String _top(int _t) {
_base.setTop(_t);
return "";
}
// the field is w wide; the open list is activityWidth wide
public String _width(int _fw, int _activitywidth) {
_w = _fw;
_aw = _activitywidth;
// The width matching the current list state is applied at once.
_base.setWidth(_islistvisible() ? _aw : _w);
return "";
}
public boolean _islistvisible() {
return _sv.getVisibility() == View.VISIBLE;
}
public String _listvisible(boolean _v) {
// Opens only when the last filter left rows to show.
_show(_v && _lst.getChildCount() > 0);
return "";
}
// the list ends above the keyboard
public String _activityheightchanged(int _h) {
// Example: 800 px visible, panel top 100, field 100 gives a 600 px list; it never drops below two
// rows.
_maxh = Math.max(2 * _rowh, _h - _base.getTop() - _edith);
if (_islistvisible()) _show(true);
return "";
}
public String _inputtypesearch(int _t) {
_et.setInputType(_t);
return "";
}
}
