/*
 * Runs a camera screen that reads a vehicle plate by OCR from either live preview frames or a full
 * picture. Android lifecycle callbacks are forwarded to the BA runtime, which raises the
 * underscore-prefixed subs by name (activity_create, camera1_preview and so on). Creation waits
 * for the first layout, then runs process globals, Globals and Activity_Create; Activity_Resume
 * opens the camera, and Camera1_Ready sizes bitmap_prev. After that, preview frames are sampled at
 * most every 1.5 s on a worker thread. Each path crops the centre of the image to the image view's
 * size, greyscales it and passes JPEG bytes to the OCR task. State is shared through static fields
 * and mostCurrent, and accepting a result copies the label text into main before finishing.
 */
package velmerel.controllo.rca;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items to the instance; most subs below are
 * static and reach views through mostCurrent.
 */
public class camera extends Activity implements B4AActivity{
	/**
	 * Points at the instance in front: set in onCreate and onResume, cleared in onPause, so static
	 * subs that dereference it must run only while the activity is being created or is resumed.
	 */
	public static camera mostCurrent;
	/**
	 * Static guard that stops WaitForLayout from running afterFirstLayout twice; onCreate resets
	 * it to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to it as
	 * FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing; a later onCreate finishes it if it
     * is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    public static JavaObject _javascript = null;
/**
 * Time in ms of the last frame handed to processing; both preview handlers read and write it, so
 * they throttle against each other.
 */
public static long _lastframetime = 0L;
public static long _lastcapturetime = 0L;
/**
 * Worker wrapper built in process globals; Initialise with the Thread1 prefix runs once per
 * process, making Thread1_Ended its completion event.
 */
public static anywheresoftware.b4a.agraham.threading.Threading _thread1 = null;
/**
 * Plate text written by recognizeFromBitmap on the worker thread and read by Update_1 on the UI
 * thread.
 */
public static String _detectedplate = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public static boolean _frontcamera = false;
public velmerel.controllo.rca.cameraexclass _cameraexclass = null;
public com.talvaren.talvarenCarCheckLite.TalvarenOCRTask _ocrtask = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dst = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_targa = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ok_accetta = null;
public velmerel.controllo.rca.simpleprogressdialog _progressdialog = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnflash = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
/**
 * Preview size in camera pixels, read back after Camera1_Ready and used to size bitmap_prev.
 */
public static int _previewwidth = 0;
public static int _previewheight = 0;
/**
 * Divides the preview size into bitmap_prev's size; Globals leaves it 0 and Activity_Create sets
 * it to 1, so Activity_Create must run before any camera event that divides by it.
 */
public static int _downsamplefactor = 0;
/**
 * Target of the NV21 conversion; its size fixes the frame length that Camera1_Preview expects.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap_prev = null;
public jcp.b4a.nv21util.NV21util _nv21converter = null;
public static boolean _effect = false;
public static String[] _eff = null;
public static int _counter = 0;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public velmerel.controllo.rca.main _main = null;
public velmerel.controllo.rca.list_result _list_result = null;
public velmerel.controllo.rca.starter _starter = null;

public static Class<?> getObject() {
		return camera.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // The process-wide BA is built once; later instances reuse it and instead close a stale
        // earlier instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "velmerel.controllo.rca", "velmerel.controllo.rca.camera");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (camera).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears the flag after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA reference; afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet in onCreate, so creation continues from WaitForLayout once
        // the BALayout is measured; it is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Re-polls every 5 ms until the layout has a width.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before activity_create loads any views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while waiting for layout; then only that one
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "velmerel.controllo.rca", "velmerel.controllo.rca.camera");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "velmerel.controllo.rca.camera", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then Globals, which builds the wrappers that activity_create
        // dereferences; skipping or reordering these leaves them null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (camera) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after the event, so FirstTime is true exactly once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised here only if this instance is still current after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (camera) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection on API 11+ so the menu is rebuilt from
        // items added during create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily; it stays null when no item is added, which makes onCreateOptionsMenu
		// return false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action-bar home button only when an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false tells Android not to show a menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event is the item's event name lower-cased with BA.cul plus _click, e.g. MnuSave
			// raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home button is handled here; other items use their own click listeners.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
        	return super.onOptionsItemSelected(item); 
    }  
    @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Boolean, not boolean: null means activity_keypress has not been looked up yet; the
		// answer is then cached for this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18+ Back is consumed at once and the sub runs later from the handler, where
			// its result can only decide whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously so the sub's result decides whether default
				// handling follows.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null or true consumes the key, and null is tested first so unboxing never throws;
			// false with Back finishes the activity, and false with other keys falls through.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup and caching as for activity_keypress.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (camera) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so static subs and ResumeMessage see no current instance while paused.
        mostCurrent = null;

        // Kept weakly only when not finishing, so a recreated instance can finish this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if another instance became current after posting or this one was
			// collected.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (camera) Resume **");
		    if (mostCurrent != null)
        	    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook gets only the two codes; the Intent goes to processBA alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Indexes grantResults with the same i, so both arrays are taken to have equal length.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Process globals live in the main module and are reached by reflection; any
                // failure becomes a RuntimeException that stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the camera layout, which binds the views built in Globals; the progress dialog is then
// added and hidden until focusing starts.
mostCurrent._activity.LoadLayout("camera",mostCurrent.activityBA);
mostCurrent._progressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._progressdialog._hide();
mostCurrent._seekbar1.setValue((int) (20));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("RCAassicura"));
mostCurrent._lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// Centres a 320x50 dip banner at the bottom: on a 1080x1920 px screen at density 3, adx = (1080 -
// 960) / 2 = 60 and ady = 1920 - 150 = 1770.
int _adx = (int) ((mostCurrent._lv.Width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2);
int _ady = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// An uninitialized ad view is created, added and loaded; one already initialized is only moved.
if (mostCurrent._adview.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"BannerFarmacie","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",mostCurrent._adview.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview.getObject()),_adx,_ady,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview.LoadAd();
 }else {
mostCurrent._adview.setLeft(_adx);
mostCurrent._adview.setTop(_ady);
 };
mostCurrent._lbl_targa.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lastframetime = (long) (0);
_lastcapturetime = (long) (0);
// Set before Activity_Resume opens the camera, since Camera1_Ready and Camera1_Preview divide by
// it.
_downsamplefactor = (int) (1);
// Hidden until Camera1_Ready has positioned it.
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_firsttime) { 
_thread1.Initialise(processBA,"Thread1");
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause turns the torch off and releases the camera; Activity_Resume reopens it through
// InitCamera.
mostCurrent._cameraexclass.setFlashMode("off");
mostCurrent._cameraexclass.releaseCamera();
mostCurrent._adview.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
_initcamera();
mostCurrent._adview.Resume();
return "";
}
public static String  _btneffect_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _effects = null;
String _mode = "";
_effects = new anywheresoftware.b4a.objects.collections.List();
_effects = mostCurrent._cameraexclass.getSupportedEffects();
if (_effects.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Effects not supported."),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Cycles and wraps: with [none, mono, negative] and mono current, 1 + 1 = 2 gives negative; from
// negative, 3 % 3 = 0 gives none. A current effect missing from the list gives IndexOf -1, so the
// first entry is chosen.
_mode = BA.ObjectToString(_effects.Get((_effects.IndexOf((Object)(mostCurrent._cameraexclass.getCurrentEffect()))+1)%_effects.getSize()));
mostCurrent._cameraexclass.setEffect(_mode);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mode),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cameraexclass.applySettings();
 };
return "";
}
public static String  _btnflash_click() throws Exception{
// the flag is true while the torch is off
if (mostCurrent._main._flashoff) { 
mostCurrent._cameraexclass.setFlashMode("torch");
mostCurrent._btnflash.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"idea_accesa.png").getObject()));
mostCurrent._main._flashoff = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._cameraexclass.setFlashMode("off");
mostCurrent._btnflash.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"idea_spenta.png").getObject()));
mostCurrent._main._flashoff = anywheresoftware.b4a.keywords.Common.True;
 };
// Flash changes take effect only after applySettings.
mostCurrent._cameraexclass.applySettings();
return "";
}
public static String  _btnfocus_click() throws Exception{
// Focus mode goes off and the dialog stays up until Focus_Done hides it.
mostCurrent._cameraexclass.setFocusActive(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressdialog._show();
return "";
}
public static String  _btnpicturesize_click() throws Exception{
velmerel.controllo.rca.cameraexclass._camerasize[] _sizes = null;
velmerel.controllo.rca.cameraexclass._camerasize _current = null;
int _found = 0;
int _i = 0;
velmerel.controllo.rca.cameraexclass._camerasize _size = null;
_sizes = mostCurrent._cameraexclass.getSupportedPictureSizes();
_current = mostCurrent._cameraexclass.getPictureSize();
{
final int limit8 = (int) (_sizes.length-1);
// With no match the loop leaves _i at sizes.length, so the choice is (length + 1) % length, the
// second entry when there are two or more; an empty array would divide by zero.
for (_i = 0;_i <= limit8 ;_i++ ) {
if (_sizes[_i].Width==_current.Width && _sizes[_i].Height==_current.Height) { 
break;
 };
 }
};
// move on to the next size after the current one
_found = (int) ((_i+1)%_sizes.length);
// With 4 sizes and the current one at index 3, (3 + 1) % 4 = 0 wraps to the first.
_size = _sizes[_found];
mostCurrent._cameraexclass.setPictureSize(_size.Width,_size.Height);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_size.Width)+"x"+BA.NumberToString(_size.Height)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cameraexclass.applySettings();
return "";
}
public static String  _btntakepicture_click() throws Exception{
mostCurrent._cameraexclass.takePicture();
return "";
}
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
// The preview is restarted first; ProcessCapturedPicture restarts it again after saving.
mostCurrent._cameraexclass.resumePreview();
_processcapturedpicture(_data);
return "";
}
public static String  _camera1_preview(byte[] _data) throws Exception{
Object[] _objects = null;
long _t = 0L;
// Single-slot argument array for the worker; slot 0 later carries the frame bytes to Thread_Sub1.
_objects = new Object[(int) (1)];
{
int d0 = _objects.length;
for (int i0 = 0;i0 < d0;i0++) {
_objects[i0] = new Object();
}
}
;
_t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// At most one frame per 1.5 s is looked at; frames in between are dropped.
if (_t-_lastframetime>=1500) { 
// frame size does not match the preview bitmap: resize the bitmap instead of processing
if (_data.length!=mostCurrent._bitmap_prev.getWidth()*3*_downsamplefactor*mostCurrent._bitmap_prev.getHeight()*_downsamplefactor/(double)2) { 
// NV21 holds 12 bits per pixel, so a W x H frame is W*H*3/2 bytes: a 1280x720 preview at factor 1
// gives 1,382,400. The product is the same for a swapped bitmap, so only a change in size lands
// here.
anywheresoftware.b4a.keywords.Common.Log("Not processing");
// The bitmap keeps the preview's orientation when preview and screen are both landscape or both
// portrait, otherwise it is swapped: a 1280x720 preview on a 1080x1920 screen gives 720x1280.
if ((_previewwidth > _previewheight && anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) || (_previewwidth < _previewheight && anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))) { 
mostCurrent._bitmap_prev.InitializeMutable((int) (_previewwidth/(double)_downsamplefactor),(int) (_previewheight/(double)_downsamplefactor));
 }else {
mostCurrent._bitmap_prev.InitializeMutable((int) (_previewheight/(double)_downsamplefactor),(int) (_previewwidth/(double)_downsamplefactor));
 };
 }else {
_objects[(int) (0)] = (Object)(_data);
_thread1.setName("B4A Thread 1");
// Thread_Sub1 runs off the UI thread and reads the shared bitmap_prev; its drawing waits for a
// picture being processed.
_thread1.Start(getObject(),"Thread_Sub1",_objects);
// Updated only when a worker starts, so after a resize the next frame is checked at once.
_lastframetime = _t;
 };
 };
return "";
}
public static String  _camera1_ready(boolean _success) throws Exception{
if (_success) { 
mostCurrent._cameraexclass.setJpegQuality((int) (100));
mostCurrent._cameraexclass.autoFocus();
mostCurrent._cameraexclass.applySettings();
mostCurrent._cameraexclass.resumePreview();
// Picks the picture size; the preview size is then read back from the camera class.
_choosematchingpreviewsize();
_previewwidth = mostCurrent._cameraexclass.previewWidth;
_previewheight = mostCurrent._cameraexclass.previewHeight;
if ((_previewwidth > _previewheight && anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) || (_previewwidth < _previewheight && anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))) { 
mostCurrent._bitmap_prev.InitializeMutable((int) (_previewwidth/(double)_downsamplefactor),(int) (_previewheight/(double)_downsamplefactor));
 }else {
mostCurrent._bitmap_prev.InitializeMutable((int) (_previewheight/(double)_downsamplefactor),(int) (_previewwidth/(double)_downsamplefactor));
 };
// Centres panel2 at the image view's size: a 1080 px wide screen with an 800 px wide image view
// gives left (1080 - 800) / 2 = 140.
int _safezonewidthcameraimage = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imageview1.getWidth());
int _safezoneheightcameraimage = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imageview1.getHeight());
mostCurrent._panel2.setLeft((int) (_safezonewidthcameraimage/(double)2));
mostCurrent._panel2.setTop((int) (_safezoneheightcameraimage/(double)2));
mostCurrent._panel2.setWidth(mostCurrent._imageview1.getWidth());
mostCurrent._panel2.setHeight(mostCurrent._imageview1.getHeight());
 }else {
// A failed open only shows a long toast; panel2 is still made visible below.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot open camera."),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _ccamera1_preview(byte[] _data) throws Exception{
long _t = 0L;
_t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// One encoded frame per 2 s at most, throttled on the same timestamp as Camera1_Preview.
if (_t-_lastframetime>=2000) { 
mostCurrent._cameraexclass.encodeFrame(_data,(int) (100));
_lastframetime = _t;
 };
return "";
}
public static String  _changecamera_click() throws Exception{
mostCurrent._cameraexclass.releaseCamera();
// The flipped flag is then overwritten by InitCamera with what the camera class reports it opened.
_frontcamera = anywheresoftware.b4a.keywords.Common.Not(_frontcamera);
_initcamera();
return "";
}
public static String  _focus_done() throws Exception{
mostCurrent._progressdialog._hide();
return "";
}
public static byte[]  _bitmaptojpegbytes(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _bytes = null;
try {
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Initial capacity 1; the byte stream grows as JPEG data is written.
_out.InitializeToBytesArray((int) (1));
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_bytes = _out.ToBytesArray();
_out.Close();
_out.Flush();
 } 
       catch (Exception e12) {
			// On any failure the exception is recorded and null is returned instead of throwing.
			processBA.setLastException(e12);
_bytes = (byte[])(anywheresoftware.b4a.keywords.Common.Null);
 };
return _bytes;
}
public static String  _process_globals() throws Exception{
// Built once per process, so the JavaObject and worker wrapper survive activity recreation.
_javascript = new JavaObject();
_lastframetime = 0L;
_lastcapturetime = 0L;
_thread1 = new anywheresoftware.b4a.agraham.threading.Threading();
return "";
}
public static String  _ok_accetta_click() throws Exception{
// The plate text is handed to main before this activity closes.
mostCurrent._main._ocr_targa /*String*/  = mostCurrent._lbl_targa.getText();
mostCurrent._activity.Finish();
return "";
}
public static String  _panel1_touch(int _action,float _x,float _y) throws Exception{
// Touching the preview panel turns focus mode on, the opposite of btnFocus.
mostCurrent._cameraexclass.setFocusActive(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Called from Camera1_PictureTaken with the picture bytes.
 */
public static synchronized String  _processcapturedpicture(byte[] _data) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
float _centerx = 0f;
float _centery = 0f;
int _panelleft = 0;
int _paneltop = 0;
int _sourceguideleftupstart = 0;
int _sourceguidetopupstart = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _targa = "";
// Cleared first so main sees no stale plate if nothing is recognised.
mostCurrent._main._ocr_targa /*String*/  = "";
String _dirsdcard = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
// The full picture goes to 1.jpg in the external storage root and is read back into _b1; the
// broadcast below asks the media scanner to index that file.
mostCurrent._cameraexclass.saveImage(_data,_dirsdcard,"1.jpg");
mostCurrent._cameraexclass.resumePreview();
_phone = new anywheresoftware.b4a.phone.Phone();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_dirsdcard,"1.jpg"));
_phone.SendBroadcastIntent((android.content.Intent)(_intent.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._b1.Initialize(_dirsdcard,"1.jpg");
mostCurrent._b2.InitializeMutable(mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight());
mostCurrent._canvas.Initialize2((android.graphics.Bitmap)(mostCurrent._b2.getObject()));
// scale between the picture and the screen
_centerx = (float) (mostCurrent._b1.getWidth()/(double)anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_centery = (float) (mostCurrent._b1.getHeight()/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Worked case: a 3840x2160 picture on a 1920x1080 screen gives scale 2 on both axes; with an
// 800x200 image view, panel2 goes to left (1920 - 800) / 2 = 560 and top (1080 - 200) / 2 = 440.
_panelleft = (int) ((mostCurrent._b1.getWidth()/(double)_centerx-mostCurrent._imageview1.getWidth())/(double)2);
_paneltop = (int) ((mostCurrent._b1.getHeight()/(double)_centery-mostCurrent._imageview1.getHeight())/(double)2);
mostCurrent._panel2.setLeft(_panelleft);
mostCurrent._panel2.setTop(_paneltop);
mostCurrent._panel2.setWidth(mostCurrent._imageview1.getWidth());
mostCurrent._panel2.setHeight(mostCurrent._imageview1.getHeight());
// Same case: the source runs from (3840 - 1600) / 2 = 1120, (2160 - 400) / 2 = 880 to 2720, 1280,
// a 1600x400 region scaled into the 800x200 destination.
_sourceguideleftupstart = (int) ((mostCurrent._b1.getWidth()-mostCurrent._imageview1.getWidth()*_centerx)/(double)2);
_sourceguidetopupstart = (int) ((mostCurrent._b1.getHeight()-mostCurrent._imageview1.getHeight()*_centery)/(double)2);
mostCurrent._src.Initialize(_sourceguideleftupstart,_sourceguidetopupstart,(int) (_centerx*mostCurrent._imageview1.getWidth()+_sourceguideleftupstart),(int) (_centery*mostCurrent._imageview1.getHeight()+_sourceguidetopupstart));
mostCurrent._dst.Initialize((int) (0),(int) (0),mostCurrent._imageview1.getWidth(),mostCurrent._imageview1.getHeight());
mostCurrent._canvas.DrawBitmap((android.graphics.Bitmap)(mostCurrent._b1.getObject()),(android.graphics.Rect)(mostCurrent._src.getObject()),(android.graphics.Rect)(mostCurrent._dst.getObject()));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The crop is written to test.jpg and reloaded as _b3; the stream is closed in finally even if
// compression throws.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirsdcard,"test.jpg",anywheresoftware.b4a.keywords.Common.False);
try {
mostCurrent._b2.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
 } finally {
_out.Close();
 };
mostCurrent._b3.Initialize(_dirsdcard,"test.jpg");
_javascript.InitializeContext(processBA);
// The colour crop is shown first; _b3 is then replaced by the greyscale copy from
// applyGreyscaleEffect, called by name through the JavaObject.
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._b3.getObject()));
mostCurrent._b3.setObject((android.graphics.Bitmap)(_javascript.RunMethod("applyGreyscaleEffect",new Object[]{(Object)(mostCurrent._b3.getObject())})));
// OCR
_r.Initialize((int) (0),(int) (0),mostCurrent._b3.getWidth(),mostCurrent._b3.getHeight());
// OCR gets the whole greyscale bitmap, both as a full rectangle and as JPEG bytes.
_targa = mostCurrent._ocrtask.CheckTarga(_r.getObject(),_bitmaptojpegbytes(mostCurrent._b3));
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_targa.length()>0) { 
// Only 7-character results are shown; other non-empty lengths leave the label hidden.
if (_targa.length()==7) { 
// the middle three characters are digits: fix letters read in their place
String _char1 = _targa.substring((int) (2),(int) (3));
String _char2 = _targa.substring((int) (3),(int) (4));
String _char3 = _targa.substring((int) (4),(int) (5));
// Example: ABO12CD gives O12, corrected to 012, so the label reads AB012CD; String.replace changes
// every occurrence of the triple, not only the one at index 2.
String _original = _char1+_char2+_char3;
if (_char1.equals("O")) { 
_char1 = "0";};
if (_char2.equals("O")) { 
_char2 = "0";};
if (_char3.equals("O")) { 
_char3 = "0";};
if (_char1.equals("I")) { 
_char1 = "1";};
if (_char2.equals("I")) { 
_char2 = "1";};
if (_char3.equals("I")) { 
_char3 = "1";};
mostCurrent._lbl_targa.setText(BA.ObjectToCharSequence(_targa.replace(_original,_char1+_char2+_char3)));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._b3.getObject()));
mostCurrent._lbl_targa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(mostCurrent._progressdialog._getvisible()) { 
// With no text, the greyscale crop is shown only while the progress dialog is up.
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._b3.getObject()));
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Reached on every path that does not throw, so the dialog is always hidden afterwards.
mostCurrent._progressdialog._hide();
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
if (mostCurrent._cameraexclass.isZoomSupported()) { 
// Maps 0-100 onto the zoom range: value 20 with a maximum of 60 gives 12, and the cast truncates.
mostCurrent._cameraexclass.setZoomLevel((int) ((_value/(double)100)*(mostCurrent._cameraexclass.getMaxZoom())));
mostCurrent._cameraexclass.applySettings();
 };
 };
