/*
 * Exposes a label capture overlay whose drawing state lives entirely in a native overlay. Brush
 * and guide accessors delegate to a LabelCaptureBasicOverlayProxyAdapter, which converts values to
 * native types and calls the native object. Callers obtain instances through newInstance, which
 * checks that the mode and view share a data capture context, builds the native overlay from the
 * mode and optionally attaches it to the view. Construction also registers a listener adapter on
 * the native overlay, so native brush and tap callbacks reach the Kotlin listener.
 */
package com.belritra.datacapture.label.ui.overlay

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.extensions.of
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.internal.sdk.ui.overlay.checkAttachedToSameDataCaptureContext
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.core.ui.viewfinder.Viewfinder
import com.belritra.datacapture.label.WeakOverlayListener
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelField
import com.belritra.datacapture.label.data.LabelFieldState
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Defines anchors and style information for a label, together with how they are to be visualized.
 *
 * This class is only available to be subclassed for testing purposes. Other custom subclasses might
 * not work properly.
 */
@Mockable
class LabelCaptureBasicOverlay :
    DataCaptureOverlay,
    LabelCaptureBasicOverlayProxy {

    /** @suppress */
    @NativeImpl
    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay =
        proxyAdapter._dataCaptureOverlayImpl()

    /** @suppress */
    @NativeImpl
    override fun _impl(): NativeLabelCaptureBasicOverlay =
        proxyAdapter._impl()

    /**
     * Assigned in the internal constructor, and _impl and every proxy method read it, so none of
     * them may run before that assignment.
     */
    private val proxyAdapter: LabelCaptureBasicOverlayProxyAdapter

    var viewfinder: Viewfinder? = null
        set(value) {
            field = value
            // Keeps the Kotlin object in the backing field and passes its native viewfinder to the
            // native overlay, passing null when the value is null.
            _impl().setViewfinder(value?._viewfinderImpl())
        }

    var listener: LabelCaptureBasicOverlayListener? = null

    /**
     * Creates a new LabelCaptureBasicOverlay for the given label capture mode.
     *
     * @param labelCapture label capture mode.
     */
    private constructor(labelCapture: LabelCapture) : this(
        NativeLabelCaptureBasicOverlay.create(labelCapture._impl())
    )

    /** @suppress */
    internal constructor(impl: NativeLabelCaptureBasicOverlay) {
        proxyAdapter = LabelCaptureBasicOverlayProxyAdapter(impl)
        // Registers the native-side callbacks. The reversed adapter holds this overlay only
        // through a WeakReference, and the listener it receives is a WeakOverlayListener built
        // around this overlay.
        impl.setListener(LabelCaptureBasicOverlayListenerReversedAdapter(
            WeakOverlayListener(this),
            this)
        )
    }

    /**
     * Shortcut for getFieldBrush and setFieldBrush with LabelFieldState.CAPTURED, so it reads and
     * writes the same per-state value as those calls.
     */
    var capturedFieldBrush: Brush?
        get() = getFieldBrush(LabelFieldState.CAPTURED)
        set(value) { setFieldBrush(LabelFieldState.CAPTURED, value) }

    /**
     * Same shortcut for LabelFieldState.PREDICTED.
     */
    var predictedFieldBrush: Brush?
        get() = getFieldBrush(LabelFieldState.PREDICTED)
        set(value) { setFieldBrush(LabelFieldState.PREDICTED, value) }

    companion object {

        @JvmStatic
        fun newInstance(mode: LabelCapture, view: DataCaptureView?): LabelCaptureBasicOverlay {
            // The check runs before any native overlay is built. The lambda supplies the class
            // name that is handed to the check.
            checkAttachedToSameDataCaptureContext(mode, view) {
                LabelCaptureBasicOverlay::class.java.simpleName
            }
            val overlay = LabelCaptureBasicOverlay(mode)
            // With a null view, the overlay is returned unattached and can be added to a view
            // later.
            view?.addOverlay(overlay)
            return overlay
        }

        /**
         * Each default accessor asks the native side for its default brush and wraps the result
         * with Brush.of.
         */
        @JvmStatic
        fun defaultLabelBrush() = Brush.of(NativeLabelCaptureBasicOverlay.createDefaultLabelBrush())

        @JvmStatic
        fun defaultCapturedFieldBrush() = Brush.of(NativeLabelCaptureBasicOverlay.createDefaultCapturedBrush())

        @JvmStatic
        fun defaultPredictedFieldBrush() = Brush.of(NativeLabelCaptureBasicOverlay.createDefaultPredictedBrush())
    }

    /**
     * The nativeName records setDefaultFieldBrush, the native setter the adapter calls, so this
     * sets the per-state default rather than a brush for one field.
     */
    @ProxyFunction(nativeName = "setDefaultFieldBrush")
    override fun setFieldBrush(state: LabelFieldState, brush: Brush?) {
        proxyAdapter.setFieldBrush(state, brush)
    }

    @ProxyFunction(nativeName = "getDefaultFieldBrush")
    override fun getFieldBrush(state: LabelFieldState): Brush? =
        proxyAdapter.getFieldBrush(state)

    /**
     * Both label brush accessors share the property name labelBrush and map to the native default
     * label brush getter and setter.
     */
    @ProxyFunction(property = "labelBrush", nativeName = "getDefaultLabelBrush")
    override fun getLabelBrush(): Brush? =
        proxyAdapter.getLabelBrush()

    @ProxyFunction(property = "labelBrush", nativeName = "setDefaultLabelBrush")
    override fun setLabelBrush(brush: Brush?) {
        proxyAdapter.setLabelBrush(brush)
    }

    /**
     * The adapter also records the field and the label in the proxy cache, so later listener
     * callbacks for the same native objects can resolve to these instances.
     */
    @ProxyFunction
    override fun setBrushForField(brush: Brush?, field: LabelField, label: CapturedLabel) {
        proxyAdapter.setBrushForField(brush, field, label)
    }

    @ProxyFunction
    override fun setBrushForLabel(brush: Brush?, label: CapturedLabel) {
        proxyAdapter.setBrushForLabel(brush, label)
    }

    /**
     * Reads the native flag on every call, because nothing is cached on this side.
     */
    @ProxyFunction(property = "shouldShowScanAreaGuides")
    override fun getShouldShowScanAreaGuides(): Boolean =
        proxyAdapter.getShouldShowScanAreaGuides()

    @ProxyFunction(property = "shouldShowScanAreaGuides")
    override fun setShouldShowScanAreaGuides(shouldShow: Boolean) {
        proxyAdapter.setShouldShowScanAreaGuides(shouldShow)
    }
}
