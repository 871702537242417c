// Stand-in for the B4A runtime's layout loader (no registry serves it). assets/<name>.bal is this
// project's plain text form of a layout, one view a line:
//   name type parent left top width height [text]
// numbers in dip, parent "-" for the view that LoadLayout was called on, else an earlier Panel or
// ScrollView of the file; the text of an ImageView names its image in the assets. Each view gets its
// name as event name and goes into the module's field _<name> when there is one. Then the designer
// script designerscripts.LS_<name> runs: LS_general, then the variant LS_<w>x<h>_<scale> nearest the device.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

@SuppressWarnings({"deprecation", "rawtypes"})
public class LayoutBuilder {
	private static int width, height;
	private static float scale = 1;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** Views whose text size a designer script sets. */
	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	/** B4A's auto scale: 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1). */
	public static void setScaleRate(double rate) {
		scale = (float) (1 + rate * ((width + height) / (Common.Density * (320 + 430)) - 1));
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.SetLayout((int) (vw.getLeft() * scale), (int) (vw.getTop() * scale), (int) (vw.getWidth() * scale), (int) (vw.getHeight() * scale));
			if (vw instanceof TextViewWrapper)
				((TextViewWrapper) vw).setTextSize(((TextViewWrapper) vw).getTextSize() * scale);
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent, int parentWidth, int parentHeight) {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul) + ".bal"), "UTF-8"));
			for (String line; (line = r.readLine()) != null;) {
				String[] f = line.trim().split("\\s+", 8);
				if (f.length < 7)
					continue;
				ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + f[1] + "Wrapper").getDeclaredConstructor().newInstance();
				vw.Initialize(ba, f[0]);
				if (f.length == 8 && vw instanceof TextViewWrapper)
					((TextViewWrapper) vw).setText(f[7]);
				else if (f.length == 8 && vw instanceof ImageViewWrapper)
					((ImageViewWrapper) vw).setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), f[7]).getObject());
				ViewGroup p = parent;
				if (!f[2].equals("-")) {
					p = (ViewGroup) views.get(f[2].toLowerCase(BA.cul)).vw.getObject();
					if (p instanceof ScrollView)
						p = (ViewGroup) p.getChildAt(0);
				}
				p.addView(vw.getObject(), new AbsoluteLayout.LayoutParams(dip(f[5]), dip(f[6]), dip(f[3]), dip(f[4])));
				views.put(f[0].toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
				Field field = field(module, "_" + f[0].toLowerCase(BA.cul));
				if (field != null)
					field.set(module, vw);
			}
			r.close();
			width = parentWidth;
			height = parentHeight;
			Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
			Class<?>[] types = {LinkedHashMap.class, int.class, int.class, float.class};
			script.getMethod("LS_general", types).invoke(null, views, width, height, Common.Density);
			Method variant = nearestVariant(script);
			if (variant != null)
				variant.invoke(null, views, width, height, Common.Density);
		} catch (Exception e) {
			throw new RuntimeException("Layout " + name + ": " + e, e);
		}
	}

	private static int dip(String value) {
		return Common.DipToCurrent(Integer.parseInt(value));
	}

	private static Field field(Object module, String name) {
		for (Field f : module.getClass().getFields()) {
			if (f.getName().equals(name))
				return f;
		}
		return null;
	}

	/** The variant LS_<w>x<h>_<scale> whose size in pixels and scale are closest to the device's. */
	private static Method nearestVariant(Class<?> script) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		Method best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Method m : script.getMethods()) {
			String[] p = m.getName().split("_", 3);
			if (p.length < 3 || !p[1].contains("x"))
				continue;
			String[] wh = p[1].split("x");
			double s = Double.parseDouble(p[2].replace('_', '.'));
			double distance = Math.abs(dm.widthPixels - Integer.parseInt(wh[0])) + Math.abs(dm.heightPixels - Integer.parseInt(wh[1]))
					+ 100 * Math.abs(dm.density - s);
			if (distance < bestDistance) {
				bestDistance = distance;
				best = m;
			}
		}
		return best;
	}
}