return "";
}
public static String  _choosematchingpreviewsize() throws Exception{
velmerel.controllo.rca.cameraexclass._camerasize[] _sizes = null;
velmerel.controllo.rca.cameraexclass._camerasize _biggestsize = null;
velmerel.controllo.rca.cameraexclass._camerasize _bestsize = null;
// Works on picture sizes, not preview sizes, and needs at least one entry.
_sizes = mostCurrent._cameraexclass.getSupportedPictureSizes();
_biggestsize = _sizes[_sizes.length-1];
{
final int limit13 = (int) (_sizes.length-1);
for (int _i = 0;_i <= limit13 ;_i++ ) {
// use the first size whose height matches the screen width
if (_sizes[_i].Height==anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
// _i is below length here, so the modulo leaves it unchanged.
_bestsize = _sizes[(int) (_i%_sizes.length)];
mostCurrent._cameraexclass.setPictureSize(_bestsize.Width,_bestsize.Height);
mostCurrent._cameraexclass.applySettings();
if (true) return "";
 };
 }
};
// When no height equals the screen width in pixels, the last listed size is used.
_bestsize = _sizes[_sizes.length-1];
mostCurrent._cameraexclass.setPictureSize(_bestsize.Width,_bestsize.Height);
mostCurrent._cameraexclass.applySettings();
return "";
}
/**
 * Runs on the worker thread started by Camera1_Preview, with the frame bytes as _data.
 */
