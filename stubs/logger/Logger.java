// Stand-in for the outside logging SDK's logger (logger.Logger): writes each line to the Android log, under the
// logger's name, with the module it was made for in front of the message.
package logger;

import android.util.Log;

public class Logger {

    private final String name;
    private final String module;

    public Logger(String name, String module) {
        this.name = name;
        this.module = module;
    }

    public void log(String msg) {
        Log.i(name, "[" + module + "] " + msg);
    }

    public void info(String tag, String msg) {
        Log.i(name, "[" + module + "] " + tag + " " + msg);
    }

    public void debug(String tag, String msg) {
        Log.d(name, "[" + module + "] " + tag + " " + msg);
    }
}
