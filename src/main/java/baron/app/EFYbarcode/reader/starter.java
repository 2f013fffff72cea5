// The app's starter service: holds the process-wide objects (the file provider).
package baron.app.EFYbarcode.reader;

import android.content.Intent;
import android.os.IBinder;
import anywheresoftware.b4a.BA;

public class starter extends android.app.Service {
public static BA processBA;
public static fileprovider _provider = null;
public static String _process_globals() {
// Builds one BA for this service class and initializes the provider with it, which creates the
// shared folder.
processBA = new BA(BA.applicationContext, null, starter.class);
_provider = new fileprovider();
_provider._initialize(processBA);
return "";
}
@Override
public IBinder onBind(Intent intent) {
// Binding is not offered; clients get null.
return null;
}
}
