// Stand-in for the B4A runtime's layout loader: inflates res/layout/<name>.xml and binds the views with ids to the module's fields.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class LayoutLoader {
	/** Inflates the layout (root &lt;merge&gt;) into parent, then binds every new view with an id to the field "_<id lower-cased>". */
	public static void load(ViewGroup parent, String layoutName, BA ba) {
		Context ctx = parent.getContext();
		// Reads an Android XML layout resource by the lower-cased name. B4A's loader instead reads
		// the designer's .bal file and runs its designer script.
		int res = ctx.getResources().getIdentifier(layoutName.toLowerCase(), "layout", ctx.getPackageName());
		if (res == 0)
			throw new RuntimeException("Layout not found: " + layoutName);
		int first = parent.getChildCount();
		LayoutInflater.from(ctx).inflate(res, parent, true);
		ArrayList<View> added = new ArrayList<View>();
		for (int i = first; i < parent.getChildCount(); i++)
			added.add(parent.getChildAt(i));
		for (View v : added)
			bind(v, ba);
	}

	private static void bind(View v, BA ba) {
		// children are taken before the view is bound: wrappers and own classes add views of their own
		ArrayList<View> children = new ArrayList<View>();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				children.add(((ViewGroup) v).getChildAt(i));
		if (v.getId() != View.NO_ID) {
			try {
				String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
				Field f = ba.module.getDeclaredField("_" + name);
				boolean stat = Modifier.isStatic(f.getModifiers());
				if (stat || ba.target != null) {
					f.setAccessible(true);
					Object o = create(f.getType(), v, ba, name);
					if (o != null)
						f.set(stat ? null : ba.target, o);
				}
			} catch (Resources.NotFoundException | NoSuchFieldException e) {
				// not bound: no entry name or no field of that name
			} catch (InvocationTargetException e) {
				Throwable c = e.getCause();
				throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		for (View c : children)
			bind(c, ba);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object create(Class<?> t, View v, BA ba, String name) throws ReflectiveOperationException {
		if (AbsObjectWrapper.class.isAssignableFrom(t)) {
			if (t == TabStripViewPager.class)
				v = group(v);
			AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
			w.setObject(v);
			if (w instanceof ViewWrapper)
				((ViewWrapper) w).innerInitialize(ba, name);
			return w;
		}
		Method init = method(t, "_initialize", 3), create = method(t, "_designercreateview", 3);
		if (init == null || create == null)
			return null;
		Object o = t.getDeclaredConstructor().newInstance();
		init.invoke(o, ba, ba.module, name);
		PanelWrapper base = new PanelWrapper();
		base.setObject(group(v));
		LabelWrapper lbl = new LabelWrapper();
		lbl.setObject(new TextView(v.getContext()));
		// The label here is a blank TextView and the props map is always empty. In B4A they carry
		// the custom view's designer text, font and custom properties.
		create.invoke(o, base, lbl, new HashMap<String, Object>());
		return o;
	}

	private static Method method(Class<?> t, String name, int params) {
		for (Method m : t.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == params)
				return m;
		return null;
	}

	/** The view itself when it is a ViewGroup, else a BALayout put in its place (same id, tag and layout params). */
	private static ViewGroup group(View v) {
		if (v instanceof ViewGroup)
			return (ViewGroup) v;
		BALayout b = new BALayout(v.getContext());
		b.setId(v.getId());
		b.setTag(v.getTag());
		b.setVisibility(v.getVisibility());
		ViewGroup p = (ViewGroup) v.getParent();
		int i = p.indexOfChild(v);
		p.removeViewAt(i);
		p.addView(b, i, v.getLayoutParams());
		return b;
	}
}
