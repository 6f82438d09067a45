// Stand-in for the scanning SDK's AnimatedTrackedObjectAugmenter: an augmenter that places each view at
// its object's location in the view.
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.common.geometry.Quadrilateral

abstract class AnimatedTrackedObjectAugmenter<T>(host: Host) : TrackedObjectAugmenter<T>(host) {
    abstract fun T.getViewLocation(transformation: Transformation): Quadrilateral
}
