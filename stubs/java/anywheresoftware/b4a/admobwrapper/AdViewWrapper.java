// Stand-in for the B4A AdMob banner (an ad service, not rebuilt): an empty view that loads no ad.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public final Object SIZE_SMART_BANNER = "SMART_BANNER";

	@Override
	protected View newView(Context context) {
		return new View(context);
	}

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		Initialize(ba, eventName);
	}

	public void LoadAd() {
	}

	public void Pause() {
	}

	public void Resume() {
	}
}
