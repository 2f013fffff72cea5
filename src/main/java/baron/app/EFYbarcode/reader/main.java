/*
 * Runs the main screen of a document entry app: codes scanned or typed into the product search are
 * looked up in CSV data files, priced and collected as lines in table1, which is saved in the
 * shared folder as a .TMP draft and then as a final .TXT file with a backup copy. A documents list
 * (table2) reads these files back, keeps send and PDF flags in their names and uploads them by FTP
 * or SMB. State is shared through static fields, mostCurrent and the preference manager. Long
 * steps run as resumable subs that return at each Sleep or WaitFor and continue later. Startup
 * runs _setdefaults before the index, design and settings steps that use its results.
 */
package baron.app.EFYbarcode.reader;

import android.app.Activity;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4j.object.JavaObject;
import android.graphics.Bitmap;
import android.graphics.Rect;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import com.AB.ABZxing.ABZxing;
import android.widget.EditText;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.BALayout;
import android.widget.TextView;
import java.util.Arrays;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.SMB;
import android.view.KeyEvent;
import android.view.MenuItem;
import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance on screen, set in onCreate and onResume. The static handlers reach every view
	 * through it, so they need an activity to have been created in this process.
	 */
	public static main mostCurrent;
	/**
	 * Process-wide BA, made once per application context in onCreate. It raises the named events
	 * and runs the resumable subs, the timer and the network clients, so it outlives single
	 * activity instances.
	 */
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	
	
/**
 * Set from column 21 of the user's use.csv record when that column reads -1. With it, or with the
 * customer-only flag, an unknown product code does not stop _addline: the line is stored under
 * code REG, with the scanned code as its description.
 */
public static boolean _bnoaddprod = false;
/**
 * Set from column 13 of the user's record when it reads -1. It keeps the sales/purchases radio
 * buttons hidden, makes _setdefaults force _boutput to true, and hides the purchase price in the
 * record editor.
 */
public static boolean _bpasachats = false;
/**
 * Guards _addmenulines so the menu items are added once per process; only _process_globals resets
 * it.
 */
public static boolean _bmenuadded = false;
/**
 * Journal codes in two rows of 15 slots: row 0 holds outgoing journals and row 1 incoming ones, in
 * jou.csv order as filled by _loadjour. _journame holds the matching names in the user's language
 * at the same indexes, and the tab pages follow the same order.
 */
public static String[][] _jour = null;
public static String[][] _journame = null;
/**
 * Discount percentage of the current party: column 6 of the customer record, and 0 for suppliers
 * or when no party is set. _addline writes it into each new line's discount column and _getprix
 * applies it to the price.
 */
public static double _nremise = 0;
/**
 * File name of the signature image for the document in progress, built by _signaturefile. It stays
 * empty until a document has a party or a saved document is opened.
 */
public static String _ssignaturefile = "";
/**
 * Folder the CSV data files are read from, resolved by _pathcsv to the shared folder or to the
 * assets. While it is empty, _searchfield hands back the searched value unchanged.
 */
public static String _smycsvpath = "";
/**
 * Value from column 86 of the par.csv row with key 0. When it is longer than six characters,
 * _addline removes it from an unresolved scanned code before retrying the alternate code lookup.
 */
public static String _seansup = "";
/**
 * FTP password in use. It is loaded from the FTPPassword preference, set from the downloaded demo
 * code, and rewritten with its $ wrapping by the FTP setup. _calccontrol sums its characters into
 * the control code.
 */
public static String _sftppassword = "";
/**
 * Two-letter language code. _gettext picks its tex.csv column from it, and _setdefaultlang derives
 * _nlang from it for the journal names.
 */
public static String _slang = "";
/**
 * Set by _checkonlyonecust when cus.csv holds exactly one customer. Where it is read, it limits
 * journals to BC1 and OP1, locks every record field except the quantity, and keeps unknown
 * products as REG lines.
 */
public static boolean _bversioncustomeronly = false;
/**
 * Set just before the settings screen opens. The next activity_resume then shows the restart
 * notice, stores CheckCode Y and exits, so the new settings apply at the next start.
 */
public static boolean _bquitafterpreferences = false;
public static boolean _bquit = false;
public static boolean _isdebug = false;
public static boolean _isconnectedtointernet = false;
/**
 * Base name of the document in progress, without extension: journal code, three-digit number,
 * party key, then _user_10_MOB. _saveline appends .TMP or .TXT to it.
 */
public static String _sactivefile = "";
/**
 * Writable folder for documents, drafts, signatures, backups and downloaded CSV files, set by
 * _setdefaults.
 */
public static String _ssharedfolder = "";
/**
 * Journal code of the current document, also kept in the JourLastDoc preference. Its jou.csv
 * record supplies _nnodetails, _nnotprinttotals and the stock rule in _savetocsv.
 */
public static String _sjourlastdoc = "";
/**
 * True for the sales side: customer search view0, journal row 0, price levels 1 to 5. False for
 * purchases: supplier search view1, row 1, level 0. The value is persisted in the Output
 * preference.
 */
public static boolean _boutput = false;
/**
 * Names of the eleven required CSV files, filled by _setdefaults. _checkallfiles requires each of
 * them, and the download sub fetches them in this order.
 */
public static String[] _sfi = null;
/**
 * Column 15 of the current journal's jou.csv record. -1 means lines carry no price. 0 shows the
 * price, discount and purchase price fields in the record editor.
 */
public static int _nnodetails = 0;
/**
 * Column 16 of the current journal's record. -1 hides the total label and shows the help buttons
 * in its place.
 */
public static int _nnotprinttotals = 0;
/**
 * Version offered by the update menu item, set by _checkversion. It is empty when the published
 * version equals the running one.
 */
public static String _sversionweb = "";
/**
 * Preference store for every persistent setting used here: credentials, language, tabs, counters,
 * and the flags that carry state across restarts.
 */
public static preferenceactivity.PreferenceManager _manager;
/**
 * Text of each search view as last set by code or by a list pick. The TextChanged handlers compare
 * against it, so only later typing toggles the scan button and the lists.
 */
public static String _searchview0textbeforeupdate = "";
public static String _searchview1textbeforeupdate = "";
public static String _searchview2textbeforeupdate = "";
/**
 * Counts focus gains in the record editor. Only the first one (count below 2) selects the text and
 * opens the keyboard. _addline, _saverecordedit, _savetocsv and row clicks reset it to 0.
 */
public static int _nmaxfocuscheck = 0;
/**
 * Index objects returned by each search view's _setitems for cus.csv, sup.csv and art.csv, passed
 * back through _setindex.
 */
public static Object _indexcus = null;
public static Object _indexsup = null;
public static Object _indexart = null;
public static adr.stringfunctions.stringfunctions _sf = null;
public static fonctionsgenerales _mesfonctions = null;
/**
 * Party and product search views: view0 holds customers, view1 suppliers and view2 products. Only
 * one of the first two is visible, according to _boutput.
 */
public searchview _searchview0 = null;
public searchview _searchview1 = null;
public searchview _searchview2 = null;
/**
 * Lines of the document in progress, in five columns: code, description, quantity, price,
 * discount. A row with an empty code is a free text line.
 */
public table _table1 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtquan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldoc = null;
public mutablemenu _mymenu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollobj = null;
public anywheresoftware.b4a.objects.PanelWrapper _panaddcustomer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpandocuments = null;

/**
 * Continues after a scan result or a product pick: once the Sleep ends, _gotoquan moves focus to
 * the quantity field when the product search holds text.
 */
public static class ResumableSub_AfterScan extends BA.ResumableSub {
    main parent;

    public ResumableSub_AfterScan(main parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        // Each pass runs the step for the current state. A step that calls Sleep returns, and the
        // runtime calls resume again in the next state when the pause ends.
        while (true) {
            switch (state) {
                case -1:
                    return;
                case 0:
                    // pause 600 ms, then continue at state 1
                    this.state = -1;
                    anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA, this, (int) (600));
                    this.state = 1;
                    return;
                case 1:
                    // State -1 is set before _gotoquan, so the following loop pass returns and the
                    // sub ends.
                    this.state = -1;
                    _gotoquan();
                    break;
            }
        }
    }
}
/**
 * Raises the globals event so _globals creates fresh view wrappers for this activity before its
 * layouts are loaded.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
// Forwards each permission separately as activity_permissionresult, with its name and a granted
// flag; a grant result of 0 is PackageManager.PERMISSION_GRANTED.
for (int i = 0; i < permissions.length; i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
}
}
public static boolean isAnyActivityVisible() {
return mostCurrent != null;
}
/**
 * Loads the four layouts, runs the one-time setup on the first create of the process, then sets
 * focus, the default quantity and the start-up downloads. The setup order matters: _setdefaults
 * fills the folders, language, journals and file list that _buildindex, _setdesign and
 * _createpreferencescreen read afterwards.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Common.LogImpl("4131073",BA.ObjectToString(_isdebug),0);
// Assumed online at start; _checkinternet rewrites the flag whenever a network step runs.
_isconnectedtointernet = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ime.Initialize("ime");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("Customer",mostCurrent.activityBA);
mostCurrent._scrollobj.getPanel().LoadLayout("ScrollViewLayout",mostCurrent.activityBA);
// The scroll panel takes the height of the customer form it holds, so the whole form fits inside
// it.
mostCurrent._scrollobj.getPanel().setHeight(mostCurrent._panaddcustomer.getHeight());
mostCurrent._activity.LoadLayout("Frames",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("EFYBarcodeReader",mostCurrent.activityBA);
if (_firsttime) { 
// Read by reflection from the static debugMode field of BA.
_isdebug = BA.ObjectToBoolean(new anywheresoftware.b4a.agraham.reflection.Reflection().GetStaticField("anywheresoftware.b4a.BA","debugMode"));
_sf._initialize(processBA);
_mesfonctions._initialize(processBA);
_checkok();
_setdefaults();
_buildindex("");
_setdesign();
_setobjectsposition();
_initsignpanel();
_checkparameters();
_createpreferencescreen();
 };
// Snapshots of the search texts, so the TextChanged handlers ignore the texts set during creation.
_searchview0textbeforeupdate = mostCurrent._searchview0._getcurtext();
_searchview1textbeforeupdate = mostCurrent._searchview1._getcurtext();
_searchview2textbeforeupdate = mostCurrent._searchview2._getcurtext();
_setrech(anywheresoftware.b4a.keywords.Common.True);
_quantitydefaultvalue();
// Runs one data download when the CheckDb flag was left by the demo code activation.
_checkdb();
// StartGetcode 1 is stored by the demo code menu item before the app quits, so this start fetches
// the demo code instead of looking for drafts.
if ((_manager.GetString("StartGetcode")).equals("1")) { 
_manager.SetString("StartGetcode","");
_readfileoninternet();
 }else {
// With true, _loaddocs only looks for a .TMP draft and records its name in the TMPFile preference.
_loaddocs(anywheresoftware.b4a.keywords.Common.True);
if ((_manager.GetString("TMPFile")).length()>0) { 
// Row -1 makes _table2_cellclick open the draft named in TMPFile, so unfinished work comes back on
// screen. The column argument is not read on that path.
_table2_cellclick((int) (4),(int) (-1));
 };
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Every key is consumed. For the back key, an empty main table quits, the documents panel returns
// to the main panel, and anything else saves.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panmain.getVisible() && mostCurrent._table1._numbersofrows()==0) { 
_quit_menu_click();
 }else if(mostCurrent._pandocuments.getVisible()) { 
mostCurrent._pandocuments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
_saytot();
 }else {
_savedata_menu_click();
 };
 };
// Returning true tells HandleKeyDelayed the key was consumed, so its finish() on back is not
// reached.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Also called directly by the demo code download. After the settings screen it shows the restart
 * notice, stores CheckCode Y for _checkparameters and exits. Otherwise CheckCode is reset to N.
 */
public static String  _activity_resume() throws Exception{
if (_bquitafterpreferences) { 
_bquit = anywheresoftware.b4a.keywords.Common.True;
_manager.SetString("CheckCode","Y");
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_gettext("Effets")),BA.ObjectToCharSequence(_messrestart()),mostCurrent.activityBA);
 }else {
_manager.SetString("CheckCode","N");
 };
// _bquit is also set by _quit_menu_click, so resuming after a quit exits as well.
if (_bquit) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Adds one line from the product search and the quantity field. The code is looked up in art.csv;
 * failing that, its alternate codes in ar2.csv give the main code. The price comes from _getprix
 * and the discount from _nremise, and the table is then saved as a .TMP draft. An empty search
 * adds nothing and only returns focus.
 */
public static String  _addline() throws Exception{
String _stmpcode = "";
String _stmpname = "";
String _snewcode = "";
String _stmpcode0 = "";
String _sprice = "";
// Reset so the record editor selects its text again on its next focus.
_nmaxfocuscheck = 0;
// Reapplies the stored tab of the active side, so the journal, the document label and the detail
// flags are current before pricing.
_setaftertabout();
_stmpcode = "";
_stmpcode = _mesfonctions._setnewkey(mostCurrent._searchview2._getcurtext(),(int) (15),anywheresoftware.b4a.keywords.Common.True);
if ((_stmpcode).length()>0) { 
_setdefcust();
_stmpname = "";
_sprice = "";
// Normalises the quantity: NumberFormat with at most two decimals, with grouping commas removed.
// For example, 1234.567 becomes 1,234.57 and then 1234.57. The field must hold a number, since
// Double.parseDouble accepts nothing else.
mostCurrent._txtquan.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._txtquan.getText()),(int) (0),(int) (2)).replace(",","")));
// The name is column 2 of the art.csv line whose column 1 equals the key, found by a full exact
// scan. A miss yields Txt Not found.
_stmpname = _mesfonctions._dbreplace(_searchfield(_stmpcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
if (_stmpname.length()==0 || _stmpname.toUpperCase().equals("NOT FOUND") || _stmpname.toUpperCase().equals("TXT NOT FOUND")) { 
// not found by code: look up the alternate codes (the "Txt Not found" that _searchfield gives for
// no match is dropped, so an empty result means no alternate code)
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode,(int) (2),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)).replace("Txt Not found","");
if ((_snewcode).length()==0) { 
// Column 2 gave no main code, so column 3 of ar2.csv is searched with the same code.
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode,(int) (3),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)).replace("Txt Not found","");
// The last fallback runs only when _seansup is longer than 6 characters. Codes longer than 12 go
// through _left first. Then every occurrence of _seansup is removed before retrying.
if ((_snewcode).length()==0 && _seansup.length()>6) { 
if ((_stmpcode).length()>12) { 
_stmpcode0 = _sf._left(_stmpcode,(long) (12));
 }else {
_stmpcode0 = _stmpcode;
 };
// Example: with _seansup 1234567, the code 12345670001 is retried as 0001.
_stmpcode0 = _stmpcode0.replace(_seansup,"");
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode0,(int) (2),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)).replace("Txt Not found","");
// A 5-character remainder gets one more attempt after reshaping with _mid.
if ((_snewcode).length()==0 && _stmpcode0.length()==5 && _sf._left(_stmpcode0,(long) (1)).equals("0")) { 
// Drops the leading 0, so a remainder of 01234 is retried as 1234.
_stmpcode0 = _sf._mid(_stmpcode0,(int) (2),(int) (_stmpcode0.length()-1));
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode0,(int) (2),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)).replace("Txt Not found","");
 };
if ((_snewcode).length()>0) { 
// An alternate code was found, so the name is read from art.csv under that main code.
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
}else {
// Nothing matched: the key is rebuilt from the search text and looked up in art.csv once more. A
// miss leaves the not-found text for the REG rule below.
_snewcode = _mesfonctions._setnewkey(mostCurrent._searchview2._getcurtext(),(int) (15),anywheresoftware.b4a.keywords.Common.True);
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
// Reached when column 3 gave a main code or when the _seansup fallback was skipped. In the second
// case _snewcode is still empty, so the scanned code is looked up again.
if ((_snewcode).length()<=0) { 
_snewcode = _stmpcode;
 };
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
// Column 2 gave a main code, so the name is read from art.csv under it.
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
// Found directly in art.csv, so the scanned key stays the line code.
_snewcode = _stmpcode;
 };
if ((_snewcode).length()!=0) { 
// An alternate code is replaced by its main code in the stored line.
_stmpcode = _snewcode;
 };
// The detail and total flags of the current journal are read again, so they follow any journal
// change made by _setaftertabout above.
_nnodetails = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (15),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_nnotprinttotals = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (16),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_sprice = "";
// Journals without details get an empty price. Any other value prices through _getprix, which also
// reads the quantity field.
if (_nnodetails==-1) { 
_sprice = "";
 }else {
_sprice = _getprix(_stmpcode);
 };
// Example: a user barred from adding products scans 5401234, which art.csv lacks. The line is
// stored as code REG with description 5401234.
if ((_bversioncustomeronly || _bnoaddprod) && (_stmpname.length()==0 || _stmpname.toUpperCase().equals("TXT NOT FOUND"))) { 
_stmpname = _stmpcode;
_stmpcode = "REG";
 };
// First line of a new document: the number tag is cleared, so _setactivefilename(true) draws the
// next number from the Increment preference.
if (mostCurrent._table1._numbersofrows()==0) { 
mostCurrent._lbldoc.setTag((Object)(""));
_setactivefilename(anywheresoftware.b4a.keywords.Common.True,"");
 };
// Column order matches the header: code, name, quantity, price, then the party discount.
mostCurrent._table1._addrow(new String[]{_stmpcode,_stmpname,mostCurrent._txtquan.getText(),_sprice,BA.NumberToString(_nremise)});
mostCurrent._searchview2._settext("");
if (mostCurrent._table1._numbersofrows()>0) { 
// Switches to line mode, then writes the table as a .TMP draft, which activity_create reopens at
// the next start.
_afteraddline(anywheresoftware.b4a.keywords.Common.True);
_saveline(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Focus returns to the product search for the next scan, whether or not a line was added.
mostCurrent._searchview2._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Appends the signature row, then the device serial row. Each is skipped if it is already the last
 * row; a last ID-EFY row means the pair is there, so neither is added again.
 */
public static String  _addline2adduniquecode() throws Exception{
int _nrow = 0;
_nrow = 0;
_nrow = (int) (mostCurrent._table1._numbersofrows()-1);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._table1._getvalue((int) (0),_nrow).equals((Object)("ID-SIG")) || mostCurrent._table1._getvalue((int) (0),_nrow).equals((Object)("ID-EFY")))) { 
mostCurrent._table1._addrow(new String[]{"ID-SIG","Signature","0","0","0"});
 };
_nrow = (int) (mostCurrent._table1._numbersofrows()-1);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._table1._getvalue((int) (0),_nrow).equals((Object)("ID-EFY")))) { 
// The second row stores the Android ID from _getmanufacturerserialnumber in the description
// column.
mostCurrent._table1._addrow(new String[]{"ID-EFY",_getmanufacturerserialnumber(),"0","0","0"});
 };
return "";
}
/**
 * Adds the menu items once per process. The second string of each item is its event name; a click
 * raises that name with _click appended. The demo code item appears only while the stored FTP
 * password is shorter than three characters.
 */
public static String  _addmenulines() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_bmenuadded)) { 
_bmenuadded = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mymenu._refreshmenu((int) (-1));
mostCurrent._mymenu._addmenuitem(_gettext("Validate"),"SaveData_menu");
mostCurrent._mymenu._addmenuitem(mostCurrent._lblpandocuments.getText(),"UpLoadData_menu");
mostCurrent._mymenu._addmenuitem(_gettext("Download")+" "+_gettext("Database")+"->"+_manager.GetString("NetSendMethod"),"DownloadData_menu");
mostCurrent._mymenu._addmenuitem(_gettext("DownloadUpdate")+" "+_sversionweb,"Update_menu");
// The settings item shows the control code from _saycode in brackets; for example, a control value
// of 458 shows as (M854).
mostCurrent._mymenu._addmenuitem(_gettext("Parametres")+" ("+_saycode()+")","Parameters_topmenu");
if (_manager.GetString("FTPPassword").length()<3) { 
mostCurrent._mymenu._addmenuitem(_sf._iif(BA.ObjectToString((_slang.equals("FR"))),"Télécharger code démo","Download Demo code"),"GetDemoCode_menu");
 };
mostCurrent._mymenu._addmenuitem(_gettext("Aide"),"Help_menu");
mostCurrent._mymenu._addmenuitem(_gettext("Quitter"),"Quit_menu");
mostCurrent._mymenu._refreshmenu((int) (-1));
 };
return "";
}
/**
 * Switches the main screen between line mode (true) and journal choice (false). Line mode shows
 * the delete, sign and add-text buttons and the document label, and hides the journal tabs and the
 * radio buttons. Both modes then refresh the total, reset the default quantity, store the current
 * party, and redisplay the side without applying tab defaults.
 */
public static String  _afteraddline(boolean _badd) throws Exception{
_setheadercols();
// Users barred from purchases never see the sales/purchases radio buttons.
if (anywheresoftware.b4a.keywords.Common.Not(_bpasachats)) { 
mostCurrent._radioinout.setVisible(anywheresoftware.b4a.keywords.Common.Not(_badd));};
mostCurrent._cmddelete.setVisible(_badd);
_setcmdsign(_badd);
_setcmdaddtext(_badd);
// In line mode the delete button is brought in front of the other views; in journal choice it is
// sent behind them.
if (_badd) { 
mostCurrent._cmddelete.BringToFront();
 }else {
mostCurrent._cmddelete.SendToBack();
 };
mostCurrent._tabdocinpanel.setVisible(anywheresoftware.b4a.keywords.Common.Not(_badd));
mostCurrent._tabdocoutpanel.setVisible(anywheresoftware.b4a.keywords.Common.Not(_badd));
mostCurrent._lbldoc.setVisible(_badd);
_saytot();
_quantitydefaultvalue();
_savelast(_boutput,"");
_checkradioinout(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the post-scan pause. It returns at once, and _gotoquan runs 600 ms later.
 */
public static void  _afterscan() throws Exception{
new ResumableSub_AfterScan(null).resume(processBA, null);
}
/**
 * Applies a journal tab. TabDocIn selects row 1 of the journal arrays; any other name selects row
 * 0. The label shows the journal name plus (Ref:…) built from the document label's tag as read on
 * entry. The tab index and journal code are stored, the file name is rebuilt without a new number,
 * and the detail flags are read again.
 */
public static String  _aftertabout(int _tabindex,String _tabname) throws Exception{
int _itypedoc = 0;
String _scustref = "";
_itypedoc = 0;
if ((_tabname).equals("TabDocIn")) { 
_itypedoc = 1;
 };
_scustref = BA.ObjectToString(mostCurrent._lbldoc.getTag());
if (_scustref.length()>0) { 
// Characters 4 to 6 of the active file name are its three-digit number, since the journal code
// takes the first three.
mostCurrent._lbldoc.setTag((Object)(_sf._mid(_sactivefile,(int) (4),(int) (3))));
 };
mostCurrent._lbldoc.setText(BA.ObjectToCharSequence(_journame[_itypedoc][_tabindex]+_sf._iif(BA.ObjectToString(_scustref.length()>0),(" ("+_gettext("Ref")+":"+_scustref+")"),"")));
_manager.SetString(_tabname,BA.NumberToString(_tabindex));
// An empty slot of the journal array yields an empty code, which is not stored in JourLastDoc.
_sjourlastdoc = _jour[_itypedoc][_tabindex];
if (_sjourlastdoc.length()>0) { 
_manager.SetString("JourLastDoc",_sjourlastdoc);
 };
_setactivefilename(anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
// With bforsearch and bzero both true, a journal missing from jou.csv gives 0 for both flags, so
// prices and totals stay shown.
_nnodetails = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (15),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_nnotprinttotals = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (16),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_setfocustosearch();
return "";
}
/**
 * Refreshes the copy of the signature image in the backupsdocs subfolder of the shared folder.
 */
public static String  _backupsignature() throws Exception{
if (_ssignaturefile.length()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder+"/backupsdocs",_ssignaturefile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder+"/backupsdocs",_ssignaturefile);
 };
 };
// The earlier backup was deleted above, so the copy holds the signature just made.
if (_ssignaturefile.length()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_ssignaturefile)) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder+"/backupsdocs",_ssignaturefile))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_ssharedfolder,_ssignaturefile,_ssharedfolder+"/backupsdocs",_ssignaturefile);
 };
 };
 };
return "";
}
/**
 * Builds the search indexes. An empty name rebuilds all three during startup, behind a progress
 * bar with the main panel hidden. The names cus, sup or art rebuild one index after _savetocsv has
 * changed that file. _checkallfiles runs first and starts the quit sequence when a required file
 * is missing.
 */
public static String  _buildindex(String _listname) throws Exception{
anywheresoftware.b4a.objects.collections.List _my1 = null;
anywheresoftware.b4a.objects.collections.List _mys = null;
anywheresoftware.b4a.objects.collections.List _mya = null;
if (_listname.length()==0) { 
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.False);};
_showprogressdialogshow("EasyForYou Start...",anywheresoftware.b4a.keywords.Common.False);
_checkallfiles();
_my1 = new anywheresoftware.b4a.objects.collections.List();
_mys = new anywheresoftware.b4a.objects.collections.List();
_mya = new anywheresoftware.b4a.objects.collections.List();
// switchObjectToInt gives 0, 1 or 2 for the three names and -1 for anything else, including the
// empty name, which selects the default branch.
switch (BA.switchObjectToInt(_listname,"cus","sup","art")) {
case 0: {
// Only cus.csv has an existence check; in the full rebuild sup.csv and art.csv are read directly.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,"cus.csv")) { 
_my1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"cus.csv");
_indexcus = mostCurrent._searchview0._setitems(_my1);
mostCurrent._searchview0._setindex(_indexcus);
 };
 break; }
case 1: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,"sup.csv")) { 
_mys = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"sup.csv");
_indexsup = mostCurrent._searchview1._setitems(_mys);
mostCurrent._searchview1._setindex(_indexsup);
 };
 break; }
case 2: {
_mya = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"art.csv");
_indexart = mostCurrent._searchview2._setitems(_mya);
mostCurrent._searchview2._setindex(_indexart);
 break; }
default: {
// Eleven progress steps of 5 each; _progressbar wraps to 0 once it passes 94.
_progressbar();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,"cus.csv")) { 
_my1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"cus.csv");
 };
