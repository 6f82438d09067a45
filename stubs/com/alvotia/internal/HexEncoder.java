// Stand-in for the device-signal SDK's hex encoder. The callers pass a mode first; this stand-in
// writes lowercase hex for every mode.
package com.alvotia.internal;

public final class HexEncoder {
    private HexEncoder() {
    }

    public static String encode(int mode, byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
