// Stand-in for the location SDK's business scene (com.didichuxing.bigdata.dp.locsdk.DIDIScene); passed
// through as a value only.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDIScene {
}
