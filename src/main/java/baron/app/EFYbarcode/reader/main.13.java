package baron.app.EFYbarcode.reader;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SMB;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity {
    public static FTPWrapper _ftp;
    public static preferenceactivity.PreferenceManager _manager;
    public static int _ndownloadisworking;
    public static int _nftp;
    public static Phone _phone;
    public static stringfunctions _sf;
    public static String[] _sfi;
    public static String _sftppassword = "";
    public static String _slang = "";
    public static SMB _smb1;
    public static String _spathremote = "";
    public static String _ssharedfolder = "";
    public static String _stelechargement = "";
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public PanelWrapper _panwait = null;
    public LabelWrapper _lblpanwait = null;

    /** Shows the restart notice, then the message, and quits the app when a restart is requested. */
    public static class ResumableSub_QuitAfter extends BA.ResumableSub {
        main parent;
        String _safterset;
        boolean _brestart;

        public ResumableSub_QuitAfter(main parent, String afterSetMessage, boolean restart) {
            this.parent = parent;
            _safterset = afterSetMessage;
            _brestart = restart;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        main._showprogressdialogshow(main._messrestart(), false);
                        Common.Sleep(main.mostCurrent.activityBA, this, 1000);
                        state = 7;
                        return;
                    case 1:
                        state = 6;
                        if (_brestart) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        main._quit_menu_click();
                        continue;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        Common.Msgbox(BA.ObjectToCharSequence(main._gettext("Effets")),
                                BA.ObjectToCharSequence(_safterset), main.mostCurrent.activityBA);
                        Common.Sleep(main.mostCurrent.activityBA, this, 3000);
                        state = 8;
                        return;
                    case 8:
                        state = 1;
                        main._showprogressdialogshow("", true);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /** Checks the FTP settings, normalises the server and password, then initialises the FTP client. */
    public static class ResumableSub_InitFTP extends BA.ResumableSub {
        String _sm1 = "";
        String _sm2 = "";
        String _sftpserver = "";
        String _sftpspecialpassword = "";
        String _sftpuser = "";
        int _j = 0;
        main parent;

        public ResumableSub_InitFTP(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 45;
                        if (main._manager.GetString("FTPUsername").length() != 0
                                && main._manager.GetString("FTPPassword").length() >= 3) {
                            state = 12;
                            continue;
                        }
                        state = 3;
                        continue;
                    case 3:
                        state = 4;
                        _sm1 = "";
                        _sm2 = "";
                        _sm1 = "Please go to menu Parameters and input your FTP username and password";
                        _sm2 = "In EasyForYou on your PC, click the icon with the mobile phone (top right) to activate a 30-day free trial";
                        continue;
                    case 4:
                        state = 7;
                        if (main._slang.equals("FR")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _sm1 = "Dans le menu Param\u00e8tres, entrez votre nom d'utilisateur FTP et mot de passe";
                        _sm2 = "Dans EasyForYou sur votre PC, cliquez l'icone avec le t\u00e9l\u00e9phone mobile (en haut \u00e0 droite) pour activer un essais gratuit de 30 jours";
                        continue;
                    case 7:
                        state = 10;
                        if (main._slang.equals("NL")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _sm1 = "Ga naar het menu Parameters en voer je FTP-gebruikersnaam en wachtwoord in";
                        _sm2 = "In EasyForYou op uw pc klikt op het pictogram met de mobiele telefoon (rechtsboven) om een gratis proefperiode van 30 dagen te activeren";
                        continue;
                    case 10:
                        state = 45;
                        Common.Msgbox(BA.ObjectToCharSequence(_sm1 + "\n\n" + _sm2),
                                BA.ObjectToCharSequence("Send Method: " + main._manager.GetString("NetSendMethod")),
                                main.mostCurrent.activityBA);
                        main._parameters_topmenu_click();
                        continue;
                    case 12:
                        state = 13;
                        _sftpserver = "";
                        _sftpspecialpassword = "";
                        _sftpuser = "";
                        _sftpspecialpassword = main._sftppassword;
                        _sftpserver = main._manager.GetString("FTPServer");
                        continue;
                    case 13:
                        // An empty server or the demo mode falls back to the default server
                        state = 16;
                        if (_sftpserver.length() != 0 && !main._isdemo()) {
                            continue;
                        }
                        state = 15;
                        continue;
                    case 15:
                        state = 16;
                        _sftpserver = "invoicing-billing.example";
                        continue;
                    case 16:
                        state = 19;
                        if (_sftpserver.toLowerCase().equals("ftp.invoicing-billing.example")) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        _sftpserver = "invoicing-billing.example";
                        main._manager.SetString("FTPServer", _sftpserver);
                        continue;
                    case 19:
                        state = 33;
                        if (main._sf._vvvvv7(_sftpserver.toLowerCase(), 25L).equals("invoicing-billing.example")) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _sftpspecialpassword = (_sftpspecialpassword = (_sftpspecialpassword = (_sftpspecialpassword = main._sftppassword.toLowerCase())
                                .replace("$$", "$")).replace("$$", "$")).replace(" ", "");
                        continue;
                    case 22:
                        // The default server expects the password wrapped in "$"
                        state = 32;
                        if (main._sf._vvv6(_sftpspecialpassword, 1L).equals("$")
                                && main._sf._vvvvv7(_sftpspecialpassword, 1L).equals("$")) {
                            continue;
                        }
                        state = 24;
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = 28;
                        if (!main._sf._vvv6(_sftpspecialpassword, 1L).equals("$")) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        _sftpspecialpassword = "$" + _sftpspecialpassword;
                        continue;
                    case 28:
                        state = 31;
                        if (!main._sf._vvvvv7(_sftpspecialpassword, 1L).equals("$")) {
                            state = 30;
                        }
                        continue;
                    case 30:
                        state = 31;
                        _sftpspecialpassword = _sftpspecialpassword + "$";
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 33;
                        main._manager.SetString("FTPPassword", _sftpspecialpassword);
                        main._sftppassword = _sftpspecialpassword;
                        main._manager.SetString("FTPUsername",
                                main._manager.GetString("FTPUsername").replace(" ", "").toUpperCase());
                        continue;
                    case 33:
                        state = 34;
                        _sftpuser = main._manager.GetString("FTPUsername");
                        main._ftp.Initialize(main.processBA, "FTP", _sftpserver, 21, _sftpuser, main._sftppassword);
                        main._ftp.setUseSSL(false);
                        main._ftp.setUseSSLExplicit(false);
                        main._ftp.setPassiveMode(true);
                        main._ftp.TimeoutMs = 70000;
                        continue;
                    case 34:
                        state = 44;
                        if (Common.Not(main._ftp.IsInitialized())) {
                            state = 36;
                        }
                        continue;
                    case 36:
                        state = 37;
                        _j = 0;
                        continue;
                    case 37:
                        // Waits up to 30 times half a second for the FTP client
                        state = 40;
                        if (Common.Not(main._ftp.IsInitialized()) && _j < 30) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 37;
                        _j++;
                        Common.Sleep(main.mostCurrent.activityBA, this, 500);
                        state = 46;
                        return;
                    case 40:
                        state = 43;
                        if (Common.Not(main._ftp.IsInitialized())) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 43;
                        Common.Msgbox(BA.ObjectToCharSequence("FTP work not.. Check WiFi or Internet connexion And Restart App."),
                                BA.ObjectToCharSequence("NOTICE"), main.mostCurrent.activityBA);
                        main._quit_menu_click();
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        state = 45;
                        continue;
                    case 45:
                        state = -1;
                        continue;
                    case 46:
                        state = 37;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /** Downloads (or deletes on the server) each file of _sfi, by FTP or SMB. */
    public static class ResumableSub_DownloadingFiles extends BA.ResumableSub {
        int limit9;
        int step9;
        int _iz = 0;
        String _stx = "";
        String _sfn = "";
        boolean _success = false;
        String _serverpath = "";
        String _url = "";
        String _remotefile = "";
        main parent;
        boolean _bdeleteremotefiles;

        public ResumableSub_DownloadingFiles(main parent, boolean deleteRemoteFiles) {
            this.parent = parent;
            _bdeleteremotefiles = deleteRemoteFiles;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 44;
                        if (main._checkinternet()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _iz = 0;
                        _stx = "";
                        _sfn = "";
                        main.mostCurrent._panwait.setVisible(true);
                        main._setpanmainvisible(false);
                        Common.Sleep(main.mostCurrent.activityBA, this, 2000);
                        state = 45;
                        return;
                    case 4:
                        state = 43;
                        step9 = 1;
                        limit9 = main._sfi.length - 1;
                        _iz = 0;
                        state = 46;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        if (Common.Not(_bdeleteremotefiles)) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        main._progressbar();
                        continue;
                    case 10:
                        state = 11;
                        _sfn = main._sf._vvv6(main._sfi[_iz], 6L);
                        _stx = main._stelechargement + " (" + BA.NumberToString(_iz + 1) + "/"
                                + BA.NumberToString(main._sfi.length) + ") " + main._sfi[_iz];
                        continue;
                    case 11:
                        state = 42;
                        if (main._nftp == 1) {
                            state = 13;
                            continue;
                        }
                        state = 31;
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 29;
                        if (_bdeleteremotefiles) {
                            state = 16;
                            continue;
                        }
                        state = 24;
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 22;
                        if (_iz == 0) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 22;
                        main._ndownloadisworking = 0;
                        continue;
                    case 22:
                        state = 29;
                        main._ftp.DeleteFile(main.processBA, "/import/" + _sfn);
                        Common.WaitFor("ftp_deletecompleted", main.processBA, this, null);
                        state = 48;
                        return;
                    case 24:
                        state = 25;
                        main._ftp.DownloadFile(main.processBA, "/import/" + _sfn, true, main._ssharedfolder,
                                main._sfi[_iz]);
                        Common.WaitFor("ftp_downloadcompleted", main.processBA, this, null);
                        state = 49;
                        return;
                    case 25:
                        state = 28;
                        if (_success) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        main.mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence(_stx));
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 42;
                        continue;
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        state = 41;
                        if (_bdeleteremotefiles) {
                            state = 34;
                            continue;
                        }
                        state = 36;
                        continue;
                    case 34:
                        state = 41;
                        continue;
                    case 36:
                        state = 37;
                        main._smb1.DownloadFile(main.processBA, main._spathremote, _sfn, main._ssharedfolder,
                                main._sfi[_iz]);
                        Common.WaitFor("smb1_downloadcompleted", main.processBA, this, null);
                        state = 50;
                        return;
                    case 37:
                        state = 40;
                        if (_success) {
                            state = 39;
                        }
                        continue;
                    case 39:
                        state = 40;
                        main.mostCurrent._lblpanwait.setText(BA.ObjectToCharSequence(_stx));
                        continue;
                    case 40:
                        state = 41;
                        continue;
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        state = 47;
                        main._restartafterdownload(_success, true);
                        continue;
                    case 43:
                        state = 44;
                        main._setpanmainvisible(true);
                        main.mostCurrent._panwait.setVisible(false);
                        continue;
                    case 44:
                        state = -1;
                        continue;
                    case 45:
                        state = 4;
                        main._showprogressdialogshow("", true);
                        continue;
                    case 46:
                        // Loop over the indexes of _sfi
                        state = 43;
                        if (step9 > 0 && _iz <= limit9 || step9 < 0 && _iz >= limit9) {
                            state = 6;
                        }
                        continue;
                    case 47:
                        state = 46;
                        _iz = _iz + 0 + step9;
                        continue;
                    case 48:
                        state = 29;
                        _success = (Boolean) os[0];
                        main._ftp.Close();
                        continue;
                    case 49:
                        state = 25;
                        _serverpath = (String) os[0];
                        _success = (Boolean) os[1];
                        continue;
                    case 50:
                        state = 37;
                        _url = (String) os[0];
                        _remotefile = (String) os[1];
                        _success = (Boolean) os[2];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /** Returns whether storage is writable and the app may install packages, asking the user otherwise. */
    public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
        String _smsgx = "";
        int _result = 0;
        IntentWrapper _in = null;
        main parent;

        public ResumableSub_CheckInstallationRequirements(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _smsgx = "";
                        continue;
                    case 1:
                        state = 28;
                        if (!File.getExternalWritable()) {
                            state = 3;
                            continue;
                        }
                        if (Phone.getSdkVersion() >= 26 && !main._canrequestpackageinstalls()) {
                            state = 9;
                            continue;
                        }
                        if (!main._checknonmarketappsenabled()) {
                            state = 18;
                            continue;
                        }
                        state = 27;
                        continue;
                    case 3:
                        state = 4;
                        _smsgx = "Storage card not available. Make sure that your device is not connected in USB storage mode.";
                        continue;
                    case 4:
                        state = 7;
                        if (main._slang.equals("FR")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _smsgx = "Carte de stockage non disponible. Assurez-vous que votre appareil n'est pas connect\u00e9 en mode de stockage USB";
                        continue;
                    case 7:
                        state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsgx), BA.ObjectToCharSequence(""), main.processBA);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 9:
                        state = 10;
                        _smsgx = "Please allow me to install EasyForYou.";
                        continue;
                    case 10:
                        state = 13;
                        if (main._slang.equals("FR")) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _smsgx = "Veuillez m'autoriser l'installation de EasyForYou.";
                        continue;
                    case 13:
                        state = 16;
                        if (main._slang.equals("NL")) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _smsgx = "Sta me toe EasyForYou te installeren.";
                        continue;
                    case 16:
                        state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsgx), BA.ObjectToCharSequence(""), main.processBA);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 29;
                        return;
                    case 18:
                        state = 19;
                        _smsgx = "Please enable installation of applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources";
                        continue;
                    case 19:
                        state = 22;
                        if (main._slang.equals("FR")) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        _smsgx = "Veuillez autoriser l'installation d'applications.\nSous Param\u00e8tres - S\u00e9curit\u00e9 - Sources inconnues\nOu Param\u00e8tres - Applications - Sources inconnues";
                        continue;
                    case 22:
                        state = 25;
                        if (main._slang.equals("NL")) {
                            state = 24;
                        }
                        continue;
                    case 24:
                        state = 25;
                        _smsgx = "Sta installatie van applicaties toe.\nOnder Instellingen - Beveiliging - Onbekende bronnen\nOf Instellingen - Toepassingen - Onbekende bronnen";
                        continue;
                    case 25:
                        state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_smsgx), BA.ObjectToCharSequence(""), main.processBA);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 27:
                        state = 28;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 28:
                        state = -1;
                        continue;
                    case 29:
                        // Opens the system screen that grants the install permission
                        state = 28;
                        _result = (Integer) os[0];
                        _in = new IntentWrapper();
                        _in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                "package:" + B4AApplication.getPackageName());
                        Common.StartActivity(main.processBA, _in.getObject());
                        Common.WaitFor("activity_resume", main.processBA, this, null);
                        state = 30;
                        return;
                    case 30:
                        state = 28;
                        Common.ReturnFromResumableSub(this, main._canrequestpackageinstalls());
                        return;
                    default:
                        continue;
                }
            }
        }
    }
}
