package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;

public static preferenceactivity.PreferenceManager _manager = null;
public static String _sapkshortversion = "";
public static stringfunctions _sf = null;
public static Timer _connectiontimer = null;
public static boolean _boutput = false;
public static int _nnodetails = 0;
public static String[] _scolnames = null;
public PanelWrapper _panmain = null;
public ImageViewWrapper _cmdscan = null;
public ImageViewWrapper _cmdyoutube = null;
public ImageViewWrapper _cmdhelpweb = null;
public searchview _searchview0 = null;
public searchview _searchview1 = null;
public searchview _searchview2 = null;
public table _table1 = null;
public mutablemenu _mymenu = null;
public static String _spathremote = "";
public EditTextWrapper _txtquan = null;
public LabelWrapper _lblcustomer = null;
public LabelWrapper _lblproduct = null;
public LabelWrapper _lbltothtva = null;
public LabelWrapper _lbltottxt = null;
public LabelWrapper _lblquantity = null;
public IME _ime = null;
public mlcombobox _combokit = null;
public CSBuilder _cstitlebar = null;
public ImageViewWrapper _cmdeditrecorddelete = null;
public ImageViewWrapper _cmdedittextdelete = null;
public ImageViewWrapper _cmdscanedit = null;
public LabelWrapper _lbledittext = null;
public EditTextWrapper _txtedittext = null;

public static String  _setedittextobjects(String _stextline,boolean _badd) throws Exception{
Common.LogImpl("411403267",_stextline,0);
Common.LogImpl("411403268",BA.ObjectToString(_badd),0);
boolean _nolineandnotext = false;
boolean _lineoftext = false;
_nolineandnotext = false;
_lineoftext = false;
_nolineandnotext = Common.False;
_lineoftext = Common.False;
// Three states: both empty shows the text box and the combo; text present hides the combo; combo
// text with an empty box hides the text box.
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
// Width 0 and top 500 dip move the combo out of view rather than calling a visibility setter.
main.mostCurrent._combokit._setwidth(Common.DipToCurrent((int) (0)));
main.mostCurrent._combokit._settop(Common.DipToCurrent((int) (500)));
main.mostCurrent._lbledittext.setText(BA.ObjectToCharSequence(_gettext("InsererTexte")));
 }else {
main.mostCurrent._txtedittext.setVisible(Common.False);
main.mostCurrent._combokit._setwidth(Common.DipToCurrent((int) (180)));
main.mostCurrent._combokit._settop(Common.DipToCurrent((int) (5)));
main.mostCurrent._lbledittext.setText(BA.ObjectToCharSequence(_gettext("Load")+" Pakage ->>>"));
 };
// The keyboard opens only when the text box is visible, in the first two states.
if (_nolineandnotext || _lineoftext) { 
main.mostCurrent._txtedittext.RequestFocus();
main.mostCurrent._ime.ShowKeyboard((android.view.View)(main.mostCurrent._txtedittext.getObject()));
 };
