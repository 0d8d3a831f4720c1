// Stand-in for the navigation SDK's display-type holder (com.didi.hawaii.basic.DisPlayType): carries the
// StatusType int-def annotation.
package com.didi.hawaii.basic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class DisPlayType {
    private DisPlayType() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
    }
}
