/*
 * Forwards log and info messages to a shared LogSink, dropping them while no sink is set.
 */
package loc.transfer.adapter;

import jf0.LogSink;

public class LocTransferLog {

    public static LogSink sink = null;

    public static void logMessage(String msg){
        // Read once, so the null check and the call use the same sink.
        LogSink current = sink;
        if(current != null){
            current.log(msg);
        }
    }

    public static void info(String msg){
        LogSink current = sink;
        if(current != null){
            current.info(msg);
        }
    }
}
