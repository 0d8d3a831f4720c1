package com.didi.sdk.business.api.serving.listener;

/** Listens to the order-serving state for the recording service, which hands it out. */
public interface ServingListener {
}
