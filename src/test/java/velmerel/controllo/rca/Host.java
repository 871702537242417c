package velmerel.controllo.rca;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** The host's part: a new process for each test, activities started as Android starts them. */
final class Host {
	static void newProcess() throws Exception {
		main.processBA = null; main.isFirst = true; main.mostCurrent = null; main.afterFirstLayout = false;
		camera.processBA = null; camera.isFirst = true; camera.mostCurrent = null; camera.afterFirstLayout = false;
		list_result.processBA = null; list_result.isFirst = true; list_result.mostCurrent = null; list_result.afterFirstLayout = false;
		Field f = main.class.getDeclaredField("processGlobalsRun");
		f.setAccessible(true);
		f.set(null, false);
	}

	static Intent launchIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("velmerel.controllo.rca");
	}

	/** main, started from the manifest's launcher intent. */
	static main launch() throws Exception {
		Intent intent = launchIntent();
		return (main) start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle(100);
		return a;
	}

	/** Starts the activity that the given one asked for. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A white picture with the plate in black, centred, text textHeight pixels tall; mirrored as a front camera's frame. */
	static Bitmap plate(String text, int width, int height, int textHeight, boolean mirrored) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawColor(Color.WHITE);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.BLACK);
		p.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		p.setTextSize(textHeight * 1.35f);
		p.setTextAlign(Paint.Align.CENTER);
		if (mirrored)
			c.scale(-1, 1, width / 2f, 0);
		c.drawText(text, width / 2f, height / 2f + textHeight / 2f, p);
		return b;
	}

	static byte[] jpeg(Bitmap b) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	/** The view under root that shows this text. */
	static View find(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View v = find(((ViewGroup) root).getChildAt(i), text);
			if (v != null)
				return v;
		}
		return null;
	}

	static void click(Activity a, String text) {
		find(a.getWindow().getDecorView(), text).performClick();
		idle(50);
	}

	/** Runs the looper until the condition holds (a worker thread may have to end first). */
	static void until(java.util.function.BooleanSupplier condition) {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			idle(50);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
