// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.Country): a country by its code.
package com.didichuxing.tracklib;

public class Country {

    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }
}
