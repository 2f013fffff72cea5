package baron.app.EFYbarcode.reader;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

/**
 * Main activity. Static fields are process-wide and are reset only by _process_globals; views
 * belong to the instance and are reached through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;


public static preferenceactivity.PreferenceScreenWrapper _screen = null;
public static preferenceactivity.PreferenceManager _manager = null;
public static boolean _isdebug = false;
public static anywheresoftware.b4a.net.FTPWrapper _ftp = null;
public static int _nftp = 0;
public static String _sapkname = "";
public static anywheresoftware.b4a.phone.Phone _phone = null;
public static adr.stringfunctions.stringfunctions _sf = null;
public static fonctionsgenerales _mesfonctions = null;
public anywheresoftware.b4a.objects.PanelWrapper _panmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneditrecord = null;
public anywheresoftware.b4a.objects.PanelWrapper _panedittext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pandocuments = null;
public searchview _searchview0 = null;
public searchview _searchview1 = null;
public table _table1 = null;
public static anywheresoftware.b4a.objects.collections.List _journaux = null;
public static String[] _susers = null;
public static int _njourout = 0;
public static int _njourin = 0;
public static String _sjourlastdoc = "";
public static Object _indexcus = null;
public static Object _indexsup = null;
public static Object _indexart = null;
public static boolean _boutput = false;
public static boolean _boutputmenucliqued = false;
public static boolean _binputmenucliqued = false;
public static boolean _bsetfocustonumerickb = false;
public static int _ntextcolor = 0;
public static int _nbgcolor = 0;
public static int _nbuttoncolor = 0;
public static anywheresoftware.b4a.objects.Timer _connectiontimer = null;
public static boolean _bwithimekeyboard = false;
public anywheresoftware.b4a.objects.IME _ime = null;
public static String _spathremote = "";
public static String _sactivefile = "";
public static int _nincrement = 0;
public static String _slang = "";
public mlcombobox _combolang = null;
public static int _nlang = 0;
public static int _ndevise = 0;
public static String _stelechargement = "";
public static String _sdevise = "";
public static String _sdevisetoprint = "";
public mlcombobox _combodevise = null;
public static int _npricelevel = 0;
public static String _seansup = "";
public static String _sversionordi = "";
public static String _sversionweb = "";
public static String _sapkversion = "";
public static String _sapkshortversion = "";
public static double _nmargeprix1 = 0;
public static double _ngetpria = 0;
public static boolean _bversioncustomeronly = false;
public static String _scustomeronly = "";
public static String _sftppassword = "";
public static String _ssharedfolder = "";
public static String _sfolderupdate = "";
public static anywheresoftware.b4a.objects.SMB _smb1 = null;
public static int _ndownloadisworking = 0;
public static boolean _bquitafterpreferences = false;
public static String[][] _jour = null;
public static String[][] _journame = null;
public static String[] _scolnames = null;
public static String[] _sfi = null;
public static String[] _ssp = null;
public static int _fromy = 0;
public static int _fromx = 0;
public static int _toy = 0;
public static int _tox = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panaddcustomer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblclef = null;
public static String _ssignaturefile = "";
public anywheresoftware.b4a.objects.PanelWrapper _panelsign = null;
public static boolean _bpasachats = false;
public static boolean _bnopria = false;
public static boolean _bnoprir = false;
public static String _sjournalinterdit = "";
public static boolean _bnoaddprod = false;
public static boolean _bnoaddcust = false;
public static boolean _bnoaddsupp = false;
public static boolean _isconnectedtointernet = false;
public static int _ndecimalesprint = 0;
public static int _ndecimalesprixu = 0;
public static int _ndecimalesprixua = 0;
public static double _ncoudev = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfield11 = null;
public static boolean _bmenuadded = false;
public static int _nmaxfocuscheck = 0;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static fileprovider _provider = null;
public static boolean _bquit = false;

/**
 * Resets every process-wide field. Arrays are filled with "" so their entries are never null.
 */
