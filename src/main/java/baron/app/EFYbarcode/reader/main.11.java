package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The static methods reach the UI through mostCurrent, so they act on whichever activity instance
 * is current.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
    BA activityBA;
    ActivityWrapper _activity;
    
public static String _sjourlastdoc = "";
public static int _ndevise = 0;
public static boolean _bpasachats = false;
public static boolean _bnopria = false;
public static boolean _bnoprir = false;
public static boolean _boutput = false;
public static double _ngetpria = 0;
public static String _ssharedfolder = "";
public static fonctionsgenerales _mesfonctions = null;
public static int _nlang = 0;
public static int _nnodetails = 0;
public static int _ndecimalesprixu = 0;
public static int _ndecimalesprixua = 0;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static int _nftp = 0;
public static int _nlastrowcliqued = 0;
public static stringfunctions _sf = null;
public static String _ssignaturefile = "";
public static String[][] _jour = null;
public static int _nmaxfocuscheck = 0;
public static boolean _binputmenucliqued = false;
public static boolean _boutputmenucliqued = false;
public static boolean _bversioncustomeronly = false;
public anywheresoftware.b4a.objects.PanelWrapper _paneditrecord = null;
public anywheresoftware.b4a.objects.PanelWrapper _pandocuments = null;
public baron.app.EFYbarcode.reader.searchview _searchview0 = null;
public baron.app.EFYbarcode.reader.searchview _searchview1 = null;
public baron.app.EFYbarcode.reader.table _table1 = null;
public baron.app.EFYbarcode.reader.table _table2 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldoc = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobuttonout = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobuttonin = null;
public baron.app.EFYbarcode.reader.mlcombobox _combolang = null;
public baron.app.EFYbarcode.reader.mlcombobox _combodevise = null;
public baron.app.EFYbarcode.reader.mutablemenu _mymenu = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecordcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecorddescription = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecordquantity = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecordprice = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecordpricea = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecorddiscount = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleditrecordprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleditrecordpricea = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleditrecordcura = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleditrecordcur = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbleditrecorddiscount = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpercent = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtedittext = null;
public anywheresoftware.b4a.objects.PanelWrapper _panaddcustomer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclef = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield8 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield7 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield11 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield10 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield9 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield12 = null;
public static String  _startpanaddcustomer(boolean _bvalide) throws Exception{
Common.LogImpl("49502722",BA.ObjectToString(_bvalide),0);
_loaddevise();
_setpanmainvisible(false);
mostCurrent._panaddcustomer.setLeft((int) (0));
mostCurrent._panaddcustomer.setTop((int) (0));
_setcustomertext();
_setbuttonedit(false);
String str;
// The key and name are seeded from the search box of the current direction: output uses
// searchview0 and input uses searchview1.
if (_boutput) { 
str = mostCurrent._searchview0._getcurtext();
 }else {
str = mostCurrent._searchview1._getcurtext();
 };
mostCurrent._lblclef.setText(BA.ObjectToCharSequence(_mesfonctions._setnewkey(str,(int) (15),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._lblclef.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblclef.setTextSize((float) (22));
// _nlang and _ndevise are one-based, while the combos take a zero-based index, so 1 selects the
// first entry.
mostCurrent._combolang._setdefault(_nlang-1);
mostCurrent._combodevise._setdefault(_ndevise-1);
// text input with capital letters
mostCurrent._txtfield1.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (1),(int) (4096)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield1.getObject(),(int) (2));
// number input with the capital letters flag
mostCurrent._txtfield2.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (2),(int) (4096)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield2.getObject(),(int) (25));
mostCurrent._txtfield3.setText(BA.ObjectToCharSequence(_sf._vvv6(str.toUpperCase(),(long) (1))+_sf._vvvvv7(str,(int) (str.length()-1))));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield3.getObject(),(int) (50));
mostCurrent._txtfield3.SelectAll();
mostCurrent._txtfield3.RequestFocus();
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield4.getObject(),(int) (50));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield5.getObject(),(int) (50));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield6.getObject(),(int) (50));
// Text input forced to capital letters, limited to 10 characters.
mostCurrent._txtfield7.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (1),(int) (4096)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield7.getObject(),(int) (10));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield8.getObject(),(int) (40));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield9.getObject(),(int) (40));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield10.getObject(),(int) (25));
// text input for an e-mail address
mostCurrent._txtfield11.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (1),(int) (32)));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield11.getObject(),(int) (100));
mostCurrent._ime.SetLengthFilter(mostCurrent._txtfield12.getObject(),(int) (50));
// The panel is made visible only after all fields are set up, and the menu is refreshed for the
// new panel.
mostCurrent._panaddcustomer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mymenu._refreshmenu((int) (0));
return "";
}
public static String  _startpaneditrecord(int _ncol) throws Exception{
mostCurrent._paneditrecord.setLeft((int) (0));
mostCurrent._paneditrecord.setTop((int) (0));
mostCurrent._paneditrecord.setWidth(mostCurrent._activity.getWidth());
mostCurrent._paneditrecord.setHeight(mostCurrent._activity.getHeight());
_setpanmainvisible(false);
mostCurrent._paneditrecord.setVisible(anywheresoftware.b4a.keywords.Common.True);
_setbuttonedit(anywheresoftware.b4a.keywords.Common.True);
// Columns 0 and 1 both focus the description, and other column numbers request no focus.
if (_ncol==0) { 
mostCurrent._txteditrecorddescription.RequestFocus();};
if (_ncol==1) { 
mostCurrent._txteditrecorddescription.RequestFocus();};
if (_ncol==2) { 
mostCurrent._txteditrecordquantity.RequestFocus();};
if (_ncol==3) { 
mostCurrent._txteditrecordprice.RequestFocus();};
// Customer-only mode leaves only the quantity editable and overrides the focus chosen above.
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
public static String  _strreverse(String _str) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _nc = 0;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_s.Initialize();
{
final int step3 = -1;
final int limit3 = (int) (0);
// The loop walks from the last index down to 0 inclusive. "abc" gives "cba", and an empty string
// gives "".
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
public static String  _table1_cellclick(int _ncol,int _nrow) throws Exception{
double _nsearchpria = 0;
String _spria = "";
String _sdesignation = "";
int _nposderel = 0;
Common.LogImpl("48650754",mostCurrent._table1._getvalue((int) (0),_nrow),0);
// The stored row is one-based, so a click on row 0 stores 1.
_nlastrowcliqued = (int) (_nrow+1);
// A row with an empty code is a text line. Its column 1 goes to the text editor instead of the
// record panel.
if (mostCurrent._table1._getvalue((int) (0),_nrow).length()>0) { 
mostCurrent._txteditrecordcode.setText(BA.ObjectToCharSequence(mostCurrent._table1._getvalue((int) (0),_nrow)));
// Resetting the shared focus counter lets only the first focus gain on the code or description
// field select its text and show the keyboard.
_nmaxfocuscheck = (int) (0);
_sdesignation = mostCurrent._table1._getvalue((int) (1),_nrow);
// the description may carry the price as a "[PRIA:...]" tag
if (_sdesignation.contains("[PRIA:")) { 
_nposderel = (int) (_sf._vvv4(_sdesignation,"[PRIA:"));
_spria = _sf._vvvv5(_sdesignation,(int) (_nposderel+7),(int) (_sf._vvv7(_sdesignation)-7-_nposderel));
_sdesignation = _sf._vvvvvvv4(_sf._vvv6(_sdesignation,(long) (_nposderel)));
 }else {
// A search result that does not parse as a number throws here. Only a positive price is formatted,
// and zero or negative shows as "0".
_nsearchpria = Double.parseDouble(_searchfield(mostCurrent._txteditrecordcode.getText(),(int) (1),"ar2",(int) (Double.parseDouble(_sf._vvv3(BA.ObjectToString(_ngetpria==-1),BA.NumberToString(24),BA.NumberToString(18)))),Common.True,Common.False,Common.True))*1;
if ((_nsearchpria>0)) { 
_spria = _formatnumber(BA.NumberToString(_nsearchpria),_ndecimalesprixua);}
else {
_spria = "0";};
 };
// With any of the three flags set, the purchase price is forced to "0", and the lines below hide
// its field.
if (_bpasachats==anywheresoftware.b4a.keywords.Common.True || _bnopria==anywheresoftware.b4a.keywords.Common.True || _bnoprir==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txteditrecordpricea.setText(BA.ObjectToCharSequence("0"));}
else {
mostCurrent._txteditrecordpricea.setText(BA.ObjectToCharSequence(_formatnumber(_spria,_ndecimalesprixua)));};
mostCurrent._txteditrecordprice.setText(BA.ObjectToCharSequence(_formatnumber(mostCurrent._table1._getvalue((int) (3),_nrow),_ndecimalesprixu)));
mostCurrent._txteditrecorddescription.setText(BA.ObjectToCharSequence(_sdesignation));
// Quantity and discount always show two decimals, whatever the price settings are.
mostCurrent._txteditrecordquantity.setText(BA.ObjectToCharSequence(_formatnumber(mostCurrent._table1._getvalue((int) (2),_nrow),(int) (2))));
mostCurrent._txteditrecorddiscount.setText(BA.ObjectToCharSequence(_formatnumber(mostCurrent._table1._getvalue((int) (4),_nrow),(int) (2))));
// A nonzero _nnodetails hides every price and discount control.
mostCurrent._txteditrecordprice.setVisible(_nnodetails==0);
mostCurrent._txteditrecorddiscount.setVisible(_nnodetails==0);
mostCurrent._lbleditrecordprice.setVisible(_nnodetails==0);
mostCurrent._txteditrecordpricea.setVisible(_nnodetails==0 && anywheresoftware.b4a.keywords.Common.Not((_bpasachats || _bnopria || _bnoprir)));
mostCurrent._lbleditrecordpricea.setVisible(_nnodetails==0 && anywheresoftware.b4a.keywords.Common.Not((_bpasachats || _bnopria || _bnoprir)));
mostCurrent._lbleditrecordcura.setVisible(_nnodetails==0 && anywheresoftware.b4a.keywords.Common.Not((_bpasachats || _bnopria || _bnoprir)));
mostCurrent._lbleditrecordcur.setVisible(_nnodetails==0);
mostCurrent._lbleditrecorddiscount.setVisible(_nnodetails==0);
mostCurrent._lblpercent.setVisible(_nnodetails==0);
// The panel is opened last, so its focus request comes after all fields are filled.
_startpaneditrecord(_ncol);
 }else {
mostCurrent._txtedittext.setText(BA.ObjectToCharSequence(_setspecialchrfortext(mostCurrent._table1._getvalue((int) (1),_nrow),anywheresoftware.b4a.keywords.Common.False)));
_cmdaddtext_click();
 };
return "";
}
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
_stypedoc = _sf._vvv6(_cfilename,(long) (3));
_spos = _sf._vvvv5(_cfilename,(int) (4),(int) (3));
_sadresse = _sf._vvvv5(_cfilename,(int) (7),(int) (_sf._vvv4(_cfilename,"_")-6));
// Clearing the preference right after reading it means the pending file is loaded only once.
_manager.SetString("TMPFile","");
 }else {
_stypedoc = mostCurrent._table2._getvalue((int) (2),_nrow).toUpperCase();
_spos = mostCurrent._table2._getvalue((int) (3),_nrow);
_sadresse = mostCurrent._table2._getvalue((int) (4),_nrow).toUpperCase();
_cfilename = _rebuildfilename(_nrow);
 };
Common.LogImpl("4458768",_cfilename,0);
if (Common.File.Exists(_ssharedfolder,_cfilename)) { 
_ssignaturefile = _signaturefile();
if (_ssignaturefile.length()>0) { 
if (Common.File.Exists(_ssharedfolder,_ssignaturefile)) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_nretour = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gettext("SignAtt")+anywheresoftware.b4a.keywords.Common.CRLF+_gettext("Continuer")+"?"),BA.ObjectToCharSequence(_gettext("Attention")+"!"),_gettext("Yes"),"",_gettext("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Confirming deletes the existing signature file before the document is reloaded. Declining leaves
// both files in place and loads nothing.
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
// The CSV is deleted from the shared folder once it is in the table, so the table then holds the
// only copy.
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_cfilename);
if (mostCurrent._table1._numbersofrows()>0) { 
mostCurrent._lbldoc.setTag((Object)(_spos));
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._table1._numbersofrows()-1);
for (_ng = (int) (0) ; (step41 > 0 && _ng <= limit41) || (step41 < 0 && _ng >= limit41); _ng = ((int)(0 + _ng + step41)) ) {
// Rows whose code is "ID-EFY" are blanked in all five columns rather than removed, so the row
// count and the later row indices stay unchanged.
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
// The journal table is scanned as 15 columns by 2 rows, and empty entries are skipped. When
// several entries match, the last one wins. When none matches, _stab stays empty, the input tab
// opens at page 0, and _boutput keeps its previous value.
final int limit49 = (int) (14);
for (_ng = (int) (0) ; (step49 > 0 && _ng <= limit49) || (step49 < 0 && _ng >= limit49); _ng = ((int)(0 + _ng + step49)) ) {
{
final int step50 = 1;
final int limit50 = (int) (1);
// _nretour is reused as the row index here, since the dialog answer is no longer needed.
for (_nretour = (int) (0) ; (step50 > 0 && _nretour <= limit50) || (step50 < 0 && _nretour >= limit50); _nretour = ((int)(0 + _nretour + step50)) ) {
if (_jour[_nretour][_ng].length()>0) { 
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
// The menu flag is set before the page-selected handler runs.
_boutputmenucliqued = anywheresoftware.b4a.keywords.Common.True;
_tabdocout_pageselected(_npage);
 }else {
mostCurrent._searchview0._settext("");
mostCurrent._searchview1._settext(_sadresse);
_binputmenucliqued = anywheresoftware.b4a.keywords.Common.True;
_tabdocin_pageselected(_npage);
 };
_sjourlastdoc = _stypedoc;
// The active name drops the last four characters of the file name, so "DOC1.xyz" becomes "DOC1".
_setactivefilename(anywheresoftware.b4a.keywords.Common.False,_sf._vvv6(_cfilename,_cfilename.length()-4));
_afteraddline(anywheresoftware.b4a.keywords.Common.True);
// The tag is set again after the tab and line handlers have run, so it holds _spos when this
// method returns.
mostCurrent._lbldoc.setTag((Object)(_spos));
 };
// This closes the progress dialog opened before loading. It runs only on the path that opened it.
_showprogressdialogshow("",anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _table2_chkclick(int _nchk,int _nrow) throws Exception{
Common.LogImpl("4589825","CHK Table2 Cliqued Col:"+BA.NumberToString(_nchk)+"Row:"+BA.NumberToString(_nrow),0);
return "";
}
public static String  _tabscroll() throws Exception{
// The preferences must hold numeric strings, because an empty or non-numeric value makes
// parseDouble throw.
mostCurrent._tabdocin.ScrollTo((int)(Double.parseDouble(_manager.GetString("TabDocIn"))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tabdocout.ScrollTo((int)(Double.parseDouble(_manager.GetString("TabDocOut"))),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _transmethod() throws Exception{
// Any other send method leaves _nftp unchanged.
if (_manager.GetString("NetSendMethod").equals("Local WIFI")) { 
_nftp = (int) (0);
 }else if(_manager.GetString("NetSendMethod").equals("FTP")) { 
_nftp = (int) (1);
 };
return "";
}
public static String  _txteditrecordcode_focuschanged(boolean _bhasfocus) throws Exception{
if (_bhasfocus) { 
_nmaxfocuscheck = (int) (_nmaxfocuscheck+1);
// _nmaxfocuscheck is shared with the description field. After a reset, only the first counted
// focus gain does the select-all, so later refocusing leaves the caret alone.
if (_nmaxfocuscheck<2) { 
mostCurrent._txteditrecordcode.SelectAll();
mostCurrent._ime.ShowKeyboard(mostCurrent._txteditrecordcode.getObject());
 };
 };
return "";
}
public static String  _txteditrecorddescription_focuschanged(boolean _bhasfocus) throws Exception{
if (_bhasfocus) { 
// A disabled description, as in customer-only mode, does not use up the single select-all turn.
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
// Any change, including this revert, marks the record as edited.
_setbuttonedit(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
