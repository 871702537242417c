/*
 * Lays out a full-screen page with a header row, a panel below it holding three wp panels, a
 * bottom button controlla and an overlay avviso1. LS_general places everything. The three methods
 * named after screen sizes each resize and reposition a subset of the same views. Several methods
 * read values they never set, such as panel1's height or imageview5's top, so the result depends
 * on what those views already hold when the method runs.
 */
package velmerel.controllo.rca.designerscripts;

public class LS_main {

	
	/**
	 * Gives wp1 and wp2 45% of the width and 100*scale height, and wp3 55% and 95*scale. No left
	 * is set for them, so their horizontal places stay as they are.
	 */
	public static void LS_1080x1920_3(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

views.get("wp1").vw.setWidth( (int) ( 0.45 * width ) );
views.get("wp2").vw.setWidth( (int) ( 0.45 * width ) );
views.get("wp3").vw.setWidth( (int) ( 0.55 * width ) );
views.get("wp1").vw.setHeight( (int) ( 100d * scale ) );
views.get("wp2").vw.setHeight( (int) ( 100d * scale ) );
views.get("wp3").vw.setHeight( (int) ( 95d * scale ) );
views.get("imageview5").vw.setTop( (int)( 15d * scale));
views.get("button1").vw.setTop( (int)(40d * scale));
views.get("button2").vw.setTop( (int)(40d * scale));
// wp1 and wp2 share one row, 10*scale below imageview5's bottom edge. wp3 starts 6*scale below
// wp1.
views.get("wp1").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + ( 10d * scale) ) );
views.get("wp2").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + (10d * scale) ) );
views.get("wp3").vw.setTop( (int) ( (views.get("wp1").vw.getTop()) + (views.get("wp1").vw.getHeight()) + (6d * scale) ) );
views.get("controlla").vw.setHeight( (int) ( 50d * scale));
views.get("controlla").vw.setWidth( (int) ( (1d * width) - ( 70d * scale)));
// Anchors controlla 50*scale above panel1's bottom, using panel1's height rather than the screen
// height. panel1's size is not set in this method.
views.get("controlla").vw.setTop( (int) ( (views.get("panel1").vw.getHeight()) - (views.get("controlla").vw.getHeight()) - ( 50d * scale)));
// With width 1080 and scale 3, controlla is 1080-210 = 870 wide, so left is (1080-870)/2 = 105.
views.get("controlla").vw.setLeft( (int) ( ( (1d * width) - (views.get("controlla").vw.getWidth())) / 2d));
// avviso1 copies wp3's top and height so that it covers wp3's row. It is 70% wide and centred
// across panel1: a 1000-wide panel1 gives left (1000-700)/2 = 150.
views.get("avviso1").vw.setTop( (int) (views.get("wp3").vw.getTop()));
views.get("avviso1").vw.setWidth( (int)(0.7 * width));
views.get("avviso1").vw.setHeight( (int)( views.get("wp3").vw.getHeight()));
views.get("avviso1").vw.setLeft( (int) ( ( (views.get("panel1").vw.getWidth()) - (views.get("avviso1").vw.getWidth())) / 2d));
	}

	/**
	 * Uses larger fixed sizes: all three wp panels 150*scale high, a 200*scale square imageview5,
	 * 100*scale square buttons and 60*scale gaps. wp widths are left unchanged.
	 */
	public static void LS_800x1280_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("wp1").vw.setHeight( (int) ( 150d * scale ) );
