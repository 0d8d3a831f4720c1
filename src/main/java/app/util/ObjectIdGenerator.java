/*
 * Builds a 16-byte identifier from a machine part, the current time in seconds, the process id and
 * a shared counter, and returns it as 32 lowercase hex characters. The counter is a static
 * AtomicInteger seeded with a random value, so two ids made in the same process within the same
 * second still differ.
 */
package app.util;

import com.peltelin.driver.util.InetAddressUtil;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObjectIdGenerator {

    public static String generate(InetAddress ipAddress) {
        final byte[] id = new byte[16];

        final byte[] machineIdentifier;
        if (ipAddress != null) {
            machineIdentifier = InetAddressUtil.toBytes(ipAddress);
        } else {
            // The random fallback is exactly 4 bytes, filling the slot before the time; the writes
            // below overwrite bytes 4 to 15 whatever was copied there.
            machineIdentifier = new byte[4];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(machineIdentifier);
        }
        System.arraycopy(machineIdentifier, 0, id, 0, machineIdentifier.length);

        // time  当前毫秒数转化为秒数并入id
        final int time = (int) (System.currentTimeMillis() / 1000);
        // Big-endian: a time of 0x12345678 makes bytes 4 to 7 become 12 34 56 78; the pid and
        // counter are packed the same way.
        id[4] = (byte) ((time >> 24) & 0xFF);
        id[5] = (byte) ((time >> 16) & 0xFF);
        id[6] = (byte) ((time >> 8) & 0xFF);
        id[7] = (byte) (time & 0xFF);

        // 进程id
        final int processId = android.os.Process.myPid();
        id[8] = (byte) ((processId >> 24) & 0xFF);
        id[9] = (byte) ((processId >> 16) & 0xFF);
        id[10] = (byte) ((processId >> 8) & 0xFF);
        id[11] = (byte) (processId & 0xFF);

        // Auto increment counter
        int counter = COUNTER.getAndIncrement();
        id[12] = (byte) ((counter >> 24) & 0xFF);
        id[13] = (byte) ((counter >> 16) & 0xFF);
        id[14] = (byte) ((counter >> 8) & 0xFF);
        id[15] = (byte) (counter & 0xFF);

        return toHex(id);
    }

    public static final AtomicInteger COUNTER = new AtomicInteger(new SecureRandom().nextInt());

    /** 字节数组转化为16进制字符串 */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, which prints as ff.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
