// Stand-in for the scanning SDK's TrackedObjectAugmenter: keeps one Augmentation per tracked object that
// is on screen and tells subclasses when one is added, updated or removed.
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.common.geometry.Quadrilateral

abstract class TrackedObjectAugmenter<T>(val host: Host) {
    interface Host {
        fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral): Quadrilateral

        fun postDelayed(delayMs: Long, action: () -> Unit)
    }

    fun interface Factory {
        fun forHost(host: Host): TrackedObjectAugmenter<*>
    }

    val activeIdentifiers: MutableSet<String> = LinkedHashSet()

    val augmentations: MutableMap<String, Augmentation> = LinkedHashMap()

    abstract fun T.getTrackingId(): String

    fun trackingIdOf(trackedObject: T): String = trackedObject.getTrackingId()

    open fun onAugmentationAdded(augmentation: Augmentation) {}

    open fun onAugmentationUpdated(augmentation: Augmentation) {}

    open fun onAugmentationRemoved(augmentation: Augmentation) {}

    open fun correctViewPositions(transformation: Transformation) {}

    open fun onHostAttachedToWindow() {}

    open fun onHostDetachedFromWindow() {}
}
