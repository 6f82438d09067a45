// Stand-in for the scanning SDK's LabelFieldState values.
package com.belritra.datacapture.label.data

enum class LabelFieldState {
    CAPTURED,
    PREDICTED,
    UNKNOWN
}
