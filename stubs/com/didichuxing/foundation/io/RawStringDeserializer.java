// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.io.RawStringDeserializer): the
// response body as it came, as UTF-8 text.
package com.didichuxing.foundation.io;

public class RawStringDeserializer extends StringDeserializer {
}
