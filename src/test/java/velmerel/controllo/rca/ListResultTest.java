/*
 * Tests list_result opened from main, which @Before starts fresh and idles past its 2100 ms
 * splash: by Controlla with a plate in wp3, or by slide menu items 1 and 2, each screen then
 * placed by its own layout script.
 */
package velmerel.controllo.rca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListResultTest {
	private main m;

	@Before
	public void startMain() throws Exception {
		Host.newProcess();
		m = Host.launch();
		Host.idle(2100);
	}

	/**
	 * Opens the menu with the home item, clicks the item at that position, idles 300 ms and starts
	 * the activity main then asked for.
	 */
	private list_result fromMenu(int item) {
		shadowOf(m).clickMenuItem(android.R.id.home);
		m._slidemenu._listview1.getObject().performItemClick(null, item, item);
		Host.idle(300);
		return (list_result) Host.next(m);
	}

	@Test
	public void controllaShowsTheResultsOfThePlate() {
		m._wp3.setText("AB123CD");
		Host.click(m, "Controlla");
		list_result r = (list_result) Host.next(m);
		assertEquals("AB123CD", r._label1.getText());
		// LS_lista_risultati: descp is 100 * scale tall and scw starts under it
		assertEquals(100, r._scw.getTop());
		// Both result panels sit two levels below scw, so they are laid out inside it.
		assertEquals(r._scw.getObject(), r._riassuntopanel.getObject().getParent().getParent());
		assertEquals(r._scw.getObject(), r._resultpanelrevisione.getObject().getParent().getParent());
	}

	@Test
	public void librettoFromTheMenu() {
		list_result r = fromMenu(1);
		// LS_lista_libretto: pcontent is 145 * scale tall and scw starts under it
		assertEquals(145, r._scw.getTop());
		assertEquals(r.layout.getHeight() - 145, r._scw.getHeight());
	}

	@Test
	public void wcWindowFromTheMenuClosesWithItsButtons() {
		list_result r = fromMenu(2);
		// LS_wc: the window is 85% of the width; its two buttons share it
		int width = r.layout.getWidth();
		// Each button is half the window's width, within 1 px for rounding.
		assertEquals((int) (0.85 * width), Host.find(r.getWindow().getDecorView(), "Annulla").getWidth() * 2, 1);
		Host.click(r, "Annulla");
		assertTrue(r.isFinishing());
		// The same main opens the window again after the first one finished.
		Activity again = fromMenu(2);
		Host.click(again, "OK");
		assertTrue(again.isFinishing());
	}
}
