package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;

/**
 * This activity keeps its state in static fields and reaches its views through mostCurrent. Every
 * method here relies on mostCurrent being set.
 */
public class main extends Activity implements B4AActivity {
    public static boolean _bnopria;
    public static boolean _bnoprir;
    /**
     * When true, documents are outgoing: searchview0 holds the party and stock quantities are
     * stored negative.
     */
    public static boolean _boutput;
    public static boolean _bpasachats;
    public static boolean _bsinginprogress;
    public static preferenceactivity.PreferenceManager _manager;
    public static fonctionsgenerales _mesfonctions;
    public static int _ndecimalesprixu;
    public static int _ndecimalesprixua;
    /**
     * This is the 1-based row of the last clicked table line, where 0 means none.
     */
    public static int _nlastrowcliqued;
    public static int _nmaxfocuscheck;
    public static int _nnotprinttotals;
    public static double _nremise;
    public static String _sactivefile = "";
    public static String _sdevisetoprint = "";
    public static stringfunctions _sf;
    public static String _sjourlastdoc = "";
    public static String _slang = "";
    public static String _smsgsign = "";
    public static String _smycsvpath = "";
    public static String _ssharedfolder = "";
    public static String _ssignaturefile = "";
    public static main mostCurrent;
    public PanelWrapper _panmain = null;
    public ImageViewWrapper _cmdyoutube = null;
    public ImageViewWrapper _cmdhelpweb = null;
    public searchview _searchview0 = null;
    public searchview _searchview1 = null;
    public table _table1 = null;
    public List _art1 = null;
    public List _cus1 = null;
    public List _sup1 = null;
    public EditTextWrapper _txtquan = null;
    public LabelWrapper _lbltothtva = null;
    public LabelWrapper _lbltottxt = null;
    public mlcombobox _combodevise = null;
    public EditTextWrapper _txteditrecordcode = null;
    public EditTextWrapper _txteditrecorddescription = null;
    public EditTextWrapper _txteditrecordprice = null;
    public LabelWrapper _lblclef = null;
    public EditTextWrapper _txtfield3 = null;
    public EditTextWrapper _txtfield10 = null;
    public EditTextWrapper _txtfield9 = null;

