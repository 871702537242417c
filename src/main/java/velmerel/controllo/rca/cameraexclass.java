/*
 * Wraps one android.hardware.Camera for a B4A module. _initialize picks and opens a camera, turns
 * the preview to match the screen, attaches a SurfaceView and reports the outcome through the
 * Ready event. After that, the other methods share _camera and the cached _parameters. Setters
 * such as setFlashMode, setEffect or setZoomLevel change only _parameters, so applySettings must
 * follow before the camera uses them. Preview frames and pictures come back as raw bytes through
 * the module's events; encodeFrame turns a frame into JPEG bytes and saveImage writes bytes to a
 * file, and releaseCamera ends the session.
 */
package velmerel.controllo.rca;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.SurfaceView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;

/**
 * The camera of the camera screen, on android.hardware.Camera. Its preview shows in a SurfaceView
 * inside the given panel; it raises <event>_Ready(success), <event>_Preview(data),
 * <event>_PictureTaken(data) and focus_done on the module it was given.
 */
public class cameraexclass extends B4AClass.ImplB4AClass{
public anywheresoftware.b4a.keywords.Common __c = null;
public boolean isFrontCamera = false;
/**
 * Preview size read once in _initialize from the camera's current parameters; encodeFrame assumes
 * every frame has this size.
 */
public int previewWidth = 0;
public int previewHeight = 0;
/**
 * Degrees handed to setDisplayOrientation in _initialize, kept so callers can turn pictures the
 * same way.
 */
public int cameraRotation = 0;
public Camera _camera = null;
/**
 * Working copy of the camera settings; setter changes stay here until applySettings writes them
 * back.
 */
public Camera.Parameters _parameters = null;
public SurfaceView _surface = null;
public Object _module = null;
public String _eventname = "";

/**
 * Plain width and height pair, used to hand picture sizes to the caller.
 */
public static class _camerasize{
public int Width;
public int Height;
}
/**
 * When no camera exists or Camera.open throws, Ready(false) is raised and _camera stays null, with
 * the exception kept through setLastException; methods that use _camera are meant for after
 * Ready(true).
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _module,String _eventname) throws Exception{
ba = _ba;
this._module = _module;
this._eventname = _eventname;
// the asked camera, else the other one
int _id = _findcamera(_frontcamera);
// Example: front asked on a device with only a back camera gives _findcamera(true) = -1, then
// _findcamera(false) = 0, so the back camera opens.
if (_id<0) { 
_id = _findcamera(__c.Not(_frontcamera));};
_camera = null;
try {
if (_id>=0) { 
_camera = Camera.open(_id);};
 } 
       catch (RuntimeException e) {
ba.setLastException(e);
 };
if (_camera==null) { 
__c.CallSubNew2(ba,_module,_eventname+"_Ready",(Object)(__c.False));
return "";
 };
Camera.CameraInfo _info = new Camera.CameraInfo();
Camera.getCameraInfo(_id,_info);
isFrontCamera = _info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT;
// the screen's rotation in degrees, then the preview turned to match it (a front camera is mirrored)
int _degrees = 90*((Activity) ba.context).getWindowManager().getDefaultDisplay().getRotation();
if (isFrontCamera) { 
// Example: a front camera with orientation 270 and the display at rotation 1 (90 degrees) gives
// (360 - (270+90)%360)%360 = 0.
cameraRotation = (360-(_info.orientation+_degrees)%360)%360;
 }else {
// Example: a back camera with orientation 90 at 0 degrees gives 90; the +360 keeps the result
// non-negative, so orientation 90 at 270 degrees gives (90-270+360)%360 = 180.
cameraRotation = (_info.orientation-_degrees+360)%360;
 };
_camera.setDisplayOrientation(cameraRotation);
_parameters = _camera.getParameters();
previewWidth = _parameters.getPreviewSize().width;
previewHeight = _parameters.getPreviewSize().height;
// Calling _initialize again removes the earlier SurfaceView first, so repeated calls don't stack
// surfaces in the panel.
if (_surface!=null) { 
_panel.getObject().removeView(_surface);};
_surface = new SurfaceView(ba.context);
_panel.AddView(_surface,(int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
_camera.setPreviewDisplay(_surface.getHolder());
_camera.setPreviewCallback(new Camera.PreviewCallback() {
public void onPreviewFrame(byte[] _data,Camera _c) {
__c.CallSubNew2(ba,cameraexclass.this._module,cameraexclass.this._eventname+"_Preview",(Object)(_data));
}
});
// The preview is not started here; resumePreview starts it.
__c.CallSubNew2(ba,_module,_eventname+"_Ready",(Object)(__c.True));
return "";
}
/**
 * Returns the index of the first camera whose facing matches, or -1 when none does; one CameraInfo
 * is reused for every index.
 */
public int  _findcamera(boolean _front) throws Exception{
Camera.CameraInfo _info = new Camera.CameraInfo();
for (int _i = 0;_i < Camera.getNumberOfCameras();_i++ ) {
Camera.getCameraInfo(_i,_info);
if ((_info.facing==Camera.CameraInfo.CAMERA_FACING_FRONT)==_front) { 
return _i;};
 }
return -1;
}
public void takePicture() {
// Only the JPEG callback is given, with shutter and raw both null; the preview stops after a
// picture, and resumePreview restarts it.
_camera.takePicture(null,null,new Camera.PictureCallback() {
public void onPictureTaken(byte[] _data,Camera _c) {
__c.CallSubNew2(ba,_module,_eventname+"_PictureTaken",(Object)(_data));
}
});
}
public void autoFocus() {
_camera.autoFocus(new Camera.AutoFocusCallback() {
public void onAutoFocus(boolean _success,Camera _c) {
// focus_done is raised whatever _success is, and its name carries no event prefix.
__c.CallSubNew(ba,_module,"focus_done");
}
});
}
/**
 * Focuses now; active also cancels a focus still running, as a touch on the preview asks anew.
 */
public void setFocusActive(boolean _active) {
if (_active) { 
_camera.cancelAutoFocus();};
autoFocus();
}
public void setFlashMode(String _mode) {
// Before a camera has opened, the mode is dropped; otherwise it waits in _parameters for
// applySettings.
if (_parameters!=null) { 
_parameters.setFlashMode(_mode);};
}
/**
 * The camera's colour effects; the list stays uninitialised when it has none.
 */
public anywheresoftware.b4a.objects.collections.List getSupportedEffects() {
anywheresoftware.b4a.objects.collections.List _effects = new anywheresoftware.b4a.objects.collections.List();
_effects.setObject(_parameters.getSupportedColorEffects());
return _effects;
}
public String getCurrentEffect() {
return _parameters.getColorEffect();
}
public void setEffect(String _effect) {
_parameters.setColorEffect(_effect);
}
public _camerasize[] getSupportedPictureSizes() {
java.util.List<Camera.Size> _list = _parameters.getSupportedPictureSizes();
// One entry for each supported size, in the order the camera lists them.
_camerasize[] _sizes = new _camerasize[_list.size()];
for (int _i = 0;_i < _sizes.length;_i++ ) {
_sizes[_i] = new _camerasize();
_sizes[_i].Width = _list.get(_i).width;
_sizes[_i].Height = _list.get(_i).height;
 }
return _sizes;
}
public _camerasize getPictureSize() {
_camerasize _size = new _camerasize();
_size.Width = _parameters.getPictureSize().width;
_size.Height = _parameters.getPictureSize().height;
return _size;
}
public void setPictureSize(int _width,int _height) {
_parameters.setPictureSize(_width,_height);
}
public void setJpegQuality(int _quality) {
_parameters.setJpegQuality(_quality);
}
public boolean isZoomSupported() {
return _parameters.isZoomSupported();
}
public int getMaxZoom() {
return _parameters.getMaxZoom();
}
public void setZoomLevel(int _level) {
_parameters.setZoom(_level);
}
public void applySettings() {
_camera.setParameters(_parameters);
}
public void resumePreview() {
_camera.startPreview();
}
public void releaseCamera() {
if (_camera!=null) { 
// The callback is cleared first so no _Preview event arrives during release; the null check makes
// a second call do nothing.
_camera.setPreviewCallback(null);
_camera.stopPreview();
_camera.release();
_camera = null;
 };
}
public void saveImage(byte[] _data,String _dir,String _filename) throws Exception{
// False means the file is overwritten rather than appended to; the finally block closes it even
// when write throws.
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = __c.File.OpenOutput(_dir,_filename,__c.False);
try {
_out.getObject().write(_data);
 } finally {
_out.Close();
 };
}
/**
 * An NV21 preview frame as JPEG bytes.
 */
public byte[] encodeFrame(byte[] _data,int _quality) {
ByteArrayOutputStream _out = new ByteArrayOutputStream();
// The crop covers the whole frame; for example, a 640x480 preview at quality 80 compresses all
// 640x480 pixels at quality 80.
new YuvImage(_data,ImageFormat.NV21,previewWidth,previewHeight,null).compressToJpeg(new Rect(0,0,previewWidth,previewHeight),_quality,_out);
return _out.toByteArray();
}
}
