package com.didi.sdk.business.core.locationreport.api;

/**
 * Parameter type of the constructor used by the singleton holder.
 */
public final class SingletonToken {
}