public static String _process_globals() throws Exception{
_screen = new preferenceactivity.PreferenceScreenWrapper();
_manager = new preferenceactivity.PreferenceManager();
_isdebug = anywheresoftware.b4a.keywords.Common.False;
_ftp = new anywheresoftware.b4a.net.FTPWrapper();
_nftp = (int) (0);
_sapkname = "easybarcodes.apk";
_phone = new anywheresoftware.b4a.phone.Phone();
_sf = new adr.stringfunctions.stringfunctions();
_mesfonctions = new fonctionsgenerales();
_journaux = new anywheresoftware.b4a.objects.collections.List();
_susers = new String[(int) (0)];
java.util.Arrays.fill(_susers,"");
_njourout = (int) (0);
_njourin = (int) (0);
_sjourlastdoc = "";
_indexcus = new Object();
_indexsup = new Object();
_indexart = new Object();
_boutput = anywheresoftware.b4a.keywords.Common.False;
_boutputmenucliqued = anywheresoftware.b4a.keywords.Common.False;
_binputmenucliqued = anywheresoftware.b4a.keywords.Common.False;
_bsetfocustonumerickb = anywheresoftware.b4a.keywords.Common.False;
_ntextcolor = (int) (0);
_nbgcolor = (int) (0);
_nbuttoncolor = (int) (0);
_connectiontimer = new anywheresoftware.b4a.objects.Timer();
_bwithimekeyboard = anywheresoftware.b4a.keywords.Common.False;
_spathremote = "";
_sactivefile = "";
_nincrement = (int) (0);
_slang = "";
_nlang = (int) (0);
_ndevise = (int) (0);
_stelechargement = "";
_sdevise = "";
_sdevisetoprint = "";
_npricelevel = (int) (0);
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
_ndownloadisworking = (int) (0);
_bquitafterpreferences = false;
// Two rows of 15 slots each, so indexes run 0..1 and 0..14.
_jour = new String[(int) (2)][];
{
int d0 = _jour.length;
int d1 = (int) (15);
for (int i0 = 0;i0 < d0;i0++) {
_jour[i0] = new String[d1];
java.util.Arrays.fill(_jour[i0], "");
}
}
;
_journame = new String[(int) (2)][];
{
int d0 = _journame.length;
int d1 = (int) (15);
for (int i0 = 0;i0 < d0;i0++) {
_journame[i0] = new String[d1];
java.util.Arrays.fill(_journame[i0], "");
}
};
_scolnames = new String[(int) (5)];
java.util.Arrays.fill(_scolnames,"");
_sfi = new String[(int) (11)];
java.util.Arrays.fill(_sfi,"");
_ssp = new String[(int) (5)];
java.util.Arrays.fill(_ssp,"");
_fromx = (int) (0);
_fromy = (int) (0);
_tox = (int) (0);
_toy = (int) (0);
_ssignaturefile = "";
_bpasachats = anywheresoftware.b4a.keywords.Common.False;
_bnopria = anywheresoftware.b4a.keywords.Common.False;
_bnoprir = anywheresoftware.b4a.keywords.Common.False;
_sjournalinterdit = "";
_bnoaddprod = anywheresoftware.b4a.keywords.Common.False;
_bnoaddcust = anywheresoftware.b4a.keywords.Common.False;
_bnoaddsupp = anywheresoftware.b4a.keywords.Common.False;
_isconnectedtointernet = false;
_ndecimalesprint = (int) (0);
_ndecimalesprixu = (int) (0);
_ndecimalesprixua = (int) (0);
_ncoudev = 0;
_bmenuadded = anywheresoftware.b4a.keywords.Common.False;
_nmaxfocuscheck = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_provider = new fileprovider();
return "";
}
/**
 * Advances the bar by 5 per call and wraps once it passes 94, so 90 goes to 95 and is reset to 0
 * in the same call.
 */
public static String  _progressbar() throws Exception{
main.mostCurrent._progressbar1.BringToFront();
main.mostCurrent._progressbar1.setProgress((int) (main.mostCurrent._progressbar1.getProgress()+5));
if (main.mostCurrent._progressbar1.getProgress()>94) { 
main.mostCurrent._progressbar1.setProgress((int) (0));};
return "";
}
/**
 * Parses the stored preference, so a non-numeric value throws here.
 */
public static String  _quantitydefaultvalue() throws Exception{
String _sqredefault = "";
String _sddef = "";
_sqredefault = _manager.GetString("QuantityDefault");
// an empty preference means a default quantity of 1
_sddef = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_sqredefault.equals("") ? "1" : _sqredefault),(int) (1),(int) (2));
// Removes the grouping commas that NumberFormat inserts, so 1234.5 shows as 1234.5 rather than
// 1,234.5.
_sddef = _sddef.replace(",","");
mostCurrent._txtquan.setText(BA.ObjectToCharSequence(_sddef));
return "";
}
/**
 * Pending data is saved before any view is removed. The current line is saved only when the table
 * has rows.
 */
public static String  _quit_menu_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._table1._numbersofrows()>0) { 
_saveline(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);};
_savedata(anywheresoftware.b4a.keywords.Common.False);
// Set before Finish, so the flag is already true when teardown runs.
_bquit = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Starts the resumable sub and returns before it completes.
 */
