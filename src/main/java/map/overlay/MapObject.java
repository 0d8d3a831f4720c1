package map.overlay;

/** Something placed on the map, such as a marker or a ground overlay. */
public interface MapObject {
}
