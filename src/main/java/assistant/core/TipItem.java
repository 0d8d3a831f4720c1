/*
 * Plain holder for a tip's type, value and name strings, all annotated non-null.
 */
package assistant.core;

import androidx.annotation.NonNull;

public class TipItem {
    @NonNull
    public String type;
    @NonNull
    public String value;
    @NonNull
    public String name;

}