return "";
}
public static String  _setfocustosearch() throws Exception{
// Reinitializing replaces any earlier interval; ticks come every 100 ms once enabled.
_connectiontimer.Initialize(processBA,"connectiontimer",(long) (100));
_connectiontimer.setEnabled(Common.True);
return "";
}
public static String  _setheadercols() throws Exception{
// The fourth header is chosen by _nnodetails being -1, passed as the string "true" or "false".
main.mostCurrent._table1._setheader(new String[]{_scolnames[(int) (0)],_scolnames[(int) (1)],_scolnames[(int) (2)],_sf._vvv3(BA.ObjectToString(_nnodetails==-1),"",_scolnames[(int) (3)]),"Disc"});
// Widths total 100% of the screen width; the "Disc" column gets 0%.
main.mostCurrent._table1._setcolumnswidths(new int[]{Common.PerXToCurrent((float) (35),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (35),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (15),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (15),main.mostCurrent.activityBA),Common.PerXToCurrent((float) (0),main.mostCurrent.activityBA)});
return "";
}
public static String  _setmenu() throws Exception{
main.mostCurrent._cstitlebar.Initialize().Size(14).Typeface(TypefaceWrapper.MONOSPACE);
main.mostCurrent._cstitlebar.Append(BA.ObjectToCharSequence("")).Image((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icone-512.png").getObject()),Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (36)),Common.False).Append(BA.ObjectToCharSequence(" EasyForYou v."+_sapkshortversion)).Append(BA.ObjectToCharSequence("\n")).PopAll();
// The menu is closed before the title and menu are rebuilt.
main.mostCurrent._activity.CloseMenu();
main.mostCurrent._activity.setTitle((java.lang.CharSequence)(main.mostCurrent._cstitlebar.getObject()));
main.mostCurrent._mymenu._initialize(main.mostCurrent.activityBA,main.mostCurrent._activity);
// Lines are added only after _mymenu is initialized against this activity.
_addmenulines();
return "";
}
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
// Copies the product label's height and top, so it must follow the lines that set them.
main.mostCurrent._lblquantity.setTop(main.mostCurrent._lblproduct.getTop());
// Pins the label 10 px above the panel bottom: a 1000 px panel and a 50 px label give top 940.
main.mostCurrent._lbltothtva.setTop((int) (main.mostCurrent._panmain.getHeight()-(main.mostCurrent._lbltothtva.getHeight()+10)));
// Reads the top just set above, so it must stay after it.
main.mostCurrent._lbltottxt.setTop(main.mostCurrent._lbltothtva.getTop());
main.mostCurrent._lbltothtva.setWidth((int) (main.mostCurrent._panmain.getWidth()-(main.mostCurrent._lbltottxt.getWidth()+10)));
main.mostCurrent._searchview2._top(Common.DipToCurrent((int) (61)));
main.mostCurrent._searchview2._width((int) (main.mostCurrent._activity.getWidth()/(double)2),main.mostCurrent._activity.getWidth());
main.mostCurrent._searchview2._left((int) (0));
main.mostCurrent._searchview2._visible(Common.True);
main.mostCurrent._cmdscan.setTop(Common.DipToCurrent((int) (66)));
// Half the width plus 20 px: on a 1080 px wide activity, left is 560.
main.mostCurrent._cmdscan.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2+20.0));
main.mostCurrent._cmdscan.setVisible(Common.False);
main.mostCurrent._cmdyoutube.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2-main.mostCurrent._cmdyoutube.getWidth()/(double)2));
// Copies the left just set for _cmdyoutube, so the order matters.
main.mostCurrent._cmdhelpweb.setLeft(main.mostCurrent._cmdyoutube.getLeft());
main.mostCurrent._cmdeditrecorddelete.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2-main.mostCurrent._cmdeditrecorddelete.getWidth()/(double)2));
main.mostCurrent._cmdedittextdelete.setLeft((int) (main.mostCurrent._activity.getWidth()/(double)2-main.mostCurrent._cmdedittextdelete.getWidth()/(double)2));
// 200 px left of the centred delete button; it depends on that button's left being set first.
main.mostCurrent._cmdscanedit.setLeft((int) (main.mostCurrent._cmdeditrecorddelete.getLeft()-200));
return "";
}
public static String  _setpanmainvisible(boolean _bvisibility) throws Exception{
main.mostCurrent._panmain.setVisible(_bvisibility);
// Only search views 0 and 1 follow the panel; _searchview2 is left as it is.
main.mostCurrent._searchview0._visible(_bvisibility);
main.mostCurrent._searchview1._visible(_bvisibility);
return "";
}
public static String  _setpathremote() throws Exception{
_spathremote = "smb:"+_manager.GetString("NetworkFolder");
// make sure the remote path ends with a slash
if ((_sf._vvvvv7(_spathremote,1L)).equals("/") == false) { 
_spathremote = _spathremote+"/";
_manager.SetString("NetworkFolder",_manager.GetString("NetworkFolder")+"/");
 };
// Only the stored preference has its backslashes converted; _spathremote keeps whatever separators
// it was built from until this runs again.
_manager.SetString("NetworkFolder",_manager.GetString("NetworkFolder").replace("\\","/"));
// Runs after both the path and the preference are updated.
_transmethod();
return "";
}
public static String  _setrech(boolean _bclose) throws Exception{
// Nothing changes while the documents panel is shown.
if (Common.Not(main.mostCurrent._pandocuments.getVisible())) { 
_sendalltoback();
// Focus goes to the empty search box for the current mode (0 for output, 1 otherwise); if it holds
// text, to _searchview2 when empty; if both hold text, no focus is set.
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
}
