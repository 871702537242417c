/*
 * Splits the screen into a 145*scale header panel at the top and a scroll view filling the rest.
 * label2 spans the top, and three views share one centred spot beneath it.
 */
package velmerel.controllo.rca.designerscripts;

public class LS_lista_libretto {

	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
	views.get("pcontent").vw.setTop( (int)(0d));
	views.get("pcontent").vw.setLeft( (int)(0d));
	views.get("pcontent").vw.setWidth( (int)(1d * width) );
	views.get("pcontent").vw.setHeight( (int)( 145d * scale));
	// scw starts right below pcontent, so it reads pcontent's height (145*scale) set above. Its
	// own height is what remains below pcontent.
	views.get("scw").vw.setTop( (int)(views.get("pcontent").vw.getHeight()) );
	views.get("scw").vw.setLeft( (int)(views.get("pcontent").vw.getLeft()) );
	views.get("scw").vw.setHeight( (int)((1d * height) - (views.get("scw").vw.getTop())) );
	views.get("scw").vw.setWidth( (int)(1d * width) );
	views.get("label2").vw.setWidth( (int)(1d * width) );
	views.get("label2").vw.setTop( (int)(0d));
	views.get("label2").vw.setLeft( (int)(0d));
	// autocamion, motop and ciclop all get this same top and are each centred, so they overlap.
	// With width 720 and a 300-wide view, left is (720-300)/2 = 210.
	views.get("autocamion").vw.setTop( (int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight())));
	views.get("autocamion").vw.setLeft( (int)(((1d * width) - (views.get("autocamion").vw.getWidth())) / 2d));
	views.get("motop").vw.setTop( (int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight())));
	views.get("motop").vw.setLeft( (int)(((1d * width) - (views.get("motop").vw.getWidth())) / 2d));
	views.get("ciclop").vw.setTop( (int)((views.get("label2").vw.getTop()) + (views.get("label2").vw.getHeight())));
	views.get("ciclop").vw.setLeft( (int)(((1d * width) - (views.get("ciclop").vw.getWidth())) / 2d));
	}
}
