// Stand-in for the outside safety SDK's location provider (safetyapi.DownloadTask): the host hands it in so the
// SDK can read a key and the current position whenever it needs them.
package safetyapi;

public interface DownloadTask {
    String getKey();

    double getLng();

    double getLat();
}
