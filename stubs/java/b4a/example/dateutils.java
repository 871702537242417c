// Stand-in for the B4A DateUtils module (no registry serves it): the project names it only as a field type.
package b4a.example;

public class dateutils {
}
