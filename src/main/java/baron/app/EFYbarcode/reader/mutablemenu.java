/*
 * Keeps the options menu's items as {title, event} pairs in one static list shared by every
 * instance, so items added survive the activity being recreated. _initialize clears the list only
 * when the application object has changed, and _refreshmenu asks the current activity to rebuild
 * its menu from the list.
 */
package baron.app.EFYbarcode.reader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import java.util.ArrayList;

// Options menu items {title, event}; the activity's onCreateOptionsMenu adds them, a click runs _<event>_click.
// The items are kept per process, like main's flag _bmenuadded that adds them once per process.
public class mutablemenu {
private static final ArrayList<String[]> _all = new ArrayList<>();
private static Object _process;
private BA ba;
/**
 * The same list object as _all, not a copy, so every instance reads and edits one list.
 */
public final ArrayList<String[]> items = _all;

public String _initialize(BA _ba, ActivityWrapper _activity) {
ba = _ba;
// a new application object is a new process: the items of the old one are gone
if (BA.applicationContext != _process) {
_all.clear();
_process = BA.applicationContext;
}
return "";
}
// an item with the same event is replaced in place
public String _addmenuitem(String _title, String _event) {
for (int i = 0; i < items.size(); i++)
if (items.get(i)[1].equalsIgnoreCase(_event)) {
items.set(i, new String[]{_title, _event});
return "";
}
items.add(new String[]{_title, _event});
return "";
}
// rebuilds the menu (the argument is not used)
public String _refreshmenu(int _n) {
if (ba != null && ba.getActivity() != null) ba.getActivity().invalidateOptionsMenu();
return "";
}
}
