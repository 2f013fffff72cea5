package baron.app.EFYbarcode.reader;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4j.object.JavaObject;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	
	
public static boolean _bnoaddprod = false;
public static boolean _bpasachats = false;
public static boolean _bmenuadded = false;
public static String[][] _jour = null;
public static String[][] _journame = null;
public static double _nremise = 0;
public static String _ssignaturefile = "";
public static String _smycsvpath = "";
public static String _seansup = "";
public static String _sftppassword = "";
public static String _slang = "";
public static boolean _bversioncustomeronly = false;
public static boolean _bquitafterpreferences = false;
public static boolean _bquit = false;
public static boolean _isdebug = false;
public static boolean _isconnectedtointernet = false;
public static String _sactivefile = "";
public static String _ssharedfolder = "";
public static String _sjourlastdoc = "";
public static boolean _boutput = false;
public static String[] _sfi = null;
public static int _nnodetails = 0;
public static int _nnotprinttotals = 0;
public static String _sversionweb = "";
public static preferenceactivity.PreferenceManager _manager;
public static String _searchview0textbeforeupdate = "";
public static String _searchview1textbeforeupdate = "";
public static String _searchview2textbeforeupdate = "";
public static int _nmaxfocuscheck = 0;
public static Object _indexcus = null;
public static Object _indexsup = null;
public static Object _indexart = null;
public static adr.stringfunctions.stringfunctions _sf = null;
public static fonctionsgenerales _mesfonctions = null;
public searchview _searchview0 = null;
public searchview _searchview1 = null;
public searchview _searchview2 = null;
public table _table1 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtquan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldoc = null;
public mutablemenu _mymenu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollobj = null;
public anywheresoftware.b4a.objects.PanelWrapper _panaddcustomer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpandocuments = null;

/**
 * Resumable state machine for the scan follow-up. State 0 schedules the sleep and returns. The
 * framework calls resume again with state 1, which runs _gotoquan once. State -1 then ends the
 * loop on the next pass.
 */
public static class ResumableSub_AfterScan extends BA.ResumableSub {
    main parent;

