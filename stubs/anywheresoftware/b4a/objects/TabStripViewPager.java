// Stand-in for the B4A runtime's TabStripViewPager: a row of tabs over pages, each page a loaded layout; raises pageselected.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class TabStripViewPager extends ViewWrapper<ViewGroup> {
	private HorizontalScrollView scroller;
	private LinearLayout tabs;
	private FrameLayout pages;
	private int current = -1;

	/** Builds the tab strip and the page container inside the placeholder. */
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		Context c = getObject().getContext();
		LinearLayout col = new LinearLayout(c);
		col.setOrientation(LinearLayout.VERTICAL);
		scroller = new HorizontalScrollView(c);
		scroller.setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(c);
		scroller.addView(tabs, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		col.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		pages = new FrameLayout(c);
		col.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		getObject().addView(col, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Adds a page holding the layout, and its tab. */
	public void LoadLayout(String layout, CharSequence title) {
		Context c = getObject().getContext();
		BALayout page = new BALayout(c);
		pages.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		LayoutLoader.load(page, layout, ba);
		TextView tab = new TextView(c);
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
		tab.setPadding(pad, 0, pad, 0);
		final int index = tabs.getChildCount();
		// Pages change only through these tab taps and ScrollTo. B4A's TabStripViewPager also lets
		// the user swipe between pages.
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScrollTo(index, true);
			}
		});
		tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (current < 0)
			current = 0;
		show();
	}

	/** Selects the page (clamped to the pages there are); raises pageselected when the page changes, as a pager does. */
	public void ScrollTo(int index, boolean smooth) {
		int n = pages.getChildCount();
		if (n == 0)
			return;
		index = Math.max(0, Math.min(n - 1, index));
		if (index == current)
			return;
		current = index;
		show();
		View tab = tabs.getChildAt(index);
		if (smooth)
			scroller.smoothScrollTo(tab.getLeft(), 0);
		else
			scroller.scrollTo(tab.getLeft(), 0);
		ba.raiseEvent(getObject(), eventName + "_pageselected", index);
	}

	private void show() {
		for (int i = 0; i < pages.getChildCount(); i++) {
			boolean sel = i == current;
			pages.getChildAt(i).setVisibility(sel ? View.VISIBLE : View.GONE);
			TextView t = (TextView) tabs.getChildAt(i);
			t.setTypeface(null, sel ? Typeface.BOLD : Typeface.NORMAL);
			t.setAlpha(sel ? 1f : 0.6f);
		}
	}
}
