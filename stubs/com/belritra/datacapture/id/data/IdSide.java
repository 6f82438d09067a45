// Stand-in for the scanning SDK's IdSide: the side of an identity document.
package com.belritra.datacapture.id.data;

public enum IdSide {
    FRONT,
    BACK,
}
