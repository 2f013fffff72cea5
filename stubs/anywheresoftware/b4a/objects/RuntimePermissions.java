// Stand-in for the B4A runtime's RuntimePermissions: reports whether a permission is granted.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	/** Raises activity_permissionresult(permission, granted) on ba, later on the main thread. */
	public void CheckAndRequest(BA ba, String permission) {
		// This only checks. B4A's CheckAndRequest asks the user for a permission that is missing.
		boolean granted = BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		ba.raiseEventFromUI(null, "activity_permissionresult", permission, granted);
	}
}
