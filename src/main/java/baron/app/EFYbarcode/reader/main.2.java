package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.AB.ABZxing.ABZxing;

/**
 * This file holds one section of the main activity class. The section contains
 * click handlers, the preference screen builder, the external links and small
 * file and formatting helpers. It relies on these members declared elsewhere
 * in the class:
 *
 * ResumableSub_DownloadingFiles
 * Class&lt;?&gt; getObject()
 * String _afteraddline(boolean z)
 * boolean _checkcode()
 * boolean _checkinternet()
 * String _gettext(String s)
 * boolean _isdemo()
 * String _messrestart()
 * String _quit_menu_click()
 * String _savedata(boolean z)
 * String _savedata_menu_click()
 * String _saverecordedit()
 * String _saynondispo()
 * String _saytot()
 * String _setcust()
 * String _setedittextobjects(String s, boolean z)
 * String _setfocustosearch()
 * String _setpanmainvisible(boolean z)
 * String _setrech(boolean z)
 * String _signaturefile()
 * String _uploaddata_menu_click()
 * String _waitconnection()
 */
public class main extends Activity implements B4AActivity {
	public static main mostCurrent;
    BA activityBA;
    public static BA processBA;

public static String _slang = "";
public static String _sapkname = "";
public static int _njourout = 0;
public static int _njourin = 0;
public static int _ndecimalesprint = 0;
public static boolean _bwithimekeyboard = false;
public static boolean _bscaneditbuzy = false;
public static int _nlastrowcliqued = 0;
public static String _ssharedfolder = "";
public static String _smycsvpath = "";
public static String _sactivefile = "";
public static boolean _bsinginprogress = false;
public static String _ssignaturefile = "";
public static Timer _connectiontimer;
public static preferenceactivity.PreferenceManager _manager;
public static preferenceactivity.PreferenceScreenWrapper _screen;
public static String[][] _journame;
public static String[] _susers;
public static stringfunctions _sf;
public static fileprovider _provider;
public PanelWrapper _panmain = null;
public PanelWrapper _paneditrecord = null;
public PanelWrapper _panedittext = null;
public PanelWrapper _pandocuments = null;
public ImageViewWrapper _cmdclearsign = null;
public searchview _searchview2 = null;
public table _table1 = null;
public IME _ime = null;
public EditTextWrapper _txtquan = null;
public LabelWrapper _lblsign = null;
public mlcombobox _combokit = null;
public mutablemenu _mymenu = null;
public ABZxing _myabbarcode = null;
public EditTextWrapper _txteditrecordcode = null;
public EditTextWrapper _txteditrecorddescription = null;
public EditTextWrapper _txteditrecordquantity = null;
public EditTextWrapper _txteditrecordprice = null;
public EditTextWrapper _txteditrecordpricea = null;
public EditTextWrapper _txteditrecorddiscount = null;
public EditTextWrapper _txtedittext = null;
public PanelWrapper _panaddcustomer = null;
public PanelWrapper _panelsign = null;
public CanvasWrapper _piccanvas = null;
public CanvasWrapper.BitmapWrapper _bms = null;
public CanvasWrapper.RectWrapper _destrect = null;
public static String[][] _jour = null;

