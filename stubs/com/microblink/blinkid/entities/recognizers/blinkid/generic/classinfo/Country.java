// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo;

public enum Country {
    NONE,
    BELGIUM,
    BOLIVIA,
    CANADA,
    COLOMBIA,
    GERMANY,
    GUATEMALA,
    IRELAND,
    MEXICO,
    PAKISTAN,
    PERU,
    PHILIPPINES,
    SINGAPORE,
    SWEDEN,
    USA;
}
