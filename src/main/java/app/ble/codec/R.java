package app.ble.codec;

public final class R {}
