package navigation;

/**
 * 协议 NV 对象
 * proctol NV object
 */
public class NamedValue {
    /**
     * Public, mutable fields with no checks. A null name or value is kept as given.
     */
    public String name;
    public String value;
    public int level;

    public NamedValue(String name, String value, int level) {
        this.name = name;
        this.value = value;
        this.level = level;
    }

}
