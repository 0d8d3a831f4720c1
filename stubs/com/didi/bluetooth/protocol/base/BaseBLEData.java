// Stand-in for the Bluetooth protocol library's data base class (com.didi.bluetooth.protocol.base): data of
// one BLE protocol, which it names.
package com.didi.bluetooth.protocol.base;

public class BaseBLEData {
    private final int protocolType;

    public BaseBLEData(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getProtocolType() {
        return protocolType;
    }
}
