// Stand-in for the B4A HttpUtils2 service (no registry serves it): the project names it only as a field type.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
