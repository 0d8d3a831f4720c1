/*
 * A read-only view of the stack's settings: implementers supply each value through its getter, and
 * nothing here stores them.
 */
package netconfig;

import java.util.List;

/**
 * Settings of the new request stack: whether it is on, its allow and block lists, the user id and
 * its URL.
 */
public interface NetConfig {
    List<String> getAllowList();

    List<String> getBlockList();

    boolean isEnabled();

    String getUid();

    String getUrl();
}
