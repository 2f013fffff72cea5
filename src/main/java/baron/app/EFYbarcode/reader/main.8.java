package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
	ActivityWrapper _activity;
	public static String _slang = "";
	public static int _nlang = 0;
	public static String _sjourlastdoc = "";
	public static int _nbgcolor = 0;
	public static int _nbuttoncolor = 0;
	public static int _ntextcolor = 0;
	public static String _ssharedfolder = "";
	public static String _sfolderupdate = "";
	public static int _ndevise = 0;
	public static String _seansup = "";
	public static boolean _boutput = false;
	public static boolean _bversioncustomeronly = false;
	public static String _sversionordi = "";
	public static String[][] _journame = null;
	public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
	public static int _njourin = 0;
	public static int _njourout = 0;
	public anywheresoftware.b4a.objects.PanelWrapper _panedittext = null;
	public static String _sapkversion = "";
	public static String _sapkshortversion = "";
	public static String _smycsvpath = "";
	public static String[] _scolnames = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdscan = null;
	public static boolean _bbarcode = false;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdyoutube = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdhelpweb = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmddelete = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdclearsign = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdsign = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdaddtext = null;
	public searchview _searchview0 = null;
	public searchview _searchview1 = null;
	public searchview _searchview2 = null;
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
	public anywheresoftware.b4a.objects.collections.List _tex1 = null;
	public anywheresoftware.b4a.objects.IME _ime = null;
	public static String[] _sfi = null;
	public anywheresoftware.b4a.objects.TabStripViewPager _tabdocin = null;
	public anywheresoftware.b4a.objects.TabStripViewPager _tabdocout = null;
	public static String _sdevise = "";
	public static String _scustomertxt = "";
	public static String _ssuppliertxt = "";
	public static double _nmargeprix1 = 0;
	public static double _ngetpria = 0;
	public static String[] _susers = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtquan = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltottxt = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobuttonout = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobuttonin = null;
	public static fonctionsgenerales _mesfonctions = null;
	public static stringfunctions _sf = null;
	public static String[] _ssp = null;
	public static String _sftppassword = "";
	public static String _stelechargement = "";
	public static boolean _bpasachats = false;
	public mlcombobox _combokit = null;
	public mlcombobox _combolang = null;
	public mlcombobox _combodevise = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdeditrecorddelete = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdedittextdelete = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _cmdscanedit = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecordprice = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecordpricea = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txteditrecorddiscount = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panaddcustomer = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtfield12 = null;

	public static String _setdefaultlang() throws Exception{
		// The language comes from the first source that yields a value: the stored Lang
		// preference, then the use entry for the upper-cased stored Username, then the use entry
		// matched on "1", which also seeds the Username preference. If all are empty, the device
		// language is used.
		if ((_manager.GetString("Lang")).length() > 0) { 
		_slang = _manager.GetString("Lang");
		 }else 
		{
		if ((_manager.GetString("Username")).length() > 0) { 
		_slang = _searchfield((_manager.GetString("Username")).toUpperCase(),(int) (2),"use",(int) (5),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		 }else 
		{
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,"use.csv")) { 
		// Runs only when no Username is stored and use.csv exists in the shared folder, so it
		// fills the preference once; later starts take the branch above.
		_manager.SetString("Username",_searchfield("1",(int) (4),"use",(int) (2),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False));
		_slang = _searchfield("1",(int) (4),"use",(int) (5),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		 }}
;};
		// No language stored: derive it from the device language
		if ((_slang).equals("")) { 
			// Result must be one of the seven codes checked below; an unrecognised device language
			// ends up as "EN" at the next step.
			_slang = _sf._vvv6(_getdefaultlanguage(anywheresoftware.b4a.keywords.Common.False).toUpperCase(),(long) (2));
			// Spanish is stored as "SP", not "ES", so the mapping must happen before the list
			// check or Spanish devices would fall back to English.
			if ((_slang).equals("ES")) { 
				_slang = "SP";};
			if (_sf._vvv4("FR,NL,EN,DE,SP,IT,PT",_slang)==-1) { 
				_slang = "EN";};
			 };
		// Starts at 3, the same index as EN, so any code not listed below, including an unchecked
		// value taken from the stored Lang preference, gets the English index.
		_nlang = (int) (3);
		if ((_slang).equals("FR")) { 
			_nlang = (int) (1);};
		if ((_slang).equals("NL")) { 
			_nlang = (int) (2);};
		if ((_slang).equals("EN")) { 
			_nlang = (int) (3);};
		if ((_slang).equals("DE")) { 
			_nlang = (int) (4);};
		if ((_slang).equals("SP")) { 
			_nlang = (int) (5);};
		if ((_slang).equals("IT")) { 
			_nlang = (int) (6);};
		if ((_slang).equals("PT")) { 
			_nlang = (int) (7);};
		// Only French gets a translated label; every other language keeps the English text.
		_stelechargement = "Downloading";
		if ((_slang).equals("FR")) { 
			_stelechargement = "Téléchargement";};
		// Reset to 1 on every call, whatever was set before.
		_ndevise = (int) (1);
		return "";
	}
	/**
	 * Startup defaults. Order matters: the shared folder must be set before _setdefaultlang checks
	 * use.csv there, and the language must be set before the _gettext calls and before _setdesign
	 * picks its help icon from _slang.
	 */
	public static String _setdefaults() throws Exception{
		_ssharedfolder = _checkfolderwritable();
		_sfolderupdate = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
		// Android 7 and later always use the internal folder
		if (Phone.getSdkVersion()<24) { 
			if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
				_sfolderupdate = anywheresoftware.b4a.keywords.Common.File.getDirInternal();};
		}else {
			_sfolderupdate = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
		};
		_sapkversion = anywheresoftware.b4a.keywords.Common.Application.getVersionName().replace("EFYMobile ","");
		_sapkshortversion = _sf._vvvvv7(_sapkversion,(long) (3));
		_bversioncustomeronly = anywheresoftware.b4a.keywords.Common.False;
		_sftppassword = _manager.GetString("FTPPassword");
		_deleteapk();
		mostCurrent._art1.Initialize();
		mostCurrent._art2.Initialize();
		mostCurrent._cus1.Initialize();
		mostCurrent._sup1.Initialize();
		mostCurrent._jou1.Initialize();
		mostCurrent._use1.Initialize();
		mostCurrent._par1.Initialize();
		mostCurrent._soc1.Initialize();
		mostCurrent._kit1.Initialize();
		mostCurrent._dev1.Initialize();
		mostCurrent._tex1.Initialize();
		_pathcsv();
		_setdefaultlang();
		_checkonlyonecust();
		_loaduser();
		// An empty value means the preference was never written; it then defaults to "true".
		if ((_manager.GetString("Output")).equals("")) { 
			_manager.SetString("Output",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));};
		// When this flag is true, output mode is forced whatever the stored preference says, and
		// the next line writes the forced value back so the preference agrees.
		if (_bpasachats==anywheresoftware.b4a.keywords.Common.True) { 
			_boutput = anywheresoftware.b4a.keywords.Common.True;
		}else {
			_boutput = BA.ObjectToBoolean(_manager.GetString("Output"));
		};
		_manager.SetString("Output",BA.ObjectToString(_boutput));
		if ((_manager.GetString("TabDocIn")).equals("")) { 
			_manager.SetString("TabDocIn",BA.NumberToString(0));};
		if ((_manager.GetString("TabDocOut")).equals("")) { 
			_manager.SetString("TabDocOut",BA.NumberToString(0));};
		if ((_manager.GetString("Increment")).equals("")) { 
			_manager.SetString("Increment","0");};
		if ((_manager.GetString("NetSendMethod")).equals("")) { 
			_manager.SetString("NetSendMethod","FTP");};
		if ((_manager.GetString("Zardoz")).equals("")) { 
			_manager.SetString("Zardoz","*");};
		_loadjour(_boutput);
		// _ssp and _sfi are written by position and must already hold at least 4 and 11 slots, or
		// these assignments throw.
		_ssp[(int) (0)] = "00";
		_ssp[(int) (1)] = "01";
		_ssp[(int) (2)] = "10";
		_ssp[(int) (3)] = "11";
		// Entries are addressed by index, so changing the order changes which file each index
		// names.
		_sfi[(int) (0)] = "art.csv";
		_sfi[(int) (1)] = "ar2.csv";
		_sfi[(int) (2)] = "cus.csv";
		_sfi[(int) (3)] = "sup.csv";
		_sfi[(int) (4)] = "jou.csv";
		_sfi[(int) (5)] = "use.csv";
		_sfi[(int) (6)] = "par.csv";
		_sfi[(int) (7)] = "soc.csv";
		_sfi[(int) (8)] = "tex.csv";
		_sfi[(int) (9)] = "kit.csv";
		_sfi[(int) (10)] = "dev.csv";
		_scustomertxt = _gettext("Client");
		_ssuppliertxt = _gettext("Fournisseur");
		_setpathremote();
		mostCurrent._searchview2._inputtypesearch((int) (1));
		Double.parseDouble(_sf._vvvvv7(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(long) (2)));
		_sversionordi = _searchfield("EASYFORYOU",(int) (1),"soc",(int) (31),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
		anywheresoftware.b4a.keywords.Common.LogImpl("44980834",_sversionordi,0);
		String _s = "";
		_s = _searchfield("EASYFORYOU",(int) (1),"soc",(int) (33),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
		// A 10-character date keeps its first 6 and its last 2 characters
		if (_s.length()==10) { 
			_s = _sf._vvv6(_s,(long) (6))+_sf._vvvv5(_s,(int) (9),(int) (2));};
		// "/" and "-" are removed before comparing, so both separator styles match the same fixed
		// value. Any other length or format leaves the flag false.
		_bbarcode = _s.replace("/","").replace("-","").equals("140418");
		_sdevise = _searchfield("0",(int) (1),"par",(int) (4),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		// Double.parseDouble throws on an empty or non-numeric field. Because this method
		// rethrows, one bad par value stops setup here and skips _seansup and the user list.
		_nmargeprix1 = (double)(Double.parseDouble(_searchfield("0",(int) (1),"par",(int) (9),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)));
		_ngetpria = (double)(Double.parseDouble(_searchfield("0",(int) (1),"par",(int) (71),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)));
		_seansup = _searchfield("0",(int) (1),"par",(int) (86),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_ssharedfolder,"use.csv")==anywheresoftware.b4a.keywords.Common.True) { 
			// Replaces the list initialised above with the file contents, one entry per line.
			mostCurrent._use1 = anywheresoftware.b4a.keywords.Common.File.ReadList(_smycsvpath,"use.csv");
			// Users start at line 1 of use.csv
			final int _nusers = (int) (mostCurrent._use1.getSize()-1);
			// A use.csv with only its first line, or with no lines, gives 0 or -1 users, and
			// _susers keeps whatever it held before.
			if (_nusers > 0) {
				_susers = new String[_nusers];
				Arrays.fill(_susers, "");
				final int limit64 = (int) (mostCurrent._use1.getSize()-1);
				for (int _i = 1; _i <= limit64; _i++) {
					String _line = BA.ObjectToString(mostCurrent._use1.Get(_i));
					if (_line.trim().length()>0) { 
						_susers[_i-1] = _mesfonctions._getpara(_line,(int) (2),",").toUpperCase();};
				}
			}
		};
		return "";
	}
	/**
	 * Fills "REG" only when the visible search field is empty, so text typed by the user is never
	 * overwritten. Input mode with last document INV uses searchview1; output mode with TIC uses
	 * searchview0, matching which view _setdesign shows.
	 */
	public static String _setdefcust() throws Exception{
		if (anywheresoftware.b4a.keywords.Common.Not(_boutput) && (_sjourlastdoc).equals("INV") && mostCurrent._searchview1._getcurtext().length()==0) { 
			mostCurrent._searchview1._settext("REG");};
		if (_boutput==anywheresoftware.b4a.keywords.Common.True && (_sjourlastdoc).equals("TIC") && mostCurrent._searchview0._getcurtext().length()==0) { 
			mostCurrent._searchview0._settext("REG");};
		return "";
	}
	/**
	 * Builds the screen from values _setdefaults assigns (_slang, _boutput, colours), so it must
	 * run after it. _scolnames must have at least 4 slots.
	 */
	public static String _setdesign() throws Exception{
		mostCurrent._lbltottxt.setText(BA.ObjectToCharSequence(_gettext("Total")));
		_scolnames[(int) (0)] = _gettext("Clea");
		_scolnames[(int) (1)] = _gettext("Description");
		_scolnames[(int) (2)] = _gettext("Quan");
		_scolnames[(int) (3)] = _gettext("Prix");
		_setstyle();
		_preparedocgrid();
		_preparedtgrid("art.csv");
		mostCurrent._cmdscan.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"barcode.png").getObject()));
		mostCurrent._cmddelete.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmddelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._cmdyoutube.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"youtube.png").getObject()));
		// The help icon file name depends only on whether _slang is "FR".
		mostCurrent._cmdhelpweb.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpweb"+_sf._vvv3(BA.ObjectToString(_slang.equals("FR")),"fr","")+".png").getObject()));
		mostCurrent._cmdclearsign.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmdsign.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign.png").getObject()));
		mostCurrent._cmdsign.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._cmdaddtext.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"addtext.png").getObject()));
		mostCurrent._cmdaddtext.setVisible(anywheresoftware.b4a.keywords.Common.False);
		mostCurrent._cmdeditrecorddelete.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmdedittextdelete.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trash.png").getObject()));
		mostCurrent._cmdscanedit.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"barcode.png").getObject()));
		mostCurrent._combolang._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panaddcustomer.getObject()))),"ComboLang");
		// The 60x40 size given to AddView is a placeholder; the setters below reposition and
		// resize the combo in dip units.
		mostCurrent._panaddcustomer.AddView((android.view.View)(mostCurrent._combolang._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combolang._setleft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108)));
		mostCurrent._combolang._settop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
		mostCurrent._combolang._setwidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
		mostCurrent._combolang._setheight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combolang._droptextsize((int) (14));
		mostCurrent._combolang._additem("FR",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("NL",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("EN",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("DE",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("SP",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("IT",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._additem("PT",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
		mostCurrent._combolang._buttoncolor(_nbgcolor,_nbuttoncolor);
		mostCurrent._combolang._droptextcolor(_ntextcolor);
		mostCurrent._combokit._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panedittext.getObject()))),"ComboKit");
		mostCurrent._panedittext.AddView((android.view.View)(mostCurrent._combokit._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combokit._setleft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
		mostCurrent._combokit._settop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
		mostCurrent._combokit._setwidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
		mostCurrent._combokit._setheight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combokit._droptextsize((int) (14));
		mostCurrent._combokit._buttoncolor(_nbgcolor,_nbuttoncolor);
		mostCurrent._combokit._droptextcolor(_ntextcolor);
		mostCurrent._combodevise._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panaddcustomer.getObject()))),"ComboDevise");
		mostCurrent._panaddcustomer.AddView((android.view.View)(mostCurrent._combodevise._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combodevise._setleft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
		mostCurrent._combodevise._settop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
		mostCurrent._combodevise._setwidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
		mostCurrent._combodevise._setheight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
		mostCurrent._combodevise._droptextsize((int) (14));
		mostCurrent._combodevise._buttoncolor(_nbgcolor,_nbuttoncolor);
		mostCurrent._combodevise._droptextcolor(_ntextcolor);
		_setmenu();
		// The two radio buttons always start as opposites, both taken from _boutput.
		mostCurrent._radiobuttonin.setChecked(anywheresoftware.b4a.keywords.Common.Not(_boutput));
		mostCurrent._radiobuttonout.setChecked(_boutput);
		_checkradioinout(anywheresoftware.b4a.keywords.Common.False);
		int _i = 0;
		_i = (int) (0);
		{
		final int step28 = 1;
		// Row 0 of _journame holds output journal names and row 1 input names, read 0-based while
		// the loop counts from 1. Each row needs at least as many entries as its count, and a
		// count of 0 adds no tab pages.
		final int limit28 = _njourout;
		_i = (int) (1) ;
		for (;_i <= limit28 ;_i = _i + step28 ) {
			mostCurrent._tabdocout.LoadLayout("page00",BA.ObjectToCharSequence(_journame[(int) (0)][_i-1]));
		}
};
		{
		final int step30 = 1;
		final int limit30 = _njourin;
		_i = (int) (1) ;
		for (;_i <= limit30 ;_i = _i + step30 ) {
			mostCurrent._tabdocin.LoadLayout("page11",BA.ObjectToCharSequence(_journame[(int) (1)][_i-1]));
		}
};
		_tabscroll();
		// Routes the keyboard action key of these five fields to this activity's event handlers.
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtfield12.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txteditrecordprice.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txteditrecordpricea.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txteditrecorddiscount.getObject()),main.mostCurrent.activityBA);
		mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtquan.getObject()),main.mostCurrent.activityBA);
		// Exactly one of the two customer/supplier search views is visible: searchview0 in output
		// mode, searchview1 in input mode.
		if (_boutput) { 
			mostCurrent._searchview1._visible(anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._searchview0._visible(anywheresoftware.b4a.keywords.Common.True);
		}else {
			mostCurrent._searchview0._visible(anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._searchview1._visible(anywheresoftware.b4a.keywords.Common.True);
		};
		_checkversion();
		return "";
	}
}
