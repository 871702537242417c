/*
 * Lays a translucent dark panel with an indeterminate progress spinner over an activity and
 * toggles its visibility. `_initialize` must run first: it creates the panel and spinner through
 * `_class_globals`, adds them to the activity hidden, and only then can `_show`, `_hide` and
 * `_getvisible` work. The panel's touch events go to the empty `_dummy_touch` handler.
 */
package velmerel.controllo.rca;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class simpleprogressdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;

private void innerInitialize(BA _ba) throws Exception {
// The BA is built once per instance; the static `htSubs` map is loaded from the class on first use
// and then shared by every later instance.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "velmerel.controllo.rca.simpleprogressdialog");
if (htSubs == null) {
ba.loadHtSubs(getClass());
htSubs = ba.htSubs;
}
}
// Either path runs `_class_globals`, so the panel and spinner exist before `_initialize` uses
// them.
if (BA.isShellModeRuntimeCheck(ba)) {
getClass().getMethod("_class_globals", simpleprogressdialog.class).invoke(this, new Object[]{null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
   _overlaypanel = new PanelWrapper();
   _progressbar = new ProgressBarWrapper();
   return "";
}
public String  _dummy_touch(int _action,float _x,float _y) throws Exception{
   return "";
}
public boolean  _getvisible() throws Exception{
   return _overlaypanel.getVisible();
}
public String  _hide() throws Exception{
   _overlaypanel.setVisible(__c.False);
   return "";
}
public String  _initialize(BA _ba,ActivityWrapper _activityobj) throws Exception{
innerInitialize(_ba);
   _overlaypanel.Initialize(ba,"Dummy");
   _progressbar.Initialize(ba,"");
   _overlaypanel.setColor(__c.Colors.ARGB((int) (90),(int) (0),(int) (0),(int) (0)));
   // The overlay spans the full width, but its height is 100dip less than the screen: on an
   // 800px-tall screen at density 1, it is 700px tall.
   _activityobj.AddView((View)(_overlaypanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (100))));
   // centre the progress bar on the screen
   _overlaypanel.AddView((View)(_progressbar.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (60)))/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (60)))/(double)2),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
   // Starts hidden; only _show makes it visible.
   _overlaypanel.setVisible(__c.False);
   _progressbar.setIndeterminate(__c.True);
   return "";
}
public String  _show() throws Exception{
   // Moving the panel to the front keeps views added after `_initialize` from covering it.
   _overlaypanel.BringToFront();
   _overlaypanel.setVisible(__c.True);
   return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender, but always reports the sub as not found.
return BA.SubDelegator.SubNotFound;
}
public Common __c = null;
public PanelWrapper _overlaypanel = null;
public ProgressBarWrapper _progressbar = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public list_result _list_result = null;
public camera _camera = null;
public starter _starter = null;
}
