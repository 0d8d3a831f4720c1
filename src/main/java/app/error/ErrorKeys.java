/*
 * Holds six public string constants that serve as keys for error kinds and a related channel
 * value; the class has no logic.
 */
package app.error;

public class ErrorKeys {
    public static final String gatherDidiPayKey = "gather_didi_pay";
    public static final String unknownKey = "unKnow";
    public static final String networkErrorKey = "networkError";
    public static final String rpcServiceInitErrorKey = "rpcServiceInitError";
    public static final String channelIdKey = "channelId";
    public static final String requestErrorKey = "requestError";
}
