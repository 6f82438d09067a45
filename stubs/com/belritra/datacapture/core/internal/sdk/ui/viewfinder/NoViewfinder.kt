// Stand-in for the scanning SDK's NoViewfinder: the viewfinder that shows nothing.
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder

import com.belritra.datacapture.core.ui.viewfinder.Viewfinder

object NoViewfinder : Viewfinder {
    private val impl = NativeViewfinder()

    override fun _viewfinderImpl(): NativeViewfinder = impl
}