_progressbar();
_mys = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"sup.csv");
_progressbar();
_mya = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"art.csv");
_progressbar();
_indexcus = mostCurrent._searchview0._setitems(_my1);
_progressbar();
_indexsup = mostCurrent._searchview1._setitems(_mys);
_progressbar();
_indexart = mostCurrent._searchview2._setitems(_mya);
_progressbar();
mostCurrent._searchview0._setindex(_indexcus);
_progressbar();
mostCurrent._searchview1._setindex(_indexsup);
_progressbar();
mostCurrent._searchview2._setindex(_indexart);
_progressbar();
 break; }
}
;
// Only a full rebuild hides and restores the main panel, so a single-list rebuild keeps the
// current screen.
if (_listname.length()==0) { 
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_showprogressdialogshow("",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the control code by summing the character codes of the FTP user name (spaces removed,
 * upper-cased) followed by the password. A user name of four or more characters and a password of
 * three or more are required, else the result is 0. Example: ABCD gives 65+66+67+68 = 266 and $x$
 * gives 36+120+36 = 192, so the result is 458.
 */
public static int  _calccontrol() throws Exception{
String _scpass = "";
int _nbcar = 0;
int _icar = 0;
int _ncontrol = 0;
_scpass = "";
_nbcar = 0;
_icar = 0;
_ncontrol = (int) (0);
_ncontrol = (int) (0);
_scpass = _manager.GetString("FTPUsername").replace(" ","").toUpperCase();
if (_scpass.length()>3 && _sftppassword.length()>2) { 
// sum of the character codes of user name and password
_scpass = _scpass+_sftppassword;
_nbcar = _scpass.length();
{
final int step5 = 1;
final int limit5 = _nbcar;
_icar = (int) (1) ;
for (;_icar <= limit5 ;_icar = _icar + step5 ) {
_ncontrol = (int) (_ncontrol+anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_sf._mid(_scpass,_icar,(int) (1)))));
 }
};
if (_ncontrol>999) { 
// Halving happens once, so 1500 becomes 750 but 2400 becomes 1200.
_ncontrol = (int) (anywheresoftware.b4a.keywords.Common.Floor(_ncontrol/(double)2));};
 }else {
_ncontrol = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("44390926",BA.NumberToString(_ncontrol),0);
return _ncontrol;
}
/**
 * Below SDK 26, which has no install permission, this returns true without asking. Otherwise
 * PackageManager.canRequestPackageInstalls decides.
 */
public static boolean  _canrequestpackageinstalls() throws Exception{
JavaObject _packagemanager = null;
JavaObject _jo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("411534337",BA.NumberToString(anywheresoftware.b4a.phone.Phone.getSdkVersion()),0);
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<26) { 
return anywheresoftware.b4a.keywords.Common.True;};
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// Calls getPackageManager on the app context, then canRequestPackageInstalls on the result, both
// by name through JavaObject.
_packagemanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getPackageManager",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return BA.ObjectToBoolean(_packagemanager.RunMethod("canRequestPackageInstalls",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Checks that every file named in _sfi is present in the CSV folder. The sorted names containing
 * .CSV are joined, upper-cased, with commas (for example AR2.CSV,ART.CSV,CUS.CSV). Each required
 * name is then searched in that string, so a name found inside a longer one counts as present.
 */
public static String  _checkallfiles() throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
int _nfiles = 0;
int _ii = 0;
String _sfiles = "";
String _sfile = "";
boolean _bmissingfile = false;
int _i = 0;
_files = new anywheresoftware.b4a.objects.collections.List();
_nfiles = 0;
_ii = 0;
_sfiles = "";
_sfile = "";
_bmissingfile = false;
_i = 0;
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_smycsvpath);
_files.Sort(anywheresoftware.b4a.keywords.Common.True);
_nfiles = (int) (_files.getSize()-1);
{
final int step4 = 1;
final int limit4 = _nfiles;
_ii = 0 ;
for (;_ii <= limit4 ;_ii = _ii + step4 ) {
_sfile = BA.ObjectToString(_files.Get(_ii));
_sfile = _sfile.toUpperCase();
if (_sfile.contains(".CSV")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("42490384",_sfile,0);
_sfiles = _sfiles+_sfile.toUpperCase()+",";
 };
 }
};
_bmissingfile = false;
{
final int step11 = 1;
final int limit11 = (int) (_sfi.length-1);
_i = 0 ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// An _sfi entry counts as missing when _instr gives -1 against the joined name list.
if ((int) _sf._instr(_sfiles,_sfi[_i].toUpperCase())==-1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("42490392","Fichier ABSENT"+_sfi[_i],0);
_bmissingfile = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_bmissingfile==anywheresoftware.b4a.keywords.Common.True) { 
// a required file is missing: delete the others and quit
{
final int step17 = 1;
final int limit17 = (int) (_sfi.length-1);
_i = 0 ;
for (;_i <= limit17 ;_i = _i + step17 ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,_sfi[_i])) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_smycsvpath,_sfi[_i]);};
 }
};
// _quitafter returns at its first Sleep, so the caller carries on while the message and the quit
// follow later.
_quitafter("Problem With your data, Please restart and Download your files",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Package file name used by the update menu and removed by _deleteapk; set in _process_globals.
 */
public static String _sapkname = "";
/**
 * Counts of the outgoing and incoming journals loaded by _loadjour. Each indexes the next free
 * slot of _jour row 0 or row 1, and each bounds the tab and checkbox loops.
 */
public static int _njourout = 0;
public static int _njourin = 0;
/**
 * Decimals of the printed total, from column 20 of the currency record; used by _format.
 */
public static int _ndecimalesprint = 0;
/**
 * Passed to _setrech when the focus timer fires, then cleared. _endpaneledit sets it to true.
 */
public static boolean _bwithimekeyboard = false;
/**
 * True while a scan started from the record editor is running, so the result goes to the
 * description field instead of the product search.
 */
public static boolean _bscaneditbuzy = false;
/**
 * 1-based index of the table1 row being edited; 0 when a new text line is being written.
 */
public static int _nlastrowcliqued = 0;
/**
 * Set on the first touch of the signature panel and cleared by the clear button. _savesign writes
 * an image only while it is set.
 */
public static boolean _bsinginprogress = false;
/**
 * One-shot 100 ms timer started by _setfocustosearch.
 */
public static Timer _connectiontimer;
public static preferenceactivity.PreferenceScreenWrapper _screen;
/**
 * User names from column 2 of use.csv, offered in the Username list of the settings screen.
 */
public static String[] _susers;
public static fileprovider _provider;
public PanelWrapper _panmain = null;
public PanelWrapper _paneditrecord = null;
public PanelWrapper _panedittext = null;
public PanelWrapper _pandocuments = null;
public ImageViewWrapper _cmdclearsign = null;
public LabelWrapper _lblsign = null;
public mlcombobox _combokit = null;
/**
 * Scanner object. Its results arrive as the myabbarcode_barcodefound and myabbarcode_canceled
 * events.
 */
public ABZxing _myabbarcode = null;
public EditTextWrapper _txteditrecordcode = null;
public EditTextWrapper _txteditrecorddescription = null;
public EditTextWrapper _txteditrecordquantity = null;
public EditTextWrapper _txteditrecordprice = null;
public EditTextWrapper _txteditrecordpricea = null;
public EditTextWrapper _txteditrecorddiscount = null;
public EditTextWrapper _txtedittext = null;
public PanelWrapper _panelsign = null;
/**
 * Canvas over the signature panel, the white bitmap from the assets, and the area they fill, all
 * set in _initsignpanel.
 */
public CanvasWrapper _piccanvas = null;
public CanvasWrapper.BitmapWrapper _bms = null;
public CanvasWrapper.RectWrapper _destrect = null;

    /**
     * Paints the white bitmap over the signature area, erasing every stroke, and hides the clear
     * button. The in-progress flag is reset, so a save now shows the sign prompt instead of
     * writing an empty image.
     */
    public static String _cmdclearsign_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // Paint the blank bitmap over the signature area
        mostCurrent._piccanvas.DrawBitmap(mostCurrent._bms.getObject(), (Rect) Common.Null,
                mostCurrent._destrect.getObject());
        mostCurrent._panelsign.Invalidate();
        mostCurrent._cmdclearsign.setVisible(false);
        _bsinginprogress = false;
        mostCurrent._mymenu._refreshmenu(0);
        return "";
    }

    /**
     * After confirmation, deletes the .TMP draft of the active document and its signature image,
     * empties the table, returns to journal choice and reapplies the default customer. A final
     * .TXT file of the same document is left in place.
     */
    public static String _cmddelete_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        int answer = Common.Msgbox2(BA.ObjectToCharSequence(_gettext("Effacer") + "?"),
                BA.ObjectToCharSequence(_gettext("Effacer") + " " + _gettext("document") + " ?"), _gettext("Yes"), "",
                _gettext("No"), (Bitmap) Common.Null, mostCurrent.activityBA);
        if (answer == DialogResponse.POSITIVE) {
            // Remove the active document's draft and its signature file, then clear the table
            File.Delete(_ssharedfolder, _sactivefile + ".TMP");
            if (_ssignaturefile.length() > 0) {
                if (File.Exists(_ssharedfolder, _ssignaturefile)) {
                    File.Delete(_ssharedfolder, _ssignaturefile);
                }
            }
            if (mostCurrent._table1._numbersofrows() > 0) {
                mostCurrent._table1._clearall();
            }
            _afteraddline(false);
            _setcust();
        }
        return "";
    }

    /**
     * Empties every field and saves through _saverecordedit. That writes the blanks into the
     * clicked row (the discount becomes 0) and skips the art.csv update because the code is empty,
     * so the row is blanked rather than removed.
     */
    public static String _cmdeditrecorddelete_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        mostCurrent._txteditrecordcode.setText(BA.ObjectToCharSequence(""));
        mostCurrent._txteditrecorddescription.setText(BA.ObjectToCharSequence(""));
        mostCurrent._txteditrecordquantity.setText(BA.ObjectToCharSequence(""));
        mostCurrent._txteditrecordprice.setText(BA.ObjectToCharSequence(""));
        mostCurrent._txteditrecordpricea.setText(BA.ObjectToCharSequence(""));
        mostCurrent._txteditrecorddiscount.setText(BA.ObjectToCharSequence(""));
        _saverecordedit();
        return "";
    }

    public static String _cmdedittextdelete_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // The visible control decides which one is cleared.
        if (mostCurrent._txtedittext.getVisible()) {
            mostCurrent._txtedittext.setText(BA.ObjectToCharSequence(""));
            _setedittextobjects("", false);
        } else {
            mostCurrent._combokit._settext("");
            _setedittextobjects("", true);
        }
        return "";
    }

    /**
     * Opens the mobile manual in the browser: the French or Dutch page for FR and NL, and the
     * English page for every other language.
     */
    public static String _cmdhelpweb_click() throws Exception {
        new Phone.PhoneIntents();
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        if (_slang.equals("FR")) {
            Common.StartActivity(processBA,
                    Phone.PhoneIntents.OpenBrowser("https://www.vendor.example/FR/manual-mobile.htm"));
        } else if (_slang.equals("NL")) {
            Common.StartActivity(processBA,
                    Phone.PhoneIntents.OpenBrowser("https://www.vendor.example/NL/manual-mobile.htm"));
        } else {
            Common.StartActivity(processBA,
                    Phone.PhoneIntents.OpenBrowser("https://www.vendor.example/EN/manual-mobile.htm"));
        }
        return "";
    }

    /**
     * In demo mode, shows the unavailable notice and clears the edit-scan flag. Otherwise the
     * scanner starts and reports back through the myabbarcode events.
     */
    public static String _cmdscan_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        if (_isdemo()) {
            _bscaneditbuzy = false;
            _saynondispo();
        } else {
            mostCurrent._myabbarcode.ABGetBarcode(mostCurrent.activityBA, "myabbarcode", "");
        }
        return "";
    }

    public static String _cmdscanedit_click() throws Exception {
        // The flag is set first, so _myabbarcode_barcodefound routes the code to the description
        // field.
        _bscaneditbuzy = true;
        _cmdscan_click();
        return "";
    }

    /**
     * Saves the current document, loads the documents list behind the scenes, then shows the
     * signature panel at the top left. Because the save comes first, _signaturefile names the
     * image after the file just written. _savesign shows the documents list again once the image
     * is stored.
     */
    public static String _cmdsign_click() throws Exception {
        _savedata_menu_click();
        _uploaddata_menu_click();
        mostCurrent._mymenu._refreshmenu(0);
        mostCurrent._pandocuments.setVisible(false);
        mostCurrent._cmdclearsign.setVisible(false);
        _bsinginprogress = false;
        mostCurrent._panelsign.setTop(0);
        mostCurrent._panelsign.setLeft(0);
        _setpanmainvisible(false);
        mostCurrent._panelsign.setVisible(true);
        mostCurrent._panelsign.BringToFront();
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        mostCurrent._lblsign.setWidth(mostCurrent._panmain.getWidth() - mostCurrent._cmdclearsign.getWidth());
        // Center the signature panel horizontally on the main panel
        mostCurrent._panelsign.setLeft((int) (mostCurrent._panmain.getWidth() / 2.0 - mostCurrent._destrect.getWidth() / 2.0));
        mostCurrent._cmdclearsign.setLeft(0);
        // The prompt label sits 20 px right of the clear button and spans the rest of the main
        // panel's width.
        mostCurrent._lblsign.setLeft(mostCurrent._cmdclearsign.getWidth() + 20);
        if (_ssignaturefile.length() == 0) {
            _ssignaturefile = _signaturefile(_sactivefile);
        }
        if (File.Exists(_ssharedfolder, _ssignaturefile)) {
            Common.LogImpl("410944536", _ssignaturefile, 0);
        }
        return "";
    }

    /**
     * Opens the video guide for FR or NL; every other language gets the English one.
     */
    public static String _cmdyoutube_click() throws Exception {
        new Phone.PhoneIntents();
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        if (_slang.equals("FR")) {
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser("https://youtu.be/_J0jHa1eySU"));
        } else if (_slang.equals("NL")) {
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser("https://youtu.be/0AknJwUoADA"));
        } else {
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser("https://youtu.be/lcvsmemW8oQ"));
        }
        return "";
    }

    public static String _combodevise_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    public static String _combokit_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    /**
     * Choosing a kit lays out the text panel again; with no free text typed, only the kit combo
     * stays visible.
     */
    public static String _combokit_itemclick(int index, Object value) throws Exception {
        _setedittextobjects(BA.ObjectToString(value), true);
        return "";
    }

    public static String _combolang_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    /**
     * Fires once: the timer stops itself, focus moves to the empty search field of the current
     * side, and the keyboard flag is cleared for the next request.
     */
    public static String _connectiontimer_tick() throws Exception {
        _connectiontimer.setEnabled(false);
        _setrech(_bwithimekeyboard);
        _bwithimekeyboard = false;
        return "";
    }

    /**
     * Builds the settings screen. While StartGetcode is 1 it holds only the demo code field;
     * otherwise it holds the network, inventory, signature and miscellaneous categories. In each
     * Add call the third argument is the summary shown under the entry and the fourth is the
     * default value, so both password entries show asterisks rather than their value. The Sign
     * checkboxes are keyed Sign plus the journal code, as _setcmdsign reads them.
     */
    public static String _createpreferencescreen() throws Exception {
        _screen.Initialize("Settings", "");
        preferenceactivity.PreferenceCategoryWrapper networkCategory = new preferenceactivity.PreferenceCategoryWrapper();
        preferenceactivity.PreferenceCategoryWrapper inventoryCategory = new preferenceactivity.PreferenceCategoryWrapper();
        preferenceactivity.PreferenceCategoryWrapper miscCategory = new preferenceactivity.PreferenceCategoryWrapper();
        preferenceactivity.PreferenceCategoryWrapper signatureCategory = new preferenceactivity.PreferenceCategoryWrapper();
        if (_manager.GetString("StartGetcode").equals("1")) {
            // Setup phase: only ask for the demo code
            networkCategory.Initialize(_sf._iif(BA.ObjectToString(_slang.equals("FR")),
                    "Encodez votre Code d\u00e9mo", "Input your Demo code"));
            networkCategory.AddEditText("FTPUsername",
                    _sf._iif(BA.ObjectToString(_slang.equals("FR")), "Code d\u00e9mo", "Demo code"),
                    _manager.GetString("FTPUsername").toUpperCase(), "");
            _screen.AddPreferenceCategory(networkCategory);
        } else {
            networkCategory.Initialize("Network (Case sensitive values)");
            networkCategory.AddList("NetSendMethod", "Send/receive data by", _manager.GetString("NetSendMethod"),
                    _manager.GetString("NetSendMethod"), Common.ArrayToList(new String[]{"FTP", "Local WIFI"}));
            networkCategory.AddEditText("FTPServer", "FTP Server", _manager.GetString("FTPServer"), "ftp.vendor.example");
            networkCategory.AddEditText("FTPUsername", "FTP Username", _manager.GetString("FTPUsername").toUpperCase(), "");
            networkCategory.AddEditText("FTPPassword", "FTP Password", "*****", "");
            // FTPControl must equal the value from _calccontrol for _checkcode to pass.
            networkCategory.AddEditText("FTPControl", "FTP Control", _manager.GetString("FTPControl"), "");
            networkCategory.AddList("Username", "Select Username", _manager.GetString("Username"),
                    _manager.GetString("Username"), Common.ArrayToList(_susers));
            networkCategory.AddEditText("Zardoz", "Local Network password", "*****", _manager.GetString("Zardoz"));
            networkCategory.AddEditText("NetworkFolder", "Network Folder (Local WIFI)", _manager.GetString("NetworkFolder"), "");
            inventoryCategory.Initialize("Inventory");
            inventoryCategory.AddEditText("QuantityDefault", "Quantity Default", _manager.GetString("QuantityDefault"), "1");
            miscCategory.Initialize(_gettext("Divers"));
            miscCategory.AddList("Lang", _gettext("Langue"), _gettext("Choix"), _slang,
                    Common.ArrayToList(new String[]{"FR", "NL", "EN", "DE", "SP", "IT", "PT"}));
            miscCategory.AddCheckBox("NoDefaultCust", _gettext("NoDefaultCust"), "", false);
            miscCategory.AddEditText("DefaultCust", _gettext("Client") + " " + _gettext("default"),
                    _manager.GetString("DefaultCust").toUpperCase(), "");
            signatureCategory.Initialize(_gettext("Signature"));
            // One "sign on" checkbox per named outgoing and incoming journal
            // This runs from 1 to _njourout with index n - 1, so _journame[0] and _jour[0] need at
            // least _njourout entries. Journals with an empty name get no checkbox.
            for (int n = 1; n <= _njourout; n++) {
                int index = n - 1;
                if (_journame[0][index].length() > 0) {
                    signatureCategory.AddCheckBox("Sign" + _jour[0][index], _gettext("Sur") + " " + _journame[0][index], "", false);
                }
            }
            for (int n = 1; n <= _njourin; n++) {
                int index = n - 1;
                if (_journame[1][index].length() > 0) {
                    signatureCategory.AddCheckBox("Sign" + _jour[1][index], _gettext("Sur") + " " + _journame[1][index], "", false);
                }
            }
            // Categories appear in this order: network, inventory, signature, then miscellaneous.
            _screen.AddPreferenceCategory(networkCategory);
            _screen.AddPreferenceCategory(inventoryCategory);
            _screen.AddPreferenceCategory(signatureCategory);
            _screen.AddPreferenceCategory(miscCategory);
        }
        return "";
    }

    /**
     * Removes a leftover update package from the shared folder, under both spellings of its name,
     * and from the provider's shared folder. It runs at each first start.
     */
    public static String _deleteapk() throws Exception {
        if (File.Exists(_ssharedfolder, _sapkname.toLowerCase())) {
            File.Delete(_ssharedfolder, _sapkname.toLowerCase());
        }
        if (File.Exists(_ssharedfolder, _sapkname)) {
            File.Delete(_ssharedfolder, _sapkname);
        }
        if (File.Exists(_provider._sharedfolder, _sapkname)) {
            File.Delete(_provider._sharedfolder, _sapkname);
        }
        return "";
    }

    /**
     * Deletes a file from the CSV folder when external storage is writable, together with the
     * current document's signature image in that folder. When storage is not writable, only a
     * message is shown.
     */
    public static String _deletefilelocal(String fileName) throws Exception {
        if (File.getExternalWritable()) {
            if (File.Exists(_smycsvpath, fileName)) {
                File.Delete(_smycsvpath, fileName);
                if (_ssignaturefile.length() > 0) {
                    if (File.Exists(_smycsvpath, _ssignaturefile)) {
                        File.Delete(_smycsvpath, _ssignaturefile);
                    }
                }
            }
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("Can not write to "), BA.ObjectToCharSequence(_smycsvpath),
                    mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Downloads the data files. It is blocked in demo mode and needs a connection and a matching
     * control code. The current document is saved, the FTP or SMB client is readied, and then the
     * download sub starts.
     */
    public static String _downloaddata_menu_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        if (_isdemo()) {
            _saynondispo();
        } else if (_checkinternet()) {
            if (_checkcode()) {
                // With false, the save shows no empty-document or missing-party messages.
                _savedata(false);
                _waitconnection();
                _downloadingfiles(false);
                // _downloadingfiles returns at its first wait, so focus returns to search while files
                // may still be downloading.
                _setfocustosearch();
            } else {
                _ftpcontrolmessage();
            }
        }
        return "";
    }

    /**
     * Starts the download sub; with true it deletes the remote copies instead of downloading them.
     */
    public static void _downloadingfiles(boolean deleteRemoteFiles) throws Exception {
        new ResumableSub_DownloadingFiles(null, deleteRemoteFiles).resume(processBA, null);
    }

    /**
     * Closes the record, text and customer panels and restores the main screen with the product
     * search. The clicked row is reset, and focus returns through the timer with the keyboard flag
     * set. When a product is already typed, the keyboard opens on the quantity field.
     */
    public static String _endpaneledit() throws Exception {
        mostCurrent._panaddcustomer.setVisible(false);
        mostCurrent._paneditrecord.setVisible(false);
        mostCurrent._panedittext.setVisible(false);
        _setpanmainvisible(true);
        mostCurrent._cmdclearsign.setVisible(false);
        _nlastrowcliqued = 0;
        mostCurrent._searchview2._visible(true);
        _bwithimekeyboard = true;
        _saytot();
        _setfocustosearch();
        _setrech(true);
        if (mostCurrent._searchview2._getcurtext().length() > 0) {
            mostCurrent._ime.ShowKeyboard(mostCurrent._txtquan.getObject());
        }
        return "";
    }

    /**
     * Formats the total with exactly _ndecimalesprint decimals, no grouping and a comma as decimal
     * mark. With 2 decimals, 1234.5 gives 1234,50.
     */
    public static String _format(double value) throws Exception {
        return Common.NumberFormat2(value, 1, _ndecimalesprint, _ndecimalesprint, false).replace(".", ",");
    }

    /**
     * Reads a number written with a comma or a dot and formats it with a dot and exactly the given
     * decimals, capped at 2, without grouping. For example, the text 12,5 with 2 decimals gives
     * 12.50, and a request for 4 decimals still yields 2.
     */
    public static String _formatnumber(String s, int decimals) throws Exception {
        s = s.replace(",", ".");
        double value = _sf._val(s);
        if (decimals > 2) {
            decimals = 2;
        }
        return Common.NumberFormat2(value, 1, decimals, decimals, false);
    }

    public static String _ftpcontrolmessage() throws Exception {
        Common.Msgbox(BA.ObjectToCharSequence("The FTP control code is not OK !\n\nCheck Menu->Parameters for :\n\nFTP User\nFTP Password\nFTP Control"),
                BA.ObjectToCharSequence("FTP Settings"), mostCurrent.activityBA);
        return "";
    }

    /**
     * Reads the device's default Locale by reflection: with true, its display name; otherwise its
     * language code, such as fr.
     */
    public static String _getdefaultlanguage(boolean displayName) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.RunStaticMethod("java.util.Locale", "getDefault", (Object[]) Common.Null,
                (String[]) Common.Null);
        if (displayName) {
            return BA.ObjectToString(reflection.RunMethod("getDisplayName"));
        }
        return BA.ObjectToString(reflection.RunMethod("getLanguage"));
    }

    /**
     * Sets StartGetcode to 1 and quits. At the next start the settings screen holds only the demo
     * code field, and activity_create clears the flag and fetches the code.
     */
    public static String _getdemocode_menu_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        _manager.SetString("StartGetcode", "1");
        Common.Msgbox(BA.ObjectToCharSequence("Setup Phase 1"), BA.ObjectToCharSequence(_messrestart()),
                mostCurrent.activityBA);
        _quit_menu_click();
        return "";
    }

    /**
     * Returns the Android ID from the secure settings; _addline2adduniquecode writes it into the
     * ID-EFY row of each sent document.
     */
    public static String _getmanufacturerserialnumber() throws Exception {
        new Phone();
        return Phone.GetSettings("android_id");
    }
    /**
     * Set by _setdefaults from a comparison on column 33 of soc.csv; scan results are only
     * accepted while it is true.
     */
    public static boolean _bbarcode;
    /**
     * Exchange rate of the party's currency (column 3 of dev.csv), multiplied into every price; 0
     * is replaced by 1.
     */
    public static double _ncoudev;
    /**
     * Decimals of sale prices from the currency record, capped at 2.
     */
    public static int _ndecimalesprixu;
    public static int _nfilestoupload;
    /**
     * Column 71 of the par.csv row with key 0. -1 makes purchase prices come from ar2.csv column
     * 24 instead of 18.
     */
    public static double _ngetpria;
    /**
     * Price level of the party: 1 to 5 for customers (from cus.csv column 5) and 0 for suppliers.
     * On the sales side _getprix reads the price from ar2.csv column level + 3.
     */
    public static int _npricelevel;
    public static String _scustomertxt = "";
    public static String _smsgsign = "";
    public static String _ssuppliertxt = "";
    public IntentWrapper _xbrow = null;
    public PanelWrapper _panwait = null;
    public PanelWrapper _radioinout = null;
    public ImageViewWrapper _cmdscan = null;
    public ImageViewWrapper _cmdyoutube = null;
    public ImageViewWrapper _cmdhelpweb = null;
    public ImageViewWrapper _cmddelete = null;
    public ImageViewWrapper _cmdsign = null;
    public ImageViewWrapper _cmdaddtext = null;
    /**
     * Documents list with six columns: send flag, PDF flag, journal, number, party, user.
     */
    public table _table2 = null;
    public List _art1 = null;
    public List _art2 = null;
    public List _cus1 = null;
    public List _sup1 = null;
    public List _jou1 = null;
    public List _use1 = null;
    public List _par1 = null;
    public List _soc1 = null;
    public List _kit1 = null;
    public List _dev1 = null;
    public List _tex1 = null;
    /**
     * Lines of the downloaded demo code file.
     */
    public List _ldemo = null;
    public PanelWrapper _tabdocinpanel = null;
    public TabStripViewPager _tabdocin = null;
    public PanelWrapper _tabdocoutpanel = null;
    public TabStripViewPager _tabdocout = null;
    public LabelWrapper _lblcustomer = null;
    public LabelWrapper _lblproduct = null;
    public LabelWrapper _lbltothtva = null;
    public LabelWrapper _lbltottxt = null;
    public LabelWrapper _lblquantity = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiobuttonout = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiobuttonin = null;
    public mlcombobox _combolang = null;
    public mlcombobox _combodevise = null;
    public CSBuilder _cstitlebar = null;
    public ProgressBarWrapper _progressbar1 = null;
    public LabelWrapper _lblpanwait = null;
    public WebViewWrapper _webviewexplications = null;
    public ImageViewWrapper _cmdeditrecorddelete = null;
    public ImageViewWrapper _cmdedittextdelete = null;
    public ImageViewWrapper _cmdscanedit = null;
    public LabelWrapper _lbleditrecordcode = null;
    public LabelWrapper _lbleditrecorddescription = null;
    public LabelWrapper _lbleditrecordquantity = null;
    public LabelWrapper _lbleditrecordprice = null;
    public LabelWrapper _lbleditrecordpricea = null;
    public LabelWrapper _lbleditrecordcura = null;
    public LabelWrapper _lbleditrecordcur = null;
    public LabelWrapper _lbleditrecorddiscount = null;
    public LabelWrapper _lblpercent = null;
    public LabelWrapper _lbledittext = null;
    public LabelWrapper _lblclef = null;
    public EditTextWrapper _txtfield1 = null;
    public EditTextWrapper _txtfield2 = null;
    public LabelWrapper _lbllabels0 = null;
    public LabelWrapper _lbllabels1 = null;
    public LabelWrapper _lbllabels2 = null;

    /**
     * Returns the formatted unit price of a product for the current journal and party, or 0 when
     * the journal has no details. The base column of ar2.csv is level + 3 on the sales side, and
     * 24 or 18 on the purchase side. Sales also apply quantity tiers and keep four decimals. Both
     * sides then apply the discount and the currency rate and format with _ndecimalesprixu.
     */
    public static String _getprix(String code) throws Exception {
        _setaftertabout();
        double price = 0.0;
        if (_nnodetails != -1) {
            int priceColumn;
            if (_boutput) {
                // Example: a level 2 customer reads column 5.
                priceColumn = _npricelevel + 3;
            } else if (_ngetpria == -1.0) {
                priceColumn = 24;
            } else {
                priceColumn = 18;
            }
            // A search that may stop early, once past the code's place in the sorted list, is
            // tried first; a 0 result leads to a full exact scan. With bzero set, a missing code
            // gives 0 rather than text.
            double unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", priceColumn, true, false, true)) * 1.0;
            if (unitPrice == 0.0) {
                unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", priceColumn, true, true, true)) * 1.0;
            }
            if (_boutput) {
                if (Double.parseDouble(mostCurrent._txtquan.getText()) > 0.0) {
                    double quantity = Double.parseDouble(mostCurrent._txtquan.getText());
                    if (quantity > 1.0) {
                        // Quantity-based price tiers
                        for (int level = 2; level <= 5; level++) {
                            // For tier L, column L+18 holds the quantity bound and column L+2 its
                            // price; the first tier whose positive bound exceeds the quantity
                            // wins. A customer at level 3 or more starts at its own level.
                            // Example: level 1, quantity 10, bound 5 in column 20 and 20 in column
                            // 21. Tier 2 fails, and tier 3 gives the price in column 5. At tier 5,
                            // a quantity at or over its bound takes column 8.
                            if (_npricelevel >= level) {
                                level = _npricelevel;
                            }
                            double threshold = Double.parseDouble(_searchfield(code, 1, "ar2", level + 18, true, false, true)) * 1.0;
                            if (quantity < threshold && threshold > 0.0) {
                                unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", level + 2, true, false, true)) * 1.0;
                                break;
                            }
                            if (level == 5 && quantity >= threshold && threshold > 0.0) {
                                unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", 8, true, false, true)) * 1.0;
                            }
                        }
                    }
                }
                // At most 4 decimals are kept.
                int dot;
                // _instr gives the dot's position, and the zero-padded text is cut four places
                // after it, so 12.345678 becomes 12.3456 and 1.5 becomes 1.5000. Extra digits are
                // dropped, not rounded.
                if ((dot = (int) _sf._instr(BA.NumberToString(unitPrice), ".")) > 0) {
                    unitPrice = Double.parseDouble(_sf._left(BA.NumberToString(unitPrice) + "00000", dot + 5));
                }
            }
            // Apply the discount percentage, then the currency rate
            price = (_nremise > 0.0 ? Common.Round2(unitPrice * ((100.0 - _nremise) / 100.0), 2) : unitPrice) * _ncoudev;
        }
        // Example: unit price 10, discount 15 % and rate 1 give 10 × 0.85 = 8.5, returned as 8.50
        // with 2 decimals.
        return _formatnumber(BA.NumberToString(price), _ndecimalesprixu);
    }

    /**
     * Translates a key through tex.csv: the first line whose column 1 matches the key, ignoring
     * case, supplies the text for the current language. A key that is not found comes back
     * unchanged, and an empty key gives an empty string. The list is scanned on every call.
     */
    public static String _gettext(String text) throws Exception {
        String translation = "";
        if (text.length() > 0) {
            // When _left gives the same result for the lowercased text and the original, the
            // translation is returned in lower case.
            boolean startsLowerCase = _sf._left(text.toLowerCase(), 1L).equals(_sf._left(text, 1L));
            // Column of the translation in the text table, per language
            int langColumn = 3;
            if (_slang.equals("FR")) {
                langColumn = 1;
            }
            if (_slang.equals("NL")) {
                langColumn = 2;
            }
            if (_slang.equals("DE")) {
                langColumn = 4;
            }
            if (_slang.equals("SP")) {
                langColumn = 5;
            }
            if (_slang.equals("IT")) {
                langColumn = 6;
            }
            if (_slang.equals("PT")) {
                langColumn = 7;
            }
            int lastIndex = mostCurrent._tex1.getSize() - 1;
            for (int row = 1; row <= lastIndex; row++) {
                String line = BA.ObjectToString(mostCurrent._tex1.Get(row));
                if (line.length() > 0 && _mesfonctions._getpara(line, 1, ",").toUpperCase().equals(text.toUpperCase())) {
                    // The translation sits one column after langColumn, since column 1 holds the
                    // key. FR reads column 2, NL 3, EN and any unlisted language 4, DE 5, SP 6, IT
                    // 7 and PT 8.
                    translation = _mesfonctions._getpara(line, langColumn + 1, ",");
                    break;
                }
            }
            if (translation.length() == 0) {
                return text;
            }
            if (startsLowerCase) {
                return translation.toLowerCase();
            }
        }
        return translation;
    }

    /**
     * Creates new wrapper objects for every view field and resets several static flags.
     * initializeGlobals raises it on every onCreate, before the layouts bind the wrappers to
     * views. Static fields reset here, such as _bquit, _nremise and _smycsvpath, therefore start
     * over with each new activity instance.
     */
    public static String _globals() throws Exception {
        main.mostCurrent._xbrow = new IntentWrapper();
        main.mostCurrent._panmain = new PanelWrapper();
        main.mostCurrent._paneditrecord = new PanelWrapper();
        main.mostCurrent._panedittext = new PanelWrapper();
        main.mostCurrent._panwait = new PanelWrapper();
        main.mostCurrent._pandocuments = new PanelWrapper();
        main.mostCurrent._radioinout = new PanelWrapper();
        main.mostCurrent._cmdscan = new ImageViewWrapper();
        main.mostCurrent._cmdyoutube = new ImageViewWrapper();
        main.mostCurrent._cmdhelpweb = new ImageViewWrapper();
        main.mostCurrent._cmddelete = new ImageViewWrapper();
        main.mostCurrent._cmdclearsign = new ImageViewWrapper();
        main.mostCurrent._cmdsign = new ImageViewWrapper();
        main.mostCurrent._cmdaddtext = new ImageViewWrapper();
        main.mostCurrent._searchview0 = new searchview();
        main.mostCurrent._searchview1 = new searchview();
        main.mostCurrent._searchview2 = new searchview();
        main.mostCurrent._table1 = new table();
        main.mostCurrent._table2 = new table();
        main.mostCurrent._art1 = new List();
        main.mostCurrent._art2 = new List();
        main.mostCurrent._cus1 = new List();
        main.mostCurrent._sup1 = new List();
        main.mostCurrent._jou1 = new List();
        main.mostCurrent._use1 = new List();
        main.mostCurrent._par1 = new List();
        main.mostCurrent._soc1 = new List();
        main.mostCurrent._kit1 = new List();
        main.mostCurrent._dev1 = new List();
        main.mostCurrent._tex1 = new List();
        main.mostCurrent._ldemo = new List();
        main.mostCurrent._ime = new IME();
        main.mostCurrent._tabdocinpanel = new PanelWrapper();
        main.mostCurrent._tabdocin = new TabStripViewPager();
        main.mostCurrent._tabdocoutpanel = new PanelWrapper();
        main.mostCurrent._tabdocout = new TabStripViewPager();
        main.mostCurrent._txtquan = new EditTextWrapper();
        main.mostCurrent._lblcustomer = new LabelWrapper();
        main.mostCurrent._lblproduct = new LabelWrapper();
        main.mostCurrent._lbltothtva = new LabelWrapper();
        main.mostCurrent._lbltottxt = new LabelWrapper();
        main.mostCurrent._lblquantity = new LabelWrapper();
        main.mostCurrent._lbldoc = new LabelWrapper();
        main.mostCurrent._lblsign = new LabelWrapper();
        main.mostCurrent._radiobuttonout = new CompoundButtonWrapper.RadioButtonWrapper();
        main.mostCurrent._radiobuttonin = new CompoundButtonWrapper.RadioButtonWrapper();
        main.mostCurrent._combokit = new mlcombobox();
        main.mostCurrent._combolang = new mlcombobox();
        main.mostCurrent._combodevise = new mlcombobox();
        main.mostCurrent._mymenu = new mutablemenu();
        main.mostCurrent._myabbarcode = new ABZxing();
        main.mostCurrent._cstitlebar = new CSBuilder();
        _searchview0textbeforeupdate = "";
        _searchview1textbeforeupdate = "";
        _searchview2textbeforeupdate = "";
        main.mostCurrent._progressbar1 = new ProgressBarWrapper();
        main.mostCurrent._lblpanwait = new LabelWrapper();
        _bbarcode = false;
        _nlastrowcliqued = 0;
        _bquit = false;
        _nfilestoupload = 0;
        _nremise = 0.0;
        main.mostCurrent._webviewexplications = new WebViewWrapper();
        main.mostCurrent._cmdeditrecorddelete = new ImageViewWrapper();
        main.mostCurrent._cmdedittextdelete = new ImageViewWrapper();
        main.mostCurrent._cmdscanedit = new ImageViewWrapper();
        _bscaneditbuzy = false;
        main.mostCurrent._txteditrecordcode = new EditTextWrapper();
        main.mostCurrent._txteditrecorddescription = new EditTextWrapper();
        main.mostCurrent._txteditrecordquantity = new EditTextWrapper();
        main.mostCurrent._txteditrecordprice = new EditTextWrapper();
        main.mostCurrent._txteditrecordpricea = new EditTextWrapper();
        main.mostCurrent._txteditrecorddiscount = new EditTextWrapper();
        main.mostCurrent._lbleditrecordcode = new LabelWrapper();
        main.mostCurrent._lbleditrecorddescription = new LabelWrapper();
        main.mostCurrent._lbleditrecordquantity = new LabelWrapper();
        main.mostCurrent._lbleditrecordprice = new LabelWrapper();
        main.mostCurrent._lbleditrecordpricea = new LabelWrapper();
        main.mostCurrent._lbleditrecordcura = new LabelWrapper();
        main.mostCurrent._lbleditrecordcur = new LabelWrapper();
        main.mostCurrent._lbleditrecorddiscount = new LabelWrapper();
        main.mostCurrent._lblpercent = new LabelWrapper();
        _scustomertxt = "";
        _ssuppliertxt = "";
        _smycsvpath = "";
        main.mostCurrent._lbledittext = new LabelWrapper();
        main.mostCurrent._txtedittext = new EditTextWrapper();
        main.mostCurrent._scrollobj = new ScrollViewWrapper();
        main.mostCurrent._panaddcustomer = new PanelWrapper();
        main.mostCurrent._lblclef = new LabelWrapper();
        main.mostCurrent._txtfield1 = new EditTextWrapper();
        main.mostCurrent._txtfield2 = new EditTextWrapper();
        main.mostCurrent._lbllabels0 = new LabelWrapper();
        main.mostCurrent._lbllabels1 = new LabelWrapper();
        main.mostCurrent._lbllabels2 = new LabelWrapper();
        main.mostCurrent._txtfield4 = new EditTextWrapper();
        main.mostCurrent._txtfield3 = new EditTextWrapper();
        main.mostCurrent._lbllabels4 = new LabelWrapper();
        main.mostCurrent._lbllabels3 = new LabelWrapper();
        main.mostCurrent._txtfield5 = new EditTextWrapper();
        main.mostCurrent._txtfield6 = new EditTextWrapper();
        main.mostCurrent._lbllabels5 = new LabelWrapper();
        main.mostCurrent._lbllabels6 = new LabelWrapper();
        main.mostCurrent._txtfield8 = new EditTextWrapper();
        main.mostCurrent._txtfield7 = new EditTextWrapper();
        main.mostCurrent._lbllabels7 = new LabelWrapper();
        main.mostCurrent._txtfield11 = new EditTextWrapper();
        main.mostCurrent._lbllabels11 = new LabelWrapper();
        main.mostCurrent._lbllabels10 = new LabelWrapper();
        main.mostCurrent._txtfield10 = new EditTextWrapper();
        main.mostCurrent._txtfield9 = new EditTextWrapper();
        main.mostCurrent._lbllabels9 = new LabelWrapper();
        main.mostCurrent._txtfield12 = new EditTextWrapper();
        main.mostCurrent._lbllabels12 = new LabelWrapper();
        main.mostCurrent._lbllabels13 = new LabelWrapper();
        main.mostCurrent._lblpandocuments = new LabelWrapper();
        _nnodetails = 0;
        _nnotprinttotals = 0;
        main.mostCurrent._obj1 = new Reflection();
        main.mostCurrent._panelsign = new PanelWrapper();
        main.mostCurrent._piccanvas = new CanvasWrapper();
        main.mostCurrent._bms = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._destrect = new CanvasWrapper.RectWrapper();
        _bsinginprogress = false;
        _smsgsign = "";
        return "";
    }

    /**
     * Once a product is in the search, moves focus to the quantity field with its text selected
     * and flags the numeric keyboard. The edit-scan flag is cleared either way.
     */
    public static String _gotoquan() throws Exception {
        if (mostCurrent._searchview2._getcurtext().length() > 0) {
            mostCurrent._txtquan.RequestFocus();
            mostCurrent._txtquan.SelectAll();
            _bsetfocustonumerickb = true;
        }
        _bscaneditbuzy = false;
        return "";
    }

    public static String _help_menu_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // The manual URL uses the language code as its folder, and the intent names a fixed
        // browser package as its component.
        mostCurrent._xbrow.Initialize("android.intent.action.VIEW",
                "https://www.app-vendor.example/" + _slang + "/manual-mobile.htm");
        mostCurrent._xbrow.SetComponent("com.android.chrome");
        Common.StartActivity(processBA, mostCurrent._xbrow.getObject());
        return "";
    }

    /**
     * Handles the keyboard action key, going by the sender's tag. txtQuan adds the line when it is
     * not empty; txtEditRecordDiscount and PAYS save the open panel. Returning false lets the
     * keyboard close. True, returned for every other field, consumes the action and keeps the
     * keyboard open.
     */
    public static boolean _ime_handleaction() throws Exception {
        EditTextWrapper field = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) Common.Sender(mostCurrent.activityBA));
        if (field.getTag().equals("txtQuan")) {
            if (field.getText().length() > 0) {
                _addline();
            }
            return false;
        }
        if (!field.getTag().equals("txtEditRecordDiscount") && !field.getTag().equals("PAYS")) {
            return true;
        }
        _savedata_menu_click();
        return false;
    }

    /**
     * Keyboard height changes go to the search view of the active side.
     */
    public static String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        Common.LogImpl("44128769", BA.NumberToString(newHeight) + ":" + BA.NumberToString(oldHeight), 0);
        if (_boutput) {
            mostCurrent._searchview0._activityheightchanged(newHeight);
        } else {
            mostCurrent._searchview1._activityheightchanged(newHeight);
        }
        return "";
    }

    public static void _initftp() throws Exception {
        new ResumableSub_InitFTP(null).resume(processBA, null);
    }

    /**
     * Prepares the signature panel once: the prompt text, a canvas over the panel, a white area
     * painted from the assets bitmap, and the touch listener. The panel stays hidden until
     * _cmdsign_click shows it.
     */
    public static String _initsignpanel() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        _smsgsign = _gettext("Sign");
        mostCurrent._lblsign.setText(BA.ObjectToCharSequence(_smsgsign));
        mostCurrent._bms.Initialize(File.getDirAssets(), "white.png");
        mostCurrent._piccanvas.Initialize(mostCurrent._panelsign.getObject());
        // The drawing area spans 360 × 200 dip, starting 60 dip from the top. _savesign crops a
        // 400 × 200 dip strip from the same top.
        mostCurrent._destrect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(60), Common.DipToCurrent(360),
                Common.DipToCurrent(260));
        mostCurrent._piccanvas.DrawRect(mostCurrent._destrect.getObject(), Colors.White, true, Common.DipToCurrent(5));
        mostCurrent._piccanvas.DrawBitmap(mostCurrent._bms.getObject(), (Rect) Common.Null,
                mostCurrent._destrect.getObject());
        mostCurrent._panelsign.Invalidate();
        // Route touch events of the signature panel to PanelSign_OnTouch
        mostCurrent._obj1.Target = mostCurrent._panelsign.getObject();
        mostCurrent._obj1.SetOnTouchListener(processBA, "PanelSign_OnTouch");
        mostCurrent._panelsign.setVisible(false);
        return "";
    }

    // Demo mode when the FTP credentials are missing or too short
    public static boolean _isdemo() throws Exception {
        return _manager.GetString("FTPUsername").length() <= 3 || _manager.GetString("FTPPassword").length() <= 3;
    }
    /**
     * User rights from columns 22 and 23 of use.csv. When set, an unknown customer or supplier
     * does not open the add form.
     */
    public static boolean _bnoaddcust;
    public static boolean _bnoaddsupp;
    /**
     * User rights from columns 19 and 20 of use.csv. Either one hides the purchase price and keeps
     * it out of descriptions.
     */
    public static boolean _bnopria;
    public static boolean _bnoprir;
    /**
     * Previous and current touch points of the signature stroke.
     */
    public static int _fromx;
    public static int _fromy;
    public static List _journaux;
    /**
     * Row of the default currency in dev.csv; the currency combo shows item _ndevise - 1 by
     * default.
     */
    public static int _ndevise;
    /**
     * Language index 1 to 7 (FR, NL, EN, DE, SP, IT, PT). Journal names are read from jou.csv
     * column _nlang + 1.
     */
    public static int _nlang;
    /**
     * Default currency code: column 4 of the par.csv row with key 0.
     */
    public static String _sdevise = "";
    /**
     * Column 14 of the user's record. _loadjour skips any journal code contained anywhere in it.
     */
    public static String _sjournalinterdit = "";
    public static int _tox;
    public static int _toy;
    /**
     * Guards _process_globals so it runs once per process; onCreate resets it when the application
     * context changes.
     */
    private static boolean processGlobalsRun;

    /**
     * Fills the currency combo from dev.csv once, skipping the header and blank lines, and records
     * the row of the default currency in _ndevise. Example: a header, then EUR and USD, with
     * default USD gives _ndevise 2.
     */
    public static String _loaddevise() throws Exception {
        if (main.mostCurrent._combodevise._size() == 0) {
            main.mostCurrent._dev1 = File.ReadList(_smycsvpath, "dev.csv");
            int lastIndex = main.mostCurrent._dev1.getSize() - 1;
            // row 0 is the csv header
            for (int row = 1; row <= lastIndex; row++) {
                String line = BA.ObjectToString(main.mostCurrent._dev1.Get(row));
                if (line.length() > 0) {
                    String currency = _mesfonctions._getpara(line, 1, ",");
                    main.mostCurrent._combodevise._additem(currency,
                            (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                            (Bitmap) Common.Null));
                    if (currency.equals(_sdevise)) {
                        _ndevise = row;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Scans the shared folder in sorted order. With tmpOnly, the first .TMP name containing _ and
     * longer than 13 characters is stored in TMPFile and nothing is shown. Otherwise the documents
     * panel opens and each such .TXT file becomes a table2 row. Example:
     * BC1007CUST01_ADMIN_10_MOB.TXT gives send Y, PDF N, journal BC1, number 007, party CUST01,
     * user ADMIN.
     */
    public static String _loaddocs(boolean tmpOnly) throws Exception {
        List files = new List();
        main.mostCurrent._webviewexplications.setVisible(false);
        if (tmpOnly) {
            _manager.SetString("TMPFile", "");
        } else {
            _setpanmainvisible(false);
            main.mostCurrent._panwait.setVisible(false);
            main.mostCurrent._pandocuments.setVisible(true);
            if (main.mostCurrent._table2._numbersofrows() > 0) {
                main.mostCurrent._table2._clearall();
            }
        }
        int fileCount;
        try {
            files = File.ListFiles(_ssharedfolder);
            fileCount = files.getSize();
        } catch (Exception e) {
            // A folder that cannot be listed is treated as empty.
            processBA.setLastException(e);
            fileCount = 0;
        }
        Common.LogImpl("4393248", _ssharedfolder, 0);
        if (fileCount > 0) {
            files.Sort(true);
            if (Common.Not(tmpOnly)) {
                _showprogressdialogshow("Load " + BA.NumberToString(files.getSize()) + " doc(s)", false);
            }
            int lastIndex = files.getSize() - 1;
            for (int index = 0; index <= lastIndex; index++) {
                String fileName = BA.ObjectToString(files.Get(index)).toUpperCase();
                if (Common.Not(tmpOnly) && fileName.contains(".TXT") && fileName.contains("_") && fileName.length() > 13) {
                    Common.LogImpl("4393259", fileName, 0);
                    // an empty user part is stored as "00"
                    if (fileName.contains("__")) {
                        _renamefile(fileName, fileName.replace("__", "_00_"));
                        fileName = fileName.replace("__", "_00_");
                    }
                    // The first part holds the journal (3 characters), the number (3) and the
                    // party, which is everything after character 6.
                    String firstPart = _mesfonctions._getpara(fileName, 1, "_");
                    String thirdParty = _sf._mid(firstPart, 7, firstPart.length() - 6);
                    String user = _mesfonctions._getpara(fileName, 2, "_");
                    String flags = _mesfonctions._getpara(fileName, 3, "_");
                    boolean send = _sf._left(flags, 1L).equals("1");
                    boolean pdf = _sf._mid(flags, 2, 1).equals("1");
                    String[] rowValues = new String[6];
                    rowValues[0] = _sf._iif(BA.ObjectToString(send), "CHK:Y", "CHK:N");
                    rowValues[1] = _sf._iif(BA.ObjectToString(pdf), "CHK:Y", "CHK:N");
                    rowValues[2] = _sf._left(fileName, 3L).toUpperCase();
                    rowValues[3] = _sf._mid(fileName, 4, 3);
                    rowValues[4] = thirdParty;
                    rowValues[5] = user;
                    main.mostCurrent._table2._addrow(rowValues);
                } else if (tmpOnly && fileName.contains(".TMP") && fileName.contains("_") && fileName.length() > 13) {
                    _manager.SetString("TMPFile", fileName);
                    break;
                }
            }
        }
        if (Common.Not(tmpOnly)) {
            _saytot();
            // The menu refresh argument is 0 when the folder had files and -1 when it was empty.
            main.mostCurrent._mymenu._refreshmenu((int) Double.parseDouble(_sf._iif(BA.ObjectToString(fileCount > 0),
                    BA.NumberToString(0), BA.NumberToString(-1))));
            _showprogressdialogshow("", true);
            main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
            Common.LogImpl("4393288", BA.NumberToString(main.mostCurrent._table2._numbersofrows()), 0);
            // with few documents, show the help page below the table
            if (main.mostCurrent._table2._numbersofrows() < 8 && main.mostCurrent._table2._numbersofrows() > 0) {
                String frOrEn = !_slang.equals("FR") ? "EN" : "FR";
                String lang = _slang.equals("NL") ? "NL" : frOrEn;
                Common.LogImpl("4393296", BA.NumberToString(main.mostCurrent._table2._numbersofrows()), 0);
                // The help page is placed under the rows (120 px per row plus 350) and fills the
                // rest of the screen less 10 px.
                main.mostCurrent._webviewexplications.setTop(main.mostCurrent._table2._numbersofrows() * 120 + 350);
                main.mostCurrent._webviewexplications.setHeight(main.mostCurrent._activity.getHeight()
                        - (main.mostCurrent._webviewexplications.getTop() + 10));
                main.mostCurrent._webviewexplications.setWidth(main.mostCurrent._activity.getWidth() - 50);
                main.mostCurrent._webviewexplications.LoadUrl("https://www.apphelp.example/" + lang
                        + "/mobile-gestion-documents.htm");
                main.mostCurrent._webviewexplications.setVisible(true);
            }
        }
        return "";
    }

    /**
     * Reads jou.csv into _jour and _journame, skipping the header, blank lines, journals listed in
     * _sjournalinterdit, and REG. Column 9 equal to -1 marks an outgoing journal. Each side holds
     * at most 15 journals, and each call appends after the current counts, which _process_globals
     * sets to 0.
     */
    public static String _loadjour(boolean readLastDoc) throws Exception {
        _journaux = File.ReadList(_smycsvpath, "jou.csv");
        // Only the sales side restores the stored JourLastDoc. On either side, the first outgoing
        // journal becomes the current one when none is set.
        if (readLastDoc) {
            _sjourlastdoc = _manager.GetString("JourLastDoc");
        }
        int lastIndex = _journaux.getSize() - 1;
        for (int row = 1; row <= lastIndex; row++) {
            String line = BA.ObjectToString(_journaux.Get(row));
            if (line.length() > 0) {
                String code = _mesfonctions._getpara(line, 1, ",");
                if (!_sjournalinterdit.contains(code)) {
                    // In the customer-only version only BC1 and OP1 remain; other codes are
                    // blanked and skipped below.
                    if (_bversioncustomeronly && Common.Not(code.equals("BC1") || code.equals("OP1"))) {
                        code = "";
                    }
                    if (code.length() > 0 && !code.equals("REG")) {
                        String name = _mesfonctions._getpara(line, _nlang + 1, ",");
                        // column 9 = -1 marks an outgoing journal
                        if (_mesfonctions._getpara(line, 9, ",").equals("-1")) {
                            if (_sjourlastdoc.equals("")) {
                                _sjourlastdoc = code;
                            }
                            _jour[0][_njourout] = code;
                            _journame[0][_njourout] = name;
                            _njourout++;
                        } else {
                            _jour[1][_njourin] = code;
                            _journame[1][_njourin] = name;
                            _njourin++;
                        }
                    }
                }
            }
        }
        if (_sjourlastdoc.length() > 0) {
            _manager.SetString("JourLastDoc", _sjourlastdoc);
        }
        return "";
    }

    /**
     * Fills the kit combo once: a blank first entry, then each kit name from column 2 of kit.csv
     * whenever it differs from the previous line's, so the lines of one kit must be adjacent. The
     * cached kit list is read only when empty.
     */
    public static String _loadkit() throws Exception {
        if (main.mostCurrent._combokit._size() == 0) {
            main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
            if (main.mostCurrent._kit1.getSize() == 0) {
                main.mostCurrent._kit1 = File.ReadList(_smycsvpath, "kit.csv");
            }
            main.mostCurrent._combokit._additem("",
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) Common.Null));
            int lastIndex = main.mostCurrent._kit1.getSize() - 1;
            String previousKit = "";
            for (int row = 1; row <= lastIndex; row++) {
                String line = BA.ObjectToString(main.mostCurrent._kit1.Get(row));
                if (line.length() > 0) {
                    String kitName = _mesfonctions._getpara(line, 2, ",");
                    // rows are grouped by kit, add each kit name once
                    if (previousKit.equals("") || !previousKit.equals(kitName)) {
                        main.mostCurrent._combokit._additem(kitName.toUpperCase(),
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null));
                        previousKit = kitName;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Hides the kit combo (width 0, parked at 500 dip) and appends to table1 every kit.csv line
     * whose upper-cased kit name equals kitName. Code, cleaned description, quantity, price and
     * discount come from columns 3 to 7, so kit prices come from the kit file and not from
     * _getprix.
     */
    public static String _loadkitselectedintable(String kitName) throws Exception {
        mostCurrent._combokit._setwidth(Common.DipToCurrent(0));
        mostCurrent._combokit._settop(Common.DipToCurrent(500));
        mostCurrent._lbledittext.setVisible(false);
        int lastIndex = mostCurrent._kit1.getSize() - 1;
        for (int row = 1; row <= lastIndex; row++) {
            String line = BA.ObjectToString(mostCurrent._kit1.Get(row));
            if (line.length() > 0) {
                String lineKit = _mesfonctions._getpara(line, 2, ",").toUpperCase();
                if (lineKit.length() > 0 && lineKit.equals(kitName)) {
                    String code = _mesfonctions._getpara(line, 3, ",");
                    String rawDescription = _mesfonctions._getpara(line, 4, ",");
                    String description = _mesfonctions._cleanspecialcaracters(rawDescription);
                    String quantity = _mesfonctions._getpara(line, 5, ",");
                    String price = _mesfonctions._getpara(line, 6, ",");
                    String discount = _mesfonctions._getpara(line, 7, ",");
                    mostCurrent._table1._addrow(new String[]{code, description, quantity, price, discount});
                }
            }
        }
        return "";
    }

    /**
     * Reads the current user's rights from use.csv, matching the user name in column 2. Each flag
     * is set when its column reads -1, and column 14 holds the barred journal codes. The
     * customer-only flag is cleared here.
     */
    public static String _loaduser() throws Exception {
        _bversioncustomeronly = false;
        String userName = _manager.GetString("Username").toUpperCase();
        _bpasachats = _searchfield(userName, 2, "use", 13, true, true, false).equals("-1");
        _bnopria = _searchfield(userName, 2, "use", 19, true, true, false).equals("-1");
        _bnoprir = _searchfield(userName, 2, "use", 20, true, true, false).equals("-1");
        _sjournalinterdit = _searchfield(userName, 2, "use", 14, true, true, false);
        _bnoaddprod = _searchfield(userName, 2, "use", 21, true, true, false).equals("-1");
        _bnoaddcust = _searchfield(userName, 2, "use", 22, true, true, false).equals("-1");
        _bnoaddsupp = _searchfield(userName, 2, "use", 23, true, true, false).equals("-1");
        mostCurrent._radioinout.setVisible(Common.Not(_bpasachats));
        return "";
    }

    public static String _messrestart() throws Exception {
        String message = _slang.equals("NL") ? "Gelieve uw applicatie opnieuw starten" : "Please restart your app";
        return _slang.equals("FR") ? "Veuillez red\u00e9marrer votre application" : message;
    }

    /**
     * Handles a scanner result, accepted only while _bbarcode is set. A code goes to the
     * description field during an edit scan and to the product search otherwise; an empty code
     * shows an error. Every outcome ends with _afterscan moving focus to the quantity.
     */
    public static String _myabbarcode_barcodefound(String barcode, String format) throws Exception {
        if (_bbarcode) {
            if (barcode.length() > 0) {
                if (_bscaneditbuzy) {
                    mostCurrent._txteditrecorddescription.setText(BA.ObjectToCharSequence(barcode));
                } else {
                    mostCurrent._searchview2._settext(barcode);
                }
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Can not read this Barcode"), BA.ObjectToCharSequence("Error"),
                        mostCurrent.activityBA);
            }
        } else {
            Common.Msgbox(BA.ObjectToCharSequence("license EFYBARCODE not found !"),
                    BA.ObjectToCharSequence("Barcode = " + barcode), mostCurrent.activityBA);
        }
        _afterscan();
        return "";
    }

    /**
     * A cancelled scan clears the edit-scan flag and empties the product search.
     */
    public static String _myabbarcode_canceled() throws Exception {
        _bscaneditbuzy = false;
        mostCurrent._searchview2._settext("");
        return "";
    }

    public static String _panaddcustomer_click() throws Exception {
        main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
        return "";
    }

    /**
     * Action 0, 1 and 2 are the Android down, up and move codes. Returning true consumes the touch
     * so the stroke keeps receiving move events.
     */
    public static boolean _panelsign_ontouch(Object view, int action, float x, float y, Object motionEvent) throws Exception {
        // 0 = down, 1 = up, 2 = move
        int touch = BA.switchObjectToInt(action, new Object[]{0, 1, 2});
        if (touch == 0) {
            // Down: the stroke starts with a dot, the in-progress flag is set, and the clear
            // button appears.
            _fromx = (int) x;
            _fromy = (int) y;
            mostCurrent._piccanvas.DrawCircle(_fromx, _fromy, Common.DipToCurrent(1), Colors.Black, true,
                    Common.DipToCurrent(1));
            _bsinginprogress = true;
            mostCurrent._cmdclearsign.setVisible(true);
        } else if (touch == 1) {
            _tox = (int) x;
            _toy = (int) y;
            mostCurrent._piccanvas.DrawCircle(_tox, _toy, Common.DipToCurrent(1), Colors.Black, true,
                    Common.DipToCurrent(1));
        } else if (touch == 2) {
            _tox = (int) x;
            _toy = (int) y;
            mostCurrent._piccanvas.DrawCircle(_fromx, _fromy, Common.DipToCurrent(1), Colors.Black, true,
                    Common.DipToCurrent(2));
            // Each move draws a segment from the previous point, and the new point becomes the
            // start of the next segment, so the stroke stays continuous.
            mostCurrent._piccanvas.DrawLine(_fromx, _fromy, _tox, _toy, Colors.Black, Common.DipToCurrent(2));
            _fromx = _tox;
            _fromy = _toy;
        }
        mostCurrent._panelsign.Invalidate();
        return true;
    }

    /**
     * Opens the settings screen after setting the quit flag, so returning from it ends in the
     * restart notice and an exit.
     */
    public static String _parameters_topmenu_click() throws Exception {
        main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
        _manager.GetString("FTPUsername").equals("");
        _bquitafterpreferences = true;
        Common.StartActivity(processBA, _screen.CreateIntent());
        return "";
    }

    /**
     * Chooses the CSV folder once: the shared folder when it holds tex.csv, else the assets when
     * they do. tex.csv is then read, and an empty result switches to the assets copy.
     */
    public static String _pathcsv() throws Exception {
        if (_smycsvpath.length() == 0) {
            // prefer the csv files in the shared folder, fall back to the assets
            if (File.Exists(_ssharedfolder, "tex.csv")) {
                _smycsvpath = _ssharedfolder;
            } else if (File.Exists(File.getDirAssets(), "tex.csv")) {
                _smycsvpath = File.getDirAssets();
            }
            main.mostCurrent._tex1 = File.ReadList(_smycsvpath, "tex.csv");
            if (main.mostCurrent._tex1.getSize() == 0) {
                _smycsvpath = File.getDirAssets();
                main.mostCurrent._tex1 = File.ReadList(File.getDirAssets(), "tex.csv");
            }
        }
        return "";
    }

    public static String _preparedocgrid() throws Exception {
        // Six columns for the documents list, placed below the panel title and ending 100 px above
        // the activity's bottom.
        main.mostCurrent._table2._initialize(main.mostCurrent.activityBA, getObject(), "Table2", 6);
        main.mostCurrent._table2._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) main.mostCurrent._pandocuments.getObject()), 0,
                main.mostCurrent._lblpandocuments.getHeight() + 0,
                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), main.mostCurrent._activity.getHeight() - 100);
        main.mostCurrent._table2._setheader(new String[]{_gettext("Envoyer"), "PDF", "Doc", "Nr",
                _scustomertxt + "/" + _ssuppliertxt, "User"});
        // Widths in percent of the screen: 20, 15, 10, 10 and 44, then 1 for the user column.
        main.mostCurrent._table2._setcolumnswidths(new int[]{Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(44.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(1.0F, main.mostCurrent.activityBA)});
        main.mostCurrent._table2._selectedcolor(false);
        return "";
    }

    /**
     * Creates table1 on the main panel only when the named file exists in the CSV folder. It
     * starts 170 dip from the top, and its height leaves room for the total label plus 80 px. The
     * table starts hidden.
     */
    public static String _preparedtgrid(String fileName) throws Exception {
        if (File.Exists(_smycsvpath, fileName)) {
            int top = Common.DipToCurrent(170);
            int height = main.mostCurrent._activity.getHeight() - (top + 80 + main.mostCurrent._lbltothtva.getHeight());
            main.mostCurrent._table1._initialize(main.mostCurrent.activityBA, getObject(), "Table1", 5);
            main.mostCurrent._table1._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) main.mostCurrent._panmain.getObject()), 0, top,
                    Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), height);
            _setheadercols();
            main.mostCurrent._table1._selectedcolor(false);
            main.mostCurrent._table1._visibletable(false);
        }
        return "";
    }

    /**
     * Runs the process-level globals of this class, of the starter service and of the HTTP
     * service, once per process. A failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                starter._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
/**
 * FTP client, set up by the InitFTP sub with port 21, passive mode and a 70 s timeout.
 */
