// Stand-in for the JavaObject library: runs methods of a wrapped object by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.getActivity());
	}

	/** The first public method with that name whose parameters take the arguments. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(method) && m.getParameterTypes().length == a.length && fits(m.getParameterTypes(), a))
				return m.invoke(getObject(), a);
		throw new NoSuchMethodException(method);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++)
			if (args[i] == null ? types[i].isPrimitive() : !types[i].isPrimitive() && !types[i].isInstance(args[i]))
				return false;
		return true;
	}
}
