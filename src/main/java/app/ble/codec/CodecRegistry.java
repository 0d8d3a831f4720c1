/*
 * Routes raw BLE byte arrays and BaseBLEData objects to a per-protocol codec. decode asks
 * ProtocolDetector for the protocol type of the bytes, encode reads it from the data object, and
 * both fetch the codec through getCodec. getCodec creates one codec per type the first time it is
 * asked and keeps it in the shared static codecs map, so later calls reuse that instance. Null
 * input, an unknown type or any Throwable thrown while detecting, creating or running a codec all
 * end in a null result, and a Throwable is also logged.
 */
package app.ble.codec;

import android.util.Log;

import app.ble.protocol.ProtocolCodec;
import app.ble.protocol.ProtocolDetector;
import app.ble.protocol.impl.ProtocolCodecThree;
import app.ble.protocol.impl.ProtocolCodecTwo;
import app.ble.protocol.legacy.ProtocolCodecLegacy;
import app.log.AppLog;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存不同协议的解码编码器
 */
public class CodecRegistry {

    /**
     * getCodec adds at most one codec per type here, under the class lock; the map is public and
     * not final.
     */
    public static Map<Integer, ProtocolCodec> codecs = new HashMap<>();

    /**
     * 按数据的协议类型选择编解码器进行解码
     */
    public static BaseBLEData decode(byte[] data, String action) {
        if (null == data) {
            return null;
        }
        try {
            int type = ProtocolDetector.detect(data);
            ProtocolCodec codec = getCodec(type);
            if (null != codec) {
                return codec.decode(data, action);
            }
        } catch (Throwable t) {
            AppLog.error("解码异常:" + Log.getStackTraceString(t));
        }
        return null;
    }

    public static byte[] encode(BaseBLEData data, String action) {
        if (null == data) {
            return null;
        }
        try {
            int type = data.getProtocolType();
            ProtocolCodec codec = getCodec(type);
            if (null != codec) {
                return codec.encode(data, action);
            }
        } catch (Throwable t) {
            AppLog.error("编码异常:" + Log.getStackTraceString(t));
        }
        return null;
    }

    /**
     * Returns the cached codec or builds one for types 1 to 4. Any other type leaves codec null
     * and caches nothing, so the caller gets null. Types 1 and 4 each get their own
     * ProtocolCodecLegacy instance. The method is synchronized so two threads asking for a new
     * type cannot both create and store a codec.
     */
    public static synchronized ProtocolCodec getCodec(int type) {
        ProtocolCodec codec = codecs.get(type);
        if (null == codec) {
            switch (type) {
                case ProtocolType.TYPE_ONE:
                    codec = new ProtocolCodecLegacy();
                    codecs.put(type, codec);
                    break;
                case ProtocolType.TYPE_TWO:
                    codec = new ProtocolCodecTwo();
                    codecs.put(type, codec);
                    break;
                case ProtocolType.TYPE_THREE:
                    codec = new ProtocolCodecThree();
                    codecs.put(type, codec);
                    break;
                case ProtocolType.TYPE_FOUR:
                    codec = new ProtocolCodecLegacy();
                    codecs.put(type, codec);
                    break;
            }
        }
        return codec;
    }
}
