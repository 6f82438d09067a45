// Stand-in for the scanning SDK's LabelFieldLocationType values: where on a label a field sits.
package com.belritra.datacapture.label.data

enum class LabelFieldLocationType {
    TOP_LEFT,
    TOP,
    TOP_RIGHT,
    RIGHT,
    BOTTOM_RIGHT,
    BOTTOM,
    BOTTOM_LEFT,
    LEFT,
    CENTER,
    WHOLE_LABEL
}
