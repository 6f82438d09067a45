// Stand-in for the scanning SDK's LabelFieldType values.
package com.belritra.datacapture.label.data

enum class LabelFieldType {
    BARCODE,
    TEXT,
    UNKNOWN
}