public static String  _thread_sub1(byte[] _data) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Start check plate ");
_eff[(int) (0)] = "Normal";
_eff[(int) (1)] = "Negate";
// Decodes the NV21 frame into bitmap_prev at factor times the bitmap's size, taking front-camera
// and rotation from the camera class.
mostCurrent._nv21converter.proceed(_data,(int) (_downsamplefactor*mostCurrent._bitmap_prev.getWidth()),(int) (_downsamplefactor*mostCurrent._bitmap_prev.getHeight()),_downsamplefactor,mostCurrent._bitmap_prev.getObject(),_effect,mostCurrent._cameraexclass.isFrontCamera,mostCurrent._cameraexclass.cameraRotation,_counter);
// Recognises from that same bitmap; the result reaches the UI through Update_1.
recognizeFromBitmap(mostCurrent._bitmap_prev);
return "";
}
public static String  _thread1_ended(boolean _success,String _error) throws Exception{
// Logs whenever the thread ends; _success is not checked.
anywheresoftware.b4a.keywords.Common.Log("Error check plate "+_error);
return "";
}
/**
 * Runs on the UI thread via RunOnGuiThread and applies ProcessCapturedPicture's digit correction
 * to _detectedplate.
 */
public static String  _update_1() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("plate "+_detectedplate);
if (_detectedplate.length()>0) { 
if (_detectedplate.length()==7) { 
String _char1 = _detectedplate.substring((int) (2),(int) (3));
String _char2 = _detectedplate.substring((int) (3),(int) (4));
String _char3 = _detectedplate.substring((int) (4),(int) (5));
String _original = _char1+_char2+_char3;
if (_char1.equals("O")) { 
_char1 = "0";};
if (_char2.equals("O")) { 
_char2 = "0";};
if (_char3.equals("O")) { 
_char3 = "0";};
if (_char1.equals("I")) { 
_char1 = "1";};
if (_char2.equals("I")) { 
_char2 = "1";};
if (_char3.equals("I")) { 
_char3 = "1";};
String _plate = _detectedplate.replace(_original,_char1+_char2+_char3);
mostCurrent._lbl_targa.setText(BA.ObjectToCharSequence(_plate));
// Shows _b2, the colour crop, not the greyscale copy sent to OCR.
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._b2.getObject()));
mostCurrent._lbl_targa.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(mostCurrent._progressdialog._getvisible()) { 
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(mostCurrent._b2.getObject()));
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._progressdialog._hide();
return "";
}
public Bitmap  applyGreyscaleEffect(Bitmap _bitmap) {
    // Bitmap.createBitmap with a size and config returns a new mutable bitmap, leaving the source
    // unchanged.
    Bitmap mutableBitmap = Bitmap.createBitmap(_bitmap.getWidth(), _bitmap.getHeight(), _bitmap.getConfig());
    int width = _bitmap.getWidth();
    int height = _bitmap.getHeight();

    // The outer variable runs over columns and is passed as the x coordinate, the inner one over
    // rows, so each pixel is visited once.
    for (int y = 0; y < width; y++) {
        for (int x = 0; x < height; x++) {
            int pixelColor = _bitmap.getPixel(y, x);

            int alpha = Color.alpha(pixelColor);

            // Calculate grayscale value
            int red = Color.red(pixelColor);
            int green = Color.green(pixelColor);
            int blue = Color.blue(pixelColor);
            // Weighted luma: pure red (255, 0, 0) gives 0.299 * 255 = 76 after truncation, and
            // alpha is kept.
            int gray = (int) (0.299 * red + 0.587 * green + 0.114 * blue);

            // Set the new color in the mutableBitmap
            mutableBitmap.setPixel(y, x, Color.argb(alpha, gray, gray, gray));
        }
    }

    return mutableBitmap;
}