    public ResumableSub_AfterScan(main parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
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
                    this.state = -1;
                    _gotoquan();
                    break;
            }
        }
    }
}
/**
 * Raises the "globals" event on the process context.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
// Raises one activity_permissionresult event per permission, with its name and a granted flag. A
// result code of 0 is PERMISSION_GRANTED.
for (int i = 0; i < permissions.length; i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
}
}
public static boolean isAnyActivityVisible() {
return mostCurrent != null;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
Common.LogImpl("4131073",BA.ObjectToString(_isdebug),0);
_isconnectedtointernet = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ime.Initialize("ime");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("Customer",mostCurrent.activityBA);
mostCurrent._scrollobj.getPanel().LoadLayout("ScrollViewLayout",mostCurrent.activityBA);
// The scroll panel is sized after "ScrollViewLayout" loads, so it takes the add-customer panel's
// height.
mostCurrent._scrollobj.getPanel().setHeight(mostCurrent._panaddcustomer.getHeight());
mostCurrent._activity.LoadLayout("Frames",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("EFYBarcodeReader",mostCurrent.activityBA);
// Runs once per process. It reads the debug flag, initialises the helpers, checks files, builds
// indexes, lays out the screen and sets up preferences.
if (_firsttime) { 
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
// These snapshots of the current search texts are taken on every create.
_searchview0textbeforeupdate = mostCurrent._searchview0._getcurtext();
_searchview1textbeforeupdate = mostCurrent._searchview1._getcurtext();
_searchview2textbeforeupdate = mostCurrent._searchview2._getcurtext();
_setrech(anywheresoftware.b4a.keywords.Common.True);
_quantitydefaultvalue();
_checkdb();
// "StartGetcode" is a one-shot flag. It is cleared before the internet read so a later create does
// not repeat it.
if ((_manager.GetString("StartGetcode")).equals("1")) { 
_manager.SetString("StartGetcode","");
_readfileoninternet();
 }else {
_loaddocs(anywheresoftware.b4a.keywords.Common.True);
// A non-empty "TMPFile" triggers a click on column 4 with row -1.
if ((_manager.GetString("TMPFile")).length()>0) { 
_table2_cellclick((int) (4),(int) (-1));
 };
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key is always consumed. An empty main table quits. The documents panel returns to the
// main panel. Anything else saves.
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
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_resume() throws Exception{
// After preferences, "CheckCode" is set to "Y" and a restart message is shown before the app
// exits. Otherwise it is set to "N".
if (_bquitafterpreferences) { 
_bquit = anywheresoftware.b4a.keywords.Common.True;
_manager.SetString("CheckCode","Y");
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_gettext("Effets")),BA.ObjectToCharSequence(_messrestart()),mostCurrent.activityBA);
 }else {
_manager.SetString("CheckCode","N");
 };
if (_bquit) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
public static String  _addline() throws Exception{
String _stmpcode = "";
String _stmpname = "";
String _snewcode = "";
String _stmpcode0 = "";
String _sprice = "";
_nmaxfocuscheck = (int) (0);
_setaftertabout();
_stmpcode = "";
// Every lookup below starts from this key. If it is empty, no row is added, but focus still
// returns to the search view.
_stmpcode = _mesfonctions._setnewkey(mostCurrent._searchview2._getcurtext(),(int) (15),anywheresoftware.b4a.keywords.Common.True);
if ((_stmpcode).length()>0) { 
_setdefcust();
_stmpname = "";
_sprice = "";
mostCurrent._txtquan.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._txtquan.getText()),(int) (0),(int) (2)).replace(",","")));
_stmpname = _mesfonctions._dbreplace(_searchfield(_stmpcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
// An empty name or either "NOT FOUND" marker means the key is not a known article code.
if (_stmpname.length()==0 || _stmpname.toUpperCase().equals("NOT FOUND") || _stmpname.toUpperCase().equals("TXT NOT FOUND")) { 
// not found by code: look up the alternate codes
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode,(int) (2),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
if ((_snewcode).length()==0) { 
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode,(int) (3),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
// The last fallback runs only when _seansup is longer than 6 characters. Codes longer than 12 go
// through _vvv6 first. Then every occurrence of _seansup is removed before retrying.
if ((_snewcode).length()==0 && _seansup.length()>6) { 
if ((_stmpcode).length()>12) { 
_stmpcode0 = _sf._vvv6(_stmpcode,(long) (12));
 }else {
_stmpcode0 = _stmpcode;
 };
_stmpcode0 = _stmpcode0.replace(_seansup,"");
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode0,(int) (2),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
// A 5-character remainder gets one more attempt after reshaping with _vvvv5.
if ((_snewcode).length()==0 && _stmpcode0.length()==5 && _sf._vvv6(_stmpcode0,(long) (1)).equals("0")) { 
_stmpcode0 = _sf._vvvv5(_stmpcode0,(int) (2),(int) (_stmpcode0.length()-1));
_snewcode = _mesfonctions._dbreplace(_searchfield(_stmpcode0,(int) (2),"ar2",(int) (1),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 };
if ((_snewcode).length()>0) { 
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
}else {
// No alternate code matched, so the key is rebuilt from the search text and looked up as an
// article.
_snewcode = _mesfonctions._setnewkey(mostCurrent._searchview2._getcurtext(),(int) (15),anywheresoftware.b4a.keywords.Common.True);
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
if ((_snewcode).length()<=0) { 
_snewcode = _stmpcode;
 };
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
_stmpname = _mesfonctions._dbreplace(_searchfield(_snewcode,(int) (1),"art",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
_snewcode = _stmpcode;
 };
// A matched alternate code replaces the scanned code in the row.
if ((_snewcode).length()!=0) { 
_stmpcode = _snewcode;
 };
_nnodetails = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (15),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_nnotprinttotals = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (16),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_nnodetails = (int) (0);
_sprice = "";
if (_nnodetails==-1) { 
_sprice = "";
 }else {
_sprice = _getprix(_stmpcode);
 };
// In customer-only or no-new-product mode, an unknown article is kept. The scanned code becomes
// its name and the code becomes "REG".
if ((_bversioncustomeronly || _bnoaddprod) && _stmpname.length()==0) { 
_stmpname = _stmpcode;
_stmpcode = "REG";
 };
// The first row of an empty table starts a new document: the reference tag is cleared and a new
// active file name is set.
if (mostCurrent._table1._numbersofrows()==0) { 
mostCurrent._lbldoc.setTag((Object)(""));
_setactivefilename(anywheresoftware.b4a.keywords.Common.True,"");
 };
mostCurrent._table1._addrow(new String[]{_stmpcode,_stmpname,mostCurrent._txtquan.getText(),_sprice,BA.NumberToString(_nremise)});
mostCurrent._searchview2._settext("");
// Each added row is saved straight away.
if (mostCurrent._table1._numbersofrows()>0) { 
_afteraddline(anywheresoftware.b4a.keywords.Common.True);
_saveline(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
 };
mostCurrent._searchview2._setfocus(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Appends the signature row, then the device serial row. Each is skipped only if it is already the
 * last row.
 */
