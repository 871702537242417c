/*
 * Centres wpanel1 at 85% of the width and spreads wc1, wc2 and wc3 across a row. button1 and
 * button2 become two halves along wpanel1's bottom, with piugiorni and dayweek stacked above them.
 * Button positions come from wpanel1's height, which this method does not set.
 */
package velmerel.controllo.rca.designerscripts;

public class LS_wc {

	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

//set window width
views.get("wpanel1").vw.setWidth( (int) ((0.85 * width) ));
//set window centred
views.get("wpanel1").vw.setLeft((int)( (1d*width - views.get("wpanel1").vw.getWidth()) / 2d));
views.get("wc1").vw.setWidth( (int) ((0.20 * width) ));
views.get("wc1").vw.setLeft( (int) ((0.03 * width) ));
views.get("wc2").vw.setWidth( (int) ((0.32 * width) ));
// The columns follow a 3% margin with 2% gaps between them. With width 1000, wc1 spans 30 to 230,
// wc2 250 to 570, and wc3 starts at 200+320+30+40 = 590.
views.get("wc2").vw.setLeft( (int) ( (views.get("wc1").vw.getWidth()) + (0.03 * width) + (0.02 * width)));
views.get("wc3").vw.setWidth( (int) ((0.20 * width) ));
views.get("wc3").vw.setLeft( (int) ( (views.get("wc1").vw.getWidth()) +(views.get("wc2").vw.getWidth()) + (0.03 * width) + (0.04 * width)));
//buttons height

views.get("button1").vw.setHeight( (int) ( 45d * scale));
views.get("button2").vw.setHeight( (int) ( 45d * scale));
// The buttons sit flush with wpanel1's bottom, each taking half its width: an 850-wide wpanel1
// gives button1 0 to 425 and button2 425 to 850.
views.get("button1").vw.setTop( (int) ( (views.get("wpanel1").vw.getHeight()) - ( 45d * scale)));
views.get("button2").vw.setTop( (int) (views.get("button1").vw.getTop()));
views.get("button1").vw.setWidth( (int) ( (views.get("wpanel1").vw.getWidth()) / 2d));
views.get("button1").vw.setLeft( (int) ( 0d));
views.get("button2").vw.setWidth( (int) ( views.get("button1").vw.getWidth()));
views.get("button2").vw.setLeft( (int) ( views.get("button1").vw.getWidth()));
views.get("piugiorni").vw.setWidth( (int) ((views.get("wpanel1").vw.getWidth()) - (0.20 * width)));
// This left equals wpanel1's own left, 7.5% of the width, because wpanel1 is 85% wide and centred.
views.get("piugiorni").vw.setLeft( (int) ( ( (1d * width) - (views.get("wpanel1").vw.getWidth())) / 2d));
views.get("piugiorni").vw.setTop( (int) ((views.get("button1").vw.getTop()) -(views.get("piugiorni").vw.getHeight()) - (0.06 * width)  ));
views.get("dayweek").vw.setWidth( (int) ((views.get("wpanel1").vw.getWidth()) - (0.20 * width)));
views.get("dayweek").vw.setLeft( (int) ( ( (1d * width) - (views.get("wpanel1").vw.getWidth())) / 2d));
// dayweek's top subtracts piugiorni's height rather than its own, so dayweek's bottom meets
// piugiorni's top only when both heights match.
views.get("dayweek").vw.setTop( (int) ((views.get("piugiorni").vw.getTop()) -(views.get("piugiorni").vw.getHeight()) ));
	}
}
