package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

public class main extends Activity implements B4AActivity{
public static boolean _boutput;
public static preferenceactivity.PreferenceManager _manager;
public static int _nbgcolor;
public static int _nbuttoncolor;
public static double _ncoudev;
public static int _ndecimalesprint;
public static int _ndecimalesprixu;
public static int _ndecimalesprixua;
public static int _npricelevel;
public static double _nremise;
public static int _ntextcolor;
public static String _sactivefile = "";
public static String[] _scolnames;
public static String _sdevise = "";
public static String _sdevisetoprint = "";
public static stringfunctions _sf;
public static String _stelechargement = "";
public static main mostCurrent;
ActivityWrapper _activity;
public PanelWrapper _panmain = null;
public PanelWrapper _paneditrecord = null;
public PanelWrapper _panedittext = null;
public PanelWrapper _panwait = null;
public PanelWrapper _pandocuments = null;
public ImageViewWrapper _cmdscan = null;
public ImageViewWrapper _cmdyoutube = null;
public ImageViewWrapper _cmdhelpweb = null;
public ImageViewWrapper _cmddelete = null;
public ImageViewWrapper _cmdclearsign = null;
public ImageViewWrapper _cmdsign = null;
public ImageViewWrapper _cmdaddtext = null;
public PanelWrapper _tabdocinpanel = null;
public PanelWrapper _tabdocoutpanel = null;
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
public LabelWrapper _lblpanwait = null;
public ImageViewWrapper _cmdeditrecorddelete = null;
public ImageViewWrapper _cmdedittextdelete = null;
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
public ScrollViewWrapper _scrollobj = null;
public PanelWrapper _panaddcustomer = null;
public LabelWrapper _lblclef = null;
public EditTextWrapper _txtfield1 = null;
public EditTextWrapper _txtfield2 = null;
public LabelWrapper _lbllabels0 = null;
public LabelWrapper _lbllabels1 = null;
public LabelWrapper _lbllabels2 = null;
public EditTextWrapper _txtfield4 = null;
public EditTextWrapper _txtfield3 = null;
public LabelWrapper _lbllabels4 = null;
public LabelWrapper _lbllabels3 = null;
public EditTextWrapper _txtfield5 = null;
public EditTextWrapper _txtfield6 = null;
public LabelWrapper _lbllabels5 = null;
public LabelWrapper _lbllabels6 = null;
public EditTextWrapper _txtfield8 = null;
public EditTextWrapper _txtfield7 = null;
public LabelWrapper _lbllabels7 = null;
public EditTextWrapper _txtfield11 = null;
public LabelWrapper _lbllabels11 = null;
public LabelWrapper _lbllabels10 = null;
public EditTextWrapper _txtfield10 = null;
public EditTextWrapper _txtfield9 = null;
public LabelWrapper _lbllabels9 = null;
public LabelWrapper _lbllabels12 = null;
public LabelWrapper _lbllabels13 = null;
public LabelWrapper _lblpandocuments = null;

/**
 * Logs the result of a copy; on failure the cause is read from the last exception of the current
 * activity, so mostCurrent must be set when this runs. The return value is always empty.
 */
public static String  _smb1_copycompleted(String _source,String _dest,boolean _success) throws Exception{
if (Common.Not(_success)) { 
Common.LogImpl("45701634","CopyFile failed : "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }else {
Common.LogImpl("45701636","CopyFile : "+_dest+" copied",0);
 };
return "";
}
/**
 * Same pattern as the copy callback: on failure the last exception of the current activity is
 * logged, and the return is always empty.
 */
public static String  _smb1_deletecompleted(String _source,String _dest,boolean _success) throws Exception{
if (Common.Not(_success)) { 
Common.LogImpl("45767170","DeleteFile failed : "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }else {
Common.LogImpl("45767172","DeleteFile : "+_dest+" deleted",0);
 };
return "";
}
/**
 * Builds the signature image name from the active file. With no active file, or a separator
 * position of 1 or less, the fixed name todelete.txt is returned instead.
 */
public static String  _signaturefile() throws Exception{
// Stays 0 when the active file is empty, which sends the method to the fallback name.
int _poscolon = 0;
if (_sactivefile.length()>0) { 
_poscolon = (int) (_sf._vvv4(_sactivefile,"_"));
 };
// the signature image is named after the part of the active file behind the separator
if (_poscolon>1) { 
return "sign"+_sf._vvv6(_sactivefile,_poscolon)+".png";
 }else {
return "todelete.txt";
 }
}
/**
 * When _bhide is true the dialog is only hidden and _sprogress is ignored. Otherwise an empty
 * _sprogress falls back to the download text plus the translated Data word, and three dots are
 * always appended.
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
 * three entries, since indexes 0 to 2 are read. Any other length throws before the remaining views
 * are styled.
 */
public static String  _setstyle() throws Exception{
main parent = null;
parent = mostCurrent;
_ntextcolor = Colors.RGB((int) (253),(int) (255),(int) (223));
_nbgcolor = Colors.RGB((int) (75),(int) (75),(int) (75));
_nbuttoncolor = Colors.RGB((int) (187),(int) (187),(int) (187));
parent._activity.setColor(_nbgcolor);
parent._panmain.setLeft((int) (0));
parent._panmain.setTop((int) (0));
// Main, documents and wait panels all take the full activity size at the origin, so they lie on
// top of each other and only visibility decides which one shows.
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
// Both tab panels sit at the same spot, 125 dip from the top and 44 dip high.
parent._tabdocinpanel.setTop(Common.DipToCurrent((int) (125)));
parent._tabdocoutpanel.setHeight(Common.DipToCurrent((int) (44)));
parent._tabdocinpanel.setLeft((int) (0));
parent._tabdocoutpanel.setTop(Common.DipToCurrent((int) (125)));
parent._tabdocinpanel.setHeight(Common.DipToCurrent((int) (44)));
parent._tabdocoutpanel.setLeft((int) (0));
// Placed 7 dip above the in-tab panel, so this must stay after that panel's top is set.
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
parent._lbleditrecordcode.setText(BA.ObjectToCharSequence(_scolnames[(int) (0)]));
parent._lbleditrecorddescription.setText(BA.ObjectToCharSequence(_scolnames[(int) (1)]));
parent._lbleditrecordquantity.setText(BA.ObjectToCharSequence(_scolnames[(int) (2)]));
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
parent._lblclef.setText(BA.ObjectToCharSequence(_scolnames[(int) (0)]));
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
 * Sets the discount, price level, currency rate and decimal counts used for pricing. Every
 * Double.parseDouble here throws if the field it gets is not a number, and the casts to int drop
 * any fraction, so 3.9 becomes 3.
 */
public static String  _setvarfromdev(String _sdevdata,String _sparty) throws Exception{
if (_sdevdata.length()>0) { 
if (_sparty.length()>0) { 
// a party was given: no discount, default price level
_nremise = 0;
if (_boutput) { 
_npricelevel = (int) (1);
 }else {
_npricelevel = (int) (0);
 };
 }else {
if (_boutput) { 
// customer: currency, discount and price level come from the record
_sparty = _searchfield(_sdevdata,(int) (1),"cus",(int) (7),false,true,false);
_nremise = Double.parseDouble(_searchfield(_sdevdata,(int) (1),"cus",(int) (6),true,false,true))*1.0;
_npricelevel = (int) (Double.parseDouble(_searchfield(_sdevdata,(int) (1),"cus",(int) (5),true,false,true))*1.0);
// A customer price level outside 1 to 5 falls back to 1. For example, a stored 7 or 0 becomes 1.
if (_npricelevel<1 || _npricelevel>5) { 
_npricelevel = (int) (1);
 };
 }else {
// supplier: only the currency comes from the record
_sparty = _searchfield(_sdevdata,(int) (1),"sup",(int) (7),false,true,false);
_npricelevel = (int) (0);
_nremise = 0;
 };
 };
// In the customer and supplier branches _sparty now holds the currency from field 7 of the record.
// When a party was passed in, it is used directly as the currency key.
_ncoudev = Double.parseDouble(_searchfield(_sparty,(int) (1),"dev",(int) (3),true,false,true))*1.0;
_sdevisetoprint = _searchfield(_sparty,(int) (1),"dev",(int) (6),false,true,false);
_ndecimalesprixu = (int) (Double.parseDouble(_searchfield(_sparty,(int) (1),"dev",(int) (7),true,false,true))*1.0);
// Decimals for the A price always come from the default currency, never from the party currency.
_ndecimalesprixua = (int) (Double.parseDouble(_searchfield(_sdevise,(int) (1),"dev",(int) (7),true,false,true))*1.0);
_ndecimalesprint = (int) (Double.parseDouble(_searchfield(_sparty,(int) (1),"dev",(int) (20),true,false,true))*1.0);
 }else {
// no device data: fall back to the default currency
_sdevisetoprint = _searchfield(_sdevise,(int) (1),"dev",(int) (6),false,true,false);
// With no device data, both unit price decimal counts come from the default currency.
_ndecimalesprixua = _ndecimalesprixu = (int) (Double.parseDouble(_searchfield(_sdevise,(int) (1),"dev",(int) (7),true,false,true))*1.0);
_ndecimalesprint = (int) (Double.parseDouble(_searchfield(_sdevise,(int) (1),"dev",(int) (20),true,false,true))*1.0);
_ncoudev = 1;
_nremise = 0;
if (_boutput) { 
_npricelevel = (int) (1);
 }else {
_npricelevel = (int) (0);
 };
 };
// A rate of 0 is replaced by 1, the same rate used when there is no device data.
if (_ncoudev==0) { 
_ncoudev = 1;};
// An empty print currency falls back to the default currency.
if ((_sdevisetoprint).equals("")) { 
_sdevisetoprint = _sdevise;};
// Only the unit price decimals are capped at 2, so a currency stored with 4 gives 2.
// _ndecimalesprixua and _ndecimalesprint keep their stored values.
if (_ndecimalesprixu>2) { 
_ndecimalesprixu = (int) (2);};
// The price label shows the currency being printed, while the A price label always shows the
// default currency.
mostCurrent._lbleditrecordcur.setText(BA.ObjectToCharSequence(_sdevisetoprint));
mostCurrent._lbleditrecordcura.setText(BA.ObjectToCharSequence(_sdevise));
return "";
}
}
