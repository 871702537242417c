/*
 * Puts descp as a 100*scale band above a scroll view that fills the remaining height. label1 is
 * centred on an image that is itself centred near the top.
 */
package velmerel.controllo.rca.designerscripts;

public class LS_lista_risultati {

	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("scw").vw.setWidth( (int)(1d * width) );
views.get("scw").vw.setHeight( (int)(1d * height) );
views.get("descp").vw.setWidth( (int)(1d * width) );
views.get("descp").vw.setHeight( (int)( 100d * scale) );
// Replaces the full-height value set earlier, so that scw still ends at the screen bottom once it
// is moved down by descp's height.
views.get("scw").vw.setHeight( (int)(1d * height) - (views.get("descp").vw.getHeight()) );
views.get("scw").vw.setTop( (int)(views.get("descp").vw.getHeight()) );    
views.get("imageview1").vw.setTop( (int)( 20d * scale) ); 
views.get("imageview1").vw.setLeft( (int)(((1d * width) - (views.get("imageview1").vw.getWidth())) / 2d) );
// Centres label1 vertically within imageview1: with top 40, imageview1 height 200 and label1
// height 50, the result is 40 + (200-50)/2 = 115.
views.get("label1").vw.setTop( (int)( (views.get("imageview1").vw.getTop()) + ((views.get("imageview1").vw.getHeight()) - (views.get("label1").vw.getHeight())) / 2d)     );    
views.get("label1").vw.setLeft( (int)( (views.get("imageview1").vw.getLeft()) + ((views.get("imageview1").vw.getWidth()) - (views.get("label1").vw.getWidth())) / 2d) );
	}
}
