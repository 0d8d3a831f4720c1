package navigation;

/** Where a route summary came from: the download that delivered it. */
public interface DownloadListener {
}
