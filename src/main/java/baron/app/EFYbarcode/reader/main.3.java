package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.AB.ABZxing.ABZxing;

/**
 * Static fields outlive a single activity instance. Views are instance fields reached through
 * mostCurrent.
 */
public class main extends Activity implements B4AActivity {
    public static boolean _bbarcode;
    public static boolean _boutput;
    public static boolean _bquit;
    public static boolean _bscaneditbuzy;
    public static boolean _bsinginprogress;
    public static fonctionsgenerales _mesfonctions;
    public static double _ncoudev;
    public static int _ndecimalesprixu;
    public static int _nfilestoupload;
    public static double _ngetpria;
    public static int _nlastrowcliqued;
    public static int _nnodetails;
    public static int _nnotprinttotals;
    public static int _npricelevel;
    public static double _nremise;
    public static String _scustomertxt = "";
    public static String _searchview0textbeforeupdate = "";
    public static String _searchview1textbeforeupdate = "";
    public static String _searchview2textbeforeupdate = "";
    public static stringfunctions _sf;
    public static String _slang = "";
    public static String _smsgsign = "";
    public static String _smycsvpath = "";
    public static String _ssuppliertxt = "";
    public static main mostCurrent;
    public static BA processBA;
    public IntentWrapper _xbrow = null;
    public PanelWrapper _panmain = null;
    public PanelWrapper _paneditrecord = null;
    public PanelWrapper _panedittext = null;
    public PanelWrapper _panwait = null;
    public PanelWrapper _pandocuments = null;
    public PanelWrapper _radioinout = null;
    public ImageViewWrapper _cmdscan = null;
    public ImageViewWrapper _cmdyoutube = null;
    public ImageViewWrapper _cmdhelpweb = null;
    public ImageViewWrapper _cmddelete = null;
    public ImageViewWrapper _cmdclearsign = null;
    public ImageViewWrapper _cmdsign = null;
    public ImageViewWrapper _cmdaddtext = null;
    public searchview _searchview0 = null;
    public searchview _searchview1 = null;
    public searchview _searchview2 = null;
    public table _table1 = null;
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
    public List _ldemo = null;
    public IME _ime = null;
    public PanelWrapper _tabdocinpanel = null;
    public TabStripViewPager _tabdocin = null;
    public PanelWrapper _tabdocoutpanel = null;
    public TabStripViewPager _tabdocout = null;
    public EditTextWrapper _txtquan = null;
    public LabelWrapper _lblcustomer = null;
    public LabelWrapper _lblproduct = null;
    public LabelWrapper _lbltothtva = null;
    public LabelWrapper _lbltottxt = null;
    public LabelWrapper _lblquantity = null;
    public LabelWrapper _lbldoc = null;
    public LabelWrapper _lblsign = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiobuttonout = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiobuttonin = null;
    public mlcombobox _combokit = null;
    public mlcombobox _combolang = null;
    public mlcombobox _combodevise = null;
    public mutablemenu _mymenu = null;
    public ABZxing _myabbarcode = null;
    public CSBuilder _cstitlebar = null;
    public ProgressBarWrapper _progressbar1 = null;
    public LabelWrapper _lblpanwait = null;
    public WebViewWrapper _webviewexplications = null;
    public ImageViewWrapper _cmdeditrecorddelete = null;
    public ImageViewWrapper _cmdedittextdelete = null;
    public ImageViewWrapper _cmdscanedit = null;
    public EditTextWrapper _txteditrecordcode = null;
    public EditTextWrapper _txteditrecorddescription = null;
    public EditTextWrapper _txteditrecordquantity = null;
    public EditTextWrapper _txteditrecordprice = null;
    public EditTextWrapper _txteditrecordpricea = null;
    public EditTextWrapper _txteditrecorddiscount = null;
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
    public EditTextWrapper _txtedittext = null;
    public ScrollViewWrapper _scrollobj = null;
    public PanelWrapper _panaddcustomer = null;
    public LabelWrapper _lblclef = null;
    public EditTextWrapper _txtfield1 = null;
    public EditTextWrapper _txtfield2 = null;
    public LabelWrapper _lbllabels0 = null;
    public LabelWrapper _lbllabels1 = null;
    public LabelWrapper _lbllabels2 = null;

