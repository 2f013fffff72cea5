// The app's file provider class: a shared folder whose files an installer may read through a content:// Uri.
package baron.app.EFYbarcode.reader;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileNotFoundException;

public class fileprovider {
/**
 * Uris built by _getfileuri carry this authority, so they are routed to Provider only where the
 * provider is registered under the same string.
 */
public static final String AUTHORITY = "baron.app.EFYbarcode.reader.provider";
public BA ba;
public String _sharedfolder = "";
public String _initialize(BA _ba) {
ba = _ba;
// The stored path is files/shared under the app's internal files folder; folder() creates it, so
// it exists once _initialize returns.
_sharedfolder = folder(ba.context).getAbsolutePath();
return "";
}
public Object _getfileuri(String _filename) {
// The name is percent-encoded as one path segment, so "my app.apk" becomes "my%20app.apk";
// Provider's getLastPathSegment decodes it back.
return Uri.parse("content://"+AUTHORITY+"/"+Uri.encode(_filename));
}
static File folder(Context c) {
File f = new File(c.getFilesDir(), "shared");
// mkdirs returns false when the folder already exists; the result is ignored, so every call can
// repeat it.
f.mkdirs();
return f;
}

// Serves the files of the shared folder, read-only.
public static class Provider extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	private File file(Uri uri) {
		// getName keeps only the last name element, so a decoded segment such as "a/b" or "../b"
		// maps to "b" directly inside the shared folder; a null segment becomes the name "null".
		return new File(folder(getContext()), new File(String.valueOf(uri.getLastPathSegment())).getName());
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Only the exact mode "r" passes; "rw" or "w" throw before any file is touched, and a
		// missing file surfaces as FileNotFoundException from open.
		if (!"r".equals(mode))
			throw new SecurityException("read-only");
		return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// The type depends only on the extension, in any case: "App.APK" gets the package-archive
		// type, every other name generic binary.
		return file(uri).getName().toLowerCase().endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File f = file(uri);
		String[] cols = projection == null ? new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE} : projection;
		Object[] row = new Object[cols.length];
		for (int i = 0; i < cols.length; i++)
			row[i] = OpenableColumns.DISPLAY_NAME.equals(cols[i]) ? f.getName() : OpenableColumns.SIZE.equals(cols[i]) ? (Object) f.length() : null;
		MatrixCursor c = new MatrixCursor(cols, 1);
		c.addRow(row);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
}