public static String  _addline2adduniquecode() throws Exception{
int _nrow = 0;
_nrow = 0;
_nrow = (int) (mostCurrent._table1._numbersofrows()-1);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._table1._getvalue((int) (0),_nrow).equals((Object)("ID-SIG")))) { 
mostCurrent._table1._addrow(new String[]{"ID-SIG","Signature","0","0","0"});
 };
_nrow = (int) (mostCurrent._table1._numbersofrows()-1);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._table1._getvalue((int) (0),_nrow).equals((Object)("ID-EFY")))) { 
mostCurrent._table1._addrow(new String[]{"ID-EFY",_getmanufacturerserialnumber(),"0","0","0"});
 };
return "";
}
/**
 * The static flag makes the menu build once per process, even if the activity is recreated.
 */
public static String  _addmenulines() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_bmenuadded)) { 
_bmenuadded = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mymenu._refreshmenu((int) (-1));
mostCurrent._mymenu._addmenuitem(_gettext("Validate"),"SaveData_menu");
mostCurrent._mymenu._addmenuitem(mostCurrent._lblpandocuments.getText(),"UpLoadData_menu");
mostCurrent._mymenu._addmenuitem(_gettext("Download")+" "+_gettext("Database")+"->"+_manager.GetString("NetSendMethod"),"DownloadData_menu");
mostCurrent._mymenu._addmenuitem(_gettext("DownloadUpdate")+" "+_sversionweb,"Update_menu");
mostCurrent._mymenu._addmenuitem(_gettext("Parametres")+" ("+_saycode()+")","Parameters_topmenu");
// The demo-code entry appears only while the stored FTP password is shorter than 3 characters.
if (_manager.GetString("FTPPassword").length()<3) { 
mostCurrent._mymenu._addmenuitem(_sf._vvv3(BA.ObjectToString((_slang.equals("FR"))),"Télécharger code démo","Download Demo code"),"GetDemoCode_menu");
 };
mostCurrent._mymenu._addmenuitem(_gettext("Aide"),"Help_menu");
mostCurrent._mymenu._addmenuitem(_gettext("Quitter"),"Quit_menu");
mostCurrent._mymenu._refreshmenu((int) (-1));
 };
return "";
}
/**
 * _badd switches the screen between line entry (delete, sign, add text and document label shown)
 * and document choice (tab panels shown).
 */
public static String  _afteraddline(boolean _badd) throws Exception{
_setheadercols();
// When _bpasachats is set, the in/out selector keeps its visibility.
if (anywheresoftware.b4a.keywords.Common.Not(_bpasachats)) { 
mostCurrent._radioinout.setVisible(anywheresoftware.b4a.keywords.Common.Not(_badd));};
mostCurrent._cmddelete.setVisible(_badd);
_setcmdsign(_badd);
_setcmdaddtext(_badd);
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
 * Returns as soon as the sleep is scheduled, so the caller carries on before _gotoquan runs about
 * 600 ms later.
 */
public static void  _afterscan() throws Exception{
new ResumableSub_AfterScan(null).resume(processBA, null);
}
/**
 * "TabDocIn" uses row 1 of _journame and _jour, and any other tab uses row 0. _tabindex must lie
 * within that row.
 */
public static String  _aftertabout(int _tabindex,String _tabname) throws Exception{
int _itypedoc = 0;
String _scustref = "";
_itypedoc = 0;
if ((_tabname).equals("TabDocIn")) { 
_itypedoc = (int) (1);
 };
_scustref = BA.ObjectToString(mostCurrent._lbldoc.getTag());
if (_scustref.length()>0) { 
mostCurrent._lbldoc.setTag((Object)(_sf._vvvv5(_sactivefile,(int) (4),(int) (3))));
 };
mostCurrent._lbldoc.setText(BA.ObjectToCharSequence(_journame[_itypedoc][_tabindex]+_sf._vvv3(BA.ObjectToString(_scustref.length()>0),(" ("+_gettext("Ref")+":"+_scustref+")"),"")));
_manager.SetString(_tabname,BA.NumberToString(_tabindex));
_sjourlastdoc = _jour[_itypedoc][_tabindex];
// An empty journal code does not overwrite the last saved JourLastDoc.
if (_sjourlastdoc.length()>0) { 
_manager.SetString("JourLastDoc",_sjourlastdoc);
 };
_setactivefilename(anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
// parseDouble throws if the journal field is not numeric.
_nnodetails = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (15),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_nnotprinttotals = (int) (Double.parseDouble(_searchfield(_sjourlastdoc,(int) (1),"jou",(int) (16),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True)));
_setfocustosearch();
return "";
}
public static String  _backupsignature() throws Exception{
if (_ssignaturefile.length()>0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder+"/backupdocs",_ssignaturefile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_ssharedfolder+"/backupdocs",_ssignaturefile);
 };
 };
// Copies only when the source exists and no backup copy is there, so an existing backup is never
// overwritten.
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
 * "" rebuilds all three search indexes behind a progress display, with the main panel hidden.
 * "cus", "sup" or "art" rebuilds just that one.
 */
public static String  _buildindex(String _listname) throws Exception{
anywheresoftware.b4a.objects.collections.List _my1 = null;
anywheresoftware.b4a.objects.collections.List _mys = null;
anywheresoftware.b4a.objects.collections.List _mya = null;
if (_listname.length()==0) { 
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.False);};
_showprogressdialogshow("EasyForYou Start...",anywheresoftware.b4a.keywords.Common.False);
// Runs before any list is read. It quits the app if a required csv file is absent.
_checkallfiles();
_my1 = new anywheresoftware.b4a.objects.collections.List();
_mys = new anywheresoftware.b4a.objects.collections.List();
_mya = new anywheresoftware.b4a.objects.collections.List();
switch (BA.switchObjectToInt(_listname,"cus","sup","art")) {
case 0: {
// The customer and supplier lists may be absent in a single rebuild. The article list is read
// without a check.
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
_progressbar();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,"cus.csv")) { 
_my1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"cus.csv");
 };
