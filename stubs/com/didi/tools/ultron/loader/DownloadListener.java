// Stand-in for the outside native-library loader (com.didi.tools.ultron.loader.DownloadListener): told whether a
// library could be loaded.
package com.didi.tools.ultron.loader;

public interface DownloadListener {

    void onSuccess();

    void onFailure(Throwable error);
}
