// Stand-in for the outside JVMTI agent library (com.didi.tools.jvmti.exception.JvmTiEnvFailException): the agent
// could not set up its environment on this device (the device facts are in the message).
package com.didi.tools.jvmti.exception;

import java.util.Arrays;

public class JvmTiEnvFailException extends Exception {

    public JvmTiEnvFailException(Object... deviceInfo) {
        super("JVMTI environment failed on " + Arrays.toString(deviceInfo));
    }
}
