/*
 * Tests main after launch, each from a fresh process: the splash that keeps panel1 hidden until it
 * goes, the slide menu opened from the home item, voice input through Robolectric's shadowed
 * SpeechRecognizer, and the text describeerror gives each recognizer error code. Timings are
 * looper idles: 2100 ms passes the splash and 300 ms lets the menu close.
 */
package velmerel.controllo.rca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
	}

	@Test
	public void splashGoesAfterItsHoldAndShowsTheControls() throws Exception {
		main m = Host.launch();
		// At start the splash panel is in the view tree and panel1 is hidden.
		assertNotNull(m._splash._pnl1.getObject().getParent());
		assertFalse(m._panel1.getVisible());
		Host.idle(2100);
		assertNull(m._splash._pnl1.getObject().getParent());
		assertNull(m._splash._pnl2.getObject().getParent());
		assertTrue(m._panel1.getVisible());
		// a splash that fades out also reaches Splash_Complete
		m._panel1.setVisible(false);
		// panel1 was hidden just before, so finding it visible after 600 ms shows this second
		// splash completed too.
		m._splash._initialize(m.activityBA, m._activity, main.getObject(), "splash.png", Gravity.FILL, 100, 10, "");
		Host.idle(600);
		assertNull(m._splash._pnl2.getObject().getParent());
		assertTrue(m._panel1.getVisible());
	}

	@Test
	public void slideMenuOpensItemsOpenTheirScreenAndATouchBesideClosesIt() throws Exception {
		main m = Host.launch();
		Host.idle(2100);
		shadowOf(m).clickMenuItem(android.R.id.home);
		assertTrue(m._slidemenu._isvisible());
		// The title reads "Menu" while the menu is open and goes back to "RCAassicura" once it
		// closes.
		assertEquals("Menu", m.getTitle());
		ListView items = m._slidemenu._listview1.getObject();
		assertEquals(3, items.getCount());
		// Item 0 closes the menu and asks for the camera activity; it is only checked as the next
		// intent, not started.
		items.performItemClick(null, 0, 0);
		Host.idle(300);
		assertFalse(m._slidemenu._isvisible());
		assertEquals("RCAassicura", m.getTitle());
		assertEquals(camera.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

		shadowOf(m).clickMenuItem(android.R.id.home);
		// An ACTION_UP at (300, 300) on backpanel, beside the menu, closes it.
		m._slidemenu._backpanel.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 300, 0));
		Host.idle(300);
		assertFalse(m._slidemenu._isvisible());
		assertEquals("RCAassicura", m.getTitle());
	}

	@Test
	public void voiceInputFillsThePlateFieldAndDrivesTheControls() throws Exception {
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.serviceInfo = new ServiceInfo();
		recognizer.serviceInfo.packageName = "recognizer";
		recognizer.serviceInfo.name = "recognizer.Service";
		// Registers a service for the RecognitionService intent so a recognizer can be found when
		// button1 starts one.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
		main m = Host.launch();
		Host.idle(2100);
		m._button1.getObject().performClick();
		ShadowSpeechRecognizer speech = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		assertNotNull(speech.getLastRecognizerIntent());

		// An RMS of 3.5 shows as progress 35, ten times the value.
		speech.triggerOnRmsChanged(3.5f);
		Bundle results = new Bundle();
		// Of the two candidates only the first, "AB123CD", lands in wp3.
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("AB123CD", "AB 123 CD")));
		speech.triggerOnResults(results);
		speech.triggerOnEndOfSpeech();
		Host.idle(50);
		assertEquals(35, m._progressbar.getObject().getProgress());
		assertEquals("AB123CD", m._wp3.getText());
		// End of speech unchecks button1.
		assertFalse(m._button1.getObject().isChecked());
	}

	@Test
	public void describeErrorMapsEachCode() throws Exception {
		main m = Host.launch();
		int[] codes = {SpeechRecognizer.ERROR_AUDIO, SpeechRecognizer.ERROR_CLIENT, SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS,
				SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_NETWORK_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH,
				SpeechRecognizer.ERROR_RECOGNIZER_BUSY, SpeechRecognizer.ERROR_SERVER, SpeechRecognizer.ERROR_SPEECH_TIMEOUT, 99};
		String[] messages = {"Audio Recording error", "Client side error", "Insufficient permissions", "Network error", "Network timeout",
				"No match", "RecognitionService busy", "error from server", "No speech input", "Didn't understand, please try again."};
		// codes and messages pair by index; 99 matches no recognizer constant and gets the
		// fallback text.
		for (int i = 0; i < codes.length; i++)
			assertEquals(messages[i], m._speech._describeerror(codes[i]));
	}
}
