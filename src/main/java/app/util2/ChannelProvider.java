/*
 * getChannel returns null on every call.
 */
package app.util2;

public class ChannelProvider {
    public String getChannel() {
    	return null;
    }
}
