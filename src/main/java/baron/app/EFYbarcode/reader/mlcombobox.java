/*
 * Builds a combo box from plain views: a BALayout holding a text and a drop button, plus a
 * ScrollView list added to the activity's layout only while open. A tap on either view raises
 * <event>_click and toggles the list; picking a row sets the text, closes the list and raises
 * <event>_itemclick with index and text. Items, text size and colours are stored so the next
 * opening uses them, and _initialize must run before any setter.
 */
package baron.app.EFYbarcode.reader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.util.ArrayList;

// Combo box: a text and a drop button; a tap opens the item list over the activity. TextViews only (no EditText).
// The caller adds _asview() to its panel itself.
public class mlcombobox {
private BA ba;
private String _meventname = "";
private ActivityWrapper _act;
private BALayout _root;
private TextView _txt, _btn;
private ScrollView _drop;
private final ArrayList<String> _items = new ArrayList<>();
private float _tsize = 14;
private int _tcolor = Color.BLACK, _bg = Color.WHITE;

public String _initialize(BA _ba, ActivityWrapper _activity, Object _callbackmodule, ConcreteViewWrapper _parent, String _eventname) {
ba = _ba;
_act = _activity;
// Event names are built from this lower-cased prefix, e.g. "Cmb" gives "cmb_click" and
// "cmb_itemclick".
_meventname = _eventname.toLowerCase();
Context c = _parent.getObject().getContext();
_root = new BALayout(c);
_root.setBackgroundColor(_bg);
_txt = new TextView(c);
_txt.setSingleLine(true);
_txt.setGravity(Gravity.CENTER_VERTICAL);
_txt.setTextColor(_tcolor);
_txt.setPadding(dip(4), 0, 0, 0);
int bw = dip(24);
FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, -1);
// The right margin keeps the text out of the 24 dip strip where the button sits.
p.rightMargin = bw;
_root.addView(_txt, p);
_btn = new TextView(c);
_btn.setText("\u25BC");
_btn.setGravity(Gravity.CENTER);
_root.addView(_btn, new FrameLayout.LayoutParams(bw, -1, Gravity.RIGHT));
View.OnClickListener l = v -> {
ba.raiseEvent(this, _meventname + "_click");
// _drop is non-null exactly while the list is open, so the same listener on box and button toggles
// it.
if (_drop != null) _dropclose(); else _open();
};
_root.setOnClickListener(l);
_btn.setOnClickListener(l);
return "";
}
private int dip(int n) {
// Rounds dip to pixels: 24 dip at density 1.5 is 36.5, giving 36.
return (int) (n * _root.getContext().getResources().getDisplayMetrics().density + 0.5f);
}
private void _open() {
BALayout a = _act.getObject();
Context c = a.getContext();
LinearLayout l = new LinearLayout(c);
l.setOrientation(LinearLayout.VERTICAL);
int rh = dip(40);
for (int i = 0; i < _items.size(); i++) {
// k is a per-row copy of i, so each row's listener reports its own index.
final int k = i;
TextView t = new TextView(c);
t.setText(_items.get(i));
t.setTextSize(_tsize);
t.setTextColor(_tcolor);
t.setGravity(Gravity.CENTER_VERTICAL);
t.setPadding(dip(6), 0, dip(6), 0);
t.setOnClickListener(v -> _pick(k));
l.addView(t, -1, rh);
}
_drop = new ScrollView(c);
_drop.setBackgroundColor(_bg);
_drop.addView(l, -1, -2);
int[] p = new int[2], q = new int[2];
_root.getLocationInWindow(p);
a.getLocationInWindow(q);
ConcreteViewWrapper w = _asview();
// Width is at least 120 dip; height is rows times 40 dip, capped at 300 dip: 3 items give 120 dip,
// 10 items give 300 dip and scroll, no items give 0.
FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.max(w.getWidth(), dip(120)), Math.min(_items.size() * rh, dip(300)));
// Both positions are in window coordinates, so their difference places the list just below the box
// within the activity layout even when the box sits in nested panels.
lp.leftMargin = p[0] - q[0];
lp.topMargin = p[1] - q[1] + w.getHeight();
a.addView(_drop, lp);
}
private void _pick(int k) {
_txt.setText(_items.get(k));
_dropclose();
// Raised after the text is set and the list removed, so the handler sees the new text and a closed
// list.
ba.raiseEvent(this, _meventname + "_itemclick", k, _items.get(k));
}
public String _dropclose() {
// Removes the list from whatever parent holds it; when the list is closed nothing is removed and
// _drop just stays null.
if (_drop != null && _drop.getParent() != null) ((ViewGroup) _drop.getParent()).removeView(_drop);
_drop = null;
return "";
}
public ConcreteViewWrapper _asview() {
ConcreteViewWrapper w = new ConcreteViewWrapper();
w.setObject(_root);
return w;
}
public String _setleft(int _v) {
_asview().setLeft(_v);
return "";
}
public String _settop(int _v) {
_asview().setTop(_v);
return "";
}
public String _setwidth(int _v) {
_asview().setWidth(_v);
return "";
}
public String _setheight(int _v) {
_asview().setHeight(_v);
return "";
}
public String _droptextsize(int _s) {
_tsize = _s;
_txt.setTextSize(_s);
return "";
}
public String _buttoncolor(int _bgcolor, int _btncolor) {
// _bg is also the background of lists opened later.
_bg = _bgcolor;
_root.setBackgroundColor(_bgcolor);
_btn.setBackgroundColor(_btncolor);
return "";
}
public String _droptextcolor(int _c) {
_tcolor = _c;
_txt.setTextColor(_c);
return "";
}
// the picture is not shown (every caller passes none)
public String _additem(String _s, CanvasWrapper.BitmapWrapper _bmp) {
// Items are only appended, duplicates included; an open list shows a new item only after it is
// reopened.
_items.add(_s);
return "";
}
public int _size() {
return _items.size();
}
public String _gettext() {
return _txt.getText().toString();
}
public String _settext(String _s) {
_txt.setText(_s);
return "";
}
// shows item index (no event); an index out of range changes nothing
public String _setdefault(int _index) {
if (_index >= 0 && _index < _items.size()) _txt.setText(_items.get(_index));
return "";
}
}