public static anywheresoftware.b4a.net.FTPWrapper _ftp = null;
/**
 * Transport choice: 1 for FTP and 0 for Local WIFI (SMB), taken from the NetSendMethod setting.
 */
public static int _nftp = 0;
public static anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Set by the radio button handlers and consumed by _checkradioinout, which only then reads the
 * buttons.
 */
public static boolean _boutputmenucliqued = false;
public static boolean _binputmenucliqued = false;
/**
 * Set by _gotoquan when focus moves to the quantity field.
 */
public static boolean _bsetfocustonumerickb = false;
public static int _ntextcolor = 0;
public static int _nbgcolor = 0;
public static int _nbuttoncolor = 0;
/**
 * SMB folder: smb: plus the NetworkFolder setting, ending with a slash.
 */
public static String _spathremote = "";
/**
 * Last document number, 1 to 998, kept in the Increment preference.
 */
public static int _nincrement = 0;
public static String _stelechargement = "";
/**
 * Currency label printed with the total: column 6 of the party's currency record, or the default
 * currency.
 */
public static String _sdevisetoprint = "";
/**
 * Version published in column 31 of soc.csv, compared with the running version.
 */
public static String _sversionordi = "";
/**
 * Running version name; its last three characters are shown in the title bar.
 */
public static String _sapkversion = "";
public static String _sapkshortversion = "";
public static double _nmargeprix1 = 0;
/**
 * Key of the only customer when cus.csv holds one; set by _checkonlyonecust.
 */
