/*
 * Shows a full-screen splash image from the assets over an activity and holds it. It then fades
 * the image to black or slides it off screen, and finally tells main Splash_Complete. _initialize
 * stacks two full-size panels, the image underneath and a transparent black overlay on top, and
 * starts the timers. In fade mode t1 holds for _holdtime ms and then hands over to t2, whose ticks
 * raise the overlay's alpha. Otherwise t2 alone waits _holdtime and runs _slide_off if a direction
 * was set. Both paths remove the panels and call main through CallSubDelayed.
 */
package velmerel.controllo.rca;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class splashfade extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA wrapper once per instance and the sub table once per class. class_globals runs
     * on every call, so each _initialize starts with reset fields and new timers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velmerel.controllo.rca.splashfade");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", splashfade.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public int _varscreenwidth = 0;
public int _varscreenheight = 0;
public String _varslidedirection = "";
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _panelbackground = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
public anywheresoftware.b4a.objects.Timer _t1 = null;
public anywheresoftware.b4a.objects.Timer _t2 = null;
/**
 * Overlay opacity from 0 to 255, raised by 10 on each fade tick.
 */
public int _alpha = 0;
/**
 * True selects the t1-then-t2 fade path. False means t2 fires once after the hold time.
 */
public boolean _boolfadein = false;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public list_result _list_result = null;
public camera _camera = null;
public starter _starter = null;
public String  _class_globals() throws Exception{
_varscreenwidth = 0;
_varscreenheight = 0;
_varslidedirection = "";
_panelbackground = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_t1 = new anywheresoftware.b4a.objects.Timer();
_t2 = new anywheresoftware.b4a.objects.Timer();
_alpha = 0;
_boolfadein = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _frm,Object _callback1,String _drawable,int _gravityimage,int _holdtime,int _fadetime,String _slidedirection) throws Exception{
innerInitialize(_ba);
_varscreenwidth = _frm.getWidth();
_varscreenheight = _frm.getHeight();
_t1.Initialize(ba,"t1",_holdtime);
_t2.Initialize(ba,"t2",_fadetime);
// a slide direction replaces the fade
if (_slidedirection.equals("")==__c.False) { 
// Only the first letter counts, in either case, so "left" gives L. Any letter other than X, L, U,
// D or R leaves the direction empty, and the splash then simply disappears after the hold.
if (_slidedirection.substring((int) (0),(int) (1)).toUpperCase().equals("X")) { 
_varslidedirection = "X";
 };
if (_slidedirection.substring((int) (0),(int) (1)).toUpperCase().equals("L")) { 
_varslidedirection = "L";
 };
if (_slidedirection.substring((int) (0),(int) (1)).toUpperCase().equals("U")) { 
_varslidedirection = "U";
 };
if (_slidedirection.substring((int) (0),(int) (1)).toUpperCase().equals("D")) { 
_varslidedirection = "D";
 };
if (_slidedirection.substring((int) (0),(int) (1)).toUpperCase().equals("R")) { 
_varslidedirection = "R";
 };
// Setting the fade time to zero sends a slide through the no-fade branch below.
_fadetime = (int) (0);
 };
if (_fadetime<1) { 
// Without a fade, t2 doubles as the hold timer. Its interval becomes the hold time and its single
// tick ends the splash.
_t2.setInterval(_holdtime);
_boolfadein = __c.False;
 }else {
_boolfadein = __c.True;
 };
// only start when no splash is already running
if (_t1.getEnabled()==__c.False && _t2.getEnabled()==__c.False) { 
_pnl1.Initialize(ba,"_pnl1");
_pnl2.Initialize(ba,"_pnl2");
_panelbackground.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_drawable).getObject()));
_panelbackground.setGravity(_gravityimage);
_frm.AddView((android.view.View)(_pnl1.getObject()),(int) (0),(int) (0),_frm.getWidth(),_frm.getHeight());
_frm.AddView((android.view.View)(_pnl2.getObject()),(int) (0),(int) (0),_frm.getWidth(),_frm.getHeight());
// The overlay starts as fully transparent black, so the image shows until the fade darkens it.
_pnl2.setColor(__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_pnl1.setBackground((android.graphics.drawable.Drawable)(_panelbackground.getObject()));
_pnl1.BringToFront();
_pnl2.BringToFront();
if (_boolfadein==__c.True) { 
_t1.setEnabled(__c.True);
 }else {
_t2.setEnabled(__c.True);
 };
_alpha = (int) (0);
 };
