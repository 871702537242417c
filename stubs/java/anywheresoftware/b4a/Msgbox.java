// Stand-in for the B4A runtime's message boxes (no registry serves it).
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** This project shows no message box, so there is none to dismiss. */
	public static void dismiss(boolean notUsed) {
	}
}
