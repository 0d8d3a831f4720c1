/*
 * Base route record implementing Persistable that holds a priority, a version, a title and a
 * subtitle behind plain getters and setters; RouteSummary extends it and compares the priority and
 * title in its equality check.
 */
package navi.route;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import persistence.Persistable;

public class RouteBase implements Persistable {
    public int priority;
    public int version;
    /**
     * Starts empty, not null, since RouteSummary.equals calls equals on it without a null check.
     */
    public String title = "";
    public String subtitle = "";

    @Override
    public void readFrom(DataInputStream stream) throws Exception {}

    @Override
    public void writeTo(DataOutputStream stream) throws Exception {}

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getVersion() {
        return this.version;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
