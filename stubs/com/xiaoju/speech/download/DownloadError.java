// Stand-in for the outside speech SDK's download failure kinds (com.xiaoju.speech.download.DownloadError).
package com.xiaoju.speech.download;

public enum DownloadError {
    MD5_ERROR,
    PARAMS_ERROR,
    HTTP_ERROR,
    NET_ERROR
}
