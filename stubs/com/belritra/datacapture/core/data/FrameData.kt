// Stand-in for the scanning SDK's FrameData: one camera frame. No camera feeds it here.
package com.belritra.datacapture.core.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

class FrameData(private val impl: NativeFrameData) {
    fun _impl(): NativeFrameData = impl
}
