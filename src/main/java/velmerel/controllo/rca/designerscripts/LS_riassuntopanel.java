/*
 * Sets the scale rate to 0.3 and scales all views in the map together; no view gets its own
 * position or size.
 */
package velmerel.controllo.rca.designerscripts;

public class LS_riassuntopanel {

	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	}
}