return "";
}
public String  _slide_off() throws Exception{
_varslidedirection = _varslidedirection.toUpperCase();
_varslidedirection = _varslidedirection.substring((int) (0),(int) (1));
// Each case moves both panels 50 px per pass until pnl1 is wholly off screen, calling DoEvents on
// every pass so each step is drawn. For L with a width of 1080 the bound is -1080, so from a left
// of 0 it stops after 22 steps, at -1100.
switch (BA.switchObjectToInt(_varslidedirection,"L","U","D","R","X")) {
case 0: {
while (_pnl1.getLeft()>_varscreenwidth-_varscreenwidth*2) {
_pnl1.setLeft((int) (_pnl1.getLeft()-50));
_pnl2.setLeft((int) (_pnl2.getLeft()-50));
__c.DoEvents();
 }
;
 break; }
case 1: {
while (_pnl1.getTop()>_varscreenheight-_varscreenheight*2) {
_pnl1.setTop((int) (_pnl1.getTop()-50));
_pnl2.setTop((int) (_pnl2.getTop()-50));
__c.DoEvents();
 }
;
 break; }
case 2: {
while (_pnl1.getTop()<_varscreenheight) {
_pnl1.setTop((int) (_pnl1.getTop()+50));
_pnl2.setTop((int) (_pnl2.getTop()+50));
__c.DoEvents();
 }
;
 break; }
case 3: {
while (_pnl1.getLeft()<_varscreenwidth) {
_pnl1.setLeft((int) (_pnl1.getLeft()+50));
_pnl2.setLeft((int) (_pnl2.getLeft()+50));
__c.DoEvents();
 }
;
 break; }
case 4: {
while (_pnl1.getTop()>10) {
__c.Log("yy");
_pnl1.setTop((int) (_pnl1.getTop()-20));
_pnl2.setTop((int) (_pnl1.getTop()-20));
__c.DoEvents();
 }
;
while (_pnl1.getTop()<10) {
__c.Log("xx");
_pnl1.setTop((int) (_pnl1.getLeft()+30));
_pnl2.setTop((int) (_pnl2.getLeft()+30));
__c.DoEvents();
 }
;
// The last pass pushes both panels down 30 px at a time until pnl1's top reaches the screen
// height.
while (_pnl1.getTop()<_varscreenheight) {
_pnl1.setTop((int) (_pnl1.getTop()+30));
_pnl2.setTop((int) (_pnl2.getTop()+30));
__c.DoEvents();
 }
;
 break; }
}
;
return "";
}
public String  _t1_tick() throws Exception{
// The hold ends here: t1 stops and t2 starts ticking at the fade interval.
_t1.setEnabled(__c.False);
_t2.setEnabled(__c.True);
return "";
}
public String  _t2_tick() throws Exception{
if (_boolfadein==__c.True) { 
// darken the overlay step by step until fully opaque
_alpha = (int) (_alpha+10);
_pnl2.setColor(__c.Colors.ARGB(_alpha,(int) (0),(int) (0),(int) (0)));
// In steps of 10 the 26th tick reaches 260, which is clamped to 255. With a fade time of 20 ms
// that is about 520 ms of fading.
if (_alpha>=255) { 
_alpha = (int) (255);
_t2.setEnabled(__c.False);
_pnl1.RemoveView();
_pnl2.RemoveView();
__c.CallSubDelayed(ba,(Object)(main.getObject()),"Splash_Complete");
 };
 }else {
// The single no-fade tick stops t2 so it cannot fire again. The slide then runs to the end before
// the panels are removed.
_t2.setEnabled(__c.False);
if (_varslidedirection.equals("")==__c.False) { 
_slide_off();
 };
_pnl1.RemoveView();
_pnl2.RemoveView();
__c.CallSubDelayed(ba,(Object)(main.getObject()),"Splash_Complete");
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports the sub as not found, which leaves the call to BA's own lookup.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
