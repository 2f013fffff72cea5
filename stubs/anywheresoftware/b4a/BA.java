// Stand-in for the B4A runtime's BA: raises events by name on a module's subs, resumes waiting subs, converts values.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;

public class BA {
	public static boolean debugMode = false;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	/** The activity that was created last: dialogs and layouts go there when a BA has none of its own. */
	public static Activity currentActivity;
	private static Object sender;
	private static Exception lastException;
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	public final Context context;
	public final Object target;
	public final Class<?> module;
	private boolean paused;

	/** A BA for a module: events X call module's sub "_x" (static, or on target when it is an instance). */
	public BA(Context context, Object target, Class<?> module) {
		this.context = context;
		this.target = target;
		this.module = module;
		// A new application object is a new process: what waited in the old one is gone.
		if (context != null && context.getApplicationContext() != applicationContext) {
			applicationContext = context.getApplicationContext();
			synchronized (waiters) {
				waiters.clear();
			}
		}
		if (context instanceof Activity)
			currentActivity = (Activity) context;
	}

	public Activity getActivity() {
		return context instanceof Activity ? (Activity) context : currentActivity;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	private static class Waiter {
		final String event;
		final BA ba;
		final ResumableSub sub;
		final Object senderFilter;

		Waiter(String event, BA ba, ResumableSub sub, Object senderFilter) {
			this.event = event;
			this.ba = ba;
			this.sub = sub;
			this.senderFilter = senderFilter;
		}
	}

	/** The next raise of event (from senderFilter, when given) resumes sub with the event's arguments. */
	public static void waitFor(String event, BA ba, ResumableSub sub, Object senderFilter) {
		synchronized (waiters) {
			waiters.add(new Waiter(event.toLowerCase(), ba, sub, senderFilter));
		}
	}

	public static Object getSender() {
		return sender;
	}

	public static Exception getLastException() {
		return lastException;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public void setActivityPaused(boolean paused) {
		this.paused = paused;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub of event (or resumes the sub waiting for it) and returns the sub's result; null when there is none. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		// allowDuringPause is ignored and the paused flag set by setActivityPaused is never read,
		// so subs still run for a paused activity; the B4A runtime skips such events unless
		// allowDuringPause is true.
		String ev = event.toLowerCase();
		Waiter w = null;
		synchronized (waiters) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter x = it.next();
				if (x.event.equals(ev) && (x.senderFilter == null || x.senderFilter == sender)) {
					w = x;
					it.remove();
					break;
				}
			}
		}
		Object old = BA.sender;
		BA.sender = sender;
		try {
			if (w != null) {
				w.sub.resume(w.ba, params == null ? new Object[0] : params);
				return null;
			}
			Method m = findSub(ev);
			if (m == null) {
				if (throwErrorIfMissing)
					throw new IllegalStateException("Sub not found: " + ev);
				return null;
			}
			Object[] args = params == null ? new Object[0] : params;
			if (m.getParameterTypes().length != args.length)
				throw new RuntimeException("Sub " + ev + " takes " + m.getParameterTypes().length + " arguments, not " + args.length);
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args);
		} catch (InvocationTargetException e) {
			return failed(ev, e.getCause());
		} catch (Exception e) {
			return failed(ev, e);
		} finally {
			BA.sender = old;
		}
	}

	/** A sub that fails ends there, as in the runtime: the error is logged and kept as the last exception. */
	private static Object failed(String ev, Throwable t) {
		if (t instanceof Error)
			throw (Error) t;
		lastException = (Exception) t;
		System.err.println("Error in sub " + ev + ": " + t);
		t.printStackTrace();
		return null;
	}

	public boolean subExists(String event) {
		return findSub(event.toLowerCase()) != null;
	}

	private Method findSub(String ev) {
		if (module == null)
			return null;
		String name = "_" + ev;
		for (Class<?> c = module; c != null && c != Object.class; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(name) && (target != null || Modifier.isStatic(m.getModifiers()))) {
					m.setAccessible(true);
					return m;
				}
		return null;
	}

	/** Raises the event later, on the main thread. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		return String.valueOf(o).charAt(0);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	/** The index of the first of options that equals value (numbers compared as numbers), or -1. */
	public static int switchObjectToInt(Object value, Object... options) {
		for (int i = 0; i < options.length; i++) {
			Object o = options[i];
			if (value instanceof Number && o instanceof Number) {
				if (((Number) value).doubleValue() == ((Number) o).doubleValue())
					return i;
			} else if (String.valueOf(value).equals(String.valueOf(o)))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
