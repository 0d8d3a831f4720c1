// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.io, obfuscated name): a string
// deserializer, the response body as UTF-8 text.
package com.didichuxing.foundation.io;

public class ninetythreekukxl_2 extends StringDeserializer {
}
