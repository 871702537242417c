// Stand-in for the B4A runtime's Activity object (no registry serves it): the activity's BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject((BALayout) ba.vg);
		Initialize(ba, eventName);
	}

	/** Shell mode (the B4A debugger) does not exist here: BA.isShellModeRuntimeCheck is always false. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
