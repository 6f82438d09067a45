// Stand-in for the scanning SDK's LabelFieldLocationProxyAdapter: holds the native location.
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldLocation

internal class LabelFieldLocationProxyAdapter(private val impl: NativeLabelFieldLocation) : LabelFieldLocationProxy {
    override fun _impl(): NativeLabelFieldLocation = impl
}
