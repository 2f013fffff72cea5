package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity {
    public static boolean _bbarcode;
    public static boolean _bnoaddcust;
    public static boolean _bnoaddprod;
    public static boolean _bnoaddsupp;
    public static boolean _bnopria;
    public static boolean _bnoprir;
    public static boolean _bpasachats;
    public static boolean _bquitafterpreferences;
    public static boolean _bscaneditbuzy;
    public static boolean _bsinginprogress;
    public static boolean _bversioncustomeronly;
    public static int _fromx;
    public static int _fromy;
    public static String[][] _jour;
    public static String[][] _journame;
    public static List _journaux;
    public static preferenceactivity.PreferenceManager _manager;
    public static fonctionsgenerales _mesfonctions;
    public static int _ndevise;
    public static int _njourin;
    public static int _njourout;
    public static int _nlang;
    public static preferenceactivity.PreferenceScreenWrapper _screen;
    public static String _scustomertxt = "";
    public static String _sdevise = "";
    public static stringfunctions _sf;
    public static String _sjourlastdoc = "";
    public static String _sjournalinterdit = "";
    public static String _slang = "";
    public static String _smycsvpath = "";
    public static String _ssharedfolder = "";
    public static String _ssuppliertxt = "";
    public static int _tox;
    public static int _toy;
    public static main mostCurrent;
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    public PanelWrapper _panmain = null;
    public PanelWrapper _panwait = null;
    public PanelWrapper _pandocuments = null;
    public table _table1 = null;
    public table _table2 = null;
    public List _kit1 = null;
    public List _dev1 = null;
    public List _tex1 = null;
    public IME _ime = null;
    public LabelWrapper _lbltothtva = null;
    public mlcombobox _combokit = null;
    public mlcombobox _combodevise = null;
    public mutablemenu _mymenu = null;
    public WebViewWrapper _webviewexplications = null;
    public LabelWrapper _lblpandocuments = null;

    public static String _loaddevise() throws Exception {
        // Items are added only once, while the combo is still empty.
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
                        // Stores the csv row number, not the combo position: the header and empty
                        // lines are never added as items. If several rows match, the last wins; if
                        // none match, _ndevise keeps its old value.
                        _ndevise = row;
                    }
                }
            }
        }
        return "";
    }

    public static String _loaddocs(boolean tmpOnly) throws Exception {
        List files = new List();
        WebViewWrapper webView = main.mostCurrent._webviewexplications;
        Boolean falseValue = false;
        webView.setVisible(false);
        Boolean trueValue = true;
        // In temp mode the stored TMPFile is cleared first, so it stays empty unless a matching
        // .TMP file is found below.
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
                // The name is upper-cased, so the .TXT and .TMP tests ignore case.
                String fileName = BA.ObjectToString(files.Get(index)).toUpperCase();
                if (Common.Not(tmpOnly) && fileName.contains(".TXT") && fileName.contains("_") && fileName.length() > 13) {
                    Common.LogImpl("4393259", fileName, 0);
                    // an empty user part is stored as "00"
                    if (fileName.contains("__")) {
                        // Every "__" is replaced, both on disk and in the name parsed below.
                        _renamefile(fileName, fileName.replace("__", "_00_"));
                        fileName = fileName.replace("__", "_00_");
                    }
                    String firstPart = _mesfonctions._getpara(fileName, 1, "_");
                    String thirdParty = _sf._vvvv5(firstPart, 7, firstPart.length() - 6);
                    String user = _mesfonctions._getpara(fileName, 2, "_");
                    String flags = _mesfonctions._getpara(fileName, 3, "_");
                    stringfunctions sendFunctions = _sf;
                    boolean send = BA.ObjectToBoolean(sendFunctions._vvv3(BA.ObjectToString(sendFunctions._vvv6(flags,
                            1L).equals("1")), BA.ObjectToString(trueValue), BA.ObjectToString(falseValue)));
                    stringfunctions pdfFunctions = _sf;
                    boolean pdf = BA.ObjectToBoolean(pdfFunctions._vvv3(BA.ObjectToString(pdfFunctions._vvvv5(flags,
                            2, 1).equals("1")), BA.ObjectToString(trueValue), BA.ObjectToString(falseValue)));
                    table docTable = main.mostCurrent._table2;
                    // Six values in the same order as the six columns set up in _preparedocgrid.
                    String[] rowValues = new String[6];
                    rowValues[0] = _sf._vvv3(BA.ObjectToString(send), "CHK:Y", "CHK:N");
                    rowValues[1] = _sf._vvv3(BA.ObjectToString(pdf), "CHK:Y", "CHK:N");
                    rowValues[2] = _sf._vvv6(fileName, 3L).toUpperCase();
                    rowValues[3] = _sf._vvvv5(fileName, 4, 3);
                    rowValues[4] = thirdParty;
                    rowValues[5] = user;
                    docTable._addrow(rowValues);
                } else if (tmpOnly && fileName.contains(".TMP") && fileName.contains("_") && fileName.length() > 13) {
                    _manager.SetString("TMPFile", fileName);
                    break;
                }
            }
        }
        if (Common.Not(tmpOnly)) {
            _saytot();
            // The menu gets 0 when the folder held files and -1 otherwise.
            main.mostCurrent._mymenu._refreshmenu((int) Double.parseDouble(_sf._vvv3(BA.ObjectToString(fileCount > 0),
                    BA.NumberToString(0), BA.NumberToString(-1))));
            _showprogressdialogshow("", true);
            main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
            Common.LogImpl("4393288", BA.NumberToString(main.mostCurrent._table2._numbersofrows()), 0);
            // with few documents, show the help page below the table
            if (main.mostCurrent._table2._numbersofrows() < 8 && main.mostCurrent._table2._numbersofrows() > 0) {
                // NL and FR get their own page; every other language uses EN.
                String frOrEn = !_slang.equals("FR") ? "EN" : "FR";
                String lang = _slang.equals("NL") ? "NL" : frOrEn;
                Common.LogImpl("4393296", BA.NumberToString(main.mostCurrent._table2._numbersofrows()), 0);
                // Rows are placed 120 apart below a 350 offset, e.g. 3 rows put the page at 710
                // and its height at the activity height minus 720.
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

    public static String _loadjour(boolean readLastDoc) throws Exception {
        _journaux = File.ReadList(_smycsvpath, "jou.csv");
        if (readLastDoc) {
            _sjourlastdoc = _manager.GetString("JourLastDoc");
        }
        int lastIndex = _journaux.getSize() - 1;
        for (int row = 1; row <= lastIndex; row++) {
            String line = BA.ObjectToString(_journaux.Get(row));
            if (line.length() > 0) {
                String code = _mesfonctions._getpara(line, 1, ",");
                // This is a substring test on the forbidden list, so a code inside a longer entry
                // is also excluded.
                if (!_sjournalinterdit.contains(code)) {
                    // The customer-only version keeps just BC1 and OP1; blanking the code makes
                    // the length check below skip the row.
                    if (_bversioncustomeronly && Common.Not(code.equals("BC1") || code.equals("OP1"))) {
                        code = "";
                    }
                    if (code.length() > 0 && !code.equals("REG")) {
                        // Names are in the column after the language index, e.g. _nlang 1 reads
                        // column 2.
                        String name = _mesfonctions._getpara(line, _nlang + 1, ",");
                        // column 9 = -1 marks an outgoing journal
                        if (_mesfonctions._getpara(line, 9, ",").equals("-1")) {
                            // When no last document is stored yet, the first outgoing journal
                            // becomes the default and is saved below.
                            if (_sjourlastdoc.equals("")) {
                                _sjourlastdoc = code;
                            }
                            // The counters are not reset here and continue from their current
                            // values, so the _jour and _journame rows must have room for every
                            // accepted code.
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

    public static String _loadkit() throws Exception {
        if (main.mostCurrent._combokit._size() == 0) {
            main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
            // kit.csv is read only when the list is still empty, so _loadkitselectedintable reuses
            // the same rows.
            if (main.mostCurrent._kit1.getSize() == 0) {
                main.mostCurrent._kit1 = File.ReadList(_smycsvpath, "kit.csv");
            }
            // A blank first item lets the combo show no kit selected.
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
                        // Names are upper-cased here, and _loadkitselectedintable compares against
                        // upper-cased csv values, so it expects the name as shown in this combo.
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

    public static String _loadkitselectedintable(String kitName) throws Exception {
        // Zero width hides the combo while the kit lines are shown.
        mostCurrent._combokit._setwidth(Common.DipToCurrent(0));
        mostCurrent._combokit._settop(Common.DipToCurrent(500));
        mostCurrent._lbledittext.setVisible(false);
        int lastIndex = mostCurrent._kit1.getSize() - 1;
        for (int row = 1; row <= lastIndex; row++) {
            String line = BA.ObjectToString(mostCurrent._kit1.Get(row));
            if (line.length() > 0) {
                String lineKit = _mesfonctions._getpara(line, 2, ",").toUpperCase();
                if (lineKit.length() > 0 && lineKit.equals(kitName)) {
                    String column3 = _mesfonctions._getpara(line, 3, ",");
                    String rawDescription = _mesfonctions._getpara(line, 4, ",");
                    String description = _mesfonctions._cleanspecialcaracters(rawDescription);
                    String column5 = _mesfonctions._getpara(line, 5, ",");
                    String column6 = _mesfonctions._getpara(line, 6, ",");
                    String column7 = _mesfonctions._getpara(line, 7, ",");
                    // Rows are appended without clearing the table; five values match the five
                    // columns set in _preparedtgrid.
                    mostCurrent._table1._addrow(new String[]{column3, description, column5, column6, column7});
                }
            }
        }
        return "";
    }

    public static String _loaduser() throws Exception {
        _bversioncustomeronly = false;
        String userName = _manager.GetString("Username").toUpperCase();
        // A user field equal to "-1" means the flag is set; any other value, including a missing
        // user, leaves it false.
        _bpasachats = _searchfield(userName, 2, "use", 13, true, true, false).equals("-1");
        _bnopria = _searchfield(userName, 2, "use", 19, true, true, false).equals("-1");
        _bnoprir = _searchfield(userName, 2, "use", 20, true, true, false).equals("-1");
        // Column 14 holds the forbidden journal list that _loadjour tests, so _loadjour only
        // honours it if this ran first.
        _sjournalinterdit = _searchfield(userName, 2, "use", 14, true, true, false);
        _bnoaddprod = _searchfield(userName, 2, "use", 21, true, true, false).equals("-1");
        _bnoaddcust = _searchfield(userName, 2, "use", 22, true, true, false).equals("-1");
        _bnoaddsupp = _searchfield(userName, 2, "use", 23, true, true, false).equals("-1");
        mostCurrent._radioinout.setVisible(Common.Not(_bpasachats));
        return "";
    }

    public static String _messrestart() throws Exception {
        String message = _slang.equals("NL") ? "Gelieve uw applicatie opnieuw starten" : "Please restart your app";
        // French and Dutch have their own text; every other language gets English.
        return _slang.equals("FR") ? "Veuillez red\u00e9marrer votre application" : message;
    }

    public static String _myabbarcode_barcodefound(String barcode, String format) throws Exception {
        if (_bbarcode) {
            if (barcode.length() > 0) {
                // While a record is being edited the scan fills the description; otherwise it goes
                // to the search box.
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
        // Runs after every scan result, including a failed read or a missing license.
        _afterscan();
        return "";
    }

    public static String _myabbarcode_canceled() throws Exception {
        // Cancelling also ends an edit scan and clears the search text.
        _bscaneditbuzy = false;
        mostCurrent._searchview2._settext("");
        return "";
    }

    public static String _panaddcustomer_click() throws Exception {
        main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
        return "";
    }

    /**
     * Action 0, 1 and 2 are the Android down, up and move codes; -16777216 is opaque black in
     * ARGB. Returning true consumes the touch so the stroke keeps receiving move events.
     */
    public static boolean _panelsign_ontouch(Object view, int action, float x, float y, Object motionEvent) throws Exception {
        // 0 = down, 1 = up, 2 = move
        int touch = BA.switchObjectToInt(action, new Object[]{0, 1, 2});
        if (touch == 0) {
            _fromx = (int) x;
            _fromy = (int) y;
            mostCurrent._piccanvas.DrawCircle(_fromx, _fromy, Common.DipToCurrent(1), -16777216, true,
                    Common.DipToCurrent(1));
            _bsinginprogress = true;
            mostCurrent._cmdclearsign.setVisible(true);
        } else if (touch == 1) {
            _tox = (int) x;
            _toy = (int) y;
            mostCurrent._piccanvas.DrawCircle(_tox, _toy, Common.DipToCurrent(1), -16777216, true,
                    Common.DipToCurrent(1));
        } else if (touch == 2) {
            _tox = (int) x;
            _toy = (int) y;
            mostCurrent._piccanvas.DrawCircle(_fromx, _fromy, Common.DipToCurrent(1), -16777216, true,
                    Common.DipToCurrent(2));
            mostCurrent._piccanvas.DrawLine(_fromx, _fromy, _tox, _toy, -16777216, Common.DipToCurrent(2));
            // The end point becomes the next start, so successive move events join into one
            // continuous stroke.
            _fromx = _tox;
            _fromy = _toy;
        }
        mostCurrent._panelsign.Invalidate();
        return true;
    }

    public static String _parameters_topmenu_click() throws Exception {
        main.mostCurrent._ime.HideKeyboard(main.mostCurrent.activityBA);
        _manager.GetString("FTPUsername").equals("");
        _bquitafterpreferences = true;
        Common.StartActivity(processBA, _screen.CreateIntent());
        return "";
    }

    public static String _pathcsv() throws Exception {
        // The path is resolved only once; later calls keep the first choice.
        if (_smycsvpath.length() == 0) {
            // prefer the csv files in the shared folder, fall back to the assets
            if (File.Exists(_ssharedfolder, "tex.csv")) {
                _smycsvpath = _ssharedfolder;
            } else if (File.Exists(File.getDirAssets(), "tex.csv")) {
                _smycsvpath = File.getDirAssets();
            }
            main.mostCurrent._tex1 = File.ReadList(_smycsvpath, "tex.csv");
            // An empty tex.csv in the chosen folder falls back to the assets copy.
            if (main.mostCurrent._tex1.getSize() == 0) {
                _smycsvpath = File.getDirAssets();
                main.mostCurrent._tex1 = File.ReadList(File.getDirAssets(), "tex.csv");
            }
        }
        return "";
    }

    public static String _preparedocgrid() throws Exception {
        main.mostCurrent._table2._initialize(main.mostCurrent.activityBA, getObject(), "Table2", 6);
        main.mostCurrent._table2._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) main.mostCurrent._pandocuments.getObject()), 0,
                main.mostCurrent._lblpandocuments.getHeight() + 0,
                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), main.mostCurrent._activity.getHeight() - 100);
        main.mostCurrent._table2._setheader(new String[]{_gettext("Envoyer"), "PDF", "Doc", "Nr",
                _scustomertxt + "/" + _ssuppliertxt, "User"});
        // Widths add up to 100% of the screen: 20+15+10+10+44+1.
        main.mostCurrent._table2._setcolumnswidths(new int[]{Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(44.0F, main.mostCurrent.activityBA),
                Common.PerXToCurrent(1.0F, main.mostCurrent.activityBA)});
        main.mostCurrent._table2._selectedcolor(false);
        return "";
    }

    public static String _preparedtgrid(String fileName) throws Exception {
        // The grid is built only when the named csv file exists; it starts hidden.
        if (File.Exists(_smycsvpath, fileName)) {
            int top = Common.DipToCurrent(170);
            // The table fills the space between its 170 dip top and the total label, with 80
            // pixels left over.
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

    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            // The flag is set before the calls, so a failing initializer is not retried; checked
            // exceptions are rethrown unchecked.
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
}
