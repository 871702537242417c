package velmerel.controllo.rca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
	}

	@Test
	public void startShowsLayoutMainPlacedByItsScript() throws Exception {
		main m = Host.launch();
		int width = m.layout.getWidth();
		assertTrue(width > 0);
		// LS_general: panel1 fills the width; wp3 is 55% wide and centred
		assertEquals(width, m._panel1.getWidth());
		assertEquals((int) (0.55 * width), m._wp3.getWidth());
		assertEquals((width - m._wp3.getWidth()) / 2, m._wp3.getLeft());
		// the 1080x1920 variant is not the nearest here
		assertTrue(m._wp3.getHeight() != 95);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void variantNearestTheDeviceRuns() throws Exception {
		main m = Host.launch();
		// LS_1080x1920_3: wp3 is 95 * scale tall (the general script gives 65 * scale)
		assertEquals((int) (95 * 3f), m._wp3.getHeight());
	}
}
