// Stand-in for the scanning SDK's LabelDateResultProxy: the native date behind LabelDateResult.
package com.belritra.datacapture.label.data

import com.belritra.datacapture.label.internal.module.data.NativeLabelDateResult

interface LabelDateResultProxy {
    fun _impl(): NativeLabelDateResult
}
