// The camera's plain stand-in (stand-in for the barcode scanner library): decodes camera.png of the app's files folder with zxing.
package com.AB.ABZxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import anywheresoftware.b4a.BA;

public class ABZxing {
	/** Raises (posted) <ev>_barcodefound(text, formatName), or <ev>_canceled() when there is no picture or no code in it. */
	public void ABGetBarcode(BA ba, String eventName, String extra) {
		String ev = eventName.toLowerCase();
		Result r = null;
		java.io.File f = new java.io.File(BA.applicationContext.getFilesDir(), "camera.png");
		Bitmap b = f.exists() ? BitmapFactory.decodeFile(f.getPath()) : null;
		if (b != null) {
			int w = b.getWidth(), h = b.getHeight();
			int[] px = new int[w * h];
			b.getPixels(px, 0, w, 0, 0, w, h);
			try {
				r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
						Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
			} catch (Exception e) {
			}
		}
		if (r != null)
			ba.raiseEventFromUI(this, ev + "_barcodefound", r.getText(), r.getBarcodeFormat().name());
		else
			ba.raiseEventFromUI(this, ev + "_canceled");
	}
}
