// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.annotation.ThreadType): where
// an RPC callback runs; MAIN posts it to the main looper, WORKER runs it on the network thread.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