    /**
     * Returns the unit price of a code as formatted text, after the tier, discount and currency
     * steps. _setaftertabout runs first on every call.
     */
    public static String _getprix(String code) throws Exception {
        _setaftertabout();
        double price = 0.0;
        // A _nnodetails value of -1 skips every price lookup, and the method returns a formatted
        // 0.
        if (_nnodetails != -1) {
            int priceColumn;
            // On output the column follows the price level (level 2 gives column 5). On input it
            // is column 24 when _ngetpria is -1 and column 18 otherwise.
            if (_boutput) {
                priceColumn = _npricelevel + 3;
            } else if (_ngetpria == -1.0) {
                priceColumn = 24;
            } else {
                priceColumn = 18;
            }
            double unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", priceColumn, true, false, true)) * 1.0;
            // A zero result is looked up again with the fifth argument set to true. If that also
            // yields 0, the price stays 0. Text that is not numeric makes parseDouble throw.
            if (unitPrice == 0.0) {
                unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", priceColumn, true, true, true)) * 1.0;
            }
            if (_boutput) {
                // Text in txtQuan that is empty or not numeric makes parseDouble throw here. A
                // quantity of 1 or less keeps the base price and skips the tiers.
                if (Double.parseDouble(mostCurrent._txtquan.getText()) > 0.0) {
                    double quantity = Double.parseDouble(mostCurrent._txtquan.getText());
                    if (quantity > 1.0) {
                        // Quantity-based price tiers
                        for (int level = 2; level <= 5; level++) {
                            // The tier loop starts at level 2, but when _npricelevel is 2 or more
                            // it jumps straight to that level, so lower tiers are never checked. A
                            // _npricelevel above 5 ends the loop after one pass with the base
                            // price kept.
                            if (_npricelevel >= level) {
                                level = _npricelevel;
                            }
                            // Tier thresholds sit at column level + 18 (level 2 reads column 20,
                            // level 5 reads column 23). A threshold of 0 or less means the tier is
                            // unset and is skipped.
                            double threshold = Double.parseDouble(_searchfield(code, 1, "ar2", level + 18, true, false, true)) * 1.0;
                            if (quantity < threshold && threshold > 0.0) {
                                // Tier prices sit at column level + 2. For example, with quantity
                                // 10, a level-2 threshold of 5 and a level-3 threshold of 20,
                                // level 2 fails (10 is not below 5) and level 3 matches, so the
                                // price comes from column 5.
                                unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", level + 2, true, false, true)) * 1.0;
                                break;
                            }
                            // Only at the last tier, when the quantity reaches or passes a set
                            // threshold, is the price taken from column 8. If all thresholds are
                            // 0, the base price from priceColumn stays.
                            if (level == 5 && quantity >= threshold && threshold > 0.0) {
                                unitPrice = Double.parseDouble(_searchfield(code, 1, "ar2", 8, true, false, true)) * 1.0;
                            }
                        }
                    }
                }
                if ((_npricelevel = (int) _sf._vvv4(BA.NumberToString(unitPrice), ".")) > 0) {
                    unitPrice = Double.parseDouble(_sf._vvv6(BA.NumberToString(unitPrice) + "00000", _npricelevel + 5));
                }
            }
            // Apply the discount percentage, then the currency rate
            price = (_nremise > 0.0 ? Common.Round2(unitPrice * ((100.0 - _nremise) / 100.0), 2) : unitPrice) * _ncoudev;
        }
        // Worked example: a unitPrice of 12.5 with _nremise 10 gives 12.5 × 0.9 = 11.25, rounded
        // to 2 places, then multiplied by _ncoudev. The currency product is not rounded here, only
        // formatted to _ndecimalesprixu decimals. A _nremise of 0 or less applies no discount.
        // When _nnodetails is -1, nothing is looked up and 0 is formatted.
        return _formatnumber(BA.NumberToString(price), _ndecimalesprixu);
    }

