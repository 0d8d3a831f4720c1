/*
 * getToken returns null every time it is called.
 */
package app.util2;

public class TokenProvider {
    public String getToken() {
    	return null;
    }
}
