/*
 * Calls TalvarenOCRTask.CheckTarga directly: a JPEG of a drawn plate, read over its whole area,
 * gives the plate text, and bytes that are no image give the exception's text rather than
 * throwing.
 */
package velmerel.controllo.rca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.talvaren.talvarenCarCheckLite.TalvarenOCRTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {
	@Test
	public void checkTargaReadsThePlate() {
		byte[] picture = Host.jpeg(Host.plate("AB123CD", 300, 80, 40, false));
		assertEquals("AB123CD", new TalvarenOCRTask().CheckTarga(new Rect(0, 0, 300, 80), picture));
	}

	@Test
	public void checkTargaOnBytesThatAreNoImageGivesTheException() {
		String result = new TalvarenOCRTask().CheckTarga(new Rect(0, 0, 10, 10), new byte[] {1, 2, 3});
		assertTrue(result, result.startsWith("java.lang.NullPointerException"));
	}
}