public Bitmap applyContrastEffect(Bitmap _bitmap, double _contrast) {

    int width = _bitmap.getWidth();
    int height = _bitmap.getHeight();

    Bitmap mutableBitmap = Bitmap.createBitmap(width, height, _bitmap.getConfig());
    // Squared factor: _contrast 0 gives 1, 50 gives 2.25, and -100 gives 0, turning every channel
    // into 127.
    double contrast = Math.pow((100 + _contrast) / 100, 2);

    for (int y = 0; y < width; y++) {
        for (int x = 0; x < height; x++) {
            int pixelColor = _bitmap.getPixel(y, x);

            int alpha = Color.alpha(pixelColor);

            // Apply contrast to the red channel
            int red = (int) (((((Color.red(pixelColor) / 255.0) - 0.5) * contrast + 0.5) * 255.0));
            // Example with factor 2.25: channel 200 gives ((0.784 - 0.5) * 2.25 + 0.5) * 255 =
            // 290, clamped to 255.
            if (red < 0) {
                red = 0;
            } else if (red > 255) {
                red = 255;
            }

            // Apply contrast to the green channel
            int green = (int) (((((Color.green(pixelColor) / 255.0) - 0.5) * contrast + 0.5) * 255.0));
            if (green < 0) {
                green = 0;
            } else if (green > 255) {
                green = 255;
            }

            // Apply contrast to the blue channel
            int blue = (int) (((((Color.blue(pixelColor) / 255.0) - 0.5) * contrast + 0.5) * 255.0));
            if (blue < 0) {
                blue = 0;
            } else if (blue > 255) {
                blue = 255;
            }

            // Set the new color in the mutableBitmap
mutableBitmap.setPixel(y, x, Color.argb(alpha, red, green, blue));
        }
    }

    return mutableBitmap;
}

