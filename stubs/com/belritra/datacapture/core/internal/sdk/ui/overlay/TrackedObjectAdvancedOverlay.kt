// Stand-in for the scanning SDK's TrackedObjectAdvancedOverlay: an overlay that shows a view, anchor and
// offset per tracked object. It keeps them per object; no views are drawn over a camera preview.
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import android.view.View
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeatureAvailability
import com.belritra.datacapture.core.ui.DataCaptureView

abstract class TrackedObjectAdvancedOverlay<T : Any>(
    mode: DataCaptureMode,
    view: DataCaptureView?,
    augmenterFactory: TrackedObjectAugmenter.Factory
) {
    private val host = object : TrackedObjectAugmenter.Host {
        override fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral): Quadrilateral = quadrilateral

        override fun postDelayed(delayMs: Long, action: () -> Unit) {
            view?.postDelayed(action, delayMs)
        }
    }

    @Suppress("UNCHECKED_CAST")
    val augmenter: TrackedObjectAugmenter<T> = augmenterFactory.forHost(host) as TrackedObjectAugmenter<T>

    private val anchors = HashMap<String, Anchor>()
    private val offsets = HashMap<String, PointWithUnit>()
    private val views = HashMap<String, View?>()

    abstract val requireArFeatureAvailabilityFromContext: NativeFeatureAvailability

    abstract fun _anchorForTrackedObject(trackedObject: T): Anchor?

    abstract fun _offsetForTrackedObject(trackedObject: T, view: View): PointWithUnit?

    abstract fun _viewForTrackedObject(trackedObject: T): View?

    abstract fun updateFromJson(jsonData: String)

    fun setAnchorForTrackedObject(trackedObject: T, anchor: Anchor) {
        anchors[augmenter.trackingIdOf(trackedObject)] = anchor
    }

    fun setOffsetForTrackedObject(trackedObject: T, offset: PointWithUnit) {
        offsets[augmenter.trackingIdOf(trackedObject)] = offset
    }

    fun setViewForTrackedObject(trackedObject: T, view: View?) {
        views[augmenter.trackingIdOf(trackedObject)] = view
    }

    fun clearTrackedObjectViews() {
        views.clear()
    }

    /** Asks the subclass for the view, anchor and offset of each new object and forgets removed ones. */
    fun updateTrackedObjects(frameSequenceId: Long, added: List<T>, updated: List<T>, removed: List<String>) {
        synchronized(augmenter.activeIdentifiers) {
            added.forEach { trackedObject ->
                val id = augmenter.trackingIdOf(trackedObject)
                augmenter.activeIdentifiers.add(id)
                val view = views.getOrPut(id) { _viewForTrackedObject(trackedObject) }
                _anchorForTrackedObject(trackedObject)?.let { anchors[id] = it }
                if (view != null) _offsetForTrackedObject(trackedObject, view)?.let { offsets[id] = it }
                val augmentation = Augmentation(id).also { it.view = view }
                augmenter.augmentations[id] = augmentation
                augmenter.onAugmentationAdded(augmentation)
            }
            updated.forEach { trackedObject ->
                augmenter.augmentations[augmenter.trackingIdOf(trackedObject)]?.let { augmenter.onAugmentationUpdated(it) }
            }
            removed.forEach { id ->
                augmenter.activeIdentifiers.remove(id)
                anchors.remove(id)
                offsets.remove(id)
                views.remove(id)
                augmenter.augmentations.remove(id)?.let { augmenter.onAugmentationRemoved(it) }
            }
        }
    }
}
