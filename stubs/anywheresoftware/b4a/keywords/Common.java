// Stand-in for the B4A runtime's Common keywords: constants, logging, modal dialogs, units, number formats and resumable subs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();
	public static final Colors Colors = new Colors();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final B4AApplication Application = new B4AApplication();
	private static ProgressDialog progress;

	/**
	 * The id and color are ignored here; in B4A the color tints the message in the IDE's log.
	 */
	public static void LogImpl(String id, String msg, int color) {
		Log.i("B4A", msg);
	}

	public static void Msgbox(CharSequence msg, CharSequence title, BA ba) {
		Msgbox2(msg, title, "OK", "", "", null, ba);
	}

	/** Modal: runs the main looper's due messages until a button is clicked; nothing due and still open gives CANCEL. */
	public static int Msgbox2(CharSequence msg, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] res = { DialogResponse.CANCEL, 0 };
		AlertDialog d = dialog(msg, title, positive, cancel, negative, icon, ba, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int which) {
				res[0] = which;
				res[1] = 1;
			}
		});
		if (d == null)
			return DialogResponse.CANCEL;
		d.show();
		while (res[1] == 0 && d.isShowing() && runDueMessage()) {
		}
		if (d.isShowing())
			d.dismiss();
		return res[0];
	}

	/** Shows the dialog and raises "msgbox_result" (the clicked button, or CANCEL) on ba when it is dismissed. */
	public static void MsgboxAsync(CharSequence msg, CharSequence title, final BA ba) {
		// This stub returns nothing and raises msgbox_result with a null sender, whereas B4A's
		// MsgboxAsync returns the dialog as an object to use as the Wait For sender filter.
		final int[] res = { DialogResponse.CANCEL };
		AlertDialog d = dialog(msg, title, "OK", "", "", null, ba, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int which) {
				res[0] = which;
			}
		});
		if (d == null)
			return;
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface di) {
				ba.raiseEvent(null, "msgbox_result", res[0]);
			}
		});
		d.show();
	}

	private static AlertDialog dialog(CharSequence msg, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba,
			DialogInterface.OnClickListener l) {
		Activity a = ba.getActivity();
		if (a == null)
			return null;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(msg);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		return b.create();
	}

	/** Takes the first due message of this thread's queue (sync barriers skipped) and dispatches it; false when none is due. */
	static boolean runDueMessage() {
		try {
			MessageQueue q = Looper.myQueue();
			Field head = field(MessageQueue.class, "mMessages"), next = field(Message.class, "next");
			Message prev = null, m;
			synchronized (q) {
				m = (Message) head.get(q);
				while (m != null && m.getTarget() == null) {
					prev = m;
					m = (Message) next.get(m);
				}
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
					return false;
				Message n = (Message) next.get(m);
				if (prev == null)
					head.set(q, n);
				else
					next.set(prev, n);
				Field last = field(MessageQueue.class, "mLast"), async = field(MessageQueue.class, "mAsyncMessageCount");
				if (last != null && n == null)
					last.set(q, prev);
				if (async != null && m.isAsynchronous())
					async.setInt(q, async.getInt(q) - 1);
				next.set(m, null);
			}
			m.getTarget().dispatchMessage(m);
			Method r = Message.class.getDeclaredMethod("recycleUnchecked");
			r.setAccessible(true);
			r.invoke(m);
			return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field field(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		// Passes cancelable false, so the Back key does not close this dialog; in B4A the Back key
		// also removes it.
		progress = ProgressDialog.show(ba.getActivity(), "", text, true, false);
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	/** intent: an Intent, a wrapper of one, or an activity's Class or class name. */
	public static void StartActivity(BA ba, Object intent) throws ClassNotFoundException {
		Context c = ba.getActivity() != null ? ba.getActivity() : BA.applicationContext;
		if (intent instanceof AbsObjectWrapper)
			intent = ((AbsObjectWrapper<?>) intent).getObject();
		if (intent instanceof String)
			intent = Class.forName(((String) intent).contains(".") ? (String) intent : ba.module.getPackage().getName() + "." + ((String) intent).toLowerCase());
		Intent i = intent instanceof Class ? new Intent(c, (Class<?>) intent) : (Intent) intent;
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void ExitApplication() {
		// Only finishes the current activity, whereas B4A's ExitApplication ends the whole process
		// at once.
		if (BA.currentActivity != null)
			BA.currentActivity.finish();
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Round2(double d, int digits) {
		double p = Math.pow(10, digits);
		return Math.round(d * p) / p;
	}

	public static String NumberToString(int i) {
		return BA.NumberToString(i);
	}

	public static String NumberToString(double d) {
		return BA.NumberToString(d);
	}

	public static String NumberFormat(double d, int minInt, int maxFrac) {
		return NumberFormat2(d, minInt, maxFrac, 0, true);
	}

	/** Dot decimal separator, "," grouping when asked. */
	public static String NumberFormat2(double d, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
		f.setGroupingUsed(grouping);
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		f.setRoundingMode(RoundingMode.HALF_UP);
		return f.format(d);
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	/** A percentage of the activity's content width (the display width before the first layout). */
	public static int PerXToCurrent(float percent, BA ba) {
		Activity a = ba.getActivity();
		View v = a == null ? null : a.findViewById(android.R.id.content);
		int w = v != null && v.getWidth() > 0 ? v.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return (int) (percent / 100f * w);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize2(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static Object Sender(BA ba) {
		return BA.getSender();
	}

	public static Object LastException(BA ba) {
		return BA.getLastException();
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				resume(rs, ba, null);
			}
		}, ms);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter);
	}

	/** Raises "complete" later, with sender rs: it resumes the sub that waits for rs. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				new BA(BA.applicationContext, null, null).raiseEvent(rs, "complete", value);
			}
		});
	}

	private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
