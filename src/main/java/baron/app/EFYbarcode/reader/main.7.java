package baron.app.EFYbarcode.reader;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
    ActivityWrapper _activity;
    public static BA processBA;
public static boolean _boutput = false;
public anywheresoftware.b4a.objects.PanelWrapper _panmain = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _cmdscan = null;
public static fonctionsgenerales _mesfonctions = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static String _sfolderupdate = "";
public static String _smycsvpath = "";
public static String _ssharedfolder = "";
public static int _nfilestoupload = 0;
public static adr.stringfunctions.stringfunctions _sf = null;
public static String _sactivefile = "";
public static String _sjourlastdoc = "";
public static int _nincrement = 0;
public static String _ssignaturefile = "";
public searchview _searchview0 = null;
public searchview _searchview1 = null;
public searchview _searchview2 = null;
public static String _searchview0textbeforeupdate = "";
public static String _searchview1textbeforeupdate = "";
public static String _searchview2textbeforeupdate = "";
public anywheresoftware.b4a.objects.collections.List _art1 = null;
public anywheresoftware.b4a.objects.collections.List _art2 = null;
public anywheresoftware.b4a.objects.collections.List _cus1 = null;
public anywheresoftware.b4a.objects.collections.List _sup1 = null;
public anywheresoftware.b4a.objects.collections.List _jou1 = null;
public anywheresoftware.b4a.objects.collections.List _use1 = null;
public anywheresoftware.b4a.objects.collections.List _par1 = null;
public anywheresoftware.b4a.objects.collections.List _soc1 = null;
public anywheresoftware.b4a.objects.collections.List _kit1 = null;
public anywheresoftware.b4a.objects.collections.List _dev1 = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Returns field _nreturn of the first line whose field _nfield equals _svar, ignoring case. If
 * _nreturn is -1, the matching list index is returned instead. When nothing is found, the result
 * is _svar, or "" when _bforsearch is true. An empty result then becomes "0" if _bzero is set,
 * else "Txt Not found". If _smycsvpath is empty, _svar is returned unchanged.
 */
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
if (_svar.equals("TXT NOT FOUND") || _svar.contains("Error ")) { 
_sret = "";
 }else {
_listdata = new anywheresoftware.b4a.objects.collections.List();
_listdata.Initialize();
// each list is read once from <name>.csv and kept for later searches
switch (BA.switchObjectToInt(_slistname,"art","ar2","cus","sup","jou","use","soc","par","kit","dev")) {
case 0: {
// A size of 0 is the "not loaded" test, so an empty file is read again on every call.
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
// Only the customer file is checked for existence first. If it is absent, the empty cache is
// searched and nothing is found.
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
// An unknown list name matches no case and leaves _listdata as the new empty list. The limit is
// then -1 and the loop does not run.
_nsearch = _listdata.getSize();
{
final int limit56 = (int) (_listdata.getSize()-1);
// the first line of the list is skipped
for (_i = 1; _i <= limit56; _i++) {
_scurrentline = BA.ObjectToString(_listdata.Get(_i));
if (_scurrentline.trim().length()>0) { 
_sfield = _mesfonctions._getpara(_scurrentline,_nfield,",").toUpperCase();
if (_sfield.compareTo(_svar.toUpperCase())==0) { 
if (_nreturn==-1) { 
// The index counts the skipped first line as 0, so the first data line is "1".
_sret = BA.NumberToString(_i);
break search;}
_sret = _mesfonctions._getpara(_scurrentline,_nreturn,",");
break search;
 }else if(_sfield.compareTo(_svar.toUpperCase())>0  && anywheresoftware.b4a.keywords.Common.Not(_bexact)) { 
// give up once more than ten lines have sorted past the searched value
if (_ntime>10) { 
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
// This is reached only when no line matched. The labelled breaks above jump past it and keep the
// found value.
_sret = _snotfound;
 };
 };
}
anywheresoftware.b4a.keywords.Common.LogImpl("46094965","SearchField time: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_now)+" ms ("+BA.NumberToString(_nsearch)+" Items)",0);
if (_sret.length()==0 && _bzero) { 
_sret = BA.NumberToString(0);}
else if(_sret.length()==0) { 
_sret = "Txt Not found";};
return _sret;
}
/**
 * True when any file in the shared folder has a name, without its extension, equal to the
 * customer, ignoring case. It also resets _nfilestoupload to 0. The loop always checks every file.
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
_sfile = _sf._vvv6(_sfile,_sfile.length()-(int) (4));
if (_sfile.toUpperCase().equals(_scustomer.toUpperCase())) { 
_bret = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return _bret;
}
public static void  _searchview0_focuschanged(boolean _hasfocus) throws Exception{
// The resumable sub may wait, so this handler can return before it finishes.
ResumableSub_SearchView0_FocusChanged rsub = new ResumableSub_SearchView0_FocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
public static String  _searchview0_itemclick(String _value) throws Exception{
// Storing the current text lets the text-changed event that follows the selection be recognised
// and ignored.
_searchview0textbeforeupdate = mostCurrent._searchview0._getcurtext();
_savelast(anywheresoftware.b4a.keywords.Common.True,mostCurrent._searchview0._getcurtext());
mostCurrent._searchview0._width((int) (mostCurrent._activity.getWidth()/(double)2),mostCurrent._activity.getWidth());
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
_selectalltext(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _searchview0_textchanged(String _newtext) throws Exception{
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.True);
// The scan button and the third field are shown only while the suggestion list is closed.
if (_searchview0textbeforeupdate.equals(_newtext) == false) { 
mostCurrent._cmdscan.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchview0._islistvisible()));
mostCurrent._searchview2._visible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._searchview0._islistvisible()));
anywheresoftware.b4a.keywords.Common.LogImpl("41507333",BA.ObjectToString(mostCurrent._searchview0._islistvisible()),0);
 };
return "";
}
public static String  _searchview1_focuschanged(boolean _hasfocus) throws Exception{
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
public static String  _searchview2_itemclick(String _value) throws Exception{
_searchview2textbeforeupdate = mostCurrent._searchview2._getcurtext();
mostCurrent._searchview2._width((int) (mostCurrent._activity.getWidth()/(double)2),mostCurrent._activity.getWidth());
_afterscan();
return "";
}
public static String  _searchview2_textchanged(String _newtext) throws Exception{
// Typing in the third field after a hidden scan button shows it again. It also closes the list of
// the field in use: field 0 for output, field 1 for input.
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
 * true focuses the third field, passing true as the last argument only when it already holds text.
 * false refocuses the customer or supplier field, except for "REG". For output, "REG" reapplies
 * the default customer instead.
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
public static String  _sendinstallintent(String _sfilename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
anywheresoftware.b4a.keywords.Common.File.Copy(_sfolderupdate,_sfilename,starter._provider._sharedfolder,_sfilename);
if (Phone.getSdkVersion()>=24) { 
_i.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(starter._provider._getfileuri(_sfilename)));
_i.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_i.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
 }else {
// Before API 24, the copied file is opened by path, with the APK MIME type so the package
// installer handles it.
_i.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(starter._provider._sharedfolder,_sfilename));
_i.SetType("application/vnd.android.package-archive");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _setactivefilename(boolean _add,String _sdocname) throws Exception{
String _scust = "";
String _sfilecust = "";
String _sdocnbr = "";
String _vsuser = "";
if (_sdocname.length()>0) { 
_sactivefile = _sdocname.toUpperCase();
mostCurrent._lbldoc.setTag((Object)(_sf._vvvv5(_sactivefile,(int) (4),(int) (3))));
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
// With no journal in memory or in the preferences, no name is built and _sactivefile keeps its old
// value.
if (_sjourlastdoc.length()>0) { 
_sdocnbr = BA.ObjectToString(mostCurrent._lbldoc.getTag());
// A number already on the label tag is reused. The counter moves on only for a new document.
if (_sdocnbr.length()==0) { 
// "Increment" must hold a number. Double.parseDouble throws on an empty or non-numeric value.
_nincrement = (int) (Double.parseDouble(_manager.GetString("Increment")));
if (_add) { 
_nincrement = (int) (_nincrement+1);
// The counter runs from 1 to 998: after 998 the next value is 1. It is saved at once, so the next
// document continues from it.
if (_nincrement>998) { 
_nincrement = (int) (1);};
_manager.SetString("Increment",BA.NumberToString(_nincrement));
 };
// document number padded to three digits
_sdocnbr = (_nincrement<10?"00":(_nincrement<100?"0":""))+BA.NumberToString(_nincrement);
 };
_vsuser = _manager.GetString("Username");
// An empty user name, or the not-found marker in any case, falls back to "ADMIN".
if (_vsuser.length()==0 || (_vsuser.toUpperCase()).equals("TXT NOT FOUND")) { 
_vsuser = "ADMIN";};
// Example: journal "FA", counter 7, customer key "K1" and user "ADMIN" give
// "FA007K1_ADMIN_10_MOB". With no customer key, "FA007REG_ADMIN_10_MOB".
_sactivefile = _sjourlastdoc+_sdocnbr+_sfilecust+"_"+_vsuser+"_"+"10"+"_MOB";
_sactivefile = _sactivefile.toUpperCase();
if (_scust.length()>0) { 
// A signature file name is set only for a document with a customer key.
_ssignaturefile = _signaturefile();};
mostCurrent._lbldoc.setTag((Object)(_sdocnbr));
anywheresoftware.b4a.keywords.Common.LogImpl("45898291",_sactivefile,0);
 };
 };
return "";
}
public static String  _setaftertabout() throws Exception{
// The preference read here must hold a number, or parseDouble throws.
_aftertabout((int) (Double.parseDouble(_manager.GetString("TabDoc"+_sf._vvv3(BA.ObjectToString((Object)(_boutput)),"Out","In")))),"TabDoc"+_sf._vvv3(BA.ObjectToString((Object)(_boutput)),"Out","In"));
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
// A visible button is brought to the front and a hidden one sent to the back. That keeps a hidden
// button from covering the others.
mostCurrent._cmdaddtext.BringToFront();
 }else {
mostCurrent._cmdaddtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdaddtext.SendToBack();
 };
return "";
}
public static String  _setcmdsign(boolean _enable) throws Exception{
// The sign button also needs the "Sign" preference of the current journal, so switching journals
// can hide it.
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
// field is empty. That way an entered customer is not overwritten.
if (_manager.GetBoolean("NoDefaultCust")==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._table1._numbersofrows()==0 || mostCurrent._searchview0._getcurtext().length()==0)) { 
if (_manager.GetString("DefaultCust").length()>0) { 
mostCurrent._searchview0._settext(_manager.GetString("DefaultCust").toUpperCase());};
if (mostCurrent._searchview0._getcurtext().length()>0) { 
_setvarfromdev(mostCurrent._searchview0._getcurtext(),"");};
 };
 }else {
mostCurrent._searchview0._settext(_manager.GetString("LastCustomer"));
 };
return "";
}
public static String  _setcustomertext() throws Exception{
mostCurrent._lbllabels1.setText(BA.ObjectToCharSequence(_gettext(BA.ObjectToString(mostCurrent._lbllabels1.getTag()))));
mostCurrent._lbllabels2.setText(BA.ObjectToCharSequence(_mesfonctions._removebizares(_gettext(BA.ObjectToString(mostCurrent._lbllabels2.getTag())))));
// Labels 3 to 6 share text keys in pairs. " 1" and " 2" tell the pair apart.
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
}