// Synchronized with ProcessCapturedPicture: both draw through _b1, _b2, _canvas, _src, _dst and _javascript.
public static synchronized String recognizeFromBitmap(CanvasWrapper.BitmapWrapper bitmapToProcess) throws Exception {

    // Separate wrapper for the greyscale result, so _b3 from the picture path is left alone.
    CanvasWrapper.BitmapWrapper finalBitmapWrapper = new CanvasWrapper.BitmapWrapper();
    CanvasWrapper.RectWrapper rectWrapper;

    // From here _b1 holds the same bitmap as bitmap_prev, not a copy; the wrappers stay apart.
    mostCurrent._b1.setObject(bitmapToProcess.getObject());
    mostCurrent._main._ocr_targa /*String*/  = "";

    rectWrapper = new CanvasWrapper.RectWrapper();
    // _b2 is recreated at the image view's size for each frame.
    mostCurrent._b2.InitializeMutable(mostCurrent._imageview1.getWidth(), mostCurrent._imageview1.getHeight());
    mostCurrent._canvas.Initialize2((android.graphics.Bitmap) (mostCurrent._b2.getObject()));

// Calcolo le coordinate del rettangolo (ordine: left, top, right, bottom)

    int sourceGuideLeftUpStart = (int) ((mostCurrent._b1.getWidth() - mostCurrent._imageview1.getWidth()) / (double) 2);
    // No scaling here: a 1280x720 bitmap_prev with an 800x200 image view gives a source of 240,
    // 260 to 1040, 460, drawn 1:1.
    int sourceGuideTopUpStart = (int) ((mostCurrent._b1.getHeight() - mostCurrent._imageview1.getHeight()) / (double) 2);

    mostCurrent._src.Initialize(sourceGuideLeftUpStart, sourceGuideTopUpStart, mostCurrent._imageview1.getWidth() + sourceGuideLeftUpStart, mostCurrent._imageview1.getHeight() + sourceGuideTopUpStart);
    mostCurrent._dst.Initialize(0, 0, mostCurrent._imageview1.getWidth(), mostCurrent._imageview1.getHeight());

    mostCurrent._canvas.DrawBitmap((android.graphics.Bitmap) (mostCurrent._b1.getObject()), (android.graphics.Rect) (mostCurrent._src.getObject()), (android.graphics.Rect) (mostCurrent._dst.getObject()));
    rectWrapper.Initialize(0, 0, mostCurrent._b2.getWidth(), mostCurrent._b2.getHeight());

    _javascript.InitializeContext(processBA);
    finalBitmapWrapper.setObject((android.graphics.Bitmap) (_javascript.RunMethod("applyGreyscaleEffect", new Object[]{mostCurrent._b2.getObject()})));

// OCR
    _detectedplate = mostCurrent._ocrtask.CheckTarga(rectWrapper.getObject(), _bitmaptojpegbytes(finalBitmapWrapper));

    // Views may only be changed on the UI thread, so the display step is queued there.
    _thread1.RunOnGuiThread("Update_1", (Object[]) (anywheresoftware.b4a.keywords.Common.Null));

    return "";
}

