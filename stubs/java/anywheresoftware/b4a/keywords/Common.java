// Stand-in for the B4A runtime's keywords (no registry serves it): written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** The device scale, set by BALayout.setDeviceScale when the first activity starts. */
	public static float Density = 1f;
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final android.view.Gravity Gravity = new android.view.Gravity();
	public static final DateTime DateTime = new DateTime();
	public static final Application Application = new Application();

	public static class Colors {
		public final int Transparent = android.graphics.Color.TRANSPARENT;
		public final int White = android.graphics.Color.WHITE;
		public final int Black = android.graphics.Color.BLACK;
		public final int LightGray = android.graphics.Color.LTGRAY;

		public int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class DateTime {
		public long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Application {
		private PackageInfo info() throws PackageManager.NameNotFoundException {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
		}

		public String getPackageName() {
			return BA.applicationContext.getPackageName();
		}

		public String getVersionName() throws PackageManager.NameNotFoundException {
			return info().versionName;
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** A looper cannot run its queue from inside one of its own messages: views redraw once the sub returns. */
	public static void DoEvents() {
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}

	/** The sub of a module (its Class, from getObject()) or of a class instance, or null. */
	private static Method findSub(Object component, String sub) {
		Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub))
				return m;
		}
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		return findSub(component, sub) != null;
	}

	/** Calls the sub now and returns its result; a missing sub does nothing. */
	public static Object CallSubNew(BA ba, Object component, String sub, Object... args) {
		Method m = findSub(component, sub);
		return m == null ? null : BA.invoke(m, component instanceof Class ? null : component, args);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return CallSubNew(ba, component, sub, arg);
	}

	/** Calls the sub from a later message on the main looper. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				CallSubNew(ba, component, sub, args);
			}
		});
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		CallSubDelayed(ba, component, sub, arg);
	}
}
