// Stand-in for the scanning SDK's place of a barcode against a count's list: no list in use, in the
// list, or not in it.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

internal enum class ListMode {
    NOT_USING_LIST,
    IN_LIST,
    NOT_IN_LIST,
}
