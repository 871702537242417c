// Stand-in for the B4A Threading library (no registry serves it): runs a module's sub on a new thread
// and raises <event>_Ended(success, error) on the main looper when it ends.
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class Threading {
	private BA ba;
	private String eventName;
	private String name = "";

	public void Initialise(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean Start(final Object module, final String sub, final Object[] args) {
		new Thread(new Runnable() {
			public void run() {
				String error = "";
				try {
					Common.CallSubNew(ba, module, sub, args);
				} catch (Throwable t) {
					error = t.toString();
				}
				ba.raiseEventFromDifferentThread(Threading.this, null, 0, eventName + "_ended", false, new Object[] {error.length() == 0, error});
			}
		}, name).start();
		return true;
	}

	/** Raises the sub of the module this object was initialised with on the main looper. */
	public void RunOnGuiThread(String sub, Object[] args) {
		ba.raiseEventFromDifferentThread(this, null, 0, sub, false, args);
	}
}