    public static String _saveline(boolean bShowMessage, boolean bTemporary) throws Exception {
        if (mostCurrent._panmain.getVisible()) {
            // Output documents need a customer in searchview0, and other documents need a supplier
            // in searchview1. The other view is ignored.
            if (mostCurrent._searchview0._getcurtext().length() > 0 && _boutput
                    || mostCurrent._searchview1._getcurtext().length() > 0 && Common.Not(_boutput)) {
                if (mostCurrent._table1._numbersofrows() > 0) {
                    if (_sactivefile.length() == 0) {
                        _sactivefile = _setactivefilename(false, "");
                    }
                    String prefix = _sf._vvv6(_sactivefile, 3L);
                    String docTag = BA.ObjectToString(mostCurrent._lbldoc.getTag());
                    String activeFile = _sactivefile;
                    // The whole name is upper-cased so that the ".TMP", ".TM2" and ".TXT"
                    // replacements below find their extensions.
                    String fileName = (prefix + docTag + _sf._vvvvv7(activeFile, activeFile.length() - 6)
                            + _sf._vvv3(BA.ObjectToString(bTemporary), ".TMP", ".TXT")).toUpperCase();
                    if (bTemporary) {
                        // Keep the previous temporary file as .TM2 before rewriting it
                        if (File.Exists(_ssharedfolder, fileName)) {
                            // Any older .TM2 is removed first so the rename has a free target.
                            // Only one previous draft is ever kept.
                            if (File.Exists(_ssharedfolder, fileName.replace(".TMP", ".TM2"))) {
                                File.Delete(_ssharedfolder, fileName.replace(".TMP", ".TM2"));
                            }
                            _renamefile(fileName, fileName.replace(".TMP", ".TM2"));
                            // The .TMP is deleted again in case the rename left it in place.
                            if (File.Exists(_ssharedfolder, fileName)) {
                                File.Delete(_ssharedfolder, fileName);
                            }
                        }
                    }
                    // For a temporary save this is always true, because the block above leaves no
                    // .TMP behind. The name is then rebuilt from _sactivefile after
                    // _setactivefilename(true, "").
                    boolean bMissing = Common.Not(File.Exists(_ssharedfolder, fileName));
                    boolean bTrue = true;
                    if (bMissing) {
                        _setactivefilename(true, "");
                        fileName = _sactivefile + _sf._vvv3(BA.ObjectToString(bTemporary), ".TMP", ".TXT");
                    }
                    mostCurrent._table1._savetabletocsv(_ssharedfolder, fileName);
                    // A final save also writes a copy under backupsdocs, replacing any earlier
                    // copy of the same name. It then drops the .TMP and .TM2 drafts of this
                    // document.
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
                        // The tag is part of the file name built above, so clearing it keeps it
                        // out of the next document's name.
                        mostCurrent._lbldoc.setTag("");
                        if (File.Exists(_ssharedfolder, fileName)) {
                            // This file is written only once. The flag passed is true only when
                            // the Username preference is empty.
                            if (Common.Not(File.Exists(_ssharedfolder, "shift-f2.txt"))) {
                                File.WriteString(_ssharedfolder, "shift-f2.txt",
                                        new StringBuilder()
                                        .append(_sf._vvv3(BA.ObjectToString(Boolean.valueOf(_manager.GetString("Username")
                                        .length() != 0 ? false : bTrue)), "USER", _manager.GetString("Username")))
                                        .append("\n").toString());
                            }
                            if (mostCurrent._table1._numbersofrows() > 0) {
                                mostCurrent._table1._clearall();
                            }
                            _afteraddline(false);
                        }
                        // The table is also cleared when the final file was not found, so the next
                        // document starts empty either way.
                        if (mostCurrent._table1._numbersofrows() > 0) {
                            mostCurrent._table1._clearall();
                        }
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

    public static String _saverecordedit() throws Exception {
        _nmaxfocuscheck = 0;
        // _nlastrowcliqued is 1-based, and 0 means no row is selected. In that case nothing is
        // written, but the edit panel still closes.
        if (_nlastrowcliqued > 0) {
            String code;
            if (mostCurrent._txteditrecordcode.getText().length() > 0) {
                code = _sf._vvv6(mostCurrent._txteditrecordcode.getText().toUpperCase(), 15L);
            } else {
                code = "";
            }
            String description;
            if (mostCurrent._txteditrecorddescription.getText().length() > 0) {
                description = _sf._vvv6(mostCurrent._txteditrecorddescription.getText(), 50L);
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
                // This rounds to _ndecimalesprixua decimals and strips grouping commas so
                // parseDouble accepts the text. For example, 1234.567 at 2 decimals gives
                // "1,234.57" and then 1234.57.
                double purchasePrice = Double.parseDouble(Common.NumberFormat(Double.parseDouble(mostCurrent._txteditrecordpricea.getText()),
                        1, _ndecimalesprixua).replace(",", ""));
                if (purchasePrice > 0.0) {
                    // Purchase price is appended to the description after padding
                    description = description + "                                                  [PRIA:"
                            + _formatnumber(BA.NumberToString(purchasePrice), _ndecimalesprixua) + "]";
                }
            }
            // Unlike the other fields, an empty discount is stored as "0".
            String discount = mostCurrent._txteditrecorddiscount.getText().length() > 0
                    ? _formatnumber(mostCurrent._txteditrecorddiscount.getText(), 2) : "0";
            // The columns are 0 code, 1 description, 2 quantity, 3 price and 4 discount.
            mostCurrent._table1._setvalue(0, _nlastrowcliqued - 1, code);
            mostCurrent._table1._setvalue(1, _nlastrowcliqued - 1, description);
            mostCurrent._table1._setvalue(2, _nlastrowcliqued - 1, quantity);
            mostCurrent._table1._setvalue(3, _nlastrowcliqued - 1, price);
            mostCurrent._table1._setvalue(4, _nlastrowcliqued - 1, discount);
            // Only a complete line reaches art.csv. The "REG" test is case-sensitive and runs on
            // the raw code text, not the upper-cased code.
            if (!mostCurrent._txteditrecordcode.getText().equals("REG") && code.length() > 0 && description.length() > 0
                    && quantity.length() > 0 && price.length() > 0) {
                _savetocsv("art");
            }
        }
        _endpaneledit();
        return "";
    }

    public static String _saverecordtext() throws Exception {
        String text = _setspecialchrfortext(mostCurrent._txtedittext.getText(), true);
        int isKit;
        // An empty text falls back to the selected kit
        if (text.equals("") && (text = mostCurrent._combokit._gettext().trim()).length() > 0) {
            isKit = 1;
        } else {
            isKit = 0;
        }
        int row = _nlastrowcliqued;
        if (row > 0) {
            if (isKit != 0) {
                _loadkitselectedintable(text);
            } else {
                mostCurrent._table1._setvalue(1, row - 1, text);
            }
        } else if (text.length() > 0) {
            _nlastrowcliqued = 0;
            if (isKit != 0) {
                _loadkitselectedintable(text);
            } else {
                mostCurrent._table1._addrow(new String[]{"", text, "0", "0", "0"});
            }
        }
        // Every change ends with a temporary save, which rotates the .TMP draft.
        if (mostCurrent._table1._numbersofrows() > 0) {
            _afteraddline(true);
            _saveline(false, true);
        }
        _endpaneledit();
        return "";
    }

    public static String _savesign(boolean bCancel) throws Exception {
        // Cancel skips everything, including the menu refresh.
        if (!bCancel) {
            if (_bsinginprogress) {
                CanvasWrapper.BitmapWrapper signature = new CanvasWrapper.BitmapWrapper();
                // Crop takes left, top, width and height, so the kept area is 400 by 200 dip
                // starting 60 dip from the top. At density 2 that is 800 by 400 pixels from y =
                // 120.
                signature.Initialize3(mostCurrent._piccanvas.getBitmap()
                        .Crop(0, Common.DipToCurrent(60), Common.DipToCurrent(400), Common.DipToCurrent(200))
                        .getObject());
                if (_ssignaturefile.length() == 0) {
                    _ssignaturefile = _signaturefile();
                }
                // The old file is deleted before the stream is opened in non-append mode.
                if (File.Exists(_ssharedfolder, _ssignaturefile)) {
                    File.Delete(_ssharedfolder, _ssignaturefile);
                }
                new File.OutputStreamWrapper();
                File.OutputStreamWrapper output = File.OpenOutput(_ssharedfolder, _ssignaturefile, false);
                // PNG is lossless, so the quality value 100 has no effect.
                signature.WriteToStream(output.getObject(), 100,
                        BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
                output.Close();
                // The backup runs only after the stream is closed, so it sees the complete file.
                _backupsignature();
                _cmdclearsign_click();
                mostCurrent._panelsign.setVisible(false);
                mostCurrent._pandocuments.setVisible(true);
            } else {
                String title = _mesfonctions._islatin(_slang) ? _gettext("Signature") + " " + _gettext("client")
                        : _gettext("Client") + " " + _gettext("Signature");
                Common.Msgbox(BA.ObjectToCharSequence(_smsgsign), BA.ObjectToCharSequence(title), mostCurrent.activityBA);
                _bsinginprogress = false;
            }
            mostCurrent._mymenu._refreshmenu(0);
        }
        return "";
    }

    public static String _savetocsv(String sType) throws Exception {
        String folder;
        // "ASSETSDIR" matches in any letter case and sends the file to the shared folder. Any
        // other value is used as the folder path itself.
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
            // Stock is filled only when field 11 of the last journal document is "1". Otherwise 0
            // is written.
            if (_searchfield(_sjourlastdoc, 1, "jou", 11, false, true, true).equals("1")) {
                // Outgoing quantities are stored as negative
                double quantity = Double.parseDouble(_sf._vvv3(BA.ObjectToString(_boutput),
                        BA.NumberToString(-Double.parseDouble(mostCurrent._txtquan.getText())),
                        mostCurrent._txtquan.getText()));
                stock = Double.parseDouble(Common.NumberFormat(Double.parseDouble(_mesfonctions._onlytextandnumbers(BA.NumberToString(quantity),
                        false, false, true, true, false, false, false, true)), 1, 2).replace(",", ""));
            }
            String key = _mesfonctions._setnewkey(mostCurrent._txteditrecordcode.getText(), 15, true);
            String line = key + ","
                    + _sf._vvv6(_mesfonctions._dbreplace(mostCurrent._txteditrecorddescription.getText()), 50L)
                    + "," + mostCurrent._txteditrecordprice.getText() + "," + BA.NumberToString(stock);
            String index = BA.NumberToString(_sf._vvvvvvv6(_searchfield(key, 1, "art", -1, true, false, true)));
            // A found key replaces its line in place, which keeps the sort order because the key
            // is unchanged. A new key is appended and the list is sorted again.
            if (Double.parseDouble(index) > -1.0) {
                mostCurrent._art1.Set((int) Double.parseDouble(index), line);
            } else {
                mostCurrent._art1.Add(line);
                mostCurrent._art1.Sort(true);
            }
            // The list is read back after writing so the in-memory list matches the file.
            File.WriteList(folder, sType + ".csv", mostCurrent._art1);
            Common.LogImpl("49437227", "Art size" + BA.NumberToString(mostCurrent._art1.getSize()), 0);
            mostCurrent._art1 = File.ReadList(folder, sType + ".csv");
        } else {
            // Each party line has eight fields: the key, three text fields, the constants 1 and 0,
            // the currency and a final 0.
            String line = mostCurrent._lblclef.getText() + ","
                    + _mesfonctions._dbreplace(mostCurrent._txtfield3.getText().trim()) + ","
                    + _mesfonctions._dbreplace(mostCurrent._txtfield9.getText().trim()) + ","
                    + mostCurrent._txtfield10.getText().trim() + ",1,0," + mostCurrent._combodevise._gettext()
                    + ",0";
            // Any type other than "art" or "cus" is saved as a supplier.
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
        // The search index is rebuilt after every save, for all three types.
        _buildindex(sType);
        _nmaxfocuscheck = 0;
        return "";
    }

    public static String _saycode() throws Exception {
        int control = _calccontrol();
        String empty = "";
        String code;
        if (control > 0) {
            // The digits are reversed after " M", so a control of 123 gives " M321". Zero or a
            // negative control gives an empty code.
            code = " M" + _strreverse(BA.NumberToString(control));
        } else {
            code = "";
        }
        String result = !code.equals("()") ? code : empty;
        return _sf._vvvvvvv4(result);
    }

    public static String _saynondispo() throws Exception {
        Common.Msgbox(BA.ObjectToCharSequence(_gettext("YourFunction") + " " + _gettext("notlonger")),
                BA.ObjectToCharSequence("Version Demo"), mostCurrent.activityBA);
        return "";
    }

    public static String _saytot() throws Exception {
        // A _nnotprinttotals of -1 hides the total even when rows exist.
        if (mostCurrent._table1._numbersofrows() != 0 && _nnotprinttotals != -1) {
            int lastRow = mostCurrent._table1._numbersofrows() - 1;
            double total = 0.0;
            for (int row = 0; row <= lastRow; row++) {
                String quantityText = mostCurrent._table1._getvalue(2, row);
                double quantity = quantityText.length() > 0 ? _sf._vvvvvvv6(quantityText) : 0.0;
                String discountText = mostCurrent._table1._getvalue(4, row);
                double discount = discountText.length() > 0 ? _sf._vvvvvvv6(discountText) : 0.0;
                String priceText = mostCurrent._table1._getvalue(3, row);
                // Each line adds quantity × price × (100 − discount) / 100, and empty cells count
                // as 0. For example, 3 at 10.00 with 5% gives 28.50.
                total += quantity * (priceText.length() > 0 ? _sf._vvvvvvv6(priceText) : 0.0) * ((100.0 - discount) / 100.0);
            }
            // Rounding to 2 decimals happens once on the sum, not per line, and commas are
            // stripped before parsing.
            double rounded = Double.parseDouble(Common.NumberFormat(total, 1, 2).replace(",", ""));
            mostCurrent._lbltothtva.setText(BA.ObjectToCharSequence(new StringBuilder()
                    .append(mostCurrent._lbltottxt.getText()).append(" ")
                    .append(_sf._vvv3(BA.ObjectToString(Boolean.valueOf(_nremise > 0.0)),
                    "(" + _gettext("Remise") + ":" + BA.NumberToString(_nremise) + "%) ", "")).append(_sdevisetoprint)
                    .append("/").append(_gettext("Vatex")).append(" ").append(_format(rounded)).append("  ")
                    .toString()));
            // The total label takes the whole panel width, so the text label and both help icons
            // are hidden while it shows.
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

    public static String _scrollobj_scrollchanged(int position) throws Exception {
        mostCurrent._combolang._dropclose();
        mostCurrent._combodevise._dropclose();
        return "";
    }
}