public static String _scustomeronly = "";
/**
 * Folder for the downloaded package and demo code file: internal storage from Android 7, otherwise
 * external storage when writable.
 */
public static String _sfolderupdate = "";
public static anywheresoftware.b4a.objects.SMB _smb1 = null;
/**
 * Count of finished file downloads; _restartafterdownload quits once it passes the last index of
 * _sfi.
 */
public static int _ndownloadisworking = 0;
/**
 * Header texts for table1 and the record editor, filled by _setdesign.
 */
public static String[] _scolnames = null;
/**
 * The four send/PDF flag pairs 00, 01, 10 and 11.
 */
public static String[] _ssp = null;
/**
 * Decimals of purchase prices, always taken from the default currency's record.
 */
public static int _ndecimalesprixua = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield11 = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;

/**
 * Runs once per process: creates the services and clients and sets every process field to its
 * start value. The journal arrays get two rows of 15 empty strings, and _sfi gets 11 empty slots
 * that _setdefaults fills.
 */
public static String _process_globals() throws Exception{
_screen = new preferenceactivity.PreferenceScreenWrapper();
_manager = new preferenceactivity.PreferenceManager();
_isdebug = anywheresoftware.b4a.keywords.Common.False;
_ftp = new anywheresoftware.b4a.net.FTPWrapper();
_nftp = 0;
_sapkname = "easybarcodes.apk";
_phone = new anywheresoftware.b4a.phone.Phone();
_sf = new adr.stringfunctions.stringfunctions();
_mesfonctions = new fonctionsgenerales();
_journaux = new anywheresoftware.b4a.objects.collections.List();
_susers = new String[0];
java.util.Arrays.fill(_susers,"");
_njourout = 0;
_njourin = 0;
_sjourlastdoc = "";
_indexcus = new Object();
_indexsup = new Object();
_indexart = new Object();
_boutput = anywheresoftware.b4a.keywords.Common.False;
_boutputmenucliqued = anywheresoftware.b4a.keywords.Common.False;
_binputmenucliqued = anywheresoftware.b4a.keywords.Common.False;
_bsetfocustonumerickb = anywheresoftware.b4a.keywords.Common.False;
_ntextcolor = 0;
_nbgcolor = 0;
_nbuttoncolor = 0;
_connectiontimer = new anywheresoftware.b4a.objects.Timer();
_bwithimekeyboard = anywheresoftware.b4a.keywords.Common.False;
_spathremote = "";
_sactivefile = "";
_nincrement = 0;
_slang = "";
_nlang = 0;
_ndevise = 0;
_stelechargement = "";
_sdevise = "";
_sdevisetoprint = "";
_npricelevel = 0;
_seansup = "";
_sversionordi = "";
_sversionweb = "";
_sapkversion = "";
_sapkshortversion = "";
_nmargeprix1 = 0;
_ngetpria = 0;
_bversioncustomeronly = anywheresoftware.b4a.keywords.Common.False;
_scustomeronly = "";
_sftppassword = "";
_ssharedfolder = "";
_sfolderupdate = "";
_smb1 = new anywheresoftware.b4a.objects.SMB();
_ndownloadisworking = 0;
_bquitafterpreferences = false;
_jour = new String[2][];
{
int d0 = _jour.length;
int d1 = 15;
for (int i0 = 0;i0 < d0;i0++) {
_jour[i0] = new String[d1];
java.util.Arrays.fill(_jour[i0], "");
}
}
;
_journame = new String[2][];
{
int d0 = _journame.length;
int d1 = 15;
for (int i0 = 0;i0 < d0;i0++) {
_journame[i0] = new String[d1];
java.util.Arrays.fill(_journame[i0], "");
}
};
_scolnames = new String[5];
java.util.Arrays.fill(_scolnames,"");
_sfi = new String[11];
java.util.Arrays.fill(_sfi,"");
_ssp = new String[5];
java.util.Arrays.fill(_ssp,"");
_fromx = 0;
_fromy = 0;
_tox = 0;
_toy = 0;
_ssignaturefile = "";
_bpasachats = anywheresoftware.b4a.keywords.Common.False;
_bnopria = anywheresoftware.b4a.keywords.Common.False;
_bnoprir = anywheresoftware.b4a.keywords.Common.False;
_sjournalinterdit = "";
_bnoaddprod = anywheresoftware.b4a.keywords.Common.False;
_bnoaddcust = anywheresoftware.b4a.keywords.Common.False;
_bnoaddsupp = anywheresoftware.b4a.keywords.Common.False;
_isconnectedtointernet = false;
_ndecimalesprint = 0;
_ndecimalesprixu = 0;
_ndecimalesprixua = 0;
_ncoudev = 0;
_bmenuadded = anywheresoftware.b4a.keywords.Common.False;
_nmaxfocuscheck = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_provider = new fileprovider();
return "";
}
/**
 * Advances the bar by 5 and wraps to 0 once it passes 94, so the bar cycles through 0 to 90.
 */
public static String  _progressbar() throws Exception{
main.mostCurrent._progressbar1.BringToFront();
main.mostCurrent._progressbar1.setProgress((int) (main.mostCurrent._progressbar1.getProgress()+5));
if (main.mostCurrent._progressbar1.getProgress()>94) { 
main.mostCurrent._progressbar1.setProgress((int) (0));};
return "";
}
public static String  _quantitydefaultvalue() throws Exception{
String _sqredefault = "";
String _sddef = "";
_sqredefault = _manager.GetString("QuantityDefault");
// an empty preference means a default quantity of 1
_sddef = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_sqredefault.equals("") ? "1" : _sqredefault),(int) (1),(int) (2));
// NumberFormat keeps at most two decimals without padding, and the grouping comma is removed. So
// 1000 becomes 1,000 and then 1000, while 2.5 stays 2.5.
_sddef = _sddef.replace(",","");
mostCurrent._txtquan.setText(BA.ObjectToCharSequence(_sddef));
return "";
}
/**
 * Writes a .TMP draft when the table has rows, then makes the final save through _savedata when
 * the main panel is visible, and exits the app.
 */
public static String  _quit_menu_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._table1._numbersofrows()>0) { 
_saveline(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);};
_savedata(anywheresoftware.b4a.keywords.Common.False);
_bquit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Starts the quit sequence: the notice, the message, then _quit_menu_click when _brestart is true.
 */
public static void  _quitafter(String _sinfo,boolean _brestart) throws Exception{
ResumableSub_QuitAfter rsub = new ResumableSub_QuitAfter(null,_sinfo,_brestart);
rsub.resume(processBA, null);
}
/**
 * Both radio handlers ignore the checked value: they flag a click and let _checkradioinout read
 * the buttons.
 */
public static String  _radiobuttonin_checkedchange(boolean _checked) throws Exception{
_binputmenucliqued = anywheresoftware.b4a.keywords.Common.True;
_checkradioinout(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _radiobuttonout_checkedchange(boolean _checked) throws Exception{
_boutputmenucliqued = anywheresoftware.b4a.keywords.Common.True;
_checkradioinout(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _readfileoninternet() throws Exception{
ResumableSub_ReadFileOnInternet rsub = new ResumableSub_ReadFileOnInternet(null);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the file name of a table2 row from its columns and current check boxes: journal, number
 * and party, then _user_flags_MOB.TXT, upper-cased with double underscores collapsed. Example:
 * BC1, 007, CUST01 and ADMIN, with send ticked and PDF not, give BC1007CUST01_ADMIN_10_MOB.TXT.
 */
public static String  _rebuildfilename(int _row) throws Exception{
String _sfilename = "";
String _checked = "";
int _i = 0;
int _j = 0;
String _ssmallfilename = "";
// one flag per check column: "1" when checked, "0" otherwise
_checked = _sf._iif(BA.ObjectToString(mostCurrent._table2._getvalue((int) (0),_row).equals("CHK:Y")),"1","0")+_sf._iif(BA.ObjectToString(mostCurrent._table2._getvalue((int) (1),_row).equals("CHK:Y")),"1","0");
anywheresoftware.b4a.keywords.Common.LogImpl("4524295",mostCurrent._table2._getvalue((int) (5),_row),0);
_sfilename = mostCurrent._table2._getvalue((int) (2),_row).toLowerCase()+mostCurrent._table2._getvalue((int) (3),_row)+mostCurrent._table2._getvalue((int) (4),_row)+"_"+mostCurrent._table2._getvalue((int) (5),_row)+"_"+_checked+"_MOB.txt";
_sfilename = _sfilename.toUpperCase().replace("__","_");
// Tries every flag pair 00, 01, 10 and 11. The first existing file is renamed to the name the
// current flags call for, and the search ends there.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)==anywheresoftware.b4a.keywords.Common.False) { 
// look for the same file saved with other check flags and rename it
{
final int step7 = 1;
final int limit7 = 1;
rename: for (_i = 0 ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
{
final int step9 = 1;
final int limit9 = 1;
for (_j = 0 ; (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
_ssmallfilename = "_"+anywheresoftware.b4a.keywords.Common.NumberToString(_i)+anywheresoftware.b4a.keywords.Common.NumberToString(_j)+"_";
_ssmallfilename = _sfilename.replace("_"+_checked+"_",_ssmallfilename).toUpperCase();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_ssmallfilename)) { 
_renamefile(_ssmallfilename,_sfilename);
_checked = "";
// Leaves both loops: a later pass would find the renamed file and rename it onto itself.
if (true) break rename;
 };
 }
};
 }
};
 };
// When no file is found under any flag pair, a stop message is shown and the returned name is
// empty, which callers skip.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Stop"),BA.ObjectToCharSequence("Error 45852"+anywheresoftware.b4a.keywords.Common.CRLF+_sfilename),mostCurrent.activityBA);
_sfilename = "";
 };
return _sfilename;
}
/**
 * Renames within the shared folder by copying and then deleting, replacing any existing target. A
 * missing source does nothing.
 */
public static String  _renamefile(String _sfilename,String _snewfilename) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_snewfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_snewfilename);};
anywheresoftware.b4a.keywords.Common.File.Copy(_ssharedfolder,_sfilename,_ssharedfolder,_snewfilename);
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_sfilename);
 };
return "";
}
/**
 * Called after each file of the download loop. Once the counter passes the last index of _sfi (11
 * calls from 0), the app quits with a success summary or, when the last file failed, with an error
 * naming the transport.
 */
public static String  _restartafterdownload(boolean _bsuccess,boolean _brestart) throws Exception{
_ndownloadisworking = (int) (_ndownloadisworking+1);
_progressbar();
if (_ndownloadisworking>_sfi.length-1) { 
if (_bsuccess) { 
_quitafter(_stelechargement+" "+anywheresoftware.b4a.keywords.Common.NumberToString(_ndownloadisworking)+" "+_gettext("Data")+_sf._iif(BA.ObjectToString(_slang.equals("NL")),"(en)","(s)"),_brestart);
 }else {
_quitafter(_sf._iif(BA.ObjectToString(_nftp==1),"FTP","WIFI")+" DOWNLOAD ERROR !"+"\n"+"Please check in menu Parameters:"+"\n"+"username, password "+_sf._iif(BA.ObjectToString(_nftp==1),"","and access rights and sharing from the folder ../EasyNet/EasyForYou/import folder on your computer"),_brestart);
 };
 };
return "";
}
public static void  _saveandsendfiles() throws Exception{
ResumableSub_SaveAndSendFiles rsub = new ResumableSub_SaveAndSendFiles(null);
rsub.resume(processBA, null);
}
/**
 * Saves the new-party form. The filled, tagged text fields are joined into one key; when it equals
 * the key label, the form counts as unchanged and the add is cancelled. Otherwise the e-mail is
 * checked, an INSERT into CLI001 is written to <key>.SQL in the shared folder, and the party is
 * appended to cus.csv or sup.csv. Returns false only for a rejected e-mail.
 */
public static boolean  _savecustomer() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _ls = null;
BA.IterableList _talls = null;
anywheresoftware.b4a.objects.EditTextWrapper _mytxt = null;
int _k = 0;
String _cle = "";
int _result = 0;
String _sqlins = "";
String _sqlval = "";
String _sql = "";
String _filename = "";
_talls = mostCurrent._panaddcustomer.GetAllViewsRecursive();
// the key is built from all filled-in tagged fields
{
final int step9 = 1;
final int limit9 = (int) (_talls.getSize()-1);
_k = 0 ;
for (;(step9 > 0 && _k <= limit9) || (step9 < 0 && _k >= limit9) ;_k = ((int)(0 + _k + step9)) ) {
_ls = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_talls.Get(_k)));
if (_ls.getObjectOrNull() instanceof TextView) { 
if (_ls.getObjectOrNull() instanceof EditText) { 
_mytxt = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_ls.getObject()));
if (_mytxt.getText().length()>0) { 
if (_mytxt.getTag()!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("49371659","Tag="+BA.ObjectToString(_mytxt.getTag()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("49371660","Text="+_mytxt.getText(),0);
_cle = _cle+_mesfonctions._dbreplace(_mytxt.getText());
 };
 };
 };
 };
 }
};
if (mostCurrent._lblclef.getText().toUpperCase().equals(_cle.toUpperCase())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_gettext("TrasactionAborded")+" "+_gettext("pour")+" "+_cle.toUpperCase()),BA.ObjectToCharSequence(_gettext("TrasactionAborded")),mostCurrent.activityBA);
_endpaneledit();
if (_boutput) { 
mostCurrent._searchview0._settext("");
mostCurrent._searchview0._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._searchview1._settext("");
mostCurrent._searchview1._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if (_checkmail(mostCurrent._txtfield11.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtfield11.RequestFocus();
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._txtfield11.getObject()));
return anywheresoftware.b4a.keywords.Common.False;
 };
_setvarfromdev("NEW",mostCurrent._combodevise._gettext());
// The fixed columns come first: key, XFOU (0 for customers, -1 for suppliers), language and
// currency. Each tagged field then adds its tag as a column and its value; for example, a field
// tagged T holding v adds T and 'v'.
_sqlval = ") VALUES ('"+_mesfonctions._dbreplace(_mesfonctions._setnewkey(mostCurrent._lblclef.getText(),(int) (15),anywheresoftware.b4a.keywords.Common.True))+"',"+_sf._iif(BA.ObjectToString(_boutput),"0","-1")+",'"+_mesfonctions._dbreplace(mostCurrent._combolang._gettext())+"','"+_mesfonctions._dbreplace(mostCurrent._combodevise._gettext())+"',";
_talls = mostCurrent._panaddcustomer.GetAllViewsRecursive();
_sqlins = "INSERT INTO CLI001 (CLEF,XFOU,LANG,CDEV,";
// each tagged field gives a column name (its tag) and a value
{
final int step40 = 1;
final int limit40 = (int) (_talls.getSize()-1);
_k = 0 ;
for (;(step40 > 0 && _k <= limit40) || (step40 < 0 && _k >= limit40) ;_k = ((int)(0 + _k + step40)) ) {
_ls = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_talls.Get(_k)));
if (_ls.getObjectOrNull() instanceof TextView) { 
if (_ls.getObjectOrNull() instanceof EditText) { 
_mytxt = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_ls.getObject()));
if (_mytxt.getText().length()>0) { 
if (_mytxt.getTag()!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("49371692","Tag="+BA.ObjectToString(_mytxt.getTag()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("49371693","Text="+_mytxt.getText(),0);
_sqlins = _sqlins+BA.ObjectToString(_mytxt.getTag())+",";
_sqlval = _sqlval+"'"+_mesfonctions._dbreplace(_mytxt.getText())+"',";
 };
 };
 };
 };
 }
};
// drop the trailing commas before closing the statement
_sql = _sf._left(_sqlins,_sqlins.length()-1)+_sf._left(_sqlval,_sqlval.length()-1)+")";
_filename = mostCurrent._lblclef.getText()+".SQL";
// Answering No keeps the earlier file, so no statement is written, but the CSV line is still
// appended below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_filename)) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gettext("OverWrite")+"?"),BA.ObjectToCharSequence(mostCurrent._lblclef.getText()+" "+_gettext("Exist")+"! "),_gettext("Yes"),"",_gettext("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_filename);};
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("49371715","filename = "+_filename,0);
anywheresoftware.b4a.keywords.Common.LogImpl("49371716","sql = "+_sql,0);
anywheresoftware.b4a.keywords.Common.File.WriteString(_ssharedfolder,_filename,_sql+"\n");
 };
_savetocsv(_sf._iif(BA.ObjectToString(_boutput),"cus","sup"));
if (_boutput) { 
mostCurrent._searchview0._settext(mostCurrent._lblclef.getText());
_savelast(anywheresoftware.b4a.keywords.Common.True,mostCurrent._lblclef.getText());
 }else {
mostCurrent._searchview1._settext(mostCurrent._lblclef.getText());
_savelast(anywheresoftware.b4a.keywords.Common.False,mostCurrent._lblclef.getText());
 };
_endpaneledit();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Saves whatever is on screen. The signature panel stores the signature. The documents list sends
 * the flagged files (a notice in demo mode) and returns to the main screen. Otherwise the document
 * is saved as final and any open editor panel is saved. The signature path and a rejected customer
 * form skip the side and focus reset.
 */
public static String  _savedata(boolean _blastline) throws Exception{
boolean _bsavedataok = false;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_bsavedataok = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._panelsign.getVisible()) { 
_savesign(anywheresoftware.b4a.keywords.Common.False);
_bsavedataok = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._pandocuments.getVisible()) { 
if (_isdemo()) { 
_saynondispo();
 }else {
_saveandsendfiles();
 };
mostCurrent._pandocuments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_saveline(_blastline,anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._paneditrecord.getVisible()) { 
_saverecordedit();};
if (mostCurrent._panedittext.getVisible()) { 
_saverecordtext();};
if (mostCurrent._panaddcustomer.getVisible()) { 
_bsavedataok = _savecustomer();};
 };
