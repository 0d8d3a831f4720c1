/*
 * Plain mutable holder for search request fields, with public fields and no validation.
 */
package app.settings;

import java.util.List;

public class SearchParams {
    public String keyword;
    public int pageSize;
    public int pageIndex;
    public String city;
    public int mode;
    public String source;
    /**
     * Starts at -1, unlike the other int fields, which default to 0.
     */
    public int retryCount = -1;
    public List<String> tags;
}
