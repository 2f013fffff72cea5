// Stand-in for the B4A runtime's BALayout: a panel whose children are placed absolutely (margins from its top left corner).
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout here; the B4A class is a ViewGroup that places children by its own left/top
 * LayoutParams.
 */
public class BALayout extends FrameLayout {
	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
