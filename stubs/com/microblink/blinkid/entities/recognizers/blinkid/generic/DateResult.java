// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import com.microblink.blinkid.results.date.Date;

/** A date read from a document: the parsed date, if it parsed, and the text as printed. */
public class DateResult {
    public Date getDate() {
        return null;
    }

    public StringResult getOriginalDateString() {
        return null;
    }
}
