/*
 * Static byte helpers: a pairwise XOR, a little-endian decoder that places each byte 7 bits apart,
 * and a UTF-8 JSON parser.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ByteUtils {
    public static final byte[] xorBytes(byte[] data, byte[] other) {
        // The result is only as long as the shorter input, so the tail of the longer array is
        // dropped; an empty input gives an empty array.
        int length = Math.min(data.length, other.length);
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (data[i] ^ other[i]);
        }
        return result;
    }

    // Sums each byte shifted by 7 bits per position and returns the narrowest boxed type that holds the value.
    public static final Number decodeVarint(byte[] bytes) {
        // An empty array leaves the sum at 0, which comes back as a Byte.
        long varint = 0L;
        for (int index = 0; index < bytes.length; ++index) {
            // Worked example: {0x01, 0x01} sums 1 + (1 << 7) = 129, which is outside the Byte
            // range and is returned as a Short.
            varint += (bytes[index] & 0xffL) << 7 * index;
        }
        if (varint >= -128L && varint <= 127L) {
            return Byte.valueOf((byte) varint);
        }
        if (varint >= Short.MIN_VALUE && varint <= Short.MAX_VALUE) {
            return Short.valueOf((short) varint);
        }
        if (varint >= Integer.MIN_VALUE && varint <= Integer.MAX_VALUE) {
            return Integer.valueOf((int) varint);
        }
        return varint;
    }

    public static final JSONObject toJsonObject(byte[] data) throws JSONException {
        return new JSONObject(new String(data, Charsets.UTF_8));
    }
}
