// Stand-in for the TrueTime library's SNTP client (TrueTime is not served by the registry): the values
// cached from the last good server reply, and the NTP packet arithmetic of RFC 4330.
package com.instacart.library.truetime;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class SntpClient {
    /** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = 2_208_988_800L;

    public final AtomicBoolean _sntpInitialized = new AtomicBoolean(false);
    /** Server time, in epoch milliseconds, when the reply arrived. */
    public final AtomicLong _cachedSntpTime = new AtomicLong();
    /** SystemClock.elapsedRealtime() when the reply arrived. */
    public final AtomicLong _cachedDeviceUptime = new AtomicLong();

    /**
     * The device clock's offset from the server's, from a response laid out as [originate, receive,
     * transmit, responseTime, ...]: ((receive - originate) + (transmit - responseTime)) / 2.
     */
    public static long getClockOffset(long[] response) {
        return ((response[1] - response[0]) + (response[2] - response[3])) / 2;
    }

    /** The unsigned 32-bit big-endian number at offset. */
    public static long read(int offset, byte[] buffer) {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (buffer[offset + i] & 0xffL);
        }
        return value;
    }

    /** The 64-bit NTP timestamp at offset (seconds and fraction since 1900), in epoch milliseconds. */
    public static long readTimeStamp(int offset, byte[] buffer) {
        long seconds = read(offset, buffer);
        long fraction = read(offset + 4, buffer);
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    /** Writes time (epoch milliseconds) as the NTP transmit timestamp, at offset 40. */
    public static void writeTimeStamp(byte[] buffer, long time) {
        int offset = 40;
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) fraction;
    }
}