if (_bsavedataok) { 
_checkradioinout(anywheresoftware.b4a.keywords.Common.False);
_setrech(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_bwithimekeyboard = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _savedata_menu_click() throws Exception{
// The final save shows its messages only when the main panel is the visible screen.
_savedata(mostCurrent._panmain.getVisible());
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_bwithimekeyboard = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Stores the party of one side in LastCustomer or LastSuplier; an empty argument takes the current
 * text of that side's search.
 */
public static String  _savelast(boolean _bcustomer,String _scustomer) throws Exception{
if (_scustomer.length()==0) { 
if (_bcustomer) { 
_scustomer = mostCurrent._searchview0._getcurtext();
 }else {
_scustomer = mostCurrent._searchview1._getcurtext();
 };
 };
if (_bcustomer) { 
_manager.SetString("LastCustomer",_scustomer);
 }else {
_manager.SetString("LastSuplier",_scustomer);
 };
return "";
}
    public EditTextWrapper _txtfield3 = null;
    public EditTextWrapper _txtfield10 = null;
    public EditTextWrapper _txtfield9 = null;

    /**
     * Writes table1 to the shared folder, only while the main panel is shown, the active side has
     * a party and rows exist. The name is the active file name with the label's number tag placed
     * after the journal: BC1007CUST01_ADMIN_10_MOB with tag 007 gives
     * BC1007CUST01_ADMIN_10_MOB.TXT. A temporary save writes .TMP; a final one writes .TXT plus a
     * backup, removes the drafts and clears the table.
     */
    public static String _saveline(boolean bShowMessage, boolean bTemporary) throws Exception {
        if (mostCurrent._panmain.getVisible()) {
            if (mostCurrent._searchview0._getcurtext().length() > 0 && _boutput
                    || mostCurrent._searchview1._getcurtext().length() > 0 && Common.Not(_boutput)) {
                if (mostCurrent._table1._numbersofrows() > 0) {
                    if (_sactivefile.length() == 0) {
                        _sactivefile = _setactivefilename(false, "");
                    }
                    String prefix = _sf._left(_sactivefile, 3L);
                    String docTag = BA.ObjectToString(mostCurrent._lbldoc.getTag());
                    String fileName = (prefix + docTag + _sf._right(_sactivefile, _sactivefile.length() - 6)
                            + _sf._iif(BA.ObjectToString(bTemporary), ".TMP", ".TXT")).toUpperCase();
                    if (bTemporary) {
                        // Keep the previous temporary file as .TM2 before rewriting it
                        if (File.Exists(_ssharedfolder, fileName)) {
                            if (File.Exists(_ssharedfolder, fileName.replace(".TMP", ".TM2"))) {
                                File.Delete(_ssharedfolder, fileName.replace(".TMP", ".TM2"));
                            }
                            _renamefile(fileName, fileName.replace(".TMP", ".TM2"));
                            if (File.Exists(_ssharedfolder, fileName)) {
                                File.Delete(_ssharedfolder, fileName);
                            }
                        }
                    }
                    // When the target is missing, which always holds for a draft just moved to
                    // .TM2, the name is rebuilt by _setactivefilename. It takes a new number only
                    // when the label tag is empty.
                    boolean bMissing = Common.Not(File.Exists(_ssharedfolder, fileName));
                    if (bMissing) {
                        _setactivefilename(true, "");
                        fileName = _sactivefile + _sf._iif(BA.ObjectToString(bTemporary), ".TMP", ".TXT");
                    }
                    mostCurrent._table1._savetabletocsv(_ssharedfolder, fileName);
                    if (Common.Not(bTemporary)) {
                        if (!File.IsDirectory(_ssharedfolder, "backupsdocs")) {
                            File.MakeDir(_ssharedfolder, "backupsdocs");
                        }
                        if (File.Exists(_ssharedfolder + "/backupsdocs", fileName)) {
                            File.Delete(_ssharedfolder + "/backupsdocs", fileName);
                        }
                        mostCurrent._table1._savetabletocsv(_ssharedfolder + "/backupsdocs", fileName);
                        if (File.Exists(_ssharedfolder, fileName.replace(".TXT", ".TMP"))) {
                            File.Delete(_ssharedfolder, fileName.replace(".TXT", ".TMP"));
                        }
                        if (File.Exists(_ssharedfolder, fileName.replace(".TXT", ".TM2"))) {
                            File.Delete(_ssharedfolder, fileName.replace(".TXT", ".TM2"));
                        }
                        // The number tag is cleared, so the next document draws a new number.
                        mostCurrent._lbldoc.setTag("");
                        if (File.Exists(_ssharedfolder, fileName)) {
                            // A one-line shift-f2.txt holding the user name (or USER) is written
                            // once; SendFiles uploads files whose names start with SHIFT.
                            if (Common.Not(File.Exists(_ssharedfolder, "shift-f2.txt"))) {
                                File.WriteString(_ssharedfolder, "shift-f2.txt",
                                        new StringBuilder()
                                        .append(_sf._iif(BA.ObjectToString(_manager.GetString("Username").length() == 0),
                                        "USER", _manager.GetString("Username")))
                                        .append("\n").toString());
                            }
                            if (mostCurrent._table1._numbersofrows() > 0) {
                                mostCurrent._table1._clearall();
                            }
                            _afteraddline(false);
                        }
                        if (mostCurrent._table1._numbersofrows() > 0) {
                            mostCurrent._table1._clearall();
                        }
                        // The side's default customer is set for the next document.
                        _setcust();
                    }
                } else if (bShowMessage) {
                    Common.Msgbox(BA.ObjectToCharSequence(_gettext("Document") + " " + mostCurrent._lbldoc.getText()
                            + " " + _gettext("vide") + " !\n" + _gettext("AjouterNouveau") + " "
                            + mostCurrent._lblproduct.getText().toLowerCase() + " !"),
                            BA.ObjectToCharSequence("0 " + _gettext("Enregistrement")), mostCurrent.activityBA);
                }
            } else if (bShowMessage) {
                Common.Msgbox(BA.ObjectToCharSequence(_gettext("Rientrouve") + " " + _gettext("dans").toLowerCase()
                        + " " + mostCurrent._lblcustomer.getText() + "?"),
                        BA.ObjectToCharSequence(_gettext("FillThisField") + ":" + mostCurrent._lblcustomer.getText()),
                        mostCurrent.activityBA);
            }
        }
        return "";
    }

    /**
     * Writes the record editor back into the clicked row. The code is upper-cased and cut to 15
     * characters and the description to 50. The quantity gets 2 decimals, the price the sale
     * decimals, and an empty discount becomes 0. A complete row whose code is not REG also updates
     * art.csv.
     */
    public static String _saverecordedit() throws Exception {
        _nmaxfocuscheck = 0;
        if (_nlastrowcliqued > 0) {
            String code;
            if (mostCurrent._txteditrecordcode.getText().length() > 0) {
                code = _sf._left(mostCurrent._txteditrecordcode.getText().toUpperCase(), 15L);
            } else {
                code = "";
            }
            String description;
            if (mostCurrent._txteditrecorddescription.getText().length() > 0) {
                description = _sf._left(mostCurrent._txteditrecorddescription.getText(), 50L);
            } else {
                description = "";
            }
            String quantity;
            if (mostCurrent._txteditrecordquantity.getText().length() > 0) {
                quantity = _formatnumber(mostCurrent._txteditrecordquantity.getText(), 2);
            } else {
                quantity = "";
            }
            String price;
            if (mostCurrent._txteditrecordprice.getText().length() > 0) {
                price = _formatnumber(mostCurrent._txteditrecordprice.getText(), _ndecimalesprixu);
            } else {
                price = "";
            }
            if (mostCurrent._txteditrecordpricea.getText().length() > 0
                    && Common.Not(_bpasachats || _bnopria || _bnoprir)) {
                // Purchase price rounded to the purchase decimals; the grouping comma is removed
                // before parsing.
                double purchasePrice = Double.parseDouble(Common.NumberFormat(Double.parseDouble(mostCurrent._txteditrecordpricea.getText()),
                        1, _ndecimalesprixua).replace(",", ""));
                // Example: description Bolt with purchase price 1.25 is stored as Bolt, 50 spaces
                // and [PRIA:1.25]; _table1_cellclick splits it at [PRIA: again.
                if (purchasePrice > 0.0) {
                    // Purchase price is appended to the description after padding
                    description = description + "                                                  [PRIA:"
                            + _formatnumber(BA.NumberToString(purchasePrice), _ndecimalesprixua) + "]";
                }
            }
            String discount = mostCurrent._txteditrecorddiscount.getText().length() > 0
                    ? _formatnumber(mostCurrent._txteditrecorddiscount.getText(), 2) : "0";
            // Row indexes are 0-based, hence _nlastrowcliqued - 1.
            mostCurrent._table1._setvalue(0, _nlastrowcliqued - 1, code);
            mostCurrent._table1._setvalue(1, _nlastrowcliqued - 1, description);
            mostCurrent._table1._setvalue(2, _nlastrowcliqued - 1, quantity);
            mostCurrent._table1._setvalue(3, _nlastrowcliqued - 1, price);
            mostCurrent._table1._setvalue(4, _nlastrowcliqued - 1, discount);
            if (!mostCurrent._txteditrecordcode.getText().equals("REG") && code.length() > 0 && description.length() > 0
                    && quantity.length() > 0 && price.length() > 0) {
                _savetocsv("art");
            }
        }
        _endpaneledit();
        return "";
    }

    /**
     * Saves the text panel. The text is encoded by _setspecialchrfortext first. For a clicked row,
     * a kit appends its lines and plain text replaces the description. With no row, a kit appends
     * its lines, or the text becomes a new line with an empty code and zeros. The table is then
     * saved as a draft.
     */
    public static String _saverecordtext() throws Exception {
        String text = _setspecialchrfortext(mostCurrent._txtedittext.getText(), true);
        boolean isKit;
        // An empty text falls back to the selected kit
        if (text.equals("") && (text = mostCurrent._combokit._gettext().trim()).length() > 0) {
            isKit = true;
        } else {
            isKit = false;
        }
        int row = _nlastrowcliqued;
        if (row > 0) {
            if (isKit) {
                _loadkitselectedintable(text);
            } else {
                mostCurrent._table1._setvalue(1, row - 1, text);
            }
        } else if (text.length() > 0) {
            _nlastrowcliqued = 0;
            if (isKit) {
                _loadkitselectedintable(text);
            } else {
                mostCurrent._table1._addrow(new String[]{"", text, "0", "0", "0"});
            }
        }
        if (mostCurrent._table1._numbersofrows() > 0) {
            _afteraddline(true);
            _saveline(false, true);
        }
        _endpaneledit();
        return "";
    }

    /**
     * Saves the signature unless cancelled. With strokes drawn, the area is cropped and written as
     * a PNG at quality 100 under the document's signature name, replacing any older file. The
     * backup is refreshed, the pad cleared and the documents list shown. Without strokes the sign
     * prompt is shown instead. The menu is refreshed either way.
     */
    public static String _savesign(boolean bCancel) throws Exception {
        if (!bCancel) {
            if (_bsinginprogress) {
                CanvasWrapper.BitmapWrapper signature = new CanvasWrapper.BitmapWrapper();
                signature.Initialize3(mostCurrent._piccanvas.getBitmap()
                        .Crop(0, Common.DipToCurrent(60), Common.DipToCurrent(400), Common.DipToCurrent(200))
                        .getObject());
                if (_ssignaturefile.length() == 0) {
                    _ssignaturefile = _signaturefile(_sactivefile);
                }
                if (File.Exists(_ssharedfolder, _ssignaturefile)) {
                    File.Delete(_ssharedfolder, _ssignaturefile);
                }
                File.OutputStreamWrapper output = File.OpenOutput(_ssharedfolder, _ssignaturefile, false);
                signature.WriteToStream(output.getObject(), 100,
                        BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
                output.Close();
                _backupsignature();
                _cmdclearsign_click();
                mostCurrent._panelsign.setVisible(false);
                mostCurrent._pandocuments.setVisible(true);
            } else {
                // The title's word order depends on _islatin for the current language.
                String title = _mesfonctions._islatin(_slang) ? _gettext("Signature") + " " + _gettext("client")
                        : _gettext("Client") + " " + _gettext("Signature");
                Common.Msgbox(BA.ObjectToCharSequence(_smsgsign), BA.ObjectToCharSequence(title), mostCurrent.activityBA);
                _bsinginprogress = false;
            }
            mostCurrent._mymenu._refreshmenu(0);
        }
        return "";
    }

    /**
     * Updates a CSV file after an edit and rebuilds its search index. Data read from the assets
     * (path AssetsDir, which cannot be written) is written to the shared folder instead. For art,
     * the edited product line replaces its line or is appended and the list sorted. For cus and
     * sup, the new party line is appended, the list sorted and the search view set to the new key.
     */
    public static String _savetocsv(String sType) throws Exception {
        String folder;
        if (_smycsvpath.toUpperCase().equals("ASSETSDIR")) {
            folder = _ssharedfolder;
            if (File.Exists(folder, sType + ".csv")) {
                File.Delete(folder, sType + ".csv");
            }
        } else {
            folder = _smycsvpath;
            _deletefilelocal(sType + ".csv");
        }
        if (sType.equals("art")) {
            Common.LogImpl("49437198", "Art size" + BA.NumberToString(mostCurrent._art1.getSize()), 0);
            double stock = 0.0;
            // Column 11 equal to 1 makes the journal count stock: the quantity becomes the line's
            // stock value, so 3 sold is stored as -3.
            if (_searchfield(_sjourlastdoc, 1, "jou", 11, false, true, true).equals("1")) {
                // Outgoing quantities are stored as negative
                double quantity = Double.parseDouble(_sf._iif(BA.ObjectToString(_boutput),
                        BA.NumberToString(-Double.parseDouble(mostCurrent._txtquan.getText())),
                        mostCurrent._txtquan.getText()));
                stock = Double.parseDouble(Common.NumberFormat(Double.parseDouble(_mesfonctions._onlytextandnumbers(BA.NumberToString(quantity),
                        false, false, true, true, false, false, false, true)), 1, 2).replace(",", ""));
            }
            String key = _mesfonctions._setnewkey(mostCurrent._txteditrecordcode.getText(), 15, true);
            String line = key + ","
                    + _sf._left(_mesfonctions._dbreplace(mostCurrent._txteditrecorddescription.getText()), 50L)
                    + "," + mostCurrent._txteditrecordprice.getText() + "," + BA.NumberToString(stock);
            // Column -1 asks _searchfield for the line index of the key.
            String index = BA.NumberToString(_sf._val(_searchfield(key, 1, "art", -1, true, false, true)));
            // A found key (index 1 or more; line 0 is the header) replaces its line in place, which
            // keeps the sort order. A new key (0 or -1) is appended and the list is sorted again.
            if (Double.parseDouble(index) > 0.0) {
                mostCurrent._art1.Set((int) Double.parseDouble(index), line);
            } else {
                mostCurrent._art1.Add(line);
                mostCurrent._art1.Sort(true);
            }
            File.WriteList(folder, sType + ".csv", mostCurrent._art1);
            Common.LogImpl("49437227", "Art size" + BA.NumberToString(mostCurrent._art1.getSize()), 0);
            // Read back after writing so the cache matches the file.
            mostCurrent._art1 = File.ReadList(folder, sType + ".csv");
        } else {
            // New party line: key, fields 3, 9 and 10, then 1, 0, the currency and 0.
            String line = mostCurrent._lblclef.getText() + ","
                    + _mesfonctions._dbreplace(mostCurrent._txtfield3.getText().trim()) + ","
                    + _mesfonctions._dbreplace(mostCurrent._txtfield9.getText().trim()) + ","
                    + mostCurrent._txtfield10.getText().trim() + ",1,0," + mostCurrent._combodevise._gettext()
                    + ",0";
            if (sType.equals("cus")) {
                mostCurrent._cus1.Add(line);
                mostCurrent._cus1.Sort(true);
                File.WriteList(folder, sType + ".csv", mostCurrent._cus1);
                mostCurrent._cus1 = File.ReadList(folder, sType + ".csv");
                mostCurrent._searchview0._settext(mostCurrent._lblclef.getText());
                _savelast(true, mostCurrent._lblclef.getText());
            } else {
                mostCurrent._sup1.Add(line);
                mostCurrent._sup1.Sort(true);
                File.WriteList(folder, sType + ".csv", mostCurrent._sup1);
                mostCurrent._sup1 = File.ReadList(folder, sType + ".csv");
                mostCurrent._searchview1._settext(mostCurrent._lblclef.getText());
                _savelast(false, mostCurrent._lblclef.getText());
            }
        }
        _buildindex(sType);
        _nmaxfocuscheck = 0;
        return "";
    }

    /**
     * Shows the control code reversed after an M; 458 gives M854 and 0 gives an empty string.
     */
    public static String _saycode() throws Exception {
        int control = _calccontrol();
        String empty = "";
        String code;
        if (control > 0) {
            code = " M" + _strreverse(BA.NumberToString(control));
        } else {
            code = "";
        }
        String result = !code.equals("()") ? code : empty;
        return _sf._trim(result);
    }

    public static String _saynondispo() throws Exception {
        Common.Msgbox(BA.ObjectToCharSequence(_gettext("YourFunction") + " " + _gettext("notlonger")),
                BA.ObjectToCharSequence("Version Demo"), mostCurrent.activityBA);
        return "";
    }

    /**
     * Shows the document total when there are rows and the journal prints totals. The total is the
     * sum of quantity × price × (100 − discount) / 100, with empty cells counted as 0, rounded to
     * 2 decimals. Example: 2 × 10 at 0 % plus 1 × 5 at 10 % gives 24.5, shown as 24,50 with 2
     * print decimals. Otherwise the help buttons replace the total.
     */
    public static String _saytot() throws Exception {
        if (mostCurrent._table1._numbersofrows() != 0 && _nnotprinttotals != -1) {
            int lastRow = mostCurrent._table1._numbersofrows() - 1;
            double total = 0.0;
            for (int row = 0; row <= lastRow; row++) {
                String quantityText = mostCurrent._table1._getvalue(2, row);
                double quantity = quantityText.length() > 0 ? _sf._val(quantityText) : 0.0;
                String discountText = mostCurrent._table1._getvalue(4, row);
                double discount = discountText.length() > 0 ? _sf._val(discountText) : 0.0;
                String priceText = mostCurrent._table1._getvalue(3, row);
                total += quantity * (priceText.length() > 0 ? _sf._val(priceText) : 0.0) * ((100.0 - discount) / 100.0);
            }
            // NumberFormat rounds to 2 decimals with a grouping comma, which is removed before
            // parsing.
            double rounded = Double.parseDouble(Common.NumberFormat(total, 1, 2).replace(",", ""));
            mostCurrent._lbltothtva.setText(BA.ObjectToCharSequence(new StringBuilder()
                    .append(mostCurrent._lbltottxt.getText()).append(" ")
                    .append(_sf._iif(BA.ObjectToString(Boolean.valueOf(_nremise > 0.0)),
                    "(" + _gettext("Remise") + ":" + BA.NumberToString(_nremise) + "%) ", "")).append(_sdevisetoprint)
                    .append("/").append(_gettext("Vatex")).append(" ").append(_format(rounded)).append("  ")
                    .toString()));
            mostCurrent._lbltothtva.setWidth(mostCurrent._panmain.getWidth());
            mostCurrent._lbltottxt.setVisible(false);
            mostCurrent._lbltothtva.setLeft(0);
            mostCurrent._lbltothtva.setVisible(true);
            mostCurrent._cmdyoutube.setVisible(false);
            mostCurrent._cmdhelpweb.setVisible(false);
        } else {
            mostCurrent._cmdyoutube.setVisible(true);
            mostCurrent._cmdhelpweb.setVisible(true);
            mostCurrent._lbltothtva.setVisible(false);
            mostCurrent._lbltottxt.setVisible(false);
        }
        return "";
    }

    /**
     * Scrolling the customer form closes the open combo lists.
     */
    public static String _scrollobj_scrollchanged(int position) throws Exception {
        mostCurrent._combolang._dropclose();
        mostCurrent._combodevise._dropclose();
        return "";
    }
public static String  _searchfield(String _svar,int _nfield,String _slistname,int _nreturn,boolean _bforsearch,boolean _bexact,boolean _bzero) throws Exception{
String _sret = _svar;
String _snotfound = "";
String _scurrentline = "";
String _sfield = "";
int _nsearch = 0;
int _ntime = 0;
int _i = 0;
long _now = 0L;
anywheresoftware.b4a.objects.collections.List _listdata = null;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
search: {
if (_smycsvpath.length()>0) { 
// A value that is itself a not-found text or an error gives an empty result, so a failed lookup is
// not searched for again.
if (_svar.toUpperCase().equals("TXT NOT FOUND") || _svar.contains("Error ")) { 
_sret = "";
 }else {
_listdata = new anywheresoftware.b4a.objects.collections.List();
_listdata.Initialize();
// each list is read once from <name>.csv and kept for later searches
switch (BA.switchObjectToInt(_slistname,"art","ar2","cus","sup","jou","use","soc","par","kit","dev")) {
case 0: {
if (mostCurrent._art1.getSize()==0) { 
mostCurrent._art1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._art1;
 break; }
case 1: {
if (mostCurrent._art2.getSize()==0) { 
mostCurrent._art2 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._art2;
 break; }
case 2: {
if (mostCurrent._cus1.getSize()==0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,_slistname+".csv")) { 
mostCurrent._cus1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};};
_listdata = mostCurrent._cus1;
 break; }
case 3: {
if (mostCurrent._sup1.getSize()==0) { 
mostCurrent._sup1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._sup1;
 break; }
case 4: {
if (mostCurrent._jou1.getSize()==0) { 
mostCurrent._jou1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._jou1;
 break; }
case 5: {
if (mostCurrent._use1.getSize()==0) { 
mostCurrent._use1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._use1;
 break; }
case 6: {
if (mostCurrent._soc1.getSize()==0) { 
mostCurrent._soc1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._soc1;
 break; }
case 7: {
if (mostCurrent._par1.getSize()==0) { 
mostCurrent._par1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._par1;
 break; }
case 8: {
if (mostCurrent._kit1.getSize()==0) { 
mostCurrent._kit1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._kit1;
 break; }
case 9: {
if (mostCurrent._dev1.getSize()==0) { 
mostCurrent._dev1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,_slistname+".csv");};
_listdata = mostCurrent._dev1;
 break; }
}
;
if (_bforsearch) { 
_snotfound = "";}
else {
_snotfound = _svar;};
// Used only for the line count in the timing log.
_nsearch = _listdata.getSize();
{
final int limit56 = (int) (_listdata.getSize()-1);
// the first line of the list is skipped
for (_i = 1; _i <= limit56; _i++) {
_scurrentline = BA.ObjectToString(_listdata.Get(_i));
if (_scurrentline.trim().length()>0) { 
_sfield = _mesfonctions._getpara(_scurrentline,_nfield,",").toUpperCase();
// Both sides are upper-cased; a compareTo of 0 is a match.
if (_sfield.compareTo(_svar.toUpperCase())==0) { 
if (_nreturn==-1) { 
_sret = BA.NumberToString(_i);
break search;}
_sret = _mesfonctions._getpara(_scurrentline,_nreturn,",");
break search;
 }else if(_sfield.compareTo(_svar.toUpperCase())>0  && anywheresoftware.b4a.keywords.Common.Not(_bexact)) { 
// give up once more than ten lines have sorted past the searched value
if (_ntime>10) { 
// An index query gets -1 on the early stop; a field query falls through to the not-found result.
if (_nreturn==-1) { 
_sret = BA.NumberToString(-1);
break search;}
break;
 };
_ntime = (int) (_ntime+1);
 };
 };
 }
};
// Reached without a match: the not-found value chosen by bforsearch.
_sret = _snotfound;
 };
 };
}
anywheresoftware.b4a.keywords.Common.LogImpl("46094965","SearchField time: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_now)+" ms ("+BA.NumberToString(_nsearch)+" Items)",0);
// A matching line with an empty field is treated like a miss. Example: a missing article gives Txt
// Not found with bzero false and 0 with bzero true. With no CSV path, the value passed in comes
// back unchanged.
if (_sret.length()==0 && _bzero) { 
_sret = BA.NumberToString(0);}
else if(_sret.length()==0) { 
_sret = "Txt Not found";};
return _sret;
}
/**
 * True when the shared folder holds a file named after the key with a four-character extension,
 * ignoring case, such as CUST01.SQL written by _savecustomer. It also resets the upload counter.
 */
public static boolean  _searchlocacustomer(String _scustomer) throws Exception{
anywheresoftware.b4a.objects.collections.List _locfiles = null;
int _z = 0;
String _sfile = "";
boolean _bret = false;
_locfiles = new anywheresoftware.b4a.objects.collections.List();
_z = 0;
_nfilestoupload = 0;
_sfile = "";
_bret = false;
_locfiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(_ssharedfolder);
{
final int limit4 = (int) (_locfiles.getSize()-1);
for (_z = 0; _z <= limit4; _z++) {
_sfile = BA.ObjectToString(_locfiles.Get(_z));
// file name without its 4-character extension
_sfile = _sf._left(_sfile,_sfile.length()-(int) (4));
if (_sfile.toUpperCase().equals(_scustomer.toUpperCase())) { 
_bret = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return _bret;
}
public static void  _searchview0_focuschanged(boolean _hasfocus) throws Exception{
ResumableSub_SearchView0_FocusChanged rsub = new ResumableSub_SearchView0_FocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
/**
 * A picked customer: its text is recorded so the following TextChanged is ignored and saved as the
 * last customer, then focus moves to the product search.
 */
public static String  _searchview0_itemclick(String _value) throws Exception{
_searchview0textbeforeupdate = mostCurrent._searchview0._getcurtext();
_savelast(anywheresoftware.b4a.keywords.Common.True,mostCurrent._searchview0._getcurtext());
mostCurrent._searchview0._width((int) (mostCurrent._activity.getWidth()/(double)2),mostCurrent._activity.getWidth());
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
_selectalltext(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * When the text was typed, the scan button and the product search hide while the customer list is
 * open.
 */
public static String  _searchview0_textchanged(String _newtext) throws Exception{
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
if (_searchview0textbeforeupdate.equals(_newtext) == false) { 
mostCurrent._cmdscan.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchview0._islistvisible()));
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchview0._islistvisible()));
anywheresoftware.b4a.keywords.Common.LogImpl("41507333",BA.ObjectToString(mostCurrent._searchview0._islistvisible()),0);
 };
return "";
}
public static String  _searchview1_focuschanged(boolean _hasfocus) throws Exception{
// Losing focus checks the supplier; gaining it selects the text.
_checkcustandsup(_hasfocus);
if (_hasfocus) { 
_selectalltext(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _searchview1_itemclick(String _value) throws Exception{
_searchview1textbeforeupdate = mostCurrent._searchview1._getcurtext();
_savelast(anywheresoftware.b4a.keywords.Common.False,mostCurrent._searchview1._getcurtext());
mostCurrent._searchview1._width((int) (mostCurrent._activity.getWidth()/(double)2),mostCurrent._activity.getWidth());
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
_selectalltext(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _searchview1_textchanged(String _newtext) throws Exception{
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
if (_searchview1textbeforeupdate.equals(_newtext) == false) { 
mostCurrent._cmdscan.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchview1._islistvisible()));
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchview1._islistvisible()));
 };
return "";
}
public static String  _searchview2_enterpressed() throws Exception{
_gotoquan();
return "";
}
/**
 * On the main panel, a focused product search selects its text; on other panels the keyboard is
 * hidden.
 */
public static String  _searchview2_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("42097154","In main txtSearch2_FocusChanged = "+BA.ObjectToString(_hasfocus),0);
if (mostCurrent._panmain.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (_hasfocus) { 
_selectalltext(anywheresoftware.b4a.keywords.Common.True);}
;
 }else {
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
 };
return "";
}
/**
 * A picked product is recorded; after the post-scan pause, focus goes to the quantity.
 */
public static String  _searchview2_itemclick(String _value) throws Exception{
_searchview2textbeforeupdate = mostCurrent._searchview2._getcurtext();
mostCurrent._searchview2._width((int) (mostCurrent._activity.getWidth()/(double)2),mostCurrent._activity.getWidth());
_afterscan();
return "";
}
/**
 * The first typing after the scan button was hidden shows it again and closes the party list of
 * the active side.
 */
public static String  _searchview2_textchanged(String _newtext) throws Exception{
if (_searchview2textbeforeupdate.equals(_newtext) == false && mostCurrent._cmdscan.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._cmdscan.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_boutput) { 
mostCurrent._searchview0._listvisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._searchview1._listvisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * true focuses the product search, with the extra flag set when it holds text. false focuses the
 * party search of the active side when it has text. A customer REG is replaced by the default
 * customer, while a supplier REG is left without focus.
 */
public static String  _selectalltext(boolean _search) throws Exception{
String _ss = "";
if (_search) { 
mostCurrent._cmdscan.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._searchview2._getcurtext().length()>0) { 
mostCurrent._searchview2._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._searchview2._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);};
 }else {
_ss = "";
if (_boutput) { 
_ss = mostCurrent._searchview0._getcurtext();}
else {
_ss = mostCurrent._searchview1._getcurtext();};
if (_ss.length()>0) { 
if (_boutput) { 
if ((_ss).equals("REG")) { 
_setcust();}
else {
mostCurrent._searchview0._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);};
 }else {
if ((_ss).equals("REG") == false) { 
mostCurrent._searchview1._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);};
 };
 };
 };
return "";
}
public static String  _sendalltoback() throws Exception{
mostCurrent._txtquan.SendToBack();
mostCurrent._cmdscan.SendToBack();
mostCurrent._radioinout.SendToBack();
mostCurrent._cmddelete.SendToBack();
mostCurrent._cmdsign.SendToBack();
mostCurrent._cmdaddtext.SendToBack();
mostCurrent._lbldoc.SendToBack();
mostCurrent._tabdocinpanel.SendToBack();
mostCurrent._tabdocoutpanel.SendToBack();
return "";
}
public static void  _sendfiles() throws Exception{
ResumableSub_SendFiles rsub = new ResumableSub_SendFiles(null);
rsub.resume(processBA, null);
}
/**
 * Copies the package to the provider's shared folder and starts the installer. From Android 7, a
 * content URI from the provider is passed with read permission granted, since file URIs may not be
 * handed to other apps there. Older versions get a file URI with the package MIME type.
 */
public static String  _sendinstallintent(String _sfilename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
anywheresoftware.b4a.keywords.Common.File.Copy(_sfolderupdate,_sfilename,starter._provider._sharedfolder,_sfilename);
if (Phone.getSdkVersion()>=24) { 
_i.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(starter._provider._getfileuri(_sfilename)));
_i.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_i.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
 }else {
_i.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(starter._provider._sharedfolder,_sfilename));
_i.SetType("application/vnd.android.package-archive");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Sets the active document name. A given name is used upper-cased, and its characters 4 to 6
 * become the number tag. Otherwise the name is built from the journal, the number (the tag, or the
 * Increment preference, advanced when add is true), the party key or REG, the user or ADMIN, then
 * _10_MOB. Example: BC1, increment 6 with add, party CUST01 and user ADMIN give
 * BC1007CUST01_ADMIN_10_MOB.
 */
public static String  _setactivefilename(boolean _add,String _sdocname) throws Exception{
String _scust = "";
String _sfilecust = "";
String _sdocnbr = "";
String _vsuser = "";
if (_sdocname.length()>0) { 
_sactivefile = _sdocname.toUpperCase();
mostCurrent._lbldoc.setTag((Object)(_sf._mid(_sactivefile,(int) (4),(int) (3))));
 }else {
_scust = "";
if (_boutput) { 
_scust = _mesfonctions._setnewkey(mostCurrent._searchview0._getcurtext(),(int) (15),anywheresoftware.b4a.keywords.Common.True);}
else {
_scust = _mesfonctions._setnewkey(mostCurrent._searchview1._getcurtext(),(int) (15),anywheresoftware.b4a.keywords.Common.True);};
if (_scust.length()==0) { 
_sfilecust = "REG";}
else {
_sfilecust = _scust;};
if (_sjourlastdoc.length()==0) { 
_sjourlastdoc = _manager.GetString("JourLastDoc");};
if (_sjourlastdoc.length()>0) { 
_sdocnbr = BA.ObjectToString(mostCurrent._lbldoc.getTag());
if (_sdocnbr.length()==0) { 
_nincrement = (int) (Double.parseDouble(_manager.GetString("Increment")));
if (_add) { 
_nincrement = (int) (_nincrement+1);
// The counter runs 1 to 998 and wraps, so 998 + 1 gives 1.
if (_nincrement>998) { 
_nincrement = 1;};
_manager.SetString("Increment",BA.NumberToString(_nincrement));
 };
// document number padded to three digits
_sdocnbr = (_nincrement<10?"00":(_nincrement<100?"0":""))+BA.NumberToString(_nincrement);
 };
_vsuser = _manager.GetString("Username");
if (_vsuser.length()==0 || (_vsuser.toUpperCase()).equals("TXT NOT FOUND")) { 
_vsuser = "ADMIN";};
_sactivefile = _sjourlastdoc+_sdocnbr+_sfilecust+"_"+_vsuser+"_"+"10"+"_MOB";
_sactivefile = _sactivefile.toUpperCase();
// The signature name is set only once a party is known.
if (_scust.length()>0) { 
_ssignaturefile = _signaturefile(_sactivefile);};
mostCurrent._lbldoc.setTag((Object)(_sdocnbr));
anywheresoftware.b4a.keywords.Common.LogImpl("45898291",_sactivefile,0);
 };
 };
return "";
}
/**
 * Reapplies the stored tab index of the active side (TabDocOut or TabDocIn, which _setdefaults
 * sets to 0 when absent).
 */
public static String  _setaftertabout() throws Exception{
_aftertabout((int) (Double.parseDouble(_manager.GetString("TabDoc"+_sf._iif(BA.ObjectToString((Object)(_boutput)),"Out","In")))),"TabDoc"+_sf._iif(BA.ObjectToString((Object)(_boutput)),"Out","In"));
return "";
}
public static String  _setbuttonedit(boolean _bvisible) throws Exception{
mostCurrent._cmdeditrecorddelete.setVisible(_bvisible);
mostCurrent._cmdedittextdelete.setVisible(_bvisible);
mostCurrent._cmdscanedit.setVisible(_bvisible);
return "";
}
public static String  _setcmdaddtext(boolean _enable) throws Exception{
if (_enable) { 
mostCurrent._cmdaddtext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdaddtext.BringToFront();
 }else {
mostCurrent._cmdaddtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdaddtext.SendToBack();
 };
return "";
}
/**
 * The sign button appears in line mode only when the settings enable signing for the current
 * journal (key Sign plus the journal code).
 */
public static String  _setcmdsign(boolean _enable) throws Exception{
if (_enable && _manager.GetBoolean("Sign"+_sjourlastdoc)) { 
mostCurrent._cmdsign.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdsign.BringToFront();
 }else {
mostCurrent._cmdsign.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdsign.SendToBack();
 };
return "";
}
public static String  _setcust() throws Exception{
if (_boutput) { 
// The default customer is applied only when it is allowed and either the table has no rows or the
// field is empty. That way a customer entered for a document that already has lines is not overwritten.
if (_manager.GetBoolean("NoDefaultCust")==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._table1._numbersofrows()==0 || mostCurrent._searchview0._getcurtext().length()==0)) { 
if (_manager.GetString("DefaultCust").length()>0) { 
mostCurrent._searchview0._settext(_manager.GetString("DefaultCust").toUpperCase());};
if (mostCurrent._searchview0._getcurtext().length()>0) { 
// A known default customer also sets the currency, discount and price level.
_setvarfromdev(mostCurrent._searchview0._getcurtext(),"");};
 };
 }else {
// On the purchase side, the customer search is refilled with the last customer.
mostCurrent._searchview0._settext(_manager.GetString("LastCustomer"));
 };
return "";
}
/**
 * The customer form's labels are translated from their tags; some get 1 or 2 appended, and label 7
 * gets the locality word.
 */
public static String  _setcustomertext() throws Exception{
mostCurrent._lbllabels1.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels1.getTag()))));
mostCurrent._lbllabels2.setText(BA.ObjectToCharSequence(_mesfonctions._removebizares(_gettext(BA.ObjectToString(mostCurrent._lbllabels2.getTag())))));
mostCurrent._lbllabels3.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels3.getTag()))+" 1"));
mostCurrent._lbllabels4.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels4.getTag()))+" 2"));
mostCurrent._lbllabels5.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels5.getTag()))+" 1"));
mostCurrent._lbllabels6.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels6.getTag()))+" 2"));
mostCurrent._lbllabels7.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels7.getTag()))+" "+_gettext("Localite")));
mostCurrent._lbllabels9.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels9.getTag()))));
mostCurrent._lbllabels10.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels10.getTag()))));
mostCurrent._lbllabels11.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels11.getTag()))));
mostCurrent._lbllabels12.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels12.getTag()))));
mostCurrent._lbllabels13.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels13.getTag()))));
return "";
}
	public anywheresoftware.b4a.objects.EditTextWrapper _txtfield12 = null;

	/**
	 * Chooses the language: the Lang setting; else column 5 of the user's record; else, when the
	 * shared folder holds use.csv, the first user with 1 in column 4, whose name is also stored.
	 * _nlang and the download word then follow the result.
	 */
	public static String _setdefaultlang() throws Exception{
		if ((_manager.GetString("Lang")).length() > 0) { 
		_slang = _manager.GetString("Lang");
		 }else 
		{
		if ((_manager.GetString("Username")).length() > 0) { 
		_slang = _searchfield((_manager.GetString("Username")).toUpperCase(),(int) (2),"use",(int) (5),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		 }else 
		{
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,"use.csv")) { 
		_manager.SetString("Username",_searchfield("1",(int) (4),"use",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
		_slang = _searchfield("1",(int) (4),"use",(int) (5),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		 }}
;};
		// No language stored: derive it from the device language
		if ((_slang).equals("")) { 
			_slang = _sf._left(_getdefaultlanguage(anywheresoftware.b4a.keywords.Common.False).toUpperCase(),(long) (2));
			if ((_slang).equals("ES")) { 
				_slang = "SP";};
			// Only the seven supported codes are kept; any other device language, such as JA,
			// falls back to EN.
			if (_sf._instr("FR,NL,EN,DE,SP,IT,PT",_slang)==-1) { 
				_slang = "EN";};
			 };
		_nlang = 3;
		if ((_slang).equals("FR")) { 
			_nlang = 1;};
		if ((_slang).equals("NL")) { 
			_nlang = 2;};
		if ((_slang).equals("EN")) { 
			_nlang = 3;};
		if ((_slang).equals("DE")) { 
			_nlang = 4;};
		if ((_slang).equals("SP")) { 
			_nlang = 5;};
		if ((_slang).equals("IT")) { 
			_nlang = 6;};
		if ((_slang).equals("PT")) { 
			_nlang = 7;};
		_stelechargement = "Downloading";
		if ((_slang).equals("FR")) { 
			_stelechargement = "Téléchargement";};
		_ndevise = 1;
		return "";
	}
	/**
	 * First-start setup in a fixed order: folders, versions and password; cached lists; CSV path,
	 * language, customer-only check and user rights; side and preference defaults; journals;
	 * required files; labels and remote path; then values from soc.csv and par.csv and the user
	 * list.
	 */
	public static String _setdefaults() throws Exception{
		_ssharedfolder = _checkfolderwritable();
		_sfolderupdate = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
		// Android 7 and later always use the internal folder
		if (Phone.getSdkVersion()<24) { 
			if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
				_sfolderupdate = anywheresoftware.b4a.keywords.Common.File.getDirInternal();};
		}else {
			_sfolderupdate = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
		};
		_sapkversion = anywheresoftware.b4a.keywords.Common.Application.getVersionName().replace("EFYMobile ","");
		_sapkshortversion = _sf._right(_sapkversion,(long) (3));
		_bversioncustomeronly = anywheresoftware.b4a.keywords.Common.False;
		_sftppassword = _manager.GetString("FTPPassword");
		// A package left by an earlier update is removed at each first start.
		_deleteapk();
		mostCurrent._art1.Initialize();
		mostCurrent._art2.Initialize();
		mostCurrent._cus1.Initialize();
		mostCurrent._sup1.Initialize();
		mostCurrent._jou1.Initialize();
		mostCurrent._use1.Initialize();
		mostCurrent._par1.Initialize();
		mostCurrent._soc1.Initialize();
		mostCurrent._kit1.Initialize();
		mostCurrent._dev1.Initialize();
		mostCurrent._tex1.Initialize();
		_pathcsv();
		_setdefaultlang();
		_checkonlyonecust();
		_loaduser();
		if ((_manager.GetString("Output")).equals("")) { 
			_manager.SetString("Output",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));};
		// A user barred from purchases always works on the sales side.
		if (_bpasachats==anywheresoftware.b4a.keywords.Common.True) { 
			_boutput = anywheresoftware.b4a.keywords.Common.True;
		}else {
			_boutput = BA.ObjectToBoolean(_manager.GetString("Output"));
		};
		_manager.SetString("Output",BA.ObjectToString(_boutput));
		if ((_manager.GetString("TabDocIn")).equals("")) { 
			_manager.SetString("TabDocIn",BA.NumberToString(0));};
		if ((_manager.GetString("TabDocOut")).equals("")) { 
			_manager.SetString("TabDocOut",BA.NumberToString(0));};
		if ((_manager.GetString("Increment")).equals("")) { 
			_manager.SetString("Increment","0");};
		if ((_manager.GetString("NetSendMethod")).equals("")) { 
			_manager.SetString("NetSendMethod","FTP");};
		if ((_manager.GetString("Zardoz")).equals("")) { 
			_manager.SetString("Zardoz","*");};
		// Called with the side as readLastDoc, so the stored journal is restored only on the sales
		// side.
		_loadjour(_boutput);
		_ssp[0] = "00";
		_ssp[1] = "01";
		_ssp[2] = "10";
		_ssp[3] = "11";
		_sfi[0] = "art.csv";
		_sfi[1] = "ar2.csv";
		_sfi[2] = "cus.csv";
		_sfi[3] = "sup.csv";
		_sfi[4] = "jou.csv";
		_sfi[5] = "use.csv";
		_sfi[6] = "par.csv";
		_sfi[7] = "soc.csv";
		_sfi[8] = "tex.csv";
		_sfi[9] = "kit.csv";
		_sfi[10] = "dev.csv";
		_scustomertxt = _gettext("Client");
		_ssuppliertxt = _gettext("Fournisseur");
		_setpathremote();
		mostCurrent._searchview2._inputtypesearch((int) (1));
		Double.parseDouble(_sf._right(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(long) (2)));
		_sversionordi = _searchfield("EASYFORYOU",(int) (1),"soc",(int) (31),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
		anywheresoftware.b4a.keywords.Common.LogImpl("44980834",_sversionordi,0);
		String _s = "";
		_s = _searchfield("EASYFORYOU",(int) (1),"soc",(int) (33),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
		// A 10-character date keeps its first 6 and its last 2 characters
		if (_s.length()==10) { 
			_s = _sf._left(_s,(long) (6))+_sf._mid(_s,(int) (9),(int) (2));};
		// Scanning is enabled only when column 33, stripped of slashes and dashes, equals a fixed
		// string.
		_bbarcode = _s.replace("/","").replace("-","").equals("140418");
		// par.csv row with key 0: column 4 is the default currency, 9 the price margin, 71 the
		// purchase price column switch, and 86 the value _addline strips from codes.
		_sdevise = _searchfield("0",(int) (1),"par",(int) (4),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		_nmargeprix1 = (double)(Double.parseDouble(_searchfield("0",(int) (1),"par",(int) (9),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)));
		_ngetpria = (double)(Double.parseDouble(_searchfield("0",(int) (1),"par",(int) (71),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)));
		_seansup = _searchfield("0",(int) (1),"par",(int) (86),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,"use.csv")==anywheresoftware.b4a.keywords.Common.True) { 
			mostCurrent._use1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"use.csv");
			// Users start at line 1 of use.csv
			final int _nusers = (int) (mostCurrent._use1.getSize()-1);
			if (_nusers > 0) {
				_susers = new String[_nusers];
				Arrays.fill(_susers, "");
				final int limit64 = (int) (mostCurrent._use1.getSize()-1);
				for (int _i = 1; _i <= limit64; _i++) {
					String _line = BA.ObjectToString(mostCurrent._use1.Get(_i));
					if (_line.trim().length()>0) { 
						// User i of use.csv goes into slot i − 1; blank lines leave an empty
						// string.
						_susers[_i-1] = _mesfonctions._getpara(_line,(int) (2),",").toUpperCase();};
				}
			}
		};
		return "";
	}
	/**
	 * Fills REG as the party when its field is empty: for suppliers in journal INV, and for
	 * customers in journal TIC.
	 */
	public static String _setdefcust() throws Exception{
		if (anywheresoftware.b4a.keywords.Common.Not(_boutput) && (_sjourlastdoc).equals("INV") && mostCurrent._searchview1._getcurtext().length()==0) { 
			mostCurrent._searchview1._settext("REG");};
		if (_boutput==anywheresoftware.b4a.keywords.Common.True && (_sjourlastdoc).equals("TIC") && mostCurrent._searchview0._getcurtext().length()==0) { 
			mostCurrent._searchview0._settext("REG");};
		return "";
	}
	/**
	 * Builds the screen from values _setdefaults assigns (_slang, _boutput), so it must
	 * run after it. _scolnames must have at least 4 slots.
	 */
	public static String _setdesign() throws Exception{
		mostCurrent._lbltottxt.setText(BA.ObjectToCharSequence(_gettext("Total")));
		_scolnames[0] = _gettext("Clea");
		_scolnames[1] = _gettext("Description");
		_scolnames[2] = _gettext("Quan");
		_scolnames[3] = _gettext("Prix");
		_setstyle();
		// Both grids are created after the style step, and table1 only when art.csv is in the CSV
		// folder.
		_preparedocgrid();
		_preparedtgrid("art.csv");
		mostCurrent._cmdscan.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"barcode.png").getObject()));
		mostCurrent._cmddelete.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmddelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._cmdyoutube.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"youtube.png").getObject()));
		mostCurrent._cmdhelpweb.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpweb"+_sf._iif(BA.ObjectToString(_slang.equals("FR")),"fr","")+".png").getObject()));
		mostCurrent._cmdclearsign.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmdsign.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign.png").getObject()));
		mostCurrent._cmdsign.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._cmdaddtext.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"addtext.png").getObject()));
		mostCurrent._cmdaddtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._cmdeditrecorddelete.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmdedittextdelete.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmdscanedit.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"barcode.png").getObject()));
		// The language and currency combos are placed in the customer form, and the kit combo in
		// the text panel.
		mostCurrent._combolang._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panaddcustomer.getObject()))),"ComboLang");
		mostCurrent._panaddcustomer.AddView((android.view.View)(mostCurrent._combolang._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combolang._setleft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108)));
		mostCurrent._combolang._settop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
		mostCurrent._combolang._setwidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
		mostCurrent._combolang._setheight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combolang._droptextsize((int) (14));
		mostCurrent._combolang._additem("FR",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("NL",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("EN",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("DE",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("SP",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("IT",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("PT",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._buttoncolor(_nbgcolor,_nbuttoncolor);
		mostCurrent._combolang._droptextcolor(_ntextcolor);
		mostCurrent._combokit._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panedittext.getObject()))),"ComboKit");
		mostCurrent._panedittext.AddView((android.view.View)(mostCurrent._combokit._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combokit._setleft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
		mostCurrent._combokit._settop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
		mostCurrent._combokit._setwidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
		mostCurrent._combokit._setheight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combokit._droptextsize((int) (14));
		mostCurrent._combokit._buttoncolor(_nbgcolor,_nbuttoncolor);
		mostCurrent._combokit._droptextcolor(_ntextcolor);
		mostCurrent._combodevise._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panaddcustomer.getObject()))),"ComboDevise");
		mostCurrent._panaddcustomer.AddView((android.view.View)(mostCurrent._combodevise._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combodevise._setleft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
		mostCurrent._combodevise._settop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
		mostCurrent._combodevise._setwidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
		mostCurrent._combodevise._setheight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combodevise._droptextsize((int) (14));
		mostCurrent._combodevise._buttoncolor(_nbgcolor,_nbuttoncolor);
		mostCurrent._combodevise._droptextcolor(_ntextcolor);
		_setmenu();
		mostCurrent._radiobuttonin.setChecked(anywheresoftware.b4a.keywords.Common.Not(_boutput));
		mostCurrent._radiobuttonout.setChecked(_boutput);
		_checkradioinout(anywheresoftware.b4a.keywords.Common.False);
		int _i = 0;
		_i = 0;
		{
		final int step28 = 1;
		final int limit28 = _njourout;
		_i = 1 ;
		for (;_i <= limit28 ;_i = _i + step28 ) {
			// One tab page per loaded journal, in _journame order, so a tab position is also the
			// index into _jour.
			mostCurrent._tabdocout.LoadLayout("page00",BA.ObjectToCharSequence(_journame[0][_i-1]));
		}
};
		{
		final int step30 = 1;
		final int limit30 = _njourin;
		_i = 1 ;
		for (;_i <= limit30 ;_i = _i + step30 ) {
			mostCurrent._tabdocin.LoadLayout("page11",BA.ObjectToCharSequence(_journame[1][_i-1]));
		}
};
		_tabscroll();
		// Keyboard action events for these fields arrive in _ime_handleaction, which tells them
		// apart by tag.
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtfield12.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txteditrecordprice.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txteditrecordpricea.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txteditrecorddiscount.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtquan.getObject()),main.mostCurrent.activityBA);
		if (_boutput) { 
			mostCurrent._searchview1._visible(anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._searchview0._visible(anywheresoftware.b4a.keywords.Common.True);
		}else {
			mostCurrent._searchview0._visible(anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._searchview1._visible(anywheresoftware.b4a.keywords.Common.True);
		};
		_checkversion();
		return "";
	}

/**
 * Lays out the text panel. With neither text nor kit, both the text field and the kit combo show.
 * With text, only the text field shows, and the combo shrinks to width 0 at 500 dip. With only a
 * kit chosen, only the combo shows. The keyboard opens whenever the text field is shown. The
 * arguments are only logged.
 */
public static String  _setedittextobjects(String _stextline,boolean _badd) throws Exception{
Common.LogImpl("411403267",_stextline,0);
Common.LogImpl("411403268",BA.ObjectToString(_badd),0);
boolean _nolineandnotext = false;
boolean _lineoftext = false;
_nolineandnotext = false;
_lineoftext = false;
_nolineandnotext = Common.False;
_lineoftext = Common.False;
if (main.mostCurrent._combokit._gettext().length()==0 && main.mostCurrent._txtedittext.getText().length()==0) { 
_nolineandnotext = Common.True;}
;
if (main.mostCurrent._txtedittext.getText().length()>0) { 
_lineoftext = Common.True;
_nolineandnotext = Common.False;}
;
if (_nolineandnotext) { 
main.mostCurrent._combokit._setwidth(Common.DipToCurrent((int) (180)));
main.mostCurrent._combokit._settop(Common.DipToCurrent((int) (5)));
main.mostCurrent._txtedittext.setVisible(Common.True);
main.mostCurrent._lbledittext.setText(BA.ObjectToCharSequence(_gettext("InsererTexte")+" "+_gettext("or")+"\n"+_gettext("Load")+" Pakage ->>>"));
 }else if(_lineoftext) { 
main.mostCurrent._txtedittext.setVisible(Common.True);
main.mostCurrent._combokit._setwidth(Common.DipToCurrent((int) (0)));
main.mostCurrent._combokit._settop(Common.DipToCurrent((int) (500)));
main.mostCurrent._lbledittext.setText(BA.ObjectToCharSequence(_gettext("InsererTexte")));
 }else {
main.mostCurrent._txtedittext.setVisible(Common.False);
main.mostCurrent._combokit._setwidth(Common.DipToCurrent((int) (180)));
main.mostCurrent._combokit._settop(Common.DipToCurrent((int) (5)));
main.mostCurrent._lbledittext.setText(BA.ObjectToCharSequence(_gettext("Load")+" Pakage ->>>"));
 };
if (_nolineandnotext || _lineoftext) { 
main.mostCurrent._txtedittext.RequestFocus();
main.mostCurrent._ime.ShowKeyboard((android.view.View)(main.mostCurrent._txtedittext.getObject()));
 };
return "";
}
public static String  _setfocustosearch() throws Exception{
// Reinitializing replaces any earlier interval; the tick turns the timer off, so it fires once.
_connectiontimer.Initialize(processBA,"connectiontimer",(long) (100));
_connectiontimer.setEnabled(Common.True);
return "";
}
/**
 * The price column title is blank for journals without details, and the discount column has 0 %
 * width.
 */
public static String  _setheadercols() throws Exception{
main.mostCurrent._table1._setheader(new String[]{_scolnames[0],_scolnames[1],_scolnames[2],_sf._iif(BA.ObjectToString(_nnodetails==-1),"",_scolnames[3]),"Disc"});
main.mostCurrent._table1._setcolumnswidths(new int[]{Common.PerXToCurrent((float) (35),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (35),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (15),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (15),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (0),main.mostCurrent.activityBA)});
return "";
}
/**
 * Title bar: the app icon and the short version in a monospace font. The menu is then created and
 * filled.
 */
public static String  _setmenu() throws Exception{
main.mostCurrent._cstitlebar.Initialize().Size(14).Typeface(TypefaceWrapper.MONOSPACE);
main.mostCurrent._cstitlebar.Append(BA.ObjectToCharSequence("")).Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icone-512.png").getObject()),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)),Common.False).Append(BA.ObjectToCharSequence(" EasyForYou v."+_sapkshortversion)).Append(BA.ObjectToCharSequence("\n")).PopAll();
main.mostCurrent._activity.CloseMenu();
main.mostCurrent._activity.setTitle((java.lang.CharSequence)(main.mostCurrent._cstitlebar.getObject()));
main.mostCurrent._mymenu._initialize(main.mostCurrent.activityBA,main.mostCurrent._activity);
_addmenulines();
return "";
}
/**
 * Places the party searches at the top (half width to full width), the product search at 61 dip,
 * the quantity at 75 dip, the scan button right of the screen's middle, and the total label at the
 * bottom of the main panel.
 */
public static String  _setobjectsposition() throws Exception{
main.mostCurrent._lblcustomer.setTop((int) (0));
main.mostCurrent._searchview0._left((int) (0));
main.mostCurrent._searchview0._top(Common.DipToCurrent((int) (1)));
main.mostCurrent._searchview0._width((int) (main.mostCurrent._activity.getWidth()/(double)2),main.mostCurrent._activity.getWidth());
main.mostCurrent._searchview1._left((int) (0));
main.mostCurrent._searchview1._top(Common.DipToCurrent((int) (1)));
main.mostCurrent._searchview1._width((int) (main.mostCurrent._activity.getWidth()/(double)2),main.mostCurrent._activity.getWidth());
main.mostCurrent._txtquan.setTop(Common.DipToCurrent((int) (75)));
main.mostCurrent._txtquan.setHeight(Common.DipToCurrent((int) (50)));
main.mostCurrent._lblproduct.setVisible(Common.True);
main.mostCurrent._lblproduct.SendToBack();
main.mostCurrent._lblproduct.setTop(Common.DipToCurrent((int) (60)));
main.mostCurrent._lblproduct.setText(BA.ObjectToCharSequence(_gettext("Produit")));
main.mostCurrent._lblquantity.setText(BA.ObjectToCharSequence(_gettext("Quant")));
main.mostCurrent._lblquantity.setHeight(main.mostCurrent._lblproduct.getHeight());
main.mostCurrent._lblquantity.setTop(main.mostCurrent._lblproduct.getTop());
main.mostCurrent._lbltothtva.setTop((int) (main.mostCurrent._panmain.getHeight()-(main.mostCurrent._lbltothtva.getHeight()+10)));
main.mostCurrent._lbltottxt.setTop(main.mostCurrent._lbltothtva.getTop());
main.mostCurrent._lbltothtva.setWidth((int) (main.mostCurrent._panmain.getWidth()-(main.mostCurrent._lbltottxt.getWidth()+10)));
main.mostCurrent._searchview2._top(Common.DipToCurrent((int) (61)));
main.mostCurrent._searchview2._width((int) (main.mostCurrent._activity.getWidth()/(double)2),main.mostCurrent._activity.getWidth());
main.mostCurrent._searchview2._left((int) (0));
main.mostCurrent._searchview2._visible(Common.True);
main.mostCurrent._cmdscan.setTop(Common.DipToCurrent((int) (66)));
main.mostCurrent._cmdscan.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2+20.0));
main.mostCurrent._cmdscan.setVisible(Common.False);
main.mostCurrent._cmdyoutube.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2-main.mostCurrent._cmdyoutube.getWidth()/(double)2));
main.mostCurrent._cmdhelpweb.setLeft(main.mostCurrent._cmdyoutube.getLeft());
main.mostCurrent._cmdeditrecorddelete.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2-main.mostCurrent._cmdeditrecorddelete.getWidth()/(double)2));
main.mostCurrent._cmdedittextdelete.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2-main.mostCurrent._cmdedittextdelete.getWidth()/(double)2));
main.mostCurrent._cmdscanedit.setLeft((int) (main.mostCurrent._cmdeditrecorddelete.getLeft()-200));
return "";
}
public static String  _setpanmainvisible(boolean _bvisibility) throws Exception{
main.mostCurrent._panmain.setVisible(_bvisibility);
main.mostCurrent._searchview0._visible(_bvisibility);
main.mostCurrent._searchview1._visible(_bvisibility);
return "";
}
public static String  _setpathremote() throws Exception{
_spathremote = "smb:"+_manager.GetString("NetworkFolder");
// make sure the remote path ends with a slash
if ((_sf._right(_spathremote,1L)).equals("/") == false) { 
_spathremote = _spathremote+"/";
_manager.SetString("NetworkFolder",_manager.GetString("NetworkFolder")+"/");
 };
_manager.SetString("NetworkFolder",_manager.GetString("NetworkFolder").replace("\\","/"));
_transmethod();
return "";
}
/**
 * Moves focus to the first empty field, only while the documents list is hidden: the party search
 * of the active side, else the product search.
 */
