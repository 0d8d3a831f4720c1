// Stand-in for the outside offline-package download SDK's log hook (com.didichuxing.pkg.download.log.Logger).
package com.didichuxing.pkg.download.log;

public interface Logger {

    void log(String msg, Throwable tr);
}
