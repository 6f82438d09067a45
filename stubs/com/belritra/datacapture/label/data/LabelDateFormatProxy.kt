// Stand-in for the scanning SDK's LabelDateFormatProxy: the members of LabelDateFormat read from its
// native format.
package com.belritra.datacapture.label.data

import com.belritra.datacapture.label.internal.module.capture.NativeLabelDateFormat

interface LabelDateFormatProxy {
    fun _impl(): NativeLabelDateFormat

    val acceptPartialDates: Boolean

    val componentFormat: LabelDateComponentFormat
}