public static String  _setrech(boolean _bclose) throws Exception{
if (Common.Not(main.mostCurrent._pandocuments.getVisible())) { 
_sendalltoback();
if ((_boutput?main.mostCurrent._searchview0._getcurtext():main.mostCurrent._searchview1._getcurtext()).length()==0) { 
if (_boutput) { 
main.mostCurrent._searchview0._setfocus(_bclose,Common.False,Common.False);
 }else {
main.mostCurrent._searchview1._setfocus(_bclose,Common.False,Common.False);
 };
 }else if(main.mostCurrent._searchview2._getcurtext().length()==0) { 
main.mostCurrent._searchview2._visible(Common.True);
main.mostCurrent._searchview2._setfocus(_bclose,Common.False,Common.False);
 };
 };
return "";
}
// _bdecoupe true: replaces quote, comma, semicolon and line feed with tags; false: restores them
public static String  _setspecialchrfortext(String _stext,boolean _bdecoupe) throws Exception{
if (_bdecoupe) { 
// Example: it's 1,5 becomes it[A]s 1[V]5, so the stored text holds none of the characters that
// would split or break its CSV line.
_stext = _stext.replace("'","[A]");
_stext = _stext.replace(",","[V]");
_stext = _stext.replace(";","[PV]");
_stext = _stext.replace(BA.ObjectToString(Common.Chr((int) (10))),"[CRLF]");
 }else {
_stext = _stext.replace("[A]","'");
_stext = _stext.replace("[V]",",");
_stext = _stext.replace("[PV]",";");
_stext = _stext.replace("[CRLF]",BA.ObjectToString(Common.Chr((int) (10))));
 };
return _stext;
}
public EditTextWrapper _txtfield4 = null;
public LabelWrapper _lbllabels4 = null;
public LabelWrapper _lbllabels3 = null;
public EditTextWrapper _txtfield5 = null;
public EditTextWrapper _txtfield6 = null;
public LabelWrapper _lbllabels5 = null;
public LabelWrapper _lbllabels6 = null;
public EditTextWrapper _txtfield8 = null;
public EditTextWrapper _txtfield7 = null;
public LabelWrapper _lbllabels7 = null;
public LabelWrapper _lbllabels11 = null;
public LabelWrapper _lbllabels10 = null;
public LabelWrapper _lbllabels9 = null;
public LabelWrapper _lbllabels12 = null;
public LabelWrapper _lbllabels13 = null;

public static String  _smb1_copycompleted(String _source,String _dest,boolean _success) throws Exception{
if (Common.Not(_success)) { 
Common.LogImpl("45701634","CopyFile failed : "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }else {
Common.LogImpl("45701636","CopyFile : "+_dest+" copied",0);
 };
return "";
}
public static String  _smb1_deletecompleted(String _source,String _dest,boolean _success) throws Exception{
if (Common.Not(_success)) { 
Common.LogImpl("45767170","DeleteFile failed : "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }else {
Common.LogImpl("45767172","DeleteFile : "+_dest+" deleted",0);
 };
return "";
}
/**
 * Builds the signature image name from a document file name. With no name, or a separator
 * position of 1 or less, the fixed name todelete.txt is returned instead.
 */
public static String  _signaturefile(String _sfile) throws Exception{
// Stays 0 when the file name is empty, which sends the method to the fallback name.
int _posunderscore = 0;
if (_sfile.length()>0) { 
// Example: BC1007CUST01_ADMIN_10_MOB has its first _ at position 12, giving signBC1007CUST01.png.
_posunderscore = (int) (_sf._instr(_sfile,"_"));
 };
// the signature image is named after the part of the file name before the first "_"
if (_posunderscore>1) { 
return "sign"+_sf._left(_sfile,_posunderscore)+".png";
 }else {
return "todelete.txt";
 }
}
/**
 * true hides the progress dialog; false shows it with the given text, or with the download text
 * when the given text is empty.
 */
public static String  _showprogressdialogshow(String _sprogress,boolean _bhide) throws Exception{
String _smessage = "";
if (_bhide==Common.True) { 
Common.ProgressDialogHide();
 }else {
if (_sprogress.length()==0) { 
_smessage = _stelechargement+" "+_gettext("Data");
 }else {
_smessage = _sprogress;
 };
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(_smessage+"..."));
 };
return "";
}
/**
 * Works on mostCurrent, so every view used here must already be loaded. _scolnames needs at least
 * three entries, since indexes 0 to 2 are read. A shorter array throws before the remaining views
 * are styled.
 */
public static String  _setstyle() throws Exception{
main parent = null;
parent = mostCurrent;
// Light text, a dark grey background and light grey buttons, shared by every panel and combo.
_ntextcolor = Colors.RGB((int) (253),(int) (255),(int) (223));
_nbgcolor = Colors.RGB((int) (75),(int) (75),(int) (75));
_nbuttoncolor = Colors.RGB((int) (187),(int) (187),(int) (187));
parent._activity.setColor(_nbgcolor);
parent._panmain.setLeft((int) (0));
parent._panmain.setTop((int) (0));
parent._panmain.setWidth(parent._activity.getWidth());
parent._panmain.setHeight(parent._activity.getHeight());
parent._panmain.setColor(_nbgcolor);
parent._pandocuments.setLeft((int) (0));
parent._pandocuments.setTop((int) (0));
parent._pandocuments.setWidth(parent._activity.getWidth());
parent._pandocuments.setHeight(parent._activity.getHeight());
parent._pandocuments.setColor(_nbgcolor);
parent._panwait.setLeft((int) (0));
parent._panwait.setTop((int) (0));
parent._panwait.setWidth(parent._activity.getWidth());
parent._panwait.setHeight(parent._activity.getHeight());
parent._panwait.setColor(_nbgcolor);
parent._txtquan.setTextColor(_ntextcolor);
parent._cmddelete.setColor(_nbgcolor);
parent._cmdyoutube.setColor(_nbgcolor);
parent._cmdhelpweb.setColor(_nbgcolor);
parent._cmdscan.setColor(_nbgcolor);
parent._cmdsign.setColor(_nbgcolor);
parent._cmdaddtext.setColor(_nbgcolor);
parent._cmdclearsign.setColor(_nbgcolor);
parent._lblpanwait.setTextColor(_ntextcolor);
parent._lblcustomer.setTextColor(_ntextcolor);
parent._lblproduct.setTextColor(_ntextcolor);
parent._lbltothtva.setTextColor(_ntextcolor);
parent._lbltottxt.setTextColor(_ntextcolor);
parent._lblquantity.setTextColor(_ntextcolor);
parent._lbldoc.setTextColor(_ntextcolor);
parent._lbldoc.setVisible(false);
parent._lblsign.setTextColor(_ntextcolor);
parent._radiobuttonout.setColor(_nbgcolor);
parent._radiobuttonin.setColor(_nbgcolor);
parent._radiobuttonout.setTextColor(_ntextcolor);
parent._radiobuttonout.setText(BA.ObjectToCharSequence(_gettext("Ventes")));
parent._radiobuttonin.setTextColor(_ntextcolor);
parent._radiobuttonin.setText(BA.ObjectToCharSequence(_gettext("Achats")));
parent._tabdocinpanel.setTop(Common.DipToCurrent((int) (125)));
parent._tabdocoutpanel.setHeight(Common.DipToCurrent((int) (44)));
parent._tabdocinpanel.setLeft((int) (0));
parent._tabdocoutpanel.setTop(Common.DipToCurrent((int) (125)));
parent._tabdocinpanel.setHeight(Common.DipToCurrent((int) (44)));
parent._tabdocoutpanel.setLeft((int) (0));
// The document label sits 7 dip above the journal tabs.
parent._lbldoc.setTop((int) (parent._tabdocinpanel.getTop()-Common.DipToCurrent((int) (7))));
parent._paneditrecord.setColor(_nbgcolor);
parent._panedittext.setColor(_nbgcolor);
parent._cmdeditrecorddelete.setColor(_nbgcolor);
parent._cmdedittextdelete.setColor(_nbgcolor);
parent._lbledittext.setTextColor(_ntextcolor);
parent._lbledittext.setVisible(true);
parent._lbleditrecordcode.setTextColor(_ntextcolor);
parent._lbleditrecorddescription.setTextColor(_ntextcolor);
parent._lbleditrecordquantity.setTextColor(_ntextcolor);
parent._lbleditrecordprice.setTextColor(_ntextcolor);
parent._lbleditrecordcur.setTextColor(_ntextcolor);
parent._lbleditrecordcura.setTextColor(_ntextcolor);
parent._lbleditrecordpricea.setTextColor(_ntextcolor);
parent._lbleditrecorddiscount.setTextColor(_ntextcolor);
parent._lblpercent.setTextColor(_ntextcolor);
parent._lbleditrecordcode.setText(BA.ObjectToCharSequence(_scolnames[0]));
parent._lbleditrecorddescription.setText(BA.ObjectToCharSequence(_scolnames[1]));
parent._lbleditrecordquantity.setText(BA.ObjectToCharSequence(_scolnames[2]));
parent._lbleditrecordpricea.setText(BA.ObjectToCharSequence(_gettext("PriaL")));
parent._lbleditrecordprice.setText(BA.ObjectToCharSequence(_gettext("Prix")+" 1 "+_gettext("WOVAT")));
parent._lbleditrecorddiscount.setText(BA.ObjectToCharSequence(_gettext("Remise")));
parent._txteditrecordcode.setTextColor(_ntextcolor);
parent._txteditrecorddescription.setTextColor(_ntextcolor);
parent._txteditrecordquantity.setTextColor(_ntextcolor);
parent._txteditrecordprice.setTextColor(_ntextcolor);
parent._txteditrecordpricea.setTextColor(_ntextcolor);
parent._txteditrecorddiscount.setTextColor(_ntextcolor);
parent._panaddcustomer.setColor(_nbgcolor);
parent._scrollobj.setColor(_nbgcolor);
parent._lblclef.setTextColor(_ntextcolor);
parent._lblclef.setText(BA.ObjectToCharSequence(_scolnames[0]));
parent._txtfield1.setTextColor(_ntextcolor);
parent._txtfield2.setTextColor(_ntextcolor);
parent._txtfield3.setTextColor(_ntextcolor);
parent._txtfield4.setTextColor(_ntextcolor);
parent._txtfield5.setTextColor(_ntextcolor);
parent._txtfield6.setTextColor(_ntextcolor);
parent._txtfield7.setTextColor(_ntextcolor);
parent._txtfield8.setTextColor(_ntextcolor);
parent._txtfield9.setTextColor(_ntextcolor);
parent._txtfield10.setTextColor(_ntextcolor);
parent._txtfield11.setTextColor(_ntextcolor);
// text input with the e-mail address variation
parent._txtfield11.setInputType(Bit.Or(1,32));
parent._lbllabels0.setTextColor(_ntextcolor);
parent._lbllabels1.setTextColor(_ntextcolor);
parent._lbllabels2.setTextColor(_ntextcolor);
parent._lbllabels3.setTextColor(_ntextcolor);
parent._lbllabels4.setTextColor(_ntextcolor);
parent._lbllabels5.setTextColor(_ntextcolor);
parent._lbllabels6.setTextColor(_ntextcolor);
parent._lbllabels7.setTextColor(_ntextcolor);
parent._lbllabels9.setTextColor(_ntextcolor);
parent._lbllabels10.setTextColor(_ntextcolor);
parent._lbllabels11.setTextColor(_ntextcolor);
parent._lbllabels12.setTextColor(_ntextcolor);
parent._lbllabels13.setTextColor(_ntextcolor);
parent._lblpandocuments.setTextColor(_ntextcolor);
parent._lblpandocuments.setText(BA.ObjectToCharSequence(_gettext("Edit")+"/"+_gettext("Envoyer")+" "+_gettext("Documents")+"->"+_manager.GetString("NetSendMethod")));
return "";
}
/**
 * Sets the pricing context of a party: discount, price level, currency rate, currency label and
 * decimal counts. A currency argument is used as given; otherwise the customer or supplier record
 * supplies it.
 */
public static String  _setvarfromdev(String _spartykey,String _scurrency) throws Exception{
if (_spartykey.length()>0) { 
if (_scurrency.length()>0) { 
// a currency was given: no discount, default price level
_nremise = 0;
if (_boutput) { 
_npricelevel = 1;
 }else {
_npricelevel = 0;
 };
 }else {
if (_boutput) { 
// customer: currency, discount and price level come from the record
_scurrency = _searchfield(_spartykey,(int) (1),"cus",(int) (7),false,true,false);
_nremise = Double.parseDouble(_searchfield(_spartykey,(int) (1),"cus",(int) (6),true,false,true))*1.0;
_npricelevel = (int) (Double.parseDouble(_searchfield(_spartykey,(int) (1),"cus",(int) (5),true,false,true))*1.0);
// Example: a customer record with level 7, or 0, is priced at level 1.
if (_npricelevel<1 || _npricelevel>5) { 
_npricelevel = 1;
 };
 }else {
// supplier: only the currency comes from the record
_scurrency = _searchfield(_spartykey,(int) (1),"sup",(int) (7),false,true,false);
_npricelevel = 0;
_nremise = 0;
 };
 };
// In the customer and supplier branches _scurrency now holds the currency from field 7 of the record.
// When a currency was passed in, it is used directly as the currency key.
_ncoudev = Double.parseDouble(_searchfield(_scurrency,(int) (1),"dev",(int) (3),true,false,true))*1.0;
_sdevisetoprint = _searchfield(_scurrency,(int) (1),"dev",(int) (6),false,true,false);
_ndecimalesprixu = (int) (Double.parseDouble(_searchfield(_scurrency,(int) (1),"dev",(int) (7),true,false,true))*1.0);
// Purchase price decimals always come from the default currency.
_ndecimalesprixua = (int) (Double.parseDouble(_searchfield(_sdevise,(int) (1),"dev",(int) (7),true,false,true))*1.0);
_ndecimalesprint = (int) (Double.parseDouble(_searchfield(_scurrency,(int) (1),"dev",(int) (20),true,false,true))*1.0);
 }else {
// no party key: fall back to the default currency
_sdevisetoprint = _searchfield(_sdevise,(int) (1),"dev",(int) (6),false,true,false);
// With no party key, both unit price decimal counts come from the default currency.
_ndecimalesprixua = _ndecimalesprixu = (int) (Double.parseDouble(_searchfield(_sdevise,(int) (1),"dev",(int) (7),true,false,true))*1.0);
_ndecimalesprint = (int) (Double.parseDouble(_searchfield(_sdevise,(int) (1),"dev",(int) (20),true,false,true))*1.0);
_ncoudev = 1;
_nremise = 0;
if (_boutput) { 
_npricelevel = 1;
 }else {
_npricelevel = 0;
 };
 };
// A rate of 0 is replaced by 1, the same rate used when there is no party key.
if (_ncoudev==0) { 
_ncoudev = 1;};
if ((_sdevisetoprint).equals("")) { 
_sdevisetoprint = _sdevise;};
if (_ndecimalesprixu>2) { 
_ndecimalesprixu = 2;};
mostCurrent._lbleditrecordcur.setText(BA.ObjectToCharSequence(_sdevisetoprint));
mostCurrent._lbleditrecordcura.setText(BA.ObjectToCharSequence(_sdevise));
return "";
}
/**
 * Opens the new-party form. It shows the key from the current search in red, the language and
 * currency defaults, and input types and length limits per field. The name field is prefilled from
 * the search text with its first letter upper-cased, so dupont gives Dupont.
 */
public static String  _startpanaddcustomer(boolean _bvalide) throws Exception{
Common.LogImpl("49502722",BA.ObjectToString(_bvalide),0);
_loaddevise();
_setpanmainvisible(false);
mostCurrent._panaddcustomer.setLeft((int) (0));
mostCurrent._panaddcustomer.setTop((int) (0));
_setcustomertext();
_setbuttonedit(false);
String str;
if (_boutput) { 
str = mostCurrent._searchview0._getcurtext();
 }else {
str = mostCurrent._searchview1._getcurtext();
 };
mostCurrent._lblclef.setText(BA.ObjectToCharSequence(_mesfonctions._setnewkey(str,(int) (15),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._lblclef.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblclef.setTextSize((float) (22));
mostCurrent._combolang._setdefault(_nlang-1);
// Combo indexes are 0-based, hence _nlang - 1 and _ndevise - 1.
mostCurrent._combodevise._setdefault(_ndevise-1);
// text input with capital letters
mostCurrent._txtfield1.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (1),(int) (4096)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield1.getObject(),(int) (2));
// number input with the capital letters flag
mostCurrent._txtfield2.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (2),(int) (4096)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield2.getObject(),(int) (25));
mostCurrent._txtfield3.setText(BA.ObjectToCharSequence(_sf._left(str.toUpperCase(),(long) (1))+_sf._right(str,(int) (str.length()-1))));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield3.getObject(),(int) (50));
mostCurrent._txtfield3.SelectAll();
mostCurrent._txtfield3.RequestFocus();
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield4.getObject(),(int) (50));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield5.getObject(),(int) (50));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield6.getObject(),(int) (50));
mostCurrent._txtfield7.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (1),(int) (4096)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield7.getObject(),(int) (10));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield8.getObject(),(int) (40));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield9.getObject(),(int) (40));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield10.getObject(),(int) (25));
// text input for an e-mail address
mostCurrent._txtfield11.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (1),(int) (32)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield11.getObject(),(int) (100));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield12.getObject(),(int) (50));
mostCurrent._panaddcustomer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mymenu._refreshmenu((int) (0));
return "";
}
/**
 * Opens the record editor full screen. The clicked column picks the focused field: columns 0 and 1
 * focus the description, 2 the quantity and 3 the price. The customer-only version locks every
 * field except the quantity.
 */
