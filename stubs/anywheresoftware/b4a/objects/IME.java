// Stand-in for the B4A IME library: soft keyboard, action key and height-change events, length filters.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;
	private int lastHeight;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase();
	}

	/** Raises <ev>_heightchanged(newHeight, oldHeight) when the activity's content height changes (keyboard shown or hidden). */
	public void AddHeightChangedEvent(final BA ba) {
		final View content = ba.getActivity().findViewById(android.R.id.content);
		lastHeight = content.getHeight();
		content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				int h = content.getHeight(), old = lastHeight;
				if (h != old) {
					lastHeight = h;
					ba.raiseEvent(IME.this, eventName + "_heightchanged", h, old);
				}
			}
		});
	}

	/** The action key raises <ev>_handleaction() with the EditText as sender; a true result consumes it, otherwise the keyboard closes. */
	public void AddHandleActionEvent(final EditText editText, final BA ba) {
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event != null && event.getAction() == KeyEvent.ACTION_DOWN)
					return true;
				if (Boolean.TRUE.equals(ba.raiseEvent(editText, eventName + "_handleaction")))
					return true;
				imm(editText.getContext()).hideSoftInputFromWindow(editText.getWindowToken(), 0);
				return true;
			}
		});
	}

	public void HideKeyboard(BA ba) {
		Activity a = ba.getActivity();
		if (a == null)
			return;
		View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
		imm(a).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** Focuses the view and opens the keyboard for it. */
	public void ShowKeyboard(View view) {
		view.requestFocus();
		imm(view.getContext()).showSoftInput(view, 0);
	}

	public void SetLengthFilter(EditText editText, int length) {
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
	}

	private static InputMethodManager imm(Context c) {
		return (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
