// Stand-in for the B4A runtime's LayoutValues (no registry serves it): the screen in pixels.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
}
