// Stand-in for the outside sign-in SDK's country choice (com.didi.unifylogin.country.CountryManager): the
// calling code and name of the country the user signs in with, as set.
package com.didi.unifylogin.country;

public final class CountryManager {

    private static final CountryManager INSTANCE = new CountryManager();

    private volatile String countryCode;
    private volatile String countryName;

    private CountryManager() {
    }

    public static CountryManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCountry(String countryCode, String countryName) {
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
