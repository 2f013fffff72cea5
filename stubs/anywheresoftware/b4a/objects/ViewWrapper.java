// Stand-in for the B4A runtime's ViewWrapper: position, size, colour and events of a wrapped View.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected BA ba;
	protected String eventName;

	/** Hooks the view's events to the subs "<eventName>_click" and "<eventName>_focuschanged" of ba's module. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		final T v = getObject();
		// Only click and focuschanged are hooked here. B4A's views also raise longclick.
		if (ba.subExists(this.eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, ViewWrapper.this.eventName + "_click");
				}
			});
		if (ba.subExists(this.eventName + "_focuschanged"))
			v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View view, boolean hasFocus) {
					ba.raiseEvent(view, ViewWrapper.this.eventName + "_focuschanged", hasFocus);
				}
			});
	}

	protected FrameLayout.LayoutParams params() {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		FrameLayout.LayoutParams f;
		if (lp instanceof FrameLayout.LayoutParams)
			f = (FrameLayout.LayoutParams) lp;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			f = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp);
		else if (lp != null)
			f = new FrameLayout.LayoutParams(lp);
		else
			f = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return f;
	}

	private void apply(FrameLayout.LayoutParams f) {
		getObject().setLayoutParams(f);
	}

	public int getLeft() {
		return params().leftMargin;
	}

	public void setLeft(int left) {
		FrameLayout.LayoutParams f = params();
		f.leftMargin = left;
		apply(f);
	}

	public int getTop() {
		return params().topMargin;
	}

	public void setTop(int top) {
		FrameLayout.LayoutParams f = params();
		f.topMargin = top;
		apply(f);
	}

	/** The width set by the layout or the code; the measured one when it follows its content or parent. */
	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		FrameLayout.LayoutParams f = params();
		f.width = width;
		apply(f);
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		FrameLayout.LayoutParams f = params();
		f.height = height;
		apply(f);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	/** Moves the view behind its siblings. */
	public void SendToBack() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup p = (ViewGroup) v.getParent();
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			p.removeView(v);
			p.addView(v, 0, lp);
		}
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
