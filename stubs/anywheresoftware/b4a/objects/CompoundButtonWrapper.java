// Stand-in for the B4A runtime's CompoundButtonWrapper: checked state and text; raises checkedchange (posted, after the caller's statements). Radio buttons of one parent exclude each other.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper extends TextViewWrapper<CompoundButton> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String ev = this.eventName + "_checkedchange";
		final boolean radio = this instanceof RadioButtonWrapper;
		final boolean raise = ba.subExists(ev);
		if (radio || raise)
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					if (radio && checked && b.getParent() instanceof ViewGroup && !(b.getParent() instanceof RadioGroup)) {
						ViewGroup p = (ViewGroup) b.getParent();
						for (int i = 0; i < p.getChildCount(); i++) {
							View s = p.getChildAt(i);
							if (s != b && s instanceof RadioButton && ((RadioButton) s).isChecked())
								((RadioButton) s).setChecked(false);
						}
					}
					if (raise)
						ba.raiseEventFromUI(b, ev, checked);
				}
			});
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper {
	}
}
