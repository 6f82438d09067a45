// Stand-in for the scanning SDK's Viewfinder: the guide drawn over the camera preview.
package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder

interface Viewfinder {
    fun _viewfinderImpl(): NativeViewfinder
}
