/*
 * Describes where an item came from, with source defaulting to SOURCE_NONE.
 */
package app.route.model;

public class SourceInfo {
    public String name;
    public String label;
    public String code;
    public String url;
    public String path;
    public int source = SOURCE_NONE;
    public int flags;

    /**
     * The source values are powers of two, but getSourceName matches only one exact value at a
     * time.
     */
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_HEAT = 1;
    public static final int SOURCE_H5 = 2;
    public static final int SOURCE_DEMO = 4;
    public static final int SOURCE_OTHER = 8;

    /**
     * Maps 1, 2 and 4 to heat, h5 and demo. Every other value, including SOURCE_NONE (0),
     * SOURCE_OTHER (8) and combinations such as 3, returns other.
     */
    public String getSourceName() {
        switch (this.source) {
            case SOURCE_H5:
                return "h5";
            case SOURCE_HEAT:
                return "heat";
            case SOURCE_DEMO:
                return "demo";
            default:
                return "other";
        }
    }
}
