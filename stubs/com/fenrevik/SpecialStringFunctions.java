// Stand-in for the barcode-encoder SDK's SpecialStringFunctions: the string helpers its DataBar
// encoder uses (left padding with '0' to a width, and reversal).
package com.fenrevik;

public final class SpecialStringFunctions {

    /** The value with '0' added on the left up to the given width; a longer value is returned as it is. */
    public static String PadLeft(int width, String value) {
        StringBuilder sb = new StringBuilder(width);
        for (int i = value.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(value).toString();
    }

    public static String Reverse(String value) {
        return new StringBuilder(value).reverse().toString();
    }
}