views.get("wp2").vw.setHeight( (int) ( 150d * scale ) );
views.get("wp3").vw.setHeight( (int) ( 150d * scale ) );
views.get("imageview5").vw.setTop( (int)( 30d * scale));
views.get("imageview5").vw.setHeight( (int)( 200d * scale));
views.get("imageview5").vw.setWidth( (int)( 200d * scale));
views.get("button1").vw.setWidth( (int)(100d * scale));
views.get("button1").vw.setHeight( (int)(100d * scale));
views.get("button2").vw.setWidth( (int)(100d * scale));
views.get("button2").vw.setHeight( (int)(100d * scale));
views.get("button1").vw.setTop( (int)(40d * scale));
views.get("button2").vw.setTop( (int)(40d * scale));
views.get("wp1").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + ( 60d * scale) ) );
views.get("wp2").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + (60d * scale) ) );
views.get("wp3").vw.setTop( (int) ( (views.get("wp1").vw.getTop()) + (views.get("wp1").vw.getHeight()) + (60d * scale) ) );
views.get("controlla").vw.setHeight( (int) ( 150d * scale));
views.get("controlla").vw.setWidth( (int) ( 350d * scale));
views.get("controlla").vw.setTop( (int) ( (views.get("panel1").vw.getHeight()) - (views.get("controlla").vw.getHeight()) - ( 50d * scale)));
views.get("controlla").vw.setLeft( (int) ( ( (1d * width) - (views.get("controlla").vw.getWidth())) / 2d));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("controlla").vw).setTextSize(20);
// Centres a span as wide as imageview5 (just set to 200*scale) inside wp1. Only the width is read,
// so setting imageview5's left on the next line does not change this result.
views.get("button2").vw.setLeft( (int) ( (views.get("wp1").vw.getLeft()) + ( ( (views.get("wp1").vw.getWidth()) - (views.get("imageview5").vw.getWidth())) / 2d)));
views.get("imageview5").vw.setLeft( (int) ( ( (1d * width) - (views.get("imageview5").vw.getWidth())) / 2d));
// Puts button1's left edge at wp2's horizontal centre: wp2 at left 520 and 450 wide gives 745.
views.get("button1").vw.setLeft( (int) ( (views.get("wp2").vw.getLeft()) + ( (views.get("wp2").vw.getWidth()) / 2d)));
views.get("avviso1").vw.setTop( (int) (views.get("wp3").vw.getTop()));
views.get("avviso1").vw.setWidth( (int)(0.7 * width));
views.get("avviso1").vw.setHeight( (int)( views.get("wp3").vw.getHeight()));
views.get("avviso1").vw.setLeft( (int) ( ( (views.get("panel1").vw.getWidth()) - (views.get("avviso1").vw.getWidth())) / 2d));
	}

	/**
	 * Uses shorter wp panels (65, 65 and 55 times scale) with 4*scale gaps. No size is set for
	 * imageview5 or controlla, so controlla's top uses whatever height it already has.
	 */
	public static void LS_480x724_1_5(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("wp1").vw.setHeight( (int) ( 65d * scale ) );
views.get("wp2").vw.setHeight( (int) ( 65d * scale ) );
views.get("wp3").vw.setHeight( (int) ( 55d * scale ) );
views.get("wp1").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + ( 4d * scale) ) );
views.get("wp2").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + (4d * scale) ) );
views.get("wp3").vw.setTop( (int) ( (views.get("wp1").vw.getTop()) + (views.get("wp1").vw.getHeight()) + (4d * scale) ) );
views.get("controlla").vw.setTop( (int) ( (views.get("panel1").vw.getHeight()) - (views.get("controlla").vw.getHeight()) - ( 50d * scale)));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("controlla").vw).setTextSize(20);

