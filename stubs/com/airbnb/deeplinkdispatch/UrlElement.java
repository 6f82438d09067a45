// Stand-in for DeepLinkDispatch 6's UrlElement (com.airbnb:deeplinkdispatch is not served by the
// registry at a version with this API): one part of a URL, with a flag saying which part it is.
package com.airbnb.deeplinkdispatch;

public class UrlElement {
    private final byte[] value;
    private final int type;

    public UrlElement(byte[] value, int type) {
        this.value = value;
        this.type = type;
    }
}
