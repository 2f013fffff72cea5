// Stand-in for the B4A runtime's Typeface constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	public static final Typeface MONOSPACE = Typeface.MONOSPACE;
}
