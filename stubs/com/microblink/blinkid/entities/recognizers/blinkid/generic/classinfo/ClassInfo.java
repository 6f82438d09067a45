// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo;

/** The class of a recognized document; nothing is recognized here, so every part is NONE. */
public class ClassInfo {
    public Country getCountry() {
        return Country.NONE;
    }

    public Region getRegion() {
        return Region.NONE;
    }

    public Type getType() {
        return Type.NONE;
    }

    public String getIsoAlpha3CountryCode() {
        return "";
    }
}
