// Stand-in for the map business interface's protobuf message (com.didi.mapbizinterface.protobuf): a Wire 1.x
// message. Its callers read none of its fields, so it declares none; the fields of parsed bytes are kept as
// unknown fields and written back by toByteArray().
package com.didi.mapbizinterface.protobuf;

import com.squareup.wire.Message;

public final class MapTrackExtraPointData extends Message {
    private static final long serialVersionUID = 0L;

    private MapTrackExtraPointData(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MapTrackExtraPointData)) {
            return false;
        }
        return java.util.Arrays.equals(toByteArray(), ((MapTrackExtraPointData) other).toByteArray());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(toByteArray());
    }

    public static final class Builder extends Message.Builder<MapTrackExtraPointData> {
        public Builder() {
        }

        public Builder(MapTrackExtraPointData message) {
            super(message);
        }

        @Override
        public MapTrackExtraPointData build() {
            return new MapTrackExtraPointData(this);
        }
    }
}
