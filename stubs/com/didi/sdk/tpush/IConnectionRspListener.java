// Stand-in for the outside push SDK (com.didi.sdk.tpush.IConnectionRspListener): a listener for connection answers
// that the host adds to its push client.
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
}