    /**
     * Looks up a caption in _tex1 for the current _slang. An empty input returns an empty string.
     */
    public static String _gettext(String text) throws Exception {
        String translation = "";
        if (text.length() > 0) {
            // When _vvv6 gives the same result for the lowercased text and the original, the
            // translation is returned in lower case.
            boolean startsLowerCase = _sf._vvv6(text.toLowerCase(), 1L).equals(_sf._vvv6(text, 1L));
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
            // Row 0 of the text table is never searched. The first row whose first field matches
            // wins, so a duplicate key later in the table is ignored.
            for (int row = 1; row <= lastIndex; row++) {
                String line = BA.ObjectToString(mostCurrent._tex1.Get(row));
                // Matching on the key is case-insensitive. Empty lines are skipped.
                if (line.length() > 0 && _mesfonctions._getpara(line, 1, ",").toUpperCase().equals(text.toUpperCase())) {
                    // Field 1 holds the key, so the translation is field langColumn + 1 (FR reads
                    // field 2).
                    translation = _mesfonctions._getpara(line, langColumn + 1, ",");
                    break;
                }
            }
            // When the key is missing or its cell is empty, the original text is returned
            // unchanged.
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
     * Replaces every view wrapper on mostCurrent with a fresh instance and resets the flags and
     * texts listed here. It needs mostCurrent to be set. Statics not listed, such as _slang and
     * _npricelevel, keep their values.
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

    public static String _gotoquan() throws Exception {
        // Focus moves to the quantity field only when the third search view has text.
        // _bscaneditbuzy is cleared either way.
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
        mostCurrent._xbrow.Initialize("android.intent.action.VIEW",
                "https://www.app-vendor.example/" + _slang + "/manual-mobile.htm");
        // The intent names the Chrome package explicitly instead of letting the system choose a
        // browser.
        mostCurrent._xbrow.SetComponent("com.android.chrome");
        Common.StartActivity(processBA, mostCurrent._xbrow.getObject());
        return "";
    }

    /**
     * The field that raised the action is told apart by its Tag. txtQuan adds a line only when it
     * has text. The discount and PAYS fields save the record, and every other field returns true.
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

    public static String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        Common.LogImpl("44128769", BA.NumberToString(newHeight) + ":" + BA.NumberToString(oldHeight), 0);
        // Output mode forwards the new height to searchview0, and input mode to searchview1.
        if (_boutput) {
            mostCurrent._searchview0._activityheightchanged(newHeight);
        } else {
            mostCurrent._searchview1._activityheightchanged(newHeight);
        }
        return "";
    }

    public static void _initftp() throws Exception {
        // Starts the resumable FTP setup and returns at once, before it has finished.
        new ResumableSub_InitFTP(null).resume(processBA, null);
    }

    public static String _initsignpanel() throws Exception {
        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
        // The translated prompt is also kept in _smsgsign for later use.
        String message = _smsgsign = _gettext("Sign");
        mostCurrent._lblsign.setText(BA.ObjectToCharSequence(message));
        mostCurrent._bms.Initialize(File.getDirAssets(), "white.png");
        mostCurrent._piccanvas.Initialize(mostCurrent._panelsign.getObject());
        // The signature area runs from 0,60 to 360,260 dip, a 360 × 200 dip box. It is filled
        // white, and then white.png is stretched over it, since a null source rectangle draws the
        // whole bitmap.
        mostCurrent._destrect.Initialize(Common.DipToCurrent(0), Common.DipToCurrent(60), Common.DipToCurrent(360),
                Common.DipToCurrent(260));
        mostCurrent._piccanvas.DrawRect(mostCurrent._destrect.getObject(), Colors.White, true, Common.DipToCurrent(5));
        mostCurrent._piccanvas.DrawBitmap(mostCurrent._bms.getObject(), (Rect) Common.Null,
                mostCurrent._destrect.getObject());
        mostCurrent._panelsign.Invalidate();
        // Route touch events of the signature panel to PanelSign_OnTouch
        mostCurrent._obj1.Target = mostCurrent._panelsign.getObject();
        mostCurrent._obj1.SetOnTouchListener(processBA, "PanelSign_OnTouch");
        // The panel is prepared but kept hidden. It only becomes visible when something else sets
        // it visible.
        mostCurrent._panelsign.setVisible(false);
        return "";
    }

    // Demo mode when the FTP credentials are missing or too short
    public static boolean _isdemo() throws Exception {
        // Any credential of 3 characters or fewer counts as demo. For example, a 3-character user
        // name means demo mode, while 4 characters for both name and password do not.
        return _manager.GetString("FTPUsername").length() <= 3 || _manager.GetString("FTPPassword").length() <= 3;
    }
}