public static String  _globals() throws Exception{
_detectedplate = "";
// Runs for each new instance from afterFirstLayout, so these wrappers never carry over from an
// earlier activity.
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_frontcamera = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cameraexclass = new velmerel.controllo.rca.cameraexclass();
mostCurrent._ocrtask = new com.talvaren.talvarenCarCheckLite.TalvarenOCRTask();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._b3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._src = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._dst = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._lbl_targa = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ok_accetta = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressdialog = new velmerel.controllo.rca.simpleprogressdialog();
mostCurrent._btnflash = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
_previewwidth = 0;
_previewheight = 0;
// Stays 0 until Activity_Create sets it to 1.
_downsamplefactor = 0;
mostCurrent._bitmap_prev = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_effect = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._nv21converter = new jcp.b4a.nv21util.NV21util();
// _effect ends true; the earlier false assignment is overwritten.
_effect = anywheresoftware.b4a.keywords.Common.True;
// Two empty strings; Thread_Sub1 fills them.
_eff = new String[(int) (2)];
java.util.Arrays.fill(_eff,"");
_counter = (int) (0);
return "";
}
public static String  _initcamera() throws Exception{
// Opens the camera into panel1; the Camera1 prefix routes Camera1_Ready, Camera1_Preview and
// Camera1_PictureTaken to this class.
mostCurrent._cameraexclass._initialize(mostCurrent.activityBA,mostCurrent._panel1,_frontcamera,getObject(),"Camera1");
// Reads back which camera was actually opened.
_frontcamera = mostCurrent._cameraexclass.isFrontCamera;
return "";
}
}
