// Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout, its title, menu and end.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private Activity activity() {
		Context c = getObject().getContext();
		return c instanceof Activity ? (Activity) c : ba != null ? ba.getActivity() : BA.currentActivity;
	}

	public void LoadLayout(String layout, BA ba) {
		LayoutLoader.load(getObject(), layout, ba);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		PanelWrapper.addView(getObject(), view, left, top, width, height);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void Finish() {
		activity().finish();
	}

	public void setTitle(CharSequence title) {
		activity().setTitle(title);
	}

	public void CloseMenu() {
		activity().closeOptionsMenu();
	}
}
