/*
 * Builds a side menu that slides in from the left edge of an activity, with a coloured header, a
 * version label and a list of items. _initialize must run once before any other call: it sets up
 * the BA context, creates the views and animations, adds them to the activity and leaves the menu
 * hidden. _show and _hide move the slide panel and the back panel on or off screen and start the
 * matching animation, and the out animation's end event makes the panel invisible. Picking an
 * item, or lifting a finger on the back panel, closes the menu and calls the main module's
 * changeMenu sub. An item click also passes the item's id to the caller's <eventname>_Click sub.
 */
package velmerel.controllo.rca;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class slidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; it is filled from this class's methods on the first
     * initialization and reused after that.
     */
    private static HashMap<String, Method> htSubs;
	
    /**
     * Creates the BA context only once per instance, then creates every view and animation field
     * through class_globals; in shell mode that sub is invoked by reflection instead of through an
     * event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velmerel.controllo.rca.slidemenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", velmerel.controllo.rca.slidemenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _slidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _headerpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _viewtitlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _versionlabel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
/**
 * Together with _eventname this gives the click callback: an item click calls the sub named
 * _eventname plus "_Click" on this object.
 */
public Object _eventscallback = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
/**
 * Both slide animations are built in _initialize and last 200 ms; only the out animation has an
 * event name, Out, so its end reaches _out_animationend.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _in_animation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _out_animation = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public velmerel.controllo.rca.main _main = null;
public velmerel.controllo.rca.list_result _list_result = null;
public velmerel.controllo.rca.camera _camera = null;
public velmerel.controllo.rca.starter _starter = null;

/**
 * Record for one menu entry's text, icon and id; Initialize sets them to an empty string, a new
 * bitmap and a new object.
 */
public static class _actionitem{
public boolean IsInitialized;
public String Text;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Image;
public Object Value;
public void Initialize() {
IsInitialized = true;
Text = "";
Image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Appends one row to the list; the row shows only the text and icon, and _id is stored as the row
 * value that _mlistview_itemclick later forwards.
 */
public String  _addmenuitem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image,Object _id) throws Exception{
velmerel.controllo.rca.slidemenu._actionitem _item = null;
_item = new velmerel.controllo.rca.slidemenu._actionitem();
_item.Initialize();
_item.Text = _text;
_item.Image = _image;
_item.Value = _id;
// Items without an image are added with a null bitmap
if (__c.Not(_image.IsInitialized())) { 
_listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(__c.Null),(Object)(_id));
 }else {
_listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_image.getObject()),(Object)(_id));
 };
return "";
}
public String  _class_globals() throws Exception{
_slidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_headerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_viewtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_subtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_versionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventscallback = new Object();
_eventname = "";
_listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_in_animation = new anywheresoftware.b4a.objects.AnimationWrapper();
_out_animation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Returns at once if the menu is already hidden. With width 300 both panels move to left -300, and
 * the out animation translates from +300 to 0, so the menu starts at its old place and slides off;
 * it turns invisible only when the animation ends.
 */
public String  _hide() throws Exception{
if (__c.Not(_isvisible())) { 
return "";};
_backpanel.setLeft((int) (-_backpanel.getWidth()));
_slidepanel.setLeft((int) (-_slidepanel.getWidth()));
_out_animation.Start((android.view.View)(_slidepanel.getObject()));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _eventscallb,String _eventname1,int _top,int _width) throws Exception{
innerInitialize(_ba);
int _exactwidth = 0;
// Activity width in pixels, used only to pick the item text size; widths below 240 or above 1920
// match no branch and set no size.
_exactwidth = _activity.getWidth();
_eventscallback = _eventscallb;
_eventname = _eventname1;
_slidepanel.Initialize(ba,"mSlidePanel");
_headerpanel.Initialize(ba,"");
_imageview1.Initialize(ba,"");
_listview1.Initialize(ba,"mListView");
// Rows use one line only: the second label is hidden and the first label fills the 50 dip row,
// centered vertically.
_listview1.getTwoLinesAndBitmap().SecondLabel.setVisible(__c.False);
_listview1.getTwoLinesAndBitmap().setItemHeight(__c.DipToCurrent((int) (50)));
_listview1.getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
_listview1.getTwoLinesAndBitmap().Label.setHeight(_listview1.getTwoLinesAndBitmap().getItemHeight());
_listview1.getTwoLinesAndBitmap().Label.setTop((int) (0));
// Text size depends on the activity width
if (_exactwidth>=240 && _exactwidth<=480) { 
_listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (14));
 }else if(_exactwidth>=481 && _exactwidth<=721) { 
_listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (18));
 }else if(_exactwidth>=721 && _exactwidth<=1024) { 
_listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (18));
 }else if(_exactwidth>=1025 && _exactwidth<=1280) { 
_listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (18));
 }else if(_exactwidth>=1281 && _exactwidth<=1536) { 
_listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (20));
 }else if(_exactwidth>=1537 && _exactwidth<=1920) { 
_listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (20));
 };
