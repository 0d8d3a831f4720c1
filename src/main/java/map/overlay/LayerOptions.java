package map.overlay;

/**
 * Options of a map layer.
 */
public class LayerOptions {
}
