// Stand-in for the B4A runtime's EditTextWrapper: an EditText's text, selection and input type; raises textchanged and enterpressed.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String ev = this.eventName;
		final EditText et = getObject();
		if (ba.subExists(ev + "_textchanged"))
			et.addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					ba.raiseEvent(et, ev + "_textchanged", old, s.toString());
				}

				public void afterTextChanged(Editable s) {
				}
			});
		if (ba.subExists(ev + "_enterpressed"))
			et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// a hardware Enter comes as down then up: raise once, on the up
					if (event == null || event.getAction() == KeyEvent.ACTION_UP)
						ba.raiseEvent(et, ev + "_enterpressed");
					return true;
				}
			});
	}

	public void SelectAll() {
		getObject().selectAll();
	}

	public int getSelectionStart() {
		return getObject().getSelectionStart();
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