public static String  _startpaneditrecord(int _ncol) throws Exception{
mostCurrent._paneditrecord.setLeft((int) (0));
mostCurrent._paneditrecord.setTop((int) (0));
mostCurrent._paneditrecord.setWidth(mostCurrent._activity.getWidth());
mostCurrent._paneditrecord.setHeight(mostCurrent._activity.getHeight());
_setpanmainvisible(false);
mostCurrent._paneditrecord.setVisible(anywheresoftware.b4a.keywords.Common.True);
_setbuttonedit(anywheresoftware.b4a.keywords.Common.True);
if (_ncol==0) { 
mostCurrent._txteditrecorddescription.RequestFocus();};
if (_ncol==1) { 
mostCurrent._txteditrecorddescription.RequestFocus();};
if (_ncol==2) { 
mostCurrent._txteditrecordquantity.RequestFocus();};
if (_ncol==3) { 
mostCurrent._txteditrecordprice.RequestFocus();};
if (_bversioncustomeronly) { 
mostCurrent._txteditrecordcode.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txteditrecorddescription.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txteditrecordprice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txteditrecordpricea.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txteditrecorddiscount.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txteditrecordquantity.RequestFocus();
mostCurrent._ime.ShowKeyboard(mostCurrent._txteditrecordquantity.getObject());
 };
return "";
}
/**
 * Reverses a string; 458 gives 854.
 */
public static String  _strreverse(String _str) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _nc = 0;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_s.Initialize();
{
final int step3 = -1;
final int limit3 = (int) (0);
for (_nc = (int) (_str.length()-1) ; (step3 > 0 && _nc <= limit3) || (step3 < 0 && _nc >= limit3); _nc = ((int)(0 + _nc + step3)) ) {
_s.Append(BA.ObjectToString(_str.charAt(_nc)));
 }
};
return _s.ToString();
}
public static String  _tabdocin_pageselected(int _position) throws Exception{
_aftertabout(_position,"TabDocIn");
return "";
}
public static String  _tabdocout_pageselected(int _position) throws Exception{
_aftertabout(_position,"TabDocOut");
return "";
}
/**
 * Opens the clicked table1 row for editing. A row with a code fills the record editor: the
 * purchase price comes from a [PRIA:…] tag in the description or from ar2.csv, and the price
 * fields show only for journals with details. A row without a code is a text line and opens the
 * text panel with its text decoded.
 */
public static String  _table1_cellclick(int _ncol,int _nrow) throws Exception{
double _nsearchpria = 0;
String _spria = "";
String _sdesignation = "";
int _nposderel = 0;
Common.LogImpl("48650754",mostCurrent._table1._getvalue((int) (0),_nrow),0);
// Stored 1-based so that 0 can mean no row.
_nlastrowcliqued = (int) (_nrow+1);
if (mostCurrent._table1._getvalue((int) (0),_nrow).length()>0) { 
mostCurrent._txteditrecordcode.setText(BA.ObjectToCharSequence(mostCurrent._table1._getvalue((int) (0),_nrow)));
_nmaxfocuscheck = 0;
_sdesignation = mostCurrent._table1._getvalue((int) (1),_nrow);
// the description may carry the price as a "[PRIA:...]" tag
if (_sdesignation.contains("[PRIA:")) { 
_nposderel = (int) (_sf._instr(_sdesignation,"[PRIA:"));
// Example: Bolt, spaces and [PRIA:1.25] give 1.25 as the purchase price and Bolt as the
// description.
_spria = _sf._mid(_sdesignation,(int) (_nposderel+7),(int) (_sf._len(_sdesignation)-7-_nposderel));
_sdesignation = _sf._trim(_sf._left(_sdesignation,(long) (_nposderel)));
 }else {
// Without a tag, column 24 or 18 of ar2.csv is read, as _ngetpria selects; a missing product gives
// 0.
_nsearchpria = Double.parseDouble(_searchfield(mostCurrent._txteditrecordcode.getText(),(int) (1),"ar2",(int) (Double.parseDouble(_sf._iif(BA.ObjectToString(_ngetpria==-1),BA.NumberToString(24),BA.NumberToString(18)))),Common.True,Common.False,Common.True))*1;
if ((_nsearchpria>0)) { 
_spria = _formatnumber(BA.NumberToString(_nsearchpria),_ndecimalesprixua);}
else {
_spria = "0";};
 };
if (_bpasachats==anywheresoftware.b4a.keywords.Common.True || _bnopria==anywheresoftware.b4a.keywords.Common.True || _bnoprir==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txteditrecordpricea.setText(BA.ObjectToCharSequence("0"));}
else {
mostCurrent._txteditrecordpricea.setText(BA.ObjectToCharSequence(_formatnumber(_spria,_ndecimalesprixua)));};
mostCurrent._txteditrecordprice.setText(BA.ObjectToCharSequence(_formatnumber(mostCurrent._table1._getvalue((int) (3),_nrow),_ndecimalesprixu)));
mostCurrent._txteditrecorddescription.setText(BA.ObjectToCharSequence(_sdesignation));
mostCurrent._txteditrecordquantity.setText(BA.ObjectToCharSequence(_formatnumber(mostCurrent._table1._getvalue((int) (2),_nrow),(int) (2))));
mostCurrent._txteditrecorddiscount.setText(BA.ObjectToCharSequence(_formatnumber(mostCurrent._table1._getvalue((int) (4),_nrow),(int) (2))));
mostCurrent._txteditrecordprice.setVisible(_nnodetails==0);
mostCurrent._txteditrecorddiscount.setVisible(_nnodetails==0);
mostCurrent._lbleditrecordprice.setVisible(_nnodetails==0);
mostCurrent._txteditrecordpricea.setVisible(_nnodetails==0 && anywheresoftware.b4a.keywords.Common.Not((_bpasachats || _bnopria || _bnoprir)));
mostCurrent._lbleditrecordpricea.setVisible(_nnodetails==0 && anywheresoftware.b4a.keywords.Common.Not((_bpasachats || _bnopria || _bnoprir)));
mostCurrent._lbleditrecordcura.setVisible(_nnodetails==0 && anywheresoftware.b4a.keywords.Common.Not((_bpasachats || _bnopria || _bnoprir)));
mostCurrent._lbleditrecordcur.setVisible(_nnodetails==0);
mostCurrent._lbleditrecorddiscount.setVisible(_nnodetails==0);
mostCurrent._lblpercent.setVisible(_nnodetails==0);
_startpaneditrecord(_ncol);
 }else {
mostCurrent._txtedittext.setText(BA.ObjectToCharSequence(_setspecialchrfortext(mostCurrent._table1._getvalue((int) (1),_nrow),anywheresoftware.b4a.keywords.Common.False)));
_cmdaddtext_click();
 };
return "";
}
/**
 * Opens a saved document into table1. The file comes from the clicked row, renamed to its current
 * flags, or from TMPFile for row -1. An existing signature must be discarded first. After loading,
 * the file is deleted, so the document lives only in the table until it is saved again. The side,
 * tab, party and active name are then taken from the file.
 */
public static String  _table2_cellclick(int _ncol,int _nrow) throws Exception{
String _cfilename = "";
boolean _bcontinu = false;
int _nretour = 0;
int _npage = 0;
String _stab = "";
int _ng = 0;
String _spos = "";
String _sadresse = "";
String _stypedoc = "";
// row -1 loads the file named in the "TMPFile" preference
if (_nrow==-1) { 
_cfilename = _manager.GetString("TMPFile");
_stypedoc = _sf._left(_cfilename,(long) (3));
_spos = _sf._mid(_cfilename,(int) (4),(int) (3));
// For BC1007CUST01_ADMIN_10_MOB.TMP the first _ is at 12, so six characters from position 7 give
// CUST01.
_sadresse = _sf._mid(_cfilename,(int) (7),(int) (_sf._instr(_cfilename,"_")-6));
_manager.SetString("TMPFile","");
 }else {
_stypedoc = mostCurrent._table2._getvalue((int) (2),_nrow).toUpperCase();
_spos = mostCurrent._table2._getvalue((int) (3),_nrow);
_sadresse = mostCurrent._table2._getvalue((int) (4),_nrow).toUpperCase();
_cfilename = _rebuildfilename(_nrow);
 };
Common.LogImpl("4458768",_cfilename,0);
if (Common.File.Exists(_ssharedfolder,_cfilename)) { 
// the signature of the document being opened, not of the one on screen
_ssignaturefile = _signaturefile(_cfilename);
if (_ssignaturefile.length()>0) { 
if (Common.File.Exists(_ssharedfolder,_ssignaturefile)) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_nretour = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gettext("SignAtt")+anywheresoftware.b4a.keywords.Common.CRLF+_gettext("Continuer")+"?"),BA.ObjectToCharSequence(_gettext("Attention")+"!"),_gettext("Yes"),"",_gettext("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_nretour==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_ssignaturefile);
_ssignaturefile = "";
_bcontinu = anywheresoftware.b4a.keywords.Common.True;
 }else {
_bcontinu = anywheresoftware.b4a.keywords.Common.False;
 };
}else {
_bcontinu = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_bcontinu) { 
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pandocuments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showprogressdialogshow("Load doc",anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._table1._numbersofrows()>0) { 
mostCurrent._table1._clearall();};
mostCurrent._table1._loadtablefromcsv(_ssharedfolder,_cfilename,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_cfilename);
if (mostCurrent._table1._numbersofrows()>0) { 
mostCurrent._lbldoc.setTag((Object)(_spos));
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._table1._numbersofrows()-1);
for (_ng = 0 ; (step41 > 0 && _ng <= limit41) || (step41 < 0 && _ng >= limit41); _ng = ((int)(0 + _ng + step41)) ) {
// ID-EFY rows from an earlier send are blanked, which also makes the next send append the
// signature and device rows again.
if (mostCurrent._table1._getvalue((int) (0),_ng).equals("ID-EFY")) { 
mostCurrent._table1._setvalue((int) (0),_ng,"");
mostCurrent._table1._setvalue((int) (1),_ng,"");
mostCurrent._table1._setvalue((int) (2),_ng,"");
mostCurrent._table1._setvalue((int) (3),_ng,"");
mostCurrent._table1._setvalue((int) (4),_ng,"");
 };
 }
};
_stab = "";
_npage = 0;
// find the journal of the document type: row 0 of jour is output, row 1 input
{
final int step49 = 1;
final int limit49 = 14;
for (_ng = 0 ; (step49 > 0 && _ng <= limit49) || (step49 < 0 && _ng >= limit49); _ng = ((int)(0 + _ng + step49)) ) {
{
final int step50 = 1;
final int limit50 = 1;
for (_nretour = 0 ; (step50 > 0 && _nretour <= limit50) || (step50 < 0 && _nretour >= limit50); _nretour = ((int)(0 + _nretour + step50)) ) {
if (_jour[_nretour][_ng].length()>0) { 
// The last matching journal wins: its row decides the side and its slot the tab page.
if (_stypedoc.equals(_jour[_nretour][_ng].toUpperCase())) { 
_sjourlastdoc = _stypedoc;
if (_nretour==0) { 
_boutput = anywheresoftware.b4a.keywords.Common.True;
_npage = _ng;
_stab = "TabDocOut";}
else {
_boutput = anywheresoftware.b4a.keywords.Common.False;
_stab = "TabDocIn";
_npage = _ng;}
 };
 };
 }
};
 }
};
mostCurrent._radiobuttonin.setChecked(anywheresoftware.b4a.keywords.Common.Not(_boutput));
mostCurrent._radiobuttonout.setChecked(_boutput);
_checkradioinout(anywheresoftware.b4a.keywords.Common.True);
if (_stab.equals("TabDocOut")) { 
mostCurrent._searchview0._settext(_sadresse);
mostCurrent._searchview1._settext("");
_boutputmenucliqued = anywheresoftware.b4a.keywords.Common.True;
_tabdocout_pageselected(_npage);
 }else {
mostCurrent._searchview0._settext("");
mostCurrent._searchview1._settext(_sadresse);
_binputmenucliqued = anywheresoftware.b4a.keywords.Common.True;
_tabdocin_pageselected(_npage);
 };
_sjourlastdoc = _stypedoc;
// The file name without its four-character extension becomes the active name.
_setactivefilename(anywheresoftware.b4a.keywords.Common.False,_sf._left(_cfilename,_cfilename.length()-4));
_afteraddline(anywheresoftware.b4a.keywords.Common.True);
// The number is set again after the tab handlers, which can rewrite the tag.
mostCurrent._lbldoc.setTag((Object)(_spos));
 };
