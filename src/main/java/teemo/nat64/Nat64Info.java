/*
 * Collects one detection's findings in an insertion-ordered map that also serves as the report.
 * Each setter writes a fixed key, and Nat64Reporter reads the prefix keys back by name.
 */
package teemo.nat64;

import java.util.LinkedHashMap;
import java.util.Map;

/** What one NAT64 detection found; {@link #getResult()} gives the values set so far for the report. */
public final class Nat64Info {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean isIpv6Only() {
        // A flag that was never set reads as false.
        return Boolean.TRUE.equals(values.get("ipv6Only"));
    }

    public void setIpv6Only(boolean ipv6Only) {
        values.put("ipv6Only", ipv6Only);
    }

    public boolean isDns64Available() {
        return Boolean.TRUE.equals(values.get("dns64Available"));
    }

    public void setDns64Available(boolean available) {
        values.put("dns64Available", available);
    }

    public void setPrefixFound(boolean found) {
        values.put("prefixFound", found);
    }

    public void setPrefix(String prefix) {
        values.put("prefix", prefix);
    }

    public void setMessage(String message) {
        values.put("message", message);
    }

    public Map<String, Object> getResult() {
        // Returns a copy with only the keys actually set, in first-set order. A key set twice
        // keeps its first place but holds the last value.
        return new LinkedHashMap<>(values);
    }
}
