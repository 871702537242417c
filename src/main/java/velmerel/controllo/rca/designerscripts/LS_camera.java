/*
 * Places every view of a full-screen layout for the current screen size, after first scaling all
 * views at rate 0.3. panel1 is pinned to the top-left corner, and imageview1, lbl_targa and panel2
 * are centred and stacked downward. seekbar1 is anchored near the bottom edge with a row of three
 * buttons above it. Statements run strictly in order, and many read a size or position set
 * earlier, so moving a line shifts later views.
 */
package velmerel.controllo.rca.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_camera {

	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views) ;	
	views.get("panel1").vw.setTop( (int)(0d));
	views.get("panel1").vw.setLeft( (int)(0d));
	// panel1 fills the screen below its top, which was just set to 0.
	views.get("panel1").vw.setHeight( (int)((1d * height) - (views.get("panel1").vw.getTop()) ));
	// Centres horizontally: with width 720 and a 400-wide imageview1, left becomes (720-400)/2 =
	// 160.
	views.get("imageview1").vw.setLeft( (int)(((1d * width) - (views.get("imageview1").vw.getWidth())) / 2d));
	views.get("lbl_targa").vw.setLeft( (int)(((1d * width) - (views.get("lbl_targa").vw.getWidth())) / 2d));
	views.get("imageview1").vw.setTop( (int)(((views.get("panel1").vw.getTop()) + (40d * scale))));
	views.get("lbl_targa").vw.setTop( (int)(((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight()))));
	views.get("panel2").vw.setLeft( (int)(((1d * width) - (views.get("panel2").vw.getWidth())) / 2d));
	// The tenth-of-height gap is measured from imageview1's bottom edge, the same edge lbl_targa
	// starts from.
	views.get("panel2").vw.setTop( (int)(((views.get("imageview1").vw.getTop()) + (views.get("imageview1").vw.getHeight()) + (0.10 * height)) ));
	views.get("seekbar1").vw.setTop( (int)((1d * height) - ( 50d * scale) - (views.get("seekbar1").vw.getHeight())));
	views.get("btnflash").vw.setTop( (int)(((views.get("seekbar1").vw.getTop()) - ( 25d * scale)  - (views.get("btnflash").vw.getHeight()))));
	views.get("btnfocus").vw.setTop( (int)(((views.get("seekbar1").vw.getTop()) - ( 20d * scale)  - (views.get("btnfocus").vw.getHeight()))));
	// Reads the widths of ok_accetta and btnfocus before either is placed. With width 1000 and
	// every button 100 wide, left is (1000-100+100+100-540-540)/2 = 10. ok_accetta then lands at
	// 10+100+200 = 310 and btnfocus at 610.
	views.get("btnflash").vw.setLeft( (int)((((1d * width) - (views.get("btnflash").vw.getWidth()) + (views.get("ok_accetta").vw.getWidth()) + (views.get("btnfocus").vw.getWidth()) - (0.54 * width) - (0.54 * width)) / 2d)));
	views.get("ok_accetta").vw.setLeft( (int)(((views.get("btnflash").vw.getLeft()) + (views.get("btnflash").vw.getWidth()) +  (0.20 * width) )));
	views.get("btnfocus").vw.setLeft( (int)(((views.get("ok_accetta").vw.getLeft()) + (views.get("ok_accetta").vw.getWidth()) +  (0.20 * width) )));
	// The later of these two assignments is the one that stays, and it repeats btnfocus's own
	// formula, so ok_accetta's top always equals btnfocus's top.
	views.get("ok_accetta").vw.setTop( (int)(((views.get("seekbar1").vw.getTop()) - ( 20d * scale)  - (views.get("btnflash").vw.getHeight()))));
	views.get("ok_accetta").vw.setTop( (int)(((views.get("seekbar1").vw.getTop()) - ( 20d * scale)  - (views.get("btnfocus").vw.getHeight()))));
views.get("imageview1").vw.setVisible(BA.parseBoolean("true"));
views.get("lbl_targa").vw.setVisible(BA.parseBoolean("true"));
	}
}
