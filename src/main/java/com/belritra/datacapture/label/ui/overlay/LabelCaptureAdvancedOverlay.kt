package com.belritra.datacapture.label.ui.overlay

import android.annotation.SuppressLint
import android.view.View
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.capture.NativeFeatureAvailability
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.internal.sdk.ui.overlay.TrackedObjectAdvancedOverlay
import com.belritra.datacapture.core.internal.sdk.ui.overlay.TrackedObjectAugmenter
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.label.CapturedLabelComponent
import com.belritra.datacapture.label.LabelFieldAugmenter
import com.belritra.datacapture.label.LabelFieldComponent
import com.belritra.datacapture.label.LabelAugmenterFactory
import com.belritra.datacapture.label.ValidationOverlayAugmenterFactory
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.capture.LabelCaptureListener
import com.belritra.datacapture.label.capture.LabelCaptureSession
import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializer
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelField
import com.belritra.datacapture.label.internal.module.capture.ui.overlay.TrackedLabelComponent
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureAdvancedOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * LeakingThis is suppressed because the init block registers a listener that uses this instance
 * before construction finishes. The overlay is only built through the companion functions, never
 * from XML.
 */
@Suppress("LeakingThis")
@SuppressLint("ViewConstructor")
class LabelCaptureAdvancedOverlay private constructor(
    mode: LabelCapture,
    view: DataCaptureView?,
    augmenterFactory: TrackedObjectAugmenter.Factory
) : TrackedObjectAdvancedOverlay<TrackedLabelComponent>(
    mode,
    view,
    augmenterFactory
),
    DataCaptureOverlay,
    LabelCaptureAdvancedOverlayProxy {
    companion object {

        @JvmStatic
        fun newInstance(
            mode: LabelCapture,
            view: DataCaptureView?
        ): LabelCaptureAdvancedOverlay {
            // The augmenter factory is chosen once, from the mode at creation. Changing the mode
            // later does not swap the factory.
            val factory =
                if (mode._impl().shouldUseEngineDrivenAnimations()) {
                    ValidationOverlayAugmenterFactory()
                } else {
                    LabelAugmenterFactory()
                }
            return LabelCaptureAdvancedOverlay(mode, view, factory).also {
                // With a null view the overlay is created but not attached to any view.
                view?.addOverlay(it)
            }
        }

        @JvmStatic
        fun fromJson(
            mode: LabelCapture,
            jsonData: String
        ): LabelCaptureAdvancedOverlay {
            // This builds a new overlay. updateFromJson changes an existing one in place.
            return LabelCaptureDeserializer().advancedOverlayFromJson(mode, jsonData)
        }

        /**
         * This mirrors newInstance: the same factory choice and the same attachment to the view.
         */
        internal fun deserializerInstance(
            mode: LabelCapture,
            view: DataCaptureView?
        ): LabelCaptureAdvancedOverlay {
            val factory =
                if (mode._impl().shouldUseEngineDrivenAnimations()) {
                    ValidationOverlayAugmenterFactory()
                } else {
                    LabelAugmenterFactory()
                }
            return LabelCaptureAdvancedOverlay(mode, view, factory).also {
                view?.addOverlay(it)
            }
        }
    }

    /**
     * Initializers and init blocks run in textual order. So the native overlay exists before the
     * session listener is registered below.
     */
    private val proxyAdapter =
        LabelCaptureAdvancedOverlayProxyAdapter(NativeLabelCaptureAdvancedOverlay.create(mode._impl()))

    var listener: LabelCaptureAdvancedOverlayListener? = null

    @NativeImpl
    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay = proxyAdapter._dataCaptureOverlayImpl()

    @NativeImpl
    override fun _impl(): NativeLabelCaptureAdvancedOverlay = proxyAdapter._impl()

    fun clearCapturedLabelViews() = clearTrackedObjectViews()

    override val requireArFeatureAvailabilityFromContext: NativeFeatureAvailability
        get() = _impl().requireArFeatureAvailabilityFromContext()

    override fun _anchorForTrackedObject(
        trackedObject: TrackedLabelComponent
    ): Anchor? {
        // The when has no else, so it compiles only while these two branches cover every
        // TrackedLabelComponent subtype. A new subtype needs a branch here and in the two methods
        // below. Without a listener the result is null.
        return when (trackedObject) {
            is CapturedLabelComponent -> listener?.anchorForCapturedLabel(
                this,
                trackedObject.label
            )
            is LabelFieldComponent -> listener?.anchorForCapturedLabelField(
                this,
                trackedObject.labelField
            )
        }
    }

    override fun _offsetForTrackedObject(
        trackedObject: TrackedLabelComponent,
        view: View
    ): PointWithUnit? {
        return when (trackedObject) {
            is CapturedLabelComponent -> listener?.offsetForCapturedLabel(
                this,
                trackedObject.label,
                view
            )
            is LabelFieldComponent -> listener?.offsetForCapturedLabelField(
                this,
                trackedObject.labelField,
                view
            )
        }
    }

    override fun _viewForTrackedObject(
        trackedObject: TrackedLabelComponent
    ): View? {
        return when (trackedObject) {
            is CapturedLabelComponent -> listener?.viewForCapturedLabel(
                this,
                trackedObject.label
            )
            is LabelFieldComponent -> listener?.viewForCapturedLabelField(
                this,
                trackedObject.labelField
            )
        }
    }

    override var shouldShowScanAreaGuides: Boolean
        @ProxyFunction(property = "shouldShowScanAreaGuides")
        get() = proxyAdapter.shouldShowScanAreaGuides

        /**
         * Sets whether scan area guides should be shown during scanning.
         */
        @ProxyFunction(property = "shouldShowScanAreaGuides")
        set(shouldShowScanAreaGuides) {
            proxyAdapter.shouldShowScanAreaGuides = shouldShowScanAreaGuides
        }

    /**
     * Connects the given `anchor` to the `capturedLabel`.
     * @param capturedLabel The captured label.
     * @param anchor The point you prefer to connect to the label.
     */
    fun setAnchorForCapturedLabel(capturedLabel: CapturedLabel, anchor: Anchor) =
        setAnchorForTrackedObject(CapturedLabelComponent(capturedLabel), anchor)

    /**
     * Connects the given `anchor` to the `labelField` of the `capturedLabel`.
     * @param labelField The captured label field.
     * @param capturedLabel The captured label.
     * @param anchor The point you prefer to connect to the label field.
     */
    fun setAnchorForCapturedLabelField(labelField: LabelField, capturedLabel: CapturedLabel, anchor: Anchor) =
        setAnchorForTrackedObject(
            LabelFieldComponent(capturedLabel.trackingId.toString(), labelField),
            anchor
        )

    /**
     * Connects the given `offset` to the `labelField` of the `capturedLabel`.
     * @param labelField The captured label field.
     * @param capturedLabel The captured label.
     * @param offset The point you prefer to connect to the label field.
     */
    fun setOffsetForCapturedLabelField(labelField: LabelField, capturedLabel: CapturedLabel, offset: PointWithUnit) =
        setOffsetForTrackedObject(
            LabelFieldComponent(capturedLabel.trackingId.toString(), labelField),
            offset
        )

    /**
     * Connects the given `offset` to the `capturedLabel`.
     * @param capturedLabel The captured label.
     * @param offset The point you prefer to connect to the label.
     */
    fun setOffsetForCapturedLabel(capturedLabel: CapturedLabel, offset: PointWithUnit) =
        setOffsetForTrackedObject(CapturedLabelComponent(capturedLabel), offset)

    /**
     * Connects the given `view` to the `labelField` of the `capturedLabel`.
     * @param labelField The captured label field.
     * @param capturedLabel The captured label.
     * @param view The view you prefer to connect to the captured label.
     */
    fun setViewForCapturedLabelField(labelField: LabelField, capturedLabel: CapturedLabel, view: View?) =
        setViewForTrackedObject(
            LabelFieldComponent(capturedLabel.trackingId.toString(), labelField),
            view
        )

    /**
     * Connects the given `view` to the captured label.
     * @param capturedLabel The captured label.
     * @param view The view you prefer to connect to the captured label.
     */
    fun setViewForCapturedLabel(capturedLabel: CapturedLabel, view: View?) =
        setViewForTrackedObject(CapturedLabelComponent(capturedLabel), view)

    override fun updateFromJson(
        jsonData: String
    ) {
        LabelCaptureDeserializer().updateAdvancedOverlayFromJson(this, jsonData)
    }

    init {
        // Index 0 puts this listener ahead of those already registered, so tracked objects are
        // updated before they run.
        mode.listeners.add(
            0,
            object : LabelCaptureListener {
                // The lock is the augmenter's active-identifier set. This keeps that set from
                // changing while this frame's diff is computed. The field name is read from the
                // settings every frame and is null when the property is absent.
                override fun onSessionUpdated(
                    mode: LabelCapture,
                    session: LabelCaptureSession,
                    data: FrameData
                ) = synchronized(augmenter.activeIdentifiers) {
                    (augmenter as? LabelFieldAugmenter)?.fieldName =
                        mode._settings?.getProperty(
                            "ADVANCED_OVERLAY_ANCHOR_TO_FIELD"
                        ) as String?
                    val activeObjectIdentifiers = augmenter.activeIdentifiers
                    // Each label contributes its own component, followed by one component per
                    // field. Field components carry the label's trackingId as a string, the same
                    // form the public setters use.
                    val labelComponents: List<TrackedLabelComponent> = session.capturedLabels.flatMap {
                        listOf(CapturedLabelComponent(it)) +
                            it.fields.map { field ->
                                LabelFieldComponent(it.trackingId.toString(), field)
                            }
                    }
                    // Components present in the session but not yet active are sent to the
                    // augmenter as `addedTrackedObjects`, the already active ones as updated.
                    val (addedTrackedObjects, updatedTrackedObjects) =
                        labelComponents.partition {
                            it.identifier() !in activeObjectIdentifiers
                        }
                    // This yields the active identifiers that no component produced this frame.
                    // For example, active {A, B} with session components {B, C} gives added C,
                    // updated B and removed A.
                    val removedTrackedObjects = activeObjectIdentifiers
                        .filterNot { it in labelComponents.map { it.identifier() } }
                    // The frame sequence id ties the added, updated and removed sets to the frame
                    // they came from.
                    updateTrackedObjects(
                        session.frameSequenceId,
                        addedTrackedObjects,
                        updatedTrackedObjects,
                        removedTrackedObjects
                    )
                }
            }
        )
    }
}
