// Stand-in for the outside address SDK's error (com.sdk.address.address.AddressException): a page parameter is
// missing or wrong.
package com.sdk.address.address;

public class AddressException extends Exception {

    public AddressException(String message) {
        super(message);
    }
}
