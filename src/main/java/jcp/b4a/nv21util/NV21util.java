/*
 * Passes a byte frame, its size, orientation, flip flags and scale values to native code along
 * with an output bitmap.
 */
package jcp.b4a.nv21util;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

@BA.ShortName("NV21util")
@BA.Version(1f)
public class NV21util {
	public static native void proceed(byte[] data, int width,int height, int cameraDisplayOrientation,
            				Bitmap out,boolean flipHorizontal,boolean flipVertical,int scaleOnePass,int scaleSecondPass);
	
	private static native void freeBuffers();
	
	static {
        System.loadLibrary("jcp_000");
    }
	/**
	 * Public instance entry point, since freeBuffers is private and static.
	 */
	public void freeBuffer() {
		freeBuffers();
	}
}
