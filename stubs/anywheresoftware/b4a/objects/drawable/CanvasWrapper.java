// Stand-in for the B4A runtime's CanvasWrapper: draws into a bitmap shown as a view's background; nested BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
	private Bitmap bitmap;
	private Canvas canvas;

	/** A bitmap the size of the view (its laid-out size, else its layout size), starting with its background, becomes its background. */
	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = view.getWidth() > 0 ? view.getWidth() : lp != null && lp.width > 0 ? lp.width : 1;
		int h = view.getHeight() > 0 ? view.getHeight() : lp != null && lp.height > 0 ? lp.height : 1;
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, w, h);
			old.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	private static Paint paint(int color, boolean filled, float stroke) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(stroke);
		return p;
	}

	/** src null = the whole bitmap. */
	public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
		canvas.drawBitmap(b, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void DrawRect(Rect rect, int color, boolean filled, float stroke) {
		canvas.drawRect(rect, paint(color, filled, stroke));
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float stroke) {
		canvas.drawCircle(x, y, radius, paint(color, filled, stroke));
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float stroke) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, stroke));
	}

	public BitmapWrapper getBitmap() {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(bitmap);
		return b;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** dir "AssetsDir" (any case) reads the app's assets, else the file dir/f. */
		public void Initialize(String dir, String f) throws IOException {
			Bitmap b;
			if (dir.equalsIgnoreCase("AssetsDir")) {
				try (InputStream in = BA.applicationContext.getAssets().open(f)) {
					b = BitmapFactory.decodeStream(in);
				}
			} else
				b = BitmapFactory.decodeFile(new java.io.File(dir, f).getPath());
			if (b == null)
				throw new IOException("Cannot load bitmap: " + dir + "/" + f);
			setObject(b);
		}

		public void Initialize3(Bitmap b) {
			setObject(b);
		}

		public BitmapWrapper Crop(int left, int top, int width, int height) {
			BitmapWrapper b = new BitmapWrapper();
			b.setObject(Bitmap.createBitmap(getObject(), left, top, width, height));
			return b;
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getWidth() {
			return getObject().width();
		}

		public int getHeight() {
			return getObject().height();
		}
	}
}
