// Stand-in for the map SDK's marker options (com.didi.map.outer.model, obfuscated name): keeps what is set.
package com.didi.map.outer.model;

public class ninetythreerusxv {
    public final LatLng position;
    public boolean visible = true;
    public BitmapDescriptor icon;
    public float zIndex;
    public boolean is3D;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;

    public ninetythreerusxv(LatLng position) {
        this.position = position;
    }

    public ninetythreerusxv visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** icon. */
    public ninetythreerusxv ninetythreernlrmtd(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public ninetythreerusxv zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public ninetythreerusxv is3D(boolean is3D) {
        this.is3D = is3D;
        return this;
    }

    /** anchor(u, v). */
    public ninetythreerusxv ninetythreectfkpftd(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
