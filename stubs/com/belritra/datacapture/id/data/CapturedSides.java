// Stand-in for the scanning SDK's CapturedSides: which sides of an id document a capture holds.
package com.belritra.datacapture.id.data;

public enum CapturedSides {
    FRONT_ONLY,
    FRONT_AND_BACK
}