    public static String _cmdclearsign_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // Paint the blank bitmap over the signature area
        mostCurrent._piccanvas.DrawBitmap(mostCurrent._bms.getObject(), (Rect) Common.Null,
                mostCurrent._destrect.getObject());
        // Without Invalidate the panel keeps showing the old strokes.
        mostCurrent._panelsign.Invalidate();
        mostCurrent._cmdclearsign.setVisible(false);
        _bsinginprogress = false;
        // The menu is rebuilt so it reflects that no signature is in progress.
        mostCurrent._mymenu._refreshmenu(0);
        return "";
    }

    public static String _cmddelete_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        int answer = Common.Msgbox2(BA.ObjectToCharSequence(_gettext("Effacer") + "?"),
                BA.ObjectToCharSequence(_gettext("Effacer") + " " + _gettext("document") + " ?"), _gettext("Yes"), "",
                _gettext("No"), (Bitmap) Common.Null, mostCurrent.activityBA);
        if (answer == DialogResponse.POSITIVE) {
            // Remove the active document and its signature file, then clear the table
            File.Delete(_ssharedfolder, _sactivefile + ".txt");
            // An empty signature name means no signature was taken, so no file lookup is done.
            if (_ssignaturefile.length() > 0) {
                if (File.Exists(_ssharedfolder, _ssignaturefile)) {
                    File.Delete(_ssharedfolder, _ssignaturefile);
                }
            }
            // The table is cleared only when it has rows. The refresh calls below run either way.
            if (mostCurrent._table1._numbersofrows() > 0) {
                mostCurrent._table1._clearall();
            }
            _afteraddline(false);
            _setcust();
        }
        return "";
    }

    public static String _cmdeditrecorddelete_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // Every field is emptied before saving, so the record is stored with blank values.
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
        // The visible control decides which one is cleared. The flag passed tells
        // _setedittextobjects whether the combo was used.
        if (mostCurrent._txtedittext.getVisible()) {
            mostCurrent._txtedittext.setText(BA.ObjectToCharSequence(""));
            _setedittextobjects("", false);
        } else {
            mostCurrent._combokit._settext("");
            _setedittextobjects("", true);
        }
        return "";
    }

    public static String _cmdhelpweb_click() throws Exception {
        new Phone.PhoneIntents();
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // Only FR and NL have their own manual. Every other language, DE included, opens the EN
        // page.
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

    public static String _cmdscan_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        if (_isdemo()) {
            _bscaneditbuzy = false;
            _saynondispo();
        } else {
            // "myabbarcode" is the event prefix, so results come back through handlers with that
            // prefix.
            mostCurrent._myabbarcode.ABGetBarcode(mostCurrent.activityBA, "myabbarcode", "");
        }
        return "";
    }

    public static String _cmdscanedit_click() throws Exception {
        // This flag is set before scanning. _cmdscan_click clears it in demo mode, where no scan
        // starts.
        _bscaneditbuzy = true;
        _cmdscan_click();
        return "";
    }

    public static String _cmdsign_click() throws Exception {
        // The document is saved and uploaded before the signature panel appears.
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
        // The label takes the main panel width minus the clear button, so both fit on one row.
        mostCurrent._lblsign.setWidth(mostCurrent._panmain.getWidth() - mostCurrent._cmdclearsign.getWidth());
        // Center the signature panel horizontally on the main panel
        mostCurrent._panelsign.setLeft((int) (mostCurrent._panmain.getWidth() / 2.0 - mostCurrent._destrect.getWidth() / 2.0));
        mostCurrent._cmdclearsign.setLeft(0);
        mostCurrent._lblsign.setLeft(mostCurrent._cmdclearsign.getWidth() + 20);
        // A signature file name is made only once. A non-empty name is reused on later signing.
        if (_ssignaturefile.length() == 0) {
            _ssignaturefile = _signaturefile();
        }
        if (File.Exists(_ssharedfolder, _ssignaturefile)) {
            Common.LogImpl("410944536", _ssignaturefile, 0);
        }
        return "";
    }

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

    public static String _combokit_itemclick(int index, Object value) throws Exception {
        _setedittextobjects(BA.ObjectToString(value), true);
        return "";
    }

    public static String _combolang_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    public static String _connectiontimer_tick() throws Exception {
        // The timer is turned off first, so each start gives a single tick. The flag is read
        // before it is reset.
        _connectiontimer.setEnabled(false);
        _setrech(_bwithimekeyboard);
        _bwithimekeyboard = false;
        return "";
    }

    public static String _createpreferencescreen() throws Exception {
        _screen.Initialize("Settings", "");
        preferenceactivity.PreferenceCategoryWrapper networkCategory = new preferenceactivity.PreferenceCategoryWrapper();
        preferenceactivity.PreferenceCategoryWrapper inventoryCategory = new preferenceactivity.PreferenceCategoryWrapper();
        preferenceactivity.PreferenceCategoryWrapper miscCategory = new preferenceactivity.PreferenceCategoryWrapper();
        preferenceactivity.PreferenceCategoryWrapper signatureCategory = new preferenceactivity.PreferenceCategoryWrapper();
        // A "1" here is written by _getdemocode_menu_click. It limits the whole screen to the demo
        // code field.
        if (_manager.GetString("StartGetcode").equals("1")) {
            // Setup phase: only ask for the demo code
            networkCategory.Initialize(_sf._vvv3(BA.ObjectToString(_slang.equals("FR")),
                    "Encodez votre Code d\u00e9mo", "Input your Demo code"));
            networkCategory.AddEditText("FTPUsername",
                    _sf._vvv3(BA.ObjectToString(_slang.equals("FR")), "Code d\u00e9mo", "Demo code"),
                    _manager.GetString("FTPUsername").toUpperCase(), "");
            _screen.AddPreferenceCategory(networkCategory);
        } else {
            networkCategory.Initialize("Network (Case sensitive values)");
            networkCategory.AddList("NetSendMethod", "Send/receive data by", _manager.GetString("NetSendMethod"),
                    _manager.GetString("NetSendMethod"), Common.ArrayToList(new String[]{"FTP", "Local WIFI"}));
            networkCategory.AddEditText("FTPServer", "FTP Server", _manager.GetString("FTPServer"), "ftp.vendor.example");
            networkCategory.AddEditText("FTPUsername", "FTP Username", _manager.GetString("FTPUsername").toUpperCase(), "");
            // The summary shows a fixed mask rather than the stored password.
            networkCategory.AddEditText("FTPPassword", "FTP Password", "*****", "");
            networkCategory.AddEditText("FTPControl", "FTP Control", _manager.GetString("FTPControl"), "");
            networkCategory.AddList("Username", "Select Username", _manager.GetString("Username"),
                    _manager.GetString("Username"), Common.ArrayToList(_susers));
            networkCategory.AddEditText("Zardoz", "Local Network password", "*****", _manager.GetString("Zardoz"));
            networkCategory.AddEditText("NetworkFolder", "Network Folder (Local WIFI)", _manager.GetString("NetworkFolder"), "");
            inventoryCategory.Initialize("Inventory");
            inventoryCategory.AddEditText("QuantityDefault", "Quantity Default", _manager.GetString("QuantityDefault"), "1");
            miscCategory.Initialize(_gettext("Divers"));
            // The summary is the translated "Choix" text, and the current language is the default
            // value. Codes outside FR and NL still open the English links.
            miscCategory.AddList("Lang", _gettext("Langue"), _gettext("Choix"), _slang,
                    Common.ArrayToList(new String[]{"FR", "NL", "EN", "DE", "SP", "IT", "PT"}));
            miscCategory.AddCheckBox("NoDefaultCust", _gettext("NoDefaultCust"), "", false);
            miscCategory.AddEditText("DefaultCust", _gettext("Client") + " " + _gettext("default"),
                    _manager.GetString("DefaultCust").toUpperCase(), "");
            signatureCategory.Initialize(_gettext("Signature"));
            // One "sign on" checkbox per named outgoing and incoming journal
            int outLimit = _njourout;
            // This runs from 1 to _njourout with index n - 1, so _journame[0] and _jour[0] need at
            // least _njourout entries. Journals with an empty name get no checkbox.
            for (int n = 1; n <= outLimit; n++) {
                int index = n - 1;
                if (_journame[0][index].length() > 0) {
                    // The preference key is "Sign" plus the journal code, so two journals with the
                    // same code share one setting.
                    signatureCategory.AddCheckBox("Sign" + _jour[0][index], _gettext("Sur") + " " + _journame[0][index], "", false);
                }
            }
            int inLimit = _njourin;
            for (int n = 1; n <= inLimit; n++) {
                int index = n - 1;
                if (_journame[1][index].length() > 0) {
                    signatureCategory.AddCheckBox("Sign" + _jour[1][index], _gettext("Sur") + " " + _journame[1][index], "", false);
                }
            }
            // The screen shows categories in the order they are added here. Misc is built before
            // signature but comes last.
            _screen.AddPreferenceCategory(networkCategory);
            _screen.AddPreferenceCategory(inventoryCategory);
            _screen.AddPreferenceCategory(signatureCategory);
            _screen.AddPreferenceCategory(miscCategory);
        }
        return "";
    }

    public static String _deleteapk() throws Exception {
        // Both the lower-case name and the name as given are checked, so a copy stored under
        // either spelling is removed. The provider's shared folder is cleared too.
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

    public static String _deletefilelocal(String fileName) throws Exception {
        if (File.getExternalWritable()) {
            if (File.Exists(_smycsvpath, fileName)) {
                File.Delete(_smycsvpath, fileName);
                // The signature file is removed only when the document itself existed in
                // _smycsvpath.
                if (_ssignaturefile.length() > 0) {
                    if (File.Exists(_smycsvpath, _ssignaturefile)) {
                        File.Delete(_smycsvpath, _ssignaturefile);
                    }
                }
            }
        } else {
            // When external storage is not writable nothing is deleted. Only the path is reported.
            Common.Msgbox(BA.ObjectToCharSequence("Can not write to "), BA.ObjectToCharSequence(_smycsvpath),
                    mostCurrent.activityBA);
        }
        return "";
    }

    public static String _downloaddata_menu_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // Demo mode shows only the unavailable message. Without internet nothing happens here. A
        // failed code check shows the FTP settings message.
        if (_isdemo()) {
            _saynondispo();
        } else if (_checkinternet()) {
            if (_checkcode()) {
                _savedata(false);
                _waitconnection();
                _downloadingfiles(false);
                // Because of that, focus returns to search while files may still be downloading.
                _setfocustosearch();
            } else {
                _ftpcontrolmessage();
            }
        }
        return "";
    }

    public static void _downloadingfiles(boolean scanMode) throws Exception {
        // Calling resume runs the sub only until its first wait. The caller carries on before the
        // download ends.
        new ResumableSub_DownloadingFiles(null, scanMode).resume(processBA, null);
    }

    public static String _endpaneledit() throws Exception {
        mostCurrent._panaddcustomer.setVisible(false);
        mostCurrent._paneditrecord.setVisible(false);
        mostCurrent._panedittext.setVisible(false);
        _setpanmainvisible(true);
        mostCurrent._cmdclearsign.setVisible(false);
        // This resets the remembered row after any edit panel closes.
        _nlastrowcliqued = 0;
        mostCurrent._searchview2._visible(true);
        // The connection timer tick reads this flag and passes it to _setrech before clearing it.
        _bwithimekeyboard = true;
        _saytot();
        _setfocustosearch();
        _setrech(true);
        // The keyboard opens on the quantity field only when the search view already holds text.
        if (mostCurrent._searchview2._getcurtext().length() > 0) {
            mostCurrent._ime.ShowKeyboard(mostCurrent._txtquan.getObject());
        }
        return "";
    }

    public static String _format(double value) throws Exception {
        // The number gets at least one integer digit, exactly _ndecimalesprint decimals and no
        // grouping, and any dot then becomes a comma. With _ndecimalesprint at 2, 3.5 prints as
        // "3,50".
        return Common.NumberFormat2(value, 1, _ndecimalesprint, _ndecimalesprint, false).replace(".", ",");
    }

    public static String _formatnumber(String s, int decimals) throws Exception {
        // Commas become dots before parsing, so "2,5" reaches the parser as "2.5". The result
        // keeps the dot, unlike _format.
        s = s.replace(",", ".");
        double value = _sf._vvvvvvv6(s);
        // Decimals are capped at 2 but never raised. A request for 4 gives 2 decimals, and 0 stays
        // 0.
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

    public static String _getdefaultlanguage(boolean displayName) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.RunStaticMethod("java.util.Locale", "getDefault", (Object[]) Common.Null,
                (String[]) Common.Null);
        // True gives the locale's readable name. False gives its language code, such as "fr".
        if (displayName) {
            return BA.ObjectToString(reflection.RunMethod("getDisplayName"));
        }
        return BA.ObjectToString(reflection.RunMethod("getLanguage"));
    }

    public static String _getdemocode_menu_click() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // The flag is stored in preferences, so it still holds after the app quits and restarts.
        _manager.SetString("StartGetcode", "1");
        Common.Msgbox(BA.ObjectToCharSequence("Setup Phase 1"), BA.ObjectToCharSequence(_messrestart()),
                mostCurrent.activityBA);
        // The app quits at once so that the restart opens the reduced setup screen.
        _quit_menu_click();
        return "";
    }

    public static String _getmanufacturerserialnumber() throws Exception {
        new Phone();
        // This returns the android_id setting and not a hardware serial number.
        return Phone.GetSettings("android_id");
    }
}
