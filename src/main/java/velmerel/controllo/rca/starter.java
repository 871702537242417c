package velmerel.controllo.rca;

/**
 * The starter service module: the other modules name it only as a field type, and this project
 * gives it no work.
 */
public class starter {
}
