// Stand-in for the scanning SDK's LabelDateResultProxyAdapter: holds the native date.
package com.belritra.datacapture.label.data

import com.belritra.datacapture.label.internal.module.data.NativeLabelDateResult

internal class LabelDateResultProxyAdapter(private val impl: NativeLabelDateResult) : LabelDateResultProxy {
    override fun _impl(): NativeLabelDateResult = impl
}