views.get("button2").vw.setLeft( (int) ( (views.get("wp1").vw.getLeft()) + ( ( (views.get("wp1").vw.getWidth()) - (views.get("imageview5").vw.getWidth())) / 2d)));
// Centres imageview5 and then shifts it right by 10*scale. With width 480, scale 1.5 and a
// 100-wide image, left is 190 + 15 = 205.
views.get("imageview5").vw.setLeft( (int) ( ( (1d * width) - (views.get("imageview5").vw.getWidth())) / 2d + (10d* scale)));
views.get("button1").vw.setLeft( (int) ( (views.get("wp2").vw.getLeft()) + ( (views.get("wp2").vw.getWidth()) / 2d)));
views.get("avviso1").vw.setTop( (int) (views.get("wp3").vw.getTop()));
views.get("avviso1").vw.setWidth( (int)(0.7 * width));
views.get("avviso1").vw.setHeight( (int)( views.get("wp3").vw.getHeight()));
views.get("avviso1").vw.setLeft( (int) ( ( (views.get("panel1").vw.getWidth()) - (views.get("avviso1").vw.getWidth())) / 2d));	
	}

	/**
	 * pcontent fills the screen, and label2 plus three overlapping centred views form the header.
	 * panel1 fills what is left below the header, and the wp panels, controlla and buttons are
	 * placed from there.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

views.get("pcontent").vw.setTop( (int)(0d));
views.get("pcontent").vw.setLeft( (int)(0d));
views.get("pcontent").vw.setWidth( (int)(1d * width) );
views.get("pcontent").vw.setHeight( (int)(1d * height) );

views.get("label2").vw.setTop( (int)(0d));
views.get("label2").vw.setLeft( (int) ( ( (1d * width) - (views.get("label2").vw.getWidth())) / 2d));
views.get("autocamion").vw.setTop( (int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight())));
views.get("autocamion").vw.setLeft( (int)(((1d * width) - (views.get("autocamion").vw.getWidth())) / 2d));

views.get("motop").vw.setTop( (int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight())));
views.get("motop").vw.setLeft( (int)(((1d * width) - (views.get("motop").vw.getWidth())) / 2d));
views.get("ciclop").vw.setTop( (int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight())));
views.get("ciclop").vw.setLeft( (int)(((1d * width) - (views.get("ciclop").vw.getWidth())) / 2d));

// Measures the header with autocamion's height only, because motop and ciclop share its top.
// panel1's height, set two lines down, then reaches the screen bottom.
views.get("panel1").vw.setTop( (int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight()) + (views.get("autocamion").vw.getHeight()) + 10d * scale));
views.get("panel1").vw.setLeft( (int)(0d));
views.get("panel1").vw.setWidth( (int)(1d * width) );
views.get("panel1").vw.setHeight( (int)(1d * height) - (views.get("panel1").vw.getTop()) );

views.get("wp1").vw.setWidth( (int) ( 0.45 * width ) );
views.get("wp2").vw.setWidth( (int) ( 0.45 * width ) );
views.get("wp3").vw.setWidth( (int) ( 0.55 * width ) );
views.get("wp1").vw.setHeight( (int) ( 90d * scale ) );
views.get("wp2").vw.setHeight( (int) ( 90d * scale ) );
views.get("wp3").vw.setHeight( (int) ( 65d * scale ) );

// imageview5's top and height are not set in this method, so the wp row follows wherever
// imageview5 already is.
views.get("wp1").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + ( 4d * scale) ) );
views.get("wp2").vw.setTop( (int) ( (views.get("imageview5").vw.getTop()) + (views.get("imageview5").vw.getHeight()) + (4d * scale) ) );
// Adds wp2's height to wp1's top. Both heights are 90*scale, so wp3 starts 4*scale below the row.
views.get("wp3").vw.setTop( (int) ( (views.get("wp1").vw.getTop()) + (views.get("wp2").vw.getHeight()) + (4d * scale) ) );
// Both widths are 45%, so wp1's left is (width - 0.9*width)/2. With width 1000, wp1 starts at 50
// and wp2, after a 2% gap, at 50+450+20 = 520.
views.get("wp1").vw.setLeft( (int) ( ( (1d * width) - (views.get("wp1").vw.getWidth()) - (views.get("wp2").vw.getWidth())) / 2d));
views.get("wp2").vw.setLeft( (int) ( (views.get("wp1").vw.getLeft()) + (views.get("wp1").vw.getWidth()) + (0.02 * width) ));
views.get("wp3").vw.setLeft( (int) ( ( (1d * width) - (views.get("wp3").vw.getWidth())) / 2d));


views.get("panel1").vw.setHeight( (int) ( views.get("panel1").vw.getHeight()));
views.get("controlla").vw.setHeight( (int) ( 40d * scale));
views.get("controlla").vw.setWidth( (int) ( 320d * scale));
// Centres controlla across pcontent, which spans the full screen width, and places it 50*scale
// above panel1's bottom.
views.get("controlla").vw.setLeft( (int) ( ( (views.get("pcontent").vw.getWidth()) - (views.get("controlla").vw.getWidth())) / 2d));
views.get("controlla").vw.setTop( (int) ( (views.get("panel1").vw.getHeight()) - (views.get("controlla").vw.getHeight()) - ( 50d * scale)));

views.get("button2").vw.setLeft( (int) ( (views.get("wp1").vw.getLeft()) + ( ( (views.get("wp1").vw.getWidth()) - (views.get("imageview5").vw.getWidth())) / 2d)));
views.get("imageview5").vw.setLeft( (int) ( ( (1d * width) - (views.get("imageview5").vw.getWidth())) / 2d + (10d* scale)));
views.get("button1").vw.setLeft( (int) ( (views.get("wp2").vw.getLeft()) + ( (views.get("wp2").vw.getWidth()) / 2d)));
	}
}
