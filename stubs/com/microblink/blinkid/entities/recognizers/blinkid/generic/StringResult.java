// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import com.microblink.blinkid.geometry.Rectangle;

/** A text field read from a document, per alphabet. */
public class StringResult {
    public String value() {
        return "";
    }

    public String value(AlphabetType alphabetType) {
        return "";
    }

    public Rectangle location(AlphabetType alphabetType) {
        return null;
    }

    public Side side(AlphabetType alphabetType) {
        return null;
    }
}