public static void  _quitafter(String _sinfo,boolean _bdebugged) throws Exception{
ResumableSub_QuitAfter rsub = new ResumableSub_QuitAfter(null,_sinfo,_bdebugged);
rsub.resume(processBA, null);
}
/**
 * The flag is set whether the button was checked or unchecked.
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
/**
 * Starts the resumable sub and returns before it completes.
 */
public static void  _readfileoninternet() throws Exception{
ResumableSub_ReadFileOnInternet rsub = new ResumableSub_ReadFileOnInternet(null);
rsub.resume(processBA, null);
}
/**
 * Returns the file name for a table2 row, or "" when no matching file exists in _ssharedfolder.
 */
public static String  _rebuildfilename(int _row) throws Exception{
String _sfilename = "";
String _checked = "";
int _i = 0;
int _j = 0;
String _ssmallfilename = "";
// one flag per check column: "1" when checked, "0" otherwise
_checked = _sf._vvv3(BA.ObjectToString(mostCurrent._table2._getvalue((int) (0),_row).equals("CHK:Y")),"1","0")+_sf._vvv3(BA.ObjectToString(mostCurrent._table2._getvalue((int) (1),_row).equals("CHK:Y")),"1","0");
anywheresoftware.b4a.keywords.Common.LogImpl("4524295",mostCurrent._table2._getvalue((int) (5),_row),0);
// Columns 2 to 5 plus the flags; with "fac", "001", "", "X" and flags "10" the name becomes
// FAC001_X_10_MOB.TXT once upper-cased and "__" is collapsed.
_sfilename = mostCurrent._table2._getvalue((int) (2),_row).toLowerCase()+mostCurrent._table2._getvalue((int) (3),_row)+mostCurrent._table2._getvalue((int) (4),_row)+"_"+mostCurrent._table2._getvalue((int) (5),_row)+"_"+_checked+"_MOB.txt";
_sfilename = _sfilename.toUpperCase().replace("__","_");
// Tries every flag pair 00, 01, 10 and 11. The first existing file is renamed to the name the
// current flags call for.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)==anywheresoftware.b4a.keywords.Common.False) { 
// look for the same file saved with other check flags and rename it
{
final int step7 = 1;
final int limit7 = (int) (1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
{
final int step9 = 1;
final int limit9 = (int) (1);
for (_j = (int) (0) ; (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
_ssmallfilename = "_"+anywheresoftware.b4a.keywords.Common.NumberToString(_i)+anywheresoftware.b4a.keywords.Common.NumberToString(_j)+"_";
_ssmallfilename = _sfilename.replace("_"+_checked+"_",_ssmallfilename).toUpperCase();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_ssmallfilename)) { 
_renamefile(_ssmallfilename,_sfilename);
_checked = "";
// Leaves only the inner loop; the outer loop still runs for the remaining values of _i.
if (true) break;
 };
 }
};
 }
};
 };
// The caller must handle the empty return. The message box is shown before it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Stop"),BA.ObjectToCharSequence("Error 45852"+anywheresoftware.b4a.keywords.Common.CRLF+_sfilename),mostCurrent.activityBA);
_sfilename = "";
 };
return _sfilename;
}
/**
 * Renames by copying and then deleting. Nothing happens when the source is missing, and an
 * existing target is deleted first so the copy replaces it.
 */
public static String  _renamefile(String _sfilename,String _sstartfilename) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sfilename)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_sstartfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_sstartfilename);};
anywheresoftware.b4a.keywords.Common.File.Copy(_ssharedfolder,_sfilename,_ssharedfolder,_sstartfilename);
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_sfilename);
 };
return "";
}
/**
 * Called once per finished download. The quit message appears only after _sfi.length calls, which
 * is 11 with the array set up in _process_globals. Only the last call's success flag picks the
 * message.
 */
