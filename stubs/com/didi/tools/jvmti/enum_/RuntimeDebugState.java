// Stand-in for the outside JVMTI agent library (com.didi.tools.jvmti.enum_.RuntimeDebugState): the runtime's
// debuggable states, in the order whose ordinals the agent takes.
package com.didi.tools.jvmti.enum_;

public enum RuntimeDebugState {
    KNonJavaDebuggable,
    KJavaDebuggable,
    KJavaDebuggableAtInit
}