_listview1.getTwoLinesAndBitmap().ImageView.SetLayout(__c.DipToCurrent((int) (13)),__c.DipToCurrent((int) (13)),__c.DipToCurrent((int) (24)),__c.DipToCurrent((int) (24)));
_listview1.setColor(__c.Colors.LightGray);
_listview1.getTwoLinesAndBitmap().Label.setTextColor(__c.Colors.Black);
// Translates from -_width to 0, so after _show places the panel at left 0 it slides in from beyond
// the left edge.
_in_animation.InitializeTranslate(ba,"",-_width,(float) (0),(float) (0),(float) (0));
_in_animation.setDuration((long) (200));
_out_animation.InitializeTranslate(ba,"Out",_width,(float) (0),(float) (0),(float) (0));
_out_animation.setDuration((long) (200));
// The slide panel runs from _top to the bottom of the screen; on a 1000 px tall screen with _top
// 100 it is 900 px high.
_activity.AddView((android.view.View)(_slidepanel.getObject()),(int) (0),_top,_width,(int) (__c.PerYToCurrent((float) (100),ba)-_top));
_viewtitlelabel.Initialize(ba,"View");
_viewtitlelabel.setTextColor(__c.Colors.White);
_viewtitlelabel.setTextSize((float) (12));
_viewtitlelabel.setGravity(__c.Gravity.LEFT);
_subtitlelabel.Initialize(ba,"View");
_subtitlelabel.setTextColor(__c.Colors.White);
_subtitlelabel.setTextSize((float) (10));
_subtitlelabel.setGravity(__c.Gravity.LEFT);
_viewtitlelabel.setText(BA.ObjectToCharSequence("RCA assicura"));
_subtitlelabel.setText(BA.ObjectToCharSequence("by Example Soft"));
// Transparent full-screen panel that closes the menu when touched
_backpanel.Initialize(ba,"mBackPanel");
_backpanel.setColor(__c.Colors.Transparent);
// The back panel covers the whole screen but starts one screen width to the left, out of view,
// until _show moves it to 0.
_activity.AddView((android.view.View)(_backpanel.getObject()),(int) (-__c.PerXToCurrent((float) (100),ba)),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_imageview1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nafta-car_1.png").getObject()));
_imageview1.setGravity(__c.Gravity.FILL);
String _versionname = __c.Application.getVersionName();
_versionlabel.Initialize(ba,"View");
_versionlabel.setTextColor(__c.Colors.White);
_versionlabel.setTextSize((float) (10));
_versionlabel.setGravity(__c.Gravity.LEFT);
_versionlabel.setText(BA.ObjectToCharSequence("Ver: "+_versionname));
_headerpanel.setColor(__c.Colors.ARGB((int) (250),(int) (79),(int) (84),(int) (177)));
// The header takes the top 45% of the screen height at the slide panel's full width, and the list
// is placed right below it.
_slidepanel.AddView((android.view.View)(_headerpanel.getObject()),(int) (0),(int) (0),_slidepanel.getWidth(),__c.PerYToCurrent((float) (45),ba));
// The image starts 10% of the screen width in from the left and is 27% of the screen width
// narrower than the header.
_headerpanel.AddView((android.view.View)(_imageview1.getObject()),__c.PerXToCurrent((float) (10),ba),__c.DipToCurrent((int) (0)),(int) (_headerpanel.getWidth()-__c.PerXToCurrent((float) (27),ba)),_headerpanel.getHeight());
_headerpanel.AddView((android.view.View)(_versionlabel.getObject()),__c.DipToCurrent((int) (20)),(int) (_headerpanel.getHeight()-__c.DipToCurrent((int) (20))),_headerpanel.getWidth(),__c.DipToCurrent((int) (25)));
_slidepanel.AddView((android.view.View)(_listview1.getObject()),(int) (0),_headerpanel.getHeight(),_slidepanel.getWidth(),_slidepanel.getHeight());
// The menu starts hidden, so the first _show call gets past its visibility check.
_slidepanel.setVisible(__c.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _slidepanel.getVisible();
}
public String  _mbackpanel_touch(int _action,float _x,float _y) throws Exception{
// Only the finger lift closes the menu, so one tap gives a single hide and a single changeMenu
// call.
if (_action==android.view.MotionEvent.ACTION_UP) { 
_hide();
__c.CallSubNew(ba,(Object)(_main.getObject()),"changeMenu");
 };
return "";
}
public String  _mlistview_itemclick(int _index,Object _value) throws Exception{
_hide();
__c.CallSubNew(ba,(Object)(_main.getObject()),"changeMenu");
// If the caller has no matching sub, the click only closes the menu.
if (__c.SubExists(ba,_eventscallback,_eventname+"_Click")) { 
__c.CallSubNew2(ba,_eventscallback,_eventname+"_Click",_value);
 };
return "";
}
/**
 * Handler for the out animation's end; hiding here rather than in _hide lets the slide-out be
 * seen.
 */
public String  _out_animationend() throws Exception{
_slidepanel.setVisible(__c.False);
return "";
}
public String  _show() throws Exception{
if (_isvisible()==__c.True) { 
return "";};
// Order matters: the back panel is raised first and the slide panel after it, so the menu stays
// above the touch-catching layer.
_backpanel.BringToFront();
_slidepanel.BringToFront();
_backpanel.setLeft((int) (0));
_slidepanel.setLeft((int) (0));
_slidepanel.setVisible(__c.True);
_in_animation.Start((android.view.View)(_slidepanel.getObject()));
return "";
}
// No subs are dispatched through this delegator
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then answers SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
