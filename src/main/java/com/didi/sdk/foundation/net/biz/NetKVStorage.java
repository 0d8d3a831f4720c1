package com.didi.sdk.foundation.net.biz;

/**
 * Key-value store of the net layer, held by NetRequestManager (getKvStorage); nothing is stored in
 * it yet.
 */
public final class NetKVStorage {
}