public static String  _restartafterdownload(boolean _bsuccess,boolean _bdebugged) throws Exception{
_ndownloadisworking = (int) (_ndownloadisworking+1);
_progressbar();
// The counter is not reset here, so any later call also passes this test.
if (_ndownloadisworking>_sfi.length-1) { 
if (_bsuccess) { 
// NL uses the plural suffix "(en)"; every other language uses "(s)".
_quitafter(_stelechargement+" "+anywheresoftware.b4a.keywords.Common.NumberToString(_ndownloadisworking)+" "+_gettext("Data")+_sf._vvv3(BA.ObjectToString(_slang.equals("NL")),"(en)","(s)"),_bdebugged);
 }else {
// _nftp equal to 1 reports FTP, any other value reports WIFI.
_quitafter(_sf._vvv3(BA.ObjectToString(_nftp==1),"FTP","WIFI")+" DOWNLOAD ERROR !"+"\n"+"Please check in menu Parameters:"+"\n"+"username, password "+_sf._vvv3(BA.ObjectToString(_nftp==1),"","and access rights and sharing from the folder ../EasyNet/EasyForYou/import folder on your computer"),_bdebugged);
 };
 };
return "";
}
public static void  _saveandsendfiles() throws Exception{
ResumableSub_SaveAndSendFiles rsub = new ResumableSub_SaveAndSendFiles(null);
rsub.resume(processBA, null);
}
/**
 * Returns false only when the e-mail check fails, which leaves the panel open for correction.
 * Every other path returns true.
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
_k = (int) (0) ;
for (;(step9 > 0 && _k <= limit9) || (step9 < 0 && _k >= limit9) ;_k = ((int)(0 + _k + step9)) ) {
_ls = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_talls.Get(_k)));
// Only EditTexts that have text and a tag count. Views without a tag are ignored in both loops.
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
// When the tagged fields joined together equal the key in _lblclef (case ignored), no record is
// written. The panel closes and the search view for the current direction is cleared.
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
// XFOU is "0" when _boutput is set and "-1" otherwise. Values go through _dbreplace, while tag
// names go into the column list as they are.
_sqlval = ") VALUES ('"+_mesfonctions._dbreplace(_mesfonctions._setnewkey(mostCurrent._lblclef.getText(),(int) (15),anywheresoftware.b4a.keywords.Common.True))+"',"+_sf._vvv3(BA.ObjectToString(_boutput),"0","-1")+",'"+_mesfonctions._dbreplace(mostCurrent._combolang._gettext())+"','"+_mesfonctions._dbreplace(mostCurrent._combodevise._gettext())+"',";
_talls = mostCurrent._panaddcustomer.GetAllViewsRecursive();
_sqlins = "INSERT INTO CLI001 (CLEF,XFOU,LANG,CDEV,";
// each tagged field gives a column name (its tag) and a value
{
final int step40 = 1;
final int limit40 = (int) (_talls.getSize()-1);
_k = (int) (0) ;
for (;(step40 > 0 && _k <= limit40) || (step40 < 0 && _k >= limit40) ;_k = ((int)(0 + _k + step40)) ) {
_ls = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_talls.Get(_k)));
if (_ls.getObjectOrNull() instanceof TextView) { 
if (_ls.getObjectOrNull() instanceof EditText) { 
_mytxt = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_ls.getObject()));
if (_mytxt.getText().length()>0) { 
if (_mytxt.getTag()!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("49371692","Tag="+BA.ObjectToString(_mytxt.getTag()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("49371693","Text="+_mytxt.getText(),0);
// The column name and its value are appended in the same branch, so both lists stay the same
// length and in the same order.
_sqlins = _sqlins+BA.ObjectToString(_mytxt.getTag())+",";
_sqlval = _sqlval+"'"+_mesfonctions._dbreplace(_mytxt.getText())+"',";
 };
 };
 };
 };
 }
};
// drop the trailing commas before closing the statement
_sql = _sf._vvv6(_sqlins,_sqlins.length()-1)+_sf._vvv6(_sqlval,_sqlval.length()-1)+")";
_filename = mostCurrent._lblclef.getText()+".SQL";
// When the user declines, the existing .SQL file is kept and not rewritten. The CSV and the
// last-used key are still saved below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_filename)) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_gettext("OverWrite")+"?"),BA.ObjectToCharSequence(mostCurrent._lblclef.getText()+" "+_gettext("Exist")+"! "),_gettext("Yes"),"",_gettext("No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder,_filename);};
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("49371715","filename = "+_filename,0);
anywheresoftware.b4a.keywords.Common.LogImpl("49371716","sql = "+_sql,0);
// The statement is written as a single line ending in a newline.
anywheresoftware.b4a.keywords.Common.File.WriteString(_ssharedfolder,_filename,_sql+"\n");
 };
_savetocsv(_sf._vvv3(BA.ObjectToString(_boutput),"cus","sup"));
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
 * Only one branch runs, in this order: signature, documents, then line and edit panels.
 */
public static String  _savedata(boolean _blastline) throws Exception{
boolean _bsavedataok = false;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_bsavedataok = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._panelsign.getVisible()) { 
_savesign(anywheresoftware.b4a.keywords.Common.False);
// After a signature save the radio buttons and search state are left as they are.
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
// A failed customer save skips the reset below, so the panel stays as it is.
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
// The line counts as the last one only while the main panel is visible.
_savedata(mostCurrent._panmain.getVisible());
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_bwithimekeyboard = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * An empty name falls back to the current text of the matching search view. The two preference
 * keys must match, as spelled here, wherever they are read.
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
}