_showprogressdialogshow("",anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _table2_chkclick(int _nchk,int _nrow) throws Exception{
Common.LogImpl("4589825","CHK Table2 Cliqued Col:"+BA.NumberToString(_nchk)+"Row:"+BA.NumberToString(_nrow),0);
return "";
}
/**
 * Scrolls both journal strips to their stored pages.
 */
public static String  _tabscroll() throws Exception{
mostCurrent._tabdocin.ScrollTo((int)(Double.parseDouble(_manager.GetString("TabDocIn"))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tabdocout.ScrollTo((int)(Double.parseDouble(_manager.GetString("TabDocOut"))),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Any value other than the two names leaves _nftp unchanged.
 */
public static String  _transmethod() throws Exception{
if (_manager.GetString("NetSendMethod").equals("Local WIFI")) { 
_nftp = 0;
 }else if(_manager.GetString("NetSendMethod").equals("FTP")) { 
_nftp = 1;
 };
return "";
}
/**
 * Only the first focus gain after a reset selects the code and shows the keyboard.
 */
public static String  _txteditrecordcode_focuschanged(boolean _bhasfocus) throws Exception{
if (_bhasfocus) { 
_nmaxfocuscheck = (int) (_nmaxfocuscheck+1);
if (_nmaxfocuscheck<2) { 
mostCurrent._txteditrecordcode.SelectAll();
mostCurrent._ime.ShowKeyboard(mostCurrent._txteditrecordcode.getObject());
 };
 };
return "";
}
public static String  _txteditrecorddescription_focuschanged(boolean _bhasfocus) throws Exception{
if (_bhasfocus) { 
if (mostCurrent._txteditrecorddescription.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_nmaxfocuscheck = (int) (_nmaxfocuscheck+1);
if (_nmaxfocuscheck<2) { 
mostCurrent._txteditrecorddescription.SelectAll();
mostCurrent._ime.ShowKeyboard(mostCurrent._txteditrecorddescription.getObject());
 };
 };
 };
return "";
}
public static String  _txteditrecorddescription_textchanged(String _old,String _new) throws Exception{
int _cselect = 0;
// the description holds at most 50 characters
if (_new.length()>50) { 
_cselect = (int) (mostCurrent._txteditrecorddescription.getSelectionStart());
mostCurrent._txteditrecorddescription.setText(BA.ObjectToCharSequence(_old));
mostCurrent._txteditrecorddescription.setSelectionStart((int) (_cselect-1));
 };
_setbuttonedit(anywheresoftware.b4a.keywords.Common.False);
return "";
}

public static class ResumableSub_SendFiles extends BA.ResumableSub {
  public ResumableSub_SendFiles(baron.app.EFYbarcode.reader.main parent) {
    this.parent = parent;
  }
  baron.app.EFYbarcode.reader.main parent;
  int limit9;
  int step9;
  List _list = null;
  int _ifil = 0;
  String _sfil = "";
  int _nnofilesfound = 0;
  boolean _boksended = false;

  // State machine: uploads the SQL, TXT and PNG files of the shared folder and deletes the other non-CSV files
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_list = new List();
_ifil = 0;
_sfil = "";
_nnofilesfound = 0;
_boksended = false;
_nfilestoupload = 0;
_list = anywheresoftware.b4a.keywords.Common.File.ListFiles(_ssharedfolder);
_list.Sort(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 36;
step9 = 1;
limit9 = (int) (_list.getSize()-1);
_ifil = 0 ;
this.state = 42;
if (true) break;

case 42:
this.state = 36;
if ((step9 > 0 && _ifil <= limit9) || (step9 < 0 && _ifil >= limit9)) this.state = 3;
if (true) break;

case 43:
this.state = 42;
_ifil = ((int)(0 + _ifil + step9)) ;
if (true) break;

case 3:
this.state = 4;
_boksended = anywheresoftware.b4a.keywords.Common.False;
_sfil = BA.ObjectToString(_list.Get(_ifil));
if (true) break;

case 4:
this.state = 11;
if (_sf._right(_sfil,(long) (3)).toUpperCase().equals("SQL")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_nnofilesfound==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 11;
_nnofilesfound = 1;
_nfilestoupload = (int) (_nfilestoupload+1);
_uploadfiles(_nftp==1,_sfil);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 44;
return;
case 44:
this.state = 11;
mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence("Upload "+_sfil));
_boksended = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 11:
this.state = 28;
if (_sf._right(_sfil,(long) (3)).toUpperCase().equals("TXT") || _sf._right(_sfil,(long) (3)).toUpperCase().equals("PNG")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 27;
if (_sf._left(_mesfonctions._getpara(_sfil,(int) (3),"_"),(long) (1)).equals("1") || _sf._left(_sfil.toUpperCase(),(long) (5)).equals("SHIFT") || _sf._left(_sfil,(long) (4)).toUpperCase().equals("SIGN")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
if (_nnofilesfound==0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 20:
this.state = 21;
_nnofilesfound = 1;
_nfilestoupload = (int) (_nfilestoupload+1);
_uploadfiles(_nftp==1,_sfil);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 45;
return;
case 45:
this.state = 21;
 if (true) break;

case 21:
this.state = 26;
if (_sf._left(_sfil.toUpperCase(),(long) (5)).equals("SHIFT")) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence("Upload init"));
 if (true) break;

case 25:
this.state = 26;
mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence("Upload "+_sfil));
 if (true) break;

case 26:
this.state = 27;
_boksended = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 35;
if (_boksended==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 34;
if (anywheresoftware.b4a.keywords.Common.Not(_sf._right(_sfil,(long) (3)).toUpperCase().equals("CSV"))) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_sfil);
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 43;
if (true) break;

case 36:
this.state = 41;
if (_nnofilesfound<1) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
_showprogressdialogshow("",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No documents to upload"),BA.ObjectToCharSequence("Send Method: "+_manager.GetString("NetSendMethod")),mostCurrent.activityBA);
mostCurrent._pandocuments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 40:
this.state = 41;
mostCurrent._pandocuments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_checkfilestodelete();
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 41:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_SaveAndSendFiles extends BA.ResumableSub {
  public ResumableSub_SaveAndSendFiles(baron.app.EFYbarcode.reader.main parent) {
    this.parent = parent;
  }
  baron.app.EFYbarcode.reader.main parent;
  int limit8;
  int step8;
  int _i = 0;
  String _sfile = "";
  boolean _bfindtosend = false;
  boolean _bsend = false;
  boolean _bpdf = false;
  String _snewfile = "";
  String _spara = "";

  // State machine: renames each listed file after its send/PDF flags, rewrites it and sends the flagged files
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_i = 0;
_sfile = "";
_bfindtosend = false;
_bsend = false;
_bpdf = false;
_snewfile = "";
_spara = "";
if (true) break;

case 1:
this.state = 36;
step8 = 1;
limit8 = (int) (mostCurrent._table2._numbersofrows()-1);
_i = 0 ;
this.state = 49;
if (true) break;

case 49:
this.state = 36;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 3;
if (true) break;

case 50:
this.state = 49;
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 3:
this.state = 4;
_sfile = _rebuildfilename(_i);
if (true) break;

case 4:
this.state = 35;
if (_sfile.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 34;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfile)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_spara = _mesfonctions._getpara(_sfile,(int) (3),"_");
_bsend = BA.ObjectToBoolean(_sf._iif(BA.ObjectToString(mostCurrent._table2._getvalue((int) (0),_i).equals("CHK:Y")),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));
_bpdf = BA.ObjectToBoolean(_sf._iif(BA.ObjectToString(mostCurrent._table2._getvalue((int) (1),_i).equals("CHK:Y")),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));
// Every "_"+_spara+"_" match is replaced, not only the first, and the whole name
// is upper-cased. For example, with _spara "00", send ticked and PDF not, "x_00_y.csv" becomes
// "X_10_Y.CSV". A lower-case name therefore always differs and is renamed.
_snewfile = _sfile.replace("_"+_spara+"_","_"+_sf._iif(BA.ObjectToString(_bsend),"1","0")+_sf._iif(BA.ObjectToString(_bpdf),"1","0")+"_").toUpperCase();
if (true) break;

case 10:
this.state = 15;
if (anywheresoftware.b4a.keywords.Common.Not(_snewfile.equals(_sfile))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
_renamefile(_sfile,_snewfile);
 if (true) break;

case 15:
this.state = 16;
_sfile = _snewfile;
if (true) break;

case 16:
this.state = 21;
if (_bsend==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
_bfindtosend = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 27;
if (mostCurrent._table1._numbersofrows()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
mostCurrent._table1._clearall();
 if (true) break;

case 27:
this.state = 28;
mostCurrent._table1._loadtablefromcsv(_ssharedfolder,_sfile,anywheresoftware.b4a.keywords.Common.True);
_addline2adduniquecode();
mostCurrent._table1._savetabletocsv(_ssharedfolder,_sfile);
if (true) break;

case 28:
this.state = 33;
if (mostCurrent._table1._numbersofrows()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
mostCurrent._table1._clearall();
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = 50;
if (true) break;

case 36:
this.state = 43;
if (_bfindtosend==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 42;
if (_checkinternet()) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_showprogressdialogshow("Send files...",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (800));
this.state = 51;
return;
case 51:
this.state = 42;
_waitconnection();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (800));
this.state = 52;
return;
case 52:
this.state = 42;
_sendfiles();
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 48;
if (mostCurrent._table2._numbersofrows()>0) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 48;
mostCurrent._table2._clearall();
 if (true) break;

case 48:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_ReadFileOnInternet extends BA.ResumableSub {
  public ResumableSub_ReadFileOnInternet(baron.app.EFYbarcode.reader.main parent) {
    this.parent = parent;
  }
  baron.app.EFYbarcode.reader.main parent;
  String _sfileurl = "";
  String _sfilename = "";
  httpjob _job1 = null;
  File.OutputStreamWrapper _outstream = null;
  String _item = "";

  // State machine: downloads the demo code file of the user and stores the code found in it as FTP password
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 47;
if (_manager.GetString("FTPPassword").length()<3) { 
this.state = 3;
}else {
this.state = 46;
}if (true) break;

case 3:
this.state = 4;
_sfileurl = "";
_sfilename = "";
_sfilename = _manager.GetString("FTPUsername").toUpperCase();
if (true) break;

case 4:
this.state = 44;
if (_sf._right(_sfilename,(long) (4)).toUpperCase().equals(".CSS")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 44;
_sfilename = "";
_manager.SetString("FTPUsername",_sfilename);
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 20;
if (_sfilename.length()==0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 20;
_manager.SetString("StartGetcode","1");
_parameters_topmenu_click();
 if (true) break;

case 13:
this.state = 14;
_sfilename = _sfilename+".css";
_sfileurl = _manager.GetString("FTPServer").toUpperCase();
if (true) break;

case 14:
this.state = 19;
if (_sfileurl.length()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 19;
_sfileurl = "demo-host.example";
 if (true) break;

case 19:
this.state = 20;
_sfileurl = "https://www."+_sfileurl.toLowerCase()+"/eshop/users/common";
 if (true) break;

case 20:
this.state = 43;
if (_sf._right(_sfilename,(long) (4)).toUpperCase().equals(".CSS")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_job1 = new httpjob();
_job1._initialize(processBA,"job",main.getObject());
_job1._tag = _sfilename;
_job1._download(_sfileurl+"/"+_sfilename);
anywheresoftware.b4a.keywords.Common.LogImpl("43407897",_sfileurl+"/"+_sfilename,0);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job1);
this.state = 48;
return;
case 48:
this.state = 23;
_job1 = (httpjob) result[0];
 if (true) break;

case 23:
this.state = 42;
if (_job1._success) { 
this.state = 25;
}else {
this.state = 41;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 29;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_sfilename);
 if (true) break;

case 29:
this.state = 30;
_outstream = new File.OutputStreamWrapper();
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_sfolderupdate,_sfilename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job1._getinputstream().getObject()),(java.io.OutputStream)(_outstream.getObject()));
_outstream.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("43407911",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_sfolderupdate,_sfilename)),0);
if (true) break;

case 30:
this.state = 39;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sfolderupdate,_sfilename)) { 
this.state = 32;
}else {
this.state = 38;
}if (true) break;

case 32:
this.state = 33;
mostCurrent._ldemo = anywheresoftware.b4a.keywords.Common.File.ReadList(_sfolderupdate,_sfilename);
_item = "";
_item = BA.ObjectToString(mostCurrent._ldemo.Get((int) (0)));
_job1._release();
if (true) break;

case 33:
this.state = 36;
if (_item.length()>5) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_sftppassword = _item;
_sftppassword = _sf._mid(_sftppassword,28,9);
_sftppassword = _sftppassword.replace(";","");
_sftppassword = _sftppassword.replace("}","");
_sftppassword = _sftppassword.replace("#","");
_sftppassword = "$"+_sftppassword.trim()+"$";
_manager.SetBoolean("CheckDb",anywheresoftware.b4a.keywords.Common.True);
_manager.SetString("FTPPassword",_sftppassword);
_manager.SetString("FTPControl",BA.NumberToString(_calccontrol()));
_bquitafterpreferences = anywheresoftware.b4a.keywords.Common.True;
_activity_resume();
 if (true) break;

case 36:
this.state = 39;
_deletefilelocal(_sfilename);
 if (true) break;

case 38:
this.state = 39;
_job1._release();
 if (true) break;

case 39:
this.state = 42;
 if (true) break;

case 41:
this.state = 42;
_job1._release();
_manager.SetString("StartGetcode","");
_manager.SetString("FTPPassword","");
_manager.SetString("FTPUsername","");
_manager.SetString("FTPControl","");
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Demo code not found"),BA.ObjectToCharSequence(_sfilename.replace(".htm","")),mostCurrent.activityBA);
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Demo already activated"),BA.ObjectToCharSequence("EasyForYou"),mostCurrent.activityBA);
 if (true) break;

case 47:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_SearchView0_FocusChanged extends BA.ResumableSub {
  public ResumableSub_SearchView0_FocusChanged(baron.app.EFYbarcode.reader.main parent,boolean _hasfocus) {
    this.parent = parent;
    this._hasfocus = _hasfocus;
  }
  baron.app.EFYbarcode.reader.main parent;
  boolean _hasfocus;

  // State machine: in the customer-only version, refills the customer search on focus; otherwise checks the entry
  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
if (_hasfocus && _bversioncustomeronly) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 11;
return;
case 11:
this.state = 10;
mostCurrent._searchview0._settext(_scustomeronly);
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
_checkcustandsup(_hasfocus);
if (true) break;

case 6:
this.state = 9;
if (_hasfocus) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_selectalltext(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}

    /** Shows the restart notice, then the message, and quits the app when a restart is requested. */
    public static class ResumableSub_QuitAfter extends BA.ResumableSub {
        main parent;
        String _safterset;
        boolean _brestart;

        public ResumableSub_QuitAfter(main parent, String afterSetMessage, boolean restart) {
            this.parent = parent;
            _safterset = afterSetMessage;
            _brestart = restart;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        main._showprogressdialogshow(main._messrestart(), false);
                        Common.Sleep(main.mostCurrent.activityBA, this, 1000);
                        state = 7;
                        return;
                    case 1:
                        state = 6;
                        if (_brestart) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        main._quit_menu_click();
                        continue;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        Common.Msgbox(BA.ObjectToCharSequence(main._gettext("Effets")),
                                BA.ObjectToCharSequence(_safterset), main.mostCurrent.activityBA);
                        Common.Sleep(main.mostCurrent.activityBA, this, 3000);
                        state = 8;
                        return;
                    case 8:
                        state = 1;
                        main._showprogressdialogshow("", true);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /** Checks the FTP settings, normalises the server and password, then initialises the FTP client. */
    public static class ResumableSub_InitFTP extends BA.ResumableSub {
        String _sm1 = "";
        String _sm2 = "";
        String _sftpserver = "";
        String _sftpspecialpassword = "";
        String _sftpuser = "";
        int _j = 0;
        main parent;

        public ResumableSub_InitFTP(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 45;
                        if (main._manager.GetString("FTPUsername").length() != 0
                                && main._manager.GetString("FTPPassword").length() >= 3) {
                            state = 12;
                            continue;
                        }
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        _sm1 = "";
                        _sm2 = "";
                        _sm1 = "Please go to menu Parameters and input your FTP username and password";
                        _sm2 = "In EasyForYou on your PC, click the icon with the mobile phone (top right) to activate a 30-day free trial";
                        continue;
                    case 4:
                        state = 7;
                        if (main._slang.equals("FR")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _sm1 = "Dans le menu Param\u00e8tres, entrez votre nom d'utilisateur FTP et mot de passe";
                        _sm2 = "Dans EasyForYou sur votre PC, cliquez l'icone avec le t\u00e9l\u00e9phone mobile (en haut \u00e0 droite) pour activer un essais gratuit de 30 jours";
                        continue;
                    case 7:
                        state = 10;
                        if (main._slang.equals("NL")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _sm1 = "Ga naar het menu Parameters en voer je FTP-gebruikersnaam en wachtwoord in";
                        _sm2 = "In EasyForYou op uw pc klikt op het pictogram met de mobiele telefoon (rechtsboven) om een gratis proefperiode van 30 dagen te activeren";
                        continue;
                    case 10:
                        state = 45;
                        Common.Msgbox(BA.ObjectToCharSequence(_sm1 + "\n\n" + _sm2),
                                BA.ObjectToCharSequence("Send Method: " + main._manager.GetString("NetSendMethod")),
                                main.mostCurrent.activityBA);
                        main._parameters_topmenu_click();
                        continue;
                    case 12:
                        state = 13;
                        _sftpserver = "";
                        _sftpspecialpassword = "";
                        _sftpuser = "";
                        _sftpspecialpassword = main._sftppassword;
                        _sftpserver = main._manager.GetString("FTPServer");
                        continue;
                    case 13:
                        // An empty server or the demo mode falls back to the default server
                        state = 16;
                        if (_sftpserver.length() != 0 && !main._isdemo()) {
                            continue;
                        }
                        state = 15;
                        continue;
                    case 15:
                        state = 16;
                        _sftpserver = "invoicing-billing.example";
                        continue;
                    case 16:
                        state = 19;
                        if (_sftpserver.toLowerCase().equals("ftp.invoicing-billing.example")) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        _sftpserver = "invoicing-billing.example";
                        main._manager.SetString("FTPServer", _sftpserver);
                        continue;
                    case 19:
                        state = 33;
                        if (main._sf._right(_sftpserver.toLowerCase(), 25L).equals("invoicing-billing.example")) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _sftpspecialpassword = main._sftppassword.toLowerCase().replace("$$", "$").replace("$$", "$").replace(" ", "");
                        continue;
                    case 22:
                        // The default server expects the password wrapped in "$"
                        state = 32;
                        if (main._sf._left(_sftpspecialpassword, 1L).equals("$")
                                && main._sf._right(_sftpspecialpassword, 1L).equals("$")) {
                            continue;
                        }
                        state = 24;
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = 28;
                        if (!main._sf._left(_sftpspecialpassword, 1L).equals("$")) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        _sftpspecialpassword = "$" + _sftpspecialpassword;
                        continue;
                    case 28:
                        state = 31;
                        if (!main._sf._right(_sftpspecialpassword, 1L).equals("$")) {
                            state = 30;
                        }
                        continue;
                    case 30:
                        state = 31;
                        _sftpspecialpassword = _sftpspecialpassword + "$";
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 33;
                        main._manager.SetString("FTPPassword", _sftpspecialpassword);
                        main._sftppassword = _sftpspecialpassword;
                        main._manager.SetString("FTPUsername",
                                main._manager.GetString("FTPUsername").replace(" ", "").toUpperCase());
                        continue;
                    case 33:
                        state = 34;
                        _sftpuser = main._manager.GetString("FTPUsername");
                        main._ftp.Initialize(main.processBA, "FTP", _sftpserver, 21, _sftpuser, main._sftppassword);
                        main._ftp.setUseSSL(false);
                        main._ftp.setUseSSLExplicit(false);
                        main._ftp.setPassiveMode(true);
                        main._ftp.TimeoutMs = 70000;
                        continue;
                    case 34:
                        state = 44;
                        if (Common.Not(main._ftp.IsInitialized())) {
                            state = 36;
                        }
                        continue;
                    case 36:
                        state = 37;
                        _j = 0;
                        continue;
                    case 37:
                        // Waits up to 30 times half a second for the FTP client
                        state = 40;
                        if (Common.Not(main._ftp.IsInitialized()) && _j < 30) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 37;
                        _j++;
                        Common.Sleep(main.mostCurrent.activityBA, this, 500);
                        state = 46;
                        return;
                    case 40:
                        state = 43;
                        if (Common.Not(main._ftp.IsInitialized())) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 43;
                        Common.Msgbox(BA.ObjectToCharSequence("FTP work not.. Check WiFi or Internet connexion And Restart App."),
                                BA.ObjectToCharSequence("NOTICE"), main.mostCurrent.activityBA);
                        main._quit_menu_click();
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        state = 45;
                        continue;
                    case 45:
                        state = -1;
                        continue;
                    case 46:
                        state = 37;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /** Downloads each file of _sfi by FTP or SMB, or with deleteRemoteFiles deletes it on the FTP server. */
    public static class ResumableSub_DownloadingFiles extends BA.ResumableSub {
        int limit9;
        int step9;
        int _iz = 0;
        String _stx = "";
        String _sfn = "";
        boolean _success = false;
        String _serverpath = "";
        String _url = "";
        String _remotefile = "";
        main parent;
        boolean _bdeleteremotefiles;

        public ResumableSub_DownloadingFiles(main parent, boolean deleteRemoteFiles) {
            this.parent = parent;
            _bdeleteremotefiles = deleteRemoteFiles;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 44;
                        if (main._checkinternet()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _iz = 0;
                        _stx = "";
                        _sfn = "";
                        main.mostCurrent._panwait.setVisible(true);
                        main._setpanmainvisible(false);
                        Common.Sleep(main.mostCurrent.activityBA, this, 2000);
                        state = 45;
                        return;
                    case 4:
                        state = 43;
                        step9 = 1;
                        limit9 = main._sfi.length - 1;
                        _iz = 0;
                        state = 46;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        if (Common.Not(_bdeleteremotefiles)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        main._progressbar();
                        continue;
                    case 10:
                        state = 11;
                        _sfn = main._sf._left(main._sfi[_iz], 6L);
                        _stx = main._stelechargement + " (" + BA.NumberToString(_iz + 1) + "/"
                                + BA.NumberToString(main._sfi.length) + ") " + main._sfi[_iz];
                        continue;
                    case 11:
                        state = 42;
                        if (main._nftp == 1) {
                            state = 13;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 29;
                        if (_bdeleteremotefiles) {
                            state = 16;
                            continue;
                        }
                        state = 24;
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 22;
                        if (_iz == 0) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 22;
                        main._ndownloadisworking = 0;
                        continue;
                    case 22:
                        state = 29;
                        main._ftp.DeleteFile(main.processBA, "/import/" + _sfn);
                        Common.WaitFor("ftp_deletecompleted", main.processBA, this, null);
                        state = 48;
                        return;
                    case 24:
                        state = 25;
                        main._ftp.DownloadFile(main.processBA, "/import/" + _sfn, true, main._ssharedfolder,
                                main._sfi[_iz]);
                        Common.WaitFor("ftp_downloadcompleted", main.processBA, this, null);
                        state = 49;
                        return;
                    case 25:
                        state = 28;
                        if (_success) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        main.mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence(_stx));
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 42;
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 41;
                        if (_bdeleteremotefiles) {
                            state = 34;
                            continue;
                        }
                        state = 36;
                        continue;
                    case 34:
                        state = 41;
                        continue;
                    case 36:
                        state = 37;
                        main._smb1.DownloadFile(main.processBA, main._spathremote, _sfn, main._ssharedfolder,
                                main._sfi[_iz]);
                        Common.WaitFor("smb1_downloadcompleted", main.processBA, this, null);
                        state = 50;
                        return;
                    case 37:
                        state = 40;
                        if (_success) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        main.mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence(_stx));
                        continue;
                    case 40:
                        state = 41;
                        continue;
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        state = 47;
                        main._restartafterdownload(_success, true);
                        continue;
                    case 43:
                        state = 44;
                        main._setpanmainvisible(true);
                        main.mostCurrent._panwait.setVisible(false);
                        continue;
                    case 44:
                        state = -1;
                        continue;
                    case 45:
                        state = 4;
                        main._showprogressdialogshow("", true);
                        continue;
                    case 46:
                        // Loop over the indexes of _sfi
                        state = 43;
                        if (step9 > 0 && _iz <= limit9 || step9 < 0 && _iz >= limit9) {
                            state = 6;
                        }
                        continue;
                    case 47:
                        state = 46;
                        _iz = _iz + 0 + step9;
                        continue;
                    case 48:
                        state = 29;
                        _success = (Boolean) os[1];
                        // the connection is closed once, after the last file's delete
                        if (_iz == limit9) main._ftp.Close();
                        continue;
                    case 49:
                        state = 25;
                        _serverpath = (String) os[0];
                        _success = (Boolean) os[1];
                        continue;
                    case 50:
                        state = 37;
                        _url = (String) os[0];
                        _remotefile = (String) os[1];
                        _success = (Boolean) os[2];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /** Returns whether storage is writable and the app may install packages, asking the user otherwise. */
    public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
        String _smsgx = "";
        int _result = 0;
        IntentWrapper _in = null;
        main parent;

        public ResumableSub_CheckInstallationRequirements(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _smsgx = "";
                        continue;
                    case 1:
                        state = 28;
                        if (!File.getExternalWritable()) {
                            state = 3;
                            continue;
                        }
                        if (Phone.getSdkVersion() >= 26 && !main._canrequestpackageinstalls()) {
                            state = 9;
                            continue;
                        }
                        if (!main._checknonmarketappsenabled()) {
                            state = 18;
                            continue;
                        }
                        state = 27;
                        continue;
                    case 3:
                        state = 4;
                        _smsgx = "Storage card not available. Make sure that your device is not connected in USB storage mode.";
                        continue;
                    case 4:
                        state = 7;
                        if (main._slang.equals("FR")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _smsgx = "Carte de stockage non disponible. Assurez-vous que votre appareil n'est pas connect\u00e9 en mode de stockage USB";
                        continue;
                    case 7:
                        state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsgx), BA.ObjectToCharSequence(""), main.processBA);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 9:
                        state = 10;
                        _smsgx = "Please allow me to install EasyForYou.";
                        continue;
                    case 10:
                        state = 13;
                        if (main._slang.equals("FR")) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _smsgx = "Veuillez m'autoriser l'installation de EasyForYou.";
                        continue;
                    case 13:
                        state = 16;
                        if (main._slang.equals("NL")) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _smsgx = "Sta me toe EasyForYou te installeren.";
                        continue;
                    case 16:
                        state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsgx), BA.ObjectToCharSequence(""), main.processBA);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 29;
                        return;
                    case 18:
                        state = 19;
                        _smsgx = "Please enable installation of applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources";
                        continue;
                    case 19:
                        state = 22;
                        if (main._slang.equals("FR")) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _smsgx = "Veuillez autoriser l'installation d'applications.\nSous Param\u00e8tres - S\u00e9curit\u00e9 - Sources inconnues\nOu Param\u00e8tres - Applications - Sources inconnues";
                        continue;
                    case 22:
                        state = 25;
                        if (main._slang.equals("NL")) {
                            state = 24;
                        }
                        continue;
                    case 24:
                        state = 25;
                        _smsgx = "Sta installatie van applicaties toe.\nOnder Instellingen - Beveiliging - Onbekende bronnen\nOf Instellingen - Toepassingen - Onbekende bronnen";
                        continue;
                    case 25:
                        state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsgx), BA.ObjectToCharSequence(""), main.processBA);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 27:
                        state = 28;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 28:
                        state = -1;
                        continue;
                    case 29:
                        // Opens the system screen that grants the install permission
                        state = 28;
                        _result = (Integer) os[0];
                        _in = new IntentWrapper();
                        _in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                "package:" + B4AApplication.getPackageName());
                        Common.StartActivity(main.processBA, _in.getObject());
                        Common.WaitFor("activity_resume", main.processBA, this, null);
                        state = 30;
                        return;
                    case 30:
                        state = 28;
                        Common.ReturnFromResumableSub(this, main._canrequestpackageinstalls());
                        return;
                    default:
                        continue;
                }
            }
        }
    }
	static boolean afterFirstLayout;
	BALayout layout;

	// Lists the remote files (FTP or SMB) and deletes every local .TXT, .SQL or .PNG file that is already present remotely.
	public static class ResumableSub_CheckfilesToDelete extends BA.ResumableSub {
		public ResumableSub_CheckfilesToDelete(baron.app.EFYbarcode.reader.main parent) {
			this.parent = parent;
		}
		baron.app.EFYbarcode.reader.main parent;
		anywheresoftware.b4a.objects.collections.List _sfilelist = null;
		String _sfilename = "";
		int _i = 0;
		int _j = 0;
		String _serverpath = "";
		boolean _success = false;
		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _folders = null;
		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files = null;
		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper _f = null;
		String _url = "";
		anywheresoftware.b4a.objects.SMB.SmbFileWrapper[] _entries = null;

		anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] group10;
		int index10;
		int groupLen10;
		int step13;
		int limit13;
		int step37;
		int limit37;
		int step40;
		int limit40;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_sfilelist = new anywheresoftware.b4a.objects.collections.List();
						_sfilename = "";
						_i = 0;
						_j = 0;
						_sfilelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_smycsvpath);
						_sfilelist.Sort(anywheresoftware.b4a.keywords.Common.True);
						if (true) break;

					case 1:
						//if
						this.state = 58;
						if (_nftp==1) { 
						this.state = 3;
						}else {
						this.state = 31;
						}if (true) break;

					case 3:
						this.state = 4;
						_ftp.List(processBA, "/import");
						anywheresoftware.b4a.keywords.Common.WaitFor("ftp_listcompleted", processBA, this, null);
						this.state = 59;
						return;
					case 59:
						this.state = 4;
						_serverpath = (String) result[0];
						_success = (Boolean) result[1];
						_folders = (anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[]) result[2];
						_files = (anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[]) result[3];
						if (true) break;

					case 4:
						//if
						this.state = 29;
						if (_success) { 
						this.state = 6;
						}else {
						this.state = 28;
						}if (true) break;

					case 6:
						this.state = 7;
						if (true) break;

					case 7:
						//for
						this.state = 26;
						group10 = _files;
						index10 = 0;
						groupLen10 = group10.length;
						this.state = 60;
						if (true) break;

					case 9:
						this.state = 10;
						if (true) break;

					case 10:
						//if
						this.state = 25;
						if (_f.getName().toUpperCase().contains(".TXT") || _f.getName().toUpperCase().contains(".SQL") || _f.getName().toUpperCase().contains(".PNG")) { 
						this.state = 12;
						}if (true) break;

					case 12:
						this.state = 13;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424847","Fichier présent sur ftp :"+_f.getName(),0);
						if (true) break;

					case 13:
						//for
						this.state = 24;
						step13 = 1;
						limit13 = _sfilelist.getSize()-1;
						_i = 0 ;
						this.state = 62;
						if (true) break;

					case 62:
						this.state = 24;
						if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 15;
						if (true) break;

					case 63:
						this.state = 62;
						_i = _i + 0 + step13 ;
						if (true) break;

					case 15:
						this.state = 16;
						_sfilename = BA.ObjectToString(_sfilelist.Get(_i));
						_sfilename = _sfilename.toUpperCase();
						if (true) break;

					case 16:
						//if
						this.state = 23;
						if (_sfilename.contains(".TXT") || _sfilename.contains(".SQL") || _sfilename.contains(".PNG")) { 
						this.state = 18;
						}if (true) break;

					case 18:
						this.state = 19;
						if (true) break;

					case 19:
						//if
						this.state = 22;
						if (_f.getName().toUpperCase().equals(_sfilename)) { 
						this.state = 21;
						}if (true) break;

					case 21:
						this.state = 22;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424853","Fichier présent local :"+_sfilename,0);
						_deletefilelocal(_sfilename);
						if (true) break;

					case 22:
						this.state = 23;
						if (true) break;

					case 23:
						this.state = 63;
						if (true) break;

					case 24:
						this.state = 25;
						if (true) break;

					case 25:
						this.state = 61;
						if (true) break;

					case 60:
						//for
						this.state = 26;
						if (index10 < groupLen10) {
							this.state = 9;
							_f = group10[index10];}
						if (true) break;

					case 61:
						this.state = 60;
						index10++;
						if (true) break;

					case 26:
						this.state = 29;
						if (true) break;

					case 28:
						this.state = 29;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424861","Pas de connection ftp ",0);
						anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("FTP"),BA.ObjectToCharSequence("No FTP connection"),mostCurrent.activityBA);
						if (true) break;

					case 29:
						this.state = 58;
						if (true) break;

					case 31:
						this.state = 32;
						_smb1.ListFiles(processBA, _spathremote, "");
						anywheresoftware.b4a.keywords.Common.WaitFor("smb1_listcompleted", processBA, this, null);
						this.state = 64;
						return;
					case 64:
						this.state = 32;
						_url = (String) result[0];
						_success = (Boolean) result[1];
						_entries = (anywheresoftware.b4a.objects.SMB.SmbFileWrapper[]) result[2];
						if (true) break;

					case 32:
						//if
						this.state = 57;
						if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
						this.state = 34;
						}else {
						this.state = 36;
						}if (true) break;

					case 34:
						this.state = 57;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424868","Pas de connection SMB",0);
						anywheresoftware.b4a.keywords.Common.LogImpl("42424869",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
						anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("WiFi"),BA.ObjectToCharSequence("No WiFi connection"),mostCurrent.activityBA);
						if (true) break;

					case 36:
						this.state = 37;
						if (true) break;

					case 37:
						//for
						this.state = 56;
						step37 = 1;
						limit37 = _entries.length-1;
						_j = 0 ;
						this.state = 65;
						if (true) break;

					case 65:
						this.state = 56;
						if ((step37 > 0 && _j <= limit37) || (step37 < 0 && _j >= limit37)) this.state = 39;
						if (true) break;

					case 66:
						this.state = 65;
						_j = _j + 0 + step37 ;
						if (true) break;

					case 39:
						this.state = 40;
						if (true) break;

					case 40:
						//if
						this.state = 55;
						if (_entries[_j].getName().toUpperCase().contains(".TXT") || _entries[_j].getName().toUpperCase().contains(".SQL") || _entries[_j].getName().toUpperCase().contains(".PNG")) { 
						this.state = 42;
						}if (true) break;

					case 42:
						this.state = 43;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424874","Fichier présent sur smb :"+_entries[_j].getName(),0);
						if (true) break;

					case 43:
						//for
						this.state = 54;
						step40 = 1;
						limit40 = _sfilelist.getSize()-1;
						_i = 0 ;
						this.state = 67;
						if (true) break;

					case 67:
						this.state = 54;
						if ((step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40)) this.state = 45;
						if (true) break;

					case 68:
						this.state = 67;
						_i = _i + 0 + step40 ;
						if (true) break;

					case 45:
						this.state = 46;
						_sfilename = BA.ObjectToString(_sfilelist.Get(_i));
						_sfilename = _sfilename.toUpperCase();
						if (true) break;

					case 46:
						//if
						this.state = 53;
						if (_sfilename.contains(".TXT") || _sfilename.contains(".SQL") || _sfilename.contains(".PNG")) { 
						this.state = 48;
						}if (true) break;

					case 48:
						this.state = 49;
						if (true) break;

					case 49:
						//if
						this.state = 52;
						if (_entries[_j].getName().toUpperCase().equals(_sfilename)) { 
						this.state = 51;
						}if (true) break;

					case 51:
						this.state = 52;
						anywheresoftware.b4a.keywords.Common.LogImpl("42424880","Fichier présent local :"+_sfilename,0);
						_deletefilelocal(_sfilename);
						if (true) break;

					case 52:
						this.state = 53;
						if (true) break;

					case 53:
						this.state = 68;
						if (true) break;

					case 54:
						this.state = 55;
						if (true) break;

					case 55:
						this.state = 66;
						if (true) break;

					case 56:
						this.state = 57;
						if (true) break;

					case 57:
						this.state = 58;
						if (true) break;

					case 58:
						this.state = -1;
						return;
				}
			}
		}

	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");

            if (mc != mostCurrent)
				return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");

            return true;
		}
	}

		private class HandleKeyDelayed implements Runnable {
			int kc;
			public void run() {
				runDirectly(kc);
			}
			public boolean runDirectly(int keyCode) {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null result (no handler) or true from activity_keypress counts as consumed.
				if (res == null || res == true) {
                    return true;
				}
				else if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
				}
				return false;
			}
		}

    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
		    
            if (mostCurrent.layout.getWidth() == 0) {
		    	BA.handler.postDelayed(this, 5);
		    }
		    else {
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                // Set before the call, so any WaitForLayout still posted returns at once.
                afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
		    }

		}
	}

public anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;
private static boolean isFirst = true;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// A new application object means a new process: its globals are set up once, before the first create.
if (processBA == null || processBA.context != getApplicationContext()) {
processBA = new BA(getApplicationContext(), null, main.class);
processGlobalsRun = false;
isFirst = true;
initializeProcessGlobals();
}
mostCurrent = this;
layout = new BALayout(this);
setContentView(layout);
activityBA = new BA(this, this, main.class);
_activity = new ActivityWrapper();
_activity.setObject(layout);
initializeGlobals();
afterFirstLayout = false;
BA.handler.post(new WaitForLayout());
}
void afterFirstLayout() {
if (this != mostCurrent)
return;
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
if (this != mostCurrent)
return;
BA.handler.post(new ResumeMessage(this));
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// Before the first layout, afterFirstLayout raises activity_resume itself.
if (afterFirstLayout)
BA.handler.post(new ResumeMessage(this));
}
@Override
public void onPause() {
super.onPause();
if (this == mostCurrent)
processBA.setActivityPaused(true);
}
@Override
public void onDestroy() {
super.onDestroy();
processBA.setActivityPaused(true);
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
HandleKeyDelayed handler = new HandleKeyDelayed();
handler.kc = keyCode;
return handler.runDirectly(keyCode);
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
if (_mymenu == null)
return false;
for (String[] item : _mymenu.items)
menu.add(item[0]).setOnMenuItemClickListener(new B4AMenuItemsClickListener(item[1]));
return true;
}
public static Class<?> getObject() {
return main.class;
}
/**
 * The control code check: the FTPControl setting must equal the code computed from the FTP user and password.
 */
public static boolean  _checkcode() throws Exception{
return _manager.GetString("FTPControl").equals(BA.NumberToString(_calccontrol()));
}
public static boolean  _checkinternet() throws Exception{
android.net.NetworkInfo _info = ((android.net.ConnectivityManager) processBA.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
_isconnectedtointernet = _info != null && _info.isConnected();
if (anywheresoftware.b4a.keywords.Common.Not(_isconnectedtointernet)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No internet connection"),BA.ObjectToCharSequence("Internet"),mostCurrent.activityBA);
 };
return _isconnectedtointernet;
}
/**
 * Readies the transport: FTP when _nftp is 1, else the share with the user and LAN password of the settings.
 */
public static String  _waitconnection() throws Exception{
if (_nftp==1) { 
_initftp();
 }else {
_smb1.Initialize(processBA,"smb1");
_smb1.SetCredentials(_manager.GetString("Username"),_manager.GetString("Zardoz"),"");
 };
return "";
}
public static String  _uploadfiles(boolean _bftp,String _sfile) throws Exception{
if (_bftp) { 
_ftp.UploadFile(processBA,_ssharedfolder,_sfile,anywheresoftware.b4a.keywords.Common.False,"/import/"+_sfile);
 }else {
_smb1.UploadFile(processBA,_ssharedfolder,_sfile,_spathremote);
 };
return "";
}
public static void  _checkfilestodelete() throws Exception{
new ResumableSub_CheckfilesToDelete(null).resume(processBA, null);
}
public static String  _uploaddata_menu_click() throws Exception{
_loaddocs(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the text panel: empty for the add-text button, with the clicked line's text from table1.
 */
public static String  _cmdaddtext_click() throws Exception{
if (_nlastrowcliqued==0) { 
mostCurrent._txtedittext.setText(BA.ObjectToCharSequence(""));};
_loadkit();
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panedittext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panedittext.BringToFront();
_setbuttonedit(anywheresoftware.b4a.keywords.Common.True);
_setedittextobjects(mostCurrent._txtedittext.getText(),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * _boutput follows the radio button that was clicked; the party search view and journal tabs of that
 * side are shown, and with _bapply a click also applies that side's tab and default party.
 */
public static String  _checkradioinout(boolean _bapply) throws Exception{
boolean _bclicked = _boutputmenucliqued || _binputmenucliqued;
if (_bclicked) { 
_boutput = mostCurrent._radiobuttonout.getChecked();
_boutputmenucliqued = anywheresoftware.b4a.keywords.Common.False;
_binputmenucliqued = anywheresoftware.b4a.keywords.Common.False;
 };
_manager.SetString("Output",BA.ObjectToString(_boutput));
if (mostCurrent._panmain.getVisible()) { 
mostCurrent._searchview0._visible(_boutput);
mostCurrent._searchview1._visible(anywheresoftware.b4a.keywords.Common.Not(_boutput));
 };
boolean _btabs = mostCurrent._tabdocinpanel.getVisible() || mostCurrent._tabdocoutpanel.getVisible();
mostCurrent._tabdocoutpanel.setVisible(_btabs && _boutput);
mostCurrent._tabdocinpanel.setVisible(_btabs && anywheresoftware.b4a.keywords.Common.Not(_boutput));
if (_bapply && _bclicked) { 
_setaftertabout();
_setcust();
 };
return "";
}
/**
 * Leaving the party field: a known customer or supplier sets the prices; an empty or unknown one gets
 * the default terms (default currency, level 1, no discount), and an unknown one opens the add panel,
 * unless the user may not add one or it was just added.
 */
public static String  _checkcustandsup(boolean _hasfocus) throws Exception{
String _sparty = "";
String _skey = "";
if (_hasfocus) { 
return "";};
_sparty = _sf._iif(BA.ObjectToString(_boutput),mostCurrent._searchview0._getcurtext(),mostCurrent._searchview1._getcurtext());
_skey = _mesfonctions._setnewkey(_sparty,(int) (15),anywheresoftware.b4a.keywords.Common.True);
if (_skey.length()==0) { 
_setvarfromdev("","");
return "";};
if (_searchfield(_skey,(int) (1),_sf._iif(BA.ObjectToString(_boutput),"cus","sup"),(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False).toUpperCase().equals("TXT NOT FOUND")==anywheresoftware.b4a.keywords.Common.False) { 
_setvarfromdev(_skey,"");
 }else { 
_setvarfromdev("","");
if(anywheresoftware.b4a.keywords.Common.Not(_boutput ? _bnoaddcust : _bnoaddsupp) && anywheresoftware.b4a.keywords.Common.Not(_searchlocacustomer(_skey))) { 
_startpanaddcustomer(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static boolean  _checkmail(String _smail) throws Exception{
// An empty address is allowed; any other needs a name, an "@" and a domain with a dot.
if (_smail.length()==0) { 
return anywheresoftware.b4a.keywords.Common.True;};
if (_smail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) { 
return anywheresoftware.b4a.keywords.Common.True;};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("E-mail: "+_smail),BA.ObjectToCharSequence(_gettext("FillThisField")),mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _checkfolderwritable() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
return anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();};
return anywheresoftware.b4a.keywords.Common.File.getDirInternal();
}
/**
 * After the settings screen the app quits with CheckCode "Y"; this start then checks the control code.
 */
public static String  _checkparameters() throws Exception{
if ((_manager.GetString("CheckCode")).equals("Y") && anywheresoftware.b4a.keywords.Common.Not(_checkcode())) { 
_ftpcontrolmessage();};
return "";
}
/**
 * CheckDb is set when a demo code was received: this start fetches the data once.
 */
public static String  _checkdb() throws Exception{
if (_manager.GetBoolean("CheckDb")) { 
_manager.SetBoolean("CheckDb",anywheresoftware.b4a.keywords.Common.False);
_downloaddata_menu_click();
 };
return "";
}
/**
 * A customer file holding a single customer gives the customer-only version with that customer.
 */
public static String  _checkonlyonecust() throws Exception{
anywheresoftware.b4a.objects.collections.List _lcus = null;
_scustomeronly = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,"cus.csv")) { 
_lcus = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"cus.csv");
for (int _i = _lcus.getSize()-1; _i > 0; _i--) { 
if (BA.ObjectToString(_lcus.Get(_i)).trim().length()==0) { 
_lcus.RemoveAt(_i);};
 }
if (_lcus.getSize()==2) { 
_scustomeronly = _mesfonctions._getpara(BA.ObjectToString(_lcus.Get((int) (1))),(int) (1),",");
_bversioncustomeronly = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * The update menu offers the version the office publishes (soc.csv) when it is not this one.
 */
public static String  _checkversion() throws Exception{
_sversionweb = "";
if (_sversionordi.length()>0 && _sversionordi.toUpperCase().equals("TXT NOT FOUND")==anywheresoftware.b4a.keywords.Common.False && _sversionordi.equals(_sapkversion)==anywheresoftware.b4a.keywords.Common.False) { 
_sversionweb = _sversionordi;};
return "";
}
public static String  _checkok() throws Exception{
_rp.CheckAndRequest(processBA,anywheresoftware.b4a.objects.RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
return "";
}
/**
 * The "unknown sources" setting; from Android 8 the per-app permission replaces it and it counts as set.
 */
public static boolean  _checknonmarketappsenabled() throws Exception{
return android.provider.Settings.Secure.getInt(processBA.context.getContentResolver(),android.provider.Settings.Secure.INSTALL_NON_MARKET_APPS,1)==1;
}
public static Object  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return rsub;
}
public static void  _update_menu_click() throws Exception{
new ResumableSub_Update_menu_click(null).resume(processBA, null);
}
/**
 * Waits for the installation requirements, fetches the package from where the data comes from, then
 * hands it to the installer.
 */
public static class ResumableSub_Update_menu_click extends BA.ResumableSub {
public ResumableSub_Update_menu_click(baron.app.EFYbarcode.reader.main parent) {
this.parent = parent;
}
baron.app.EFYbarcode.reader.main parent;
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _checkinstallationrequirements());
return;
case 1:
this.state = -1;
if (Boolean.TRUE.equals(result[0]) && _checkinternet()) { 
_waitconnection();
// Without FTP user or password _initftp asks for them and readies no client: nothing to fetch.
if (_nftp==1 && !_ftp.IsInitialized()) break;
this.state = 2;
if (_nftp==1) { 
_ftp.DownloadFile(processBA,"/import/"+_sapkname,anywheresoftware.b4a.keywords.Common.False,_sfolderupdate,_sapkname);
anywheresoftware.b4a.keywords.Common.WaitFor("ftp_downloadcompleted", processBA, this, null);
 }else {
_smb1.DownloadFile(processBA,_spathremote,_sapkname,_sfolderupdate,_sapkname);
anywheresoftware.b4a.keywords.Common.WaitFor("smb1_downloadcompleted", processBA, this, null);
 };
return;
 };
break;
case 2:
this.state = -1;
// The last argument of both download events is the success flag.
if ((Boolean) result[result.length-1]) { 
_sendinstallintent(_sapkname);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_sapkname+" DOWNLOAD ERROR !"),BA.ObjectToCharSequence(_gettext("DownloadUpdate")),mostCurrent.activityBA);
 };
break;
}
}
}
}
}
