// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.rpc.RpcService): the marker of a
// declarative RPC service interface, and the callback its methods report to.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException exception);
    }
}
