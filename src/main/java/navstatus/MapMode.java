package navstatus;

/** The map's display mode during navigation. */
public class MapMode {
}
