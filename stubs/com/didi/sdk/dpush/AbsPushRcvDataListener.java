// Stand-in for the outside push SDK (com.didi.sdk.dpush.AbsPushRcvDataListener): the base of a listener for pushed
// data that the host adds to its push client.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
}
