package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Where a reported location comes from (Wire enum): the GPS model or the network.
 */
public enum GPSSource implements ProtoEnum {
    GPSSourceFromGPSModel(0),
    GPSSourceFromNetwork(1);

    private final int value;

    GPSSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
