// Stand-in for the B4A runtime's service helper (no registry serves it).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** This project has no starter service: true tells the activity to run its own start. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean notUsed) {
			return true;
		}
	}
}
