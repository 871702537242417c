/*
 * Robolectric tests drive the camera activity as a user would: @Before resets the process statics
 * and registers one back camera, each test starts the activity through Host and clicks its buttons
 * by their text, then checks the camera parameters, toasts, views and lbl_targa. Pictures come
 * from the PictureCamera shadow, which hands the JPEG kept in its static picture field to the jpeg
 * callback, so a test sets that field before clicking Foto. Preview frames are drawn by
 * Host.plate, turned into NV21 bytes by nv21 and delivered through the shadow's preview callback;
 * Host.until then waits for the worker thread's reading.
 */
package velmerel.controllo.rca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.MotionEvent;

import anywheresoftware.b4j.object.JavaObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.PictureCamera.class)
public class CameraTest {
	/** The camera of the device: takePicture returns the JPEG of the picture set here, as a real camera would. */
	@Implements(Camera.class)
	public static class PictureCamera extends ShadowCamera {
		/**
		 * Static so the test and the shadow of whichever Camera the activity opened share it; it
		 * keeps its value between tests until a test sets it again.
		 */
		static byte[] picture;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			// Only the jpeg callback runs, with a null camera; the shutter and raw callbacks the
			// activity passes are ignored.
			jpeg.onPictureTaken(picture, null);
		}
	}

	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
		// The activity needs a camera to open: without one the start ends with the "Cannot open
		// camera." toast that withoutCameraTheToastSaysSo checks.
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 0);
	}

	private static void addCamera(int id, int facing, int orientation) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		info.orientation = orientation;
		// Registering id 0 again, as previewFrameIsReadOnThread1 does, gives it the new info in
		// place of the one @Before set.
		ShadowCamera.addCameraInfo(id, info);
	}

	private static camera start() {
		return Host.start(camera.class, new Intent());
	}

	private static Camera.Parameters parameters(camera c) {
		// Reads the parameters of the Camera held by the activity's camera class, so tests see the
		// flash, zoom, size and effect it set.
		return c._cameraexclass._camera.getParameters();
	}

	/** The picture the camera returns: the screen at twice its size, the plate centred in imageview1's share of it. */
	private static String takePicture(camera c, String plate) {
		// The picture is twice panel1's width and the layout's height, and the text 1.2 times
		// imageview1's height: a guide 100 px tall gives letters 120 px tall, drawn by Host.plate
		// at text size 162.
		int w = 2 * c._panel1.getWidth(), h = 2 * c.layout.getHeight();
		PictureCamera.picture = Host.jpeg(Host.plate(plate, w, h, (int) (1.2 * c._imageview1.getHeight()), false));
		Host.click(c, "Foto");
		// Host.click has already idled the looper 50 ms, so the label holds what the activity read
		// from this picture.
		return c._lbl_targa.getText();
	}

	@Test
	public void cameraButtonOpensTheScreenAndReadyPlacesTheGuide() throws Exception {
		main m = Host.launch();
		// 2500 ms on the looper takes main past its splash before its Camera button is clicked.
		Host.idle(2500);
		Host.click(m, "Camera");
		camera c = (camera) Host.next(m);
		assertEquals("RCAassicura", c.getTitle());
		assertFalse(c._progressdialog._getvisible());
		assertTrue(c._panel2.getVisible());
		assertEquals(c._imageview1.getWidth(), c._panel2.getWidth());
		// panel2 is as wide as imageview1 and centred on the layout: on a 480 px layout with a 300
		// px imageview1 its left is 90.
		assertEquals((c.layout.getWidth() - c._imageview1.getWidth()) / 2, c._panel2.getLeft());
		// LS_camera: panel1 fills the screen below its top
		assertEquals(c.layout.getHeight(), c._panel1.getHeight());
	}

	@Test
	public void withoutCameraTheToastSaysSo() {
		// Removes every camera, including the one @Before added, so opening fails.
		ShadowCamera.clearCameraInfo();
		start();
		assertEquals("Cannot open camera.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void takenPictureShowsThePlateWithDigitsMended() {
		camera c = start();
		assertEquals("AB123CD", takePicture(c, "AB123CD"));
		assertTrue(c._lbl_targa.getVisible());
		// The letter O among the middle three characters comes back as the digit 0, while the
		// letters at either end are kept.
		assertEquals("AB012CD", takePicture(c, "ABO12CD"));
	}

	@Test
	@Config(qualifiers = "land")
	public void previewFrameIsReadOnThread1() throws Exception {
		// a back camera mounted a quarter turn, as most are: on this landscape screen the preview needs no turn
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
		camera c = start();
		assertEquals(0, c._cameraexclass.cameraRotation);
		int w = c._cameraexclass.previewWidth, h = c._cameraexclass.previewHeight;
		// the converter is handed flipHorizontal true, so the frame comes mirrored
		Bitmap frame = Host.plate("AB123CD", w, h, (int) (0.6 * c._imageview1.getHeight()), true);
		shadowOf(c._cameraexclass._camera).invokePreviewCallback(nv21(frame));
		// Host.until polls up to 400 times, idling 50 ms and sleeping 50 ms each time, so the
		// worker has about 40 s to post its result.
		Host.until(() -> c._lbl_targa.getVisible());
		assertEquals("AB123CD", c._lbl_targa.getText());
		// a picture of the preview's size taken between frames leaves the worker's bitmap alone
		PictureCamera.picture = Host.jpeg(frame);
		Host.click(c, "Foto");
		// Clearing the label makes the next wait end only on a fresh reading from the second
		// frame.
		c._lbl_targa.setText("");
		Thread.sleep(1600);
		shadowOf(c._cameraexclass._camera).invokePreviewCallback(nv21(frame));
		Host.until(() -> c._lbl_targa.getText().length() > 0);
		assertEquals("AB123CD", c._lbl_targa.getText());
	}

	/**
	 * Builds NV21: one Y byte per pixel, then one V and U pair for each 2x2 block, with the
	 * integer BT.601 formulas; width and height are taken as even, as the w * h * 3 / 2 length
	 * assumes.
	 */
	private static byte[] nv21(Bitmap b) {
		int w = b.getWidth(), h = b.getHeight();
		byte[] yuv = new byte[w * h * 3 / 2];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int c = b.getPixel(x, y), r = Color.red(c), g = Color.green(c), bl = Color.blue(c);
				// White (255, 255, 255) gives ((220 * 255 + 128) >> 8) + 16 = 235 and black gives
				// 16; the byte cast stores 235 as -21, which NV21 readers take as unsigned.
				yuv[y * w + x] = (byte) (((66 * r + 129 * g + 25 * bl + 128) >> 8) + 16);
				if (y % 2 == 0 && x % 2 == 0) {
					// The chroma plane starts at w * h with rows of w bytes, V first then U; for
					// white both come to 128, since each formula's three weights sum to 0.
					yuv[w * h + (y / 2) * w + x] = (byte) (((112 * r - 94 * g - 18 * bl + 128) >> 8) + 128);
					yuv[w * h + (y / 2) * w + x + 1] = (byte) (((-38 * r - 74 * g + 112 * bl + 128) >> 8) + 128);
				}
			}
		}
		return yuv;
	}

	@Test
	public void acceptedPlateReachesMainsPlateField() throws Exception {
		// A controller rather than Host.launch, so the test can pause and resume main around the
		// camera activity as Android does when one covers the other.
		ActivityController<main> mc = Robolectric.buildActivity(main.class, Host.launchIntent()).setup();
		Host.idle(2500);
		Host.click(mc.get(), "Camera");
		mc.pause();
		camera c = (camera) Host.next(mc.get());
		takePicture(c, "AB123CD");
		Host.click(c, "OK");
		assertTrue(c.isFinishing());
		mc.resume();
		Host.idle(50);
		assertEquals("AB123CD", mc.get()._wp3.getText());
	}

	@Test
	public void torchFollowsBtnflashWithItsIcon() {
		camera c = start();
		Host.click(c, "Torch");
		assertEquals("torch", parameters(c).getFlashMode());
		assertEquals(Color.rgb(255, 214, 0), icon(c));
		Host.click(c, "Torch");
		assertEquals("off", parameters(c).getFlashMode());
		assertEquals(Color.rgb(70, 70, 70), icon(c));
	}

	private static int icon(camera c) {
		Bitmap b = ((BitmapDrawable) c._btnflash.getObject().getBackground()).getBitmap();
		// Samples the centre of btnflash's background bitmap, where the two icons differ in
		// colour.
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	@Test
	public void focusShowsTheOverlayUntilDoneAndTouchFocuses() throws Exception {
		camera c = start();
		Camera cam = c._cameraexclass._camera;
		Host.click(c, "Focus");
		assertTrue(c._progressdialog._getvisible());
		shadowOf(cam).invokeAutoFocusCallback(true, cam);
		assertFalse(c._progressdialog._getvisible());
		// The shadow's request flag is clear after the callback, so the true below comes from the
		// touch on panel1, not from the Focus click.
		assertFalse(shadowOf(cam).hasRequestedAutoFocus());
		c._panel1.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(shadowOf(cam).hasRequestedAutoFocus());
	}

	@Test
	public void seekbarMovedByTheUserSetsTheZoom() {
		camera c = start();
		parameters(c).set("zoom-supported", "true");
		parameters(c).set("max-zoom", "30");
		// A DPAD_RIGHT key press moves the seekbar as a user would, so the change is reported as
		// coming from the user.
		c._seekbar1.getObject().onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		// The zoom is progress / 100 of max-zoom 30, truncated: progress 5 gives 1.5, so zoom 1,
		// which the next check needs above 0.
		assertEquals((int) (c._seekbar1.getObject().getProgress() / 100.0 * 30), parameters(c).getZoom());
		assertTrue(parameters(c).getZoom() > 0);
	}

	@Test
	public void nextPictureSizeNextEffectAndFrontCamera() {
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 0);
		camera c = start();
		// Ready chose the last size (800x600): the next one wraps to the first
		Host.click(c, "Size");
		assertEquals("320x240", ShadowToast.getTextOfLatestToast());
		assertEquals(320, parameters(c).getPictureSize().width);
		Host.click(c, "Effect");
		// With no effect-values in the parameters the Effect button only toasts.
		assertEquals("Effects not supported.", ShadowToast.getTextOfLatestToast());
		parameters(c).set("effect-values", "none,mono,negative");
		parameters(c).set("effect", "none");
		// From "none" in "none,mono,negative" the next effect is "mono".
		Host.click(c, "Effect");
		assertEquals("mono", parameters(c).getColorEffect());
		Camera back = c._cameraexclass._camera;
		// Switch releases the open back camera and opens id 1, the front camera added above.
		Host.click(c, "Switch");
		assertTrue(shadowOf(back).isReleased());
		assertTrue(c._cameraexclass.isFrontCamera);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void pauseReleasesWithTorchOffAndResumeOpensAgain() {
		ActivityController<camera> cc = Robolectric.buildActivity(camera.class, new Intent()).setup();
		Host.idle(100);
		camera c = cc.get();
		Host.click(c, "Torch");
		Camera cam = c._cameraexclass._camera;
		cc.pause();
		// The flash mode is read from the released camera's parameters, so the torch was turned
		// off before the release.
		assertEquals("off", cam.getParameters().getFlashMode());
		assertTrue(shadowOf(cam).isReleased());
		cc.resume();
		Host.idle(50);
		// Resume opens a new Camera instead of reusing the released one.
		assertNotSame(cam, c._cameraexclass._camera);
		assertFalse(shadowOf(c._cameraexclass._camera).isReleased());
	}

	@Test
	public void contrastEffectReachedThroughJavaObject() throws Exception {
		start();
		Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		// For rgb(200, 100, 50): red (0.784 - 0.5) * 2.25 + 0.5 = 1.14, times 255 is 291, clamped
		// to 255; green gives 0.257 * 255 = 65; blue falls below 0 and is clamped to 0.
		b.eraseColor(Color.rgb(200, 100, 50));
		JavaObject activity = new JavaObject().InitializeContext(camera.processBA);
		// RunMethod looks applyContrastEffect up by name on the context from camera's process BA
		// and passes the Bitmap and the Double 50.0.
		Bitmap out = (Bitmap) activity.RunMethod("applyContrastEffect", new Object[] {b, 50.0});
		// factor (150/100)^2 = 2.25: ((c/255 - 0.5) * 2.25 + 0.5) * 255, clamped
		assertEquals(Color.rgb(255, 65, 0), out.getPixel(1, 1));
	}
}
