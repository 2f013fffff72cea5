// Stand-in for the Reflection library: static fields and methods by name, methods of Target, a touch listener on a view.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	/** types: the parameters' class names ("int", "java.lang.String" ...); null for none. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] cls = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < cls.length; i++)
			cls[i] = type(types[i]);
		Method m = Class.forName(className).getMethod(method, cls);
		return m.invoke(null, args == null ? new Object[0] : args);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
		case "int": return int.class;
		case "long": return long.class;
		case "boolean": return boolean.class;
		case "float": return float.class;
		case "double": return double.class;
		default: return Class.forName(name);
		}
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Target (a View) raises sub(view, action, x, y, event) on each touch; its Boolean result (null = true) says whether it was consumed. */
	public void SetOnTouchListener(final BA ba, final String sub) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				// Passes the view itself as the first argument, whereas the Reflection library
				// passes the view's Tag there.
				Object r = ba.raiseEvent(v, sub, v, e.getAction(), e.getX(), e.getY(), e);
				return r == null || (Boolean) r;
			}
		});
	}
}
