// Stand-in for the outside JVMTI agent library (com.didi.tools.jvmti.NativeLib): a device/engine stand-in that
// lets the code run. Without the native agent no JVMTI environment exists: the debug switches answer -1
// (failed), attach only records its state, no loaded classes are listed, and stack traces come from the JVM.
package com.didi.tools.jvmti;

import java.util.List;

public class NativeLib {

    public static final int NO_ENV = -1;

    private volatile boolean attached;

    public void attachInit() {
        attached = true;
    }

    public void attachRelease() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Lists the loaded classes into the list; nothing can be listed without the agent. */
    public void getLoadedClasses(List<String> list) {
    }

    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder sb = new StringBuilder();
        if (thread == null) {
            return "";
        }
        StackTraceElement[] frames = thread.getStackTrace();
        for (int i = 0; i < frames.length && i < maxCount; i++) {
            sb.append("\tat ").append(frames[i]).append('\n');
        }
        return sb.toString();
    }

    public int setJdwpAllow(boolean allow) {
        return NO_ENV;
    }

    public int setJavaDebuggable(boolean debuggable, int runtimeDebugState) {
        return NO_ENV;
    }
}