_progressbar();
_mys = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"sup.csv");
_progressbar();
_mya = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"art.csv");
_progressbar();
// All items are set before any index is applied. There are ten _progressbar calls in this branch.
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
if (_listname.length()==0) { 
_setpanmainvisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_showprogressdialogshow("",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Control number from the stored FTP user name and the password. Spaces are removed from the user
 * name and it is upper-cased; the password is left as it is. The result is 0 unless the user name
 * is longer than 3 characters and the password longer than 2.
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
_ncontrol = (int) (_ncontrol+anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_sf._vvvv5(_scpass,_icar,(int) (1)))));
 }
};
// The sum is halved once and rounded down, so it can still exceed 999. Example: user "ABCD"
// (65+66+67+68=266) and password "xyz" (120+121+122=363) give 629, which is kept; a sum of 2401
// gives 1200.
if (_ncontrol>999) { 
_ncontrol = (int) (anywheresoftware.b4a.keywords.Common.Floor(_ncontrol/(double)2));};
 }else {
_ncontrol = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("44390926",BA.NumberToString(_ncontrol),0);
return _ncontrol;
}
/**
 * Below SDK 25 this returns true without asking. Otherwise
 * PackageManager.canRequestPackageInstalls decides.
 */
public static boolean  _canrequestpackageinstalls() throws Exception{
JavaObject _packagemanager = null;
JavaObject _jo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("411534337",BA.NumberToString(anywheresoftware.b4a.phone.Phone.getSdkVersion()),0);
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<25) { 
return anywheresoftware.b4a.keywords.Common.True;};
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_packagemanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getPackageManager",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return BA.ObjectToBoolean(_packagemanager.RunMethod("canRequestPackageInstalls",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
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
// With an empty folder the limit is -1 and the loop does not run.
_nfiles = (int) (_files.getSize()-1);
{
final int step4 = 1;
final int limit4 = _nfiles;
_ii = (int) (0) ;
for (;_ii <= limit4 ;_ii = _ii + step4 ) {
_sfile = BA.ObjectToString(_files.Get(_ii));
_sfile = _sfile.toUpperCase();
// Any name containing ".CSV" counts, and the names are joined upper-cased with a trailing comma.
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
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// An _sfi entry counts as missing when _vvv4 gives -1 against the joined name list.
if ((int) _sf._vvv4(_sfiles,_sfi[_i].toUpperCase())==-1) { 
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
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
// Only listed files that exist are deleted. The message then asks for a restart and a fresh
// download.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_smycsvpath,_sfi[_i])) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_smycsvpath,_sfi[_i]);};
 }
};
_quitafter("Problem With your data, Please restart and Download your files",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
