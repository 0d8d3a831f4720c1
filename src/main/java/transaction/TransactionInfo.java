/*
 * Holds four collections for one transaction: ids, keyed values, ordered steps and tags; clear
 * empties all four and isEmpty checks all four.
 */
package transaction;

import app.io.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionInfo {
    public Set<String> ids;
    /**
     * A ConcurrentHashMap, so it rejects null keys and null values.
     */
    public ConcurrentHashMap<String, Object> values = new ConcurrentHashMap();
    public List<String> steps = new ArrayList();
    public Set<String> tags = new HashSet();

    public TransactionInfo() {
        this.ids = new HashSet();
    }

    public void clear() {
        // Each field is public and can be reassigned, hence the null checks; any Throwable is
        // logged and not rethrown, and collections after the failing one stay filled.
        try {
            if (this.values != null) {
                this.values.clear();
            }

            if (this.steps != null) {
                this.steps.clear();
            }

            if (this.tags != null) {
                this.tags.clear();
            }

            if (this.ids != null) {
                this.ids.clear();
            }
        } catch (Throwable e) {
            LogUtil.error("TransactionInfo clear fail" );
        }

    }

    /**
     * This returns true only when all four collections are empty.
     */
    public boolean isEmpty() {
        return this.values.isEmpty() && this.steps.isEmpty() && this.tags.isEmpty() && this.ids.isEmpty();
    }
}
