/*
 * Decodes an encoded image, crops a rectangle from it, has native converttogray turn the crop into
 * an 8-bit alpha bitmap, and returns the text that native doOCR reads from it.
 */
package com.talvaren.talvarenCarCheckLite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;

@BA.Version(1f)
@BA.ShortName("barzaOCR")
public class TalvarenOCRTask {
	public final native String doOCR(Bitmap bmp,int[] info);
	public final native void converttogray(Bitmap src,Bitmap dst);
	private long nativeHandle;
	private byte[] imageBytes;
	private Rect rettang;
	
	
    static {
        // If the library cannot load, the class fails to initialise.
        System.loadLibrary("talvarenCarCheckLite");        
    }
   
 
	
	public String CheckTarga(Rect rett, byte[] imageData) {
		rettang=rett;
		imageBytes=imageData;
		Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, new BitmapFactory.Options());
		 String ris=null;
		 int[] info= {0};
		 try {
		   int width=bmp.getWidth();
		   int height=bmp.getHeight();
		 
	    	// Only the rect's size is used, so a 200x80 rect crops the top-left 200x80 pixels.
	    	Rect scaledRect = rettang;
	    	int x1 = 0;
			int x2 = scaledRect.width();
			int y1 = 0;
			int y2 = scaledRect.height();
			Rect scaledr = new Rect();
			scaledr.left   = x1;
			scaledr.right  = x2;
			scaledr.top    = y1;
			scaledr.bottom = y2;

			int width1 = scaledr.right - scaledr.left;
			int height2 = scaledr.bottom - scaledr.top;
			Bitmap cropped = Bitmap.createBitmap(bmp, scaledr.left, scaledr.top, width1, height2, null, false);
		   
		   Bitmap b=Bitmap.createBitmap(width1, height2, Bitmap.Config.ALPHA_8);
		   converttogray(cropped,b);
		   ris=doOCR(b,info);
		   
		 }
		 catch(java.lang.RuntimeException e2) {
			 ris="NullPointerException ";
			 try {
				 ris=e2.toString();
				 }
				 catch(java.lang.NullPointerException e1){}		
		 }
		 return ris;
	}
	
}
