// Stand-in for the B4A runtime's LabelWrapper: a TextView's text, colour and size.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
