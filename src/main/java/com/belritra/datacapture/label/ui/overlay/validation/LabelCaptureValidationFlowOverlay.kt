/*
 * Builds an overlay view that runs a label validation flow on top of a native validation flow
 * overlay. newInstance creates the native object from the capture mode's native implementation,
 * wraps it, and adds the result to the given view only when that view is non-null. Construction
 * seeds a Kotlin settings copy from the native object, builds a card view, and hands that view to
 * a flow controller that the listener holder wraps.
 */
package com.belritra.datacapture.label.ui.overlay.validation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.internal.sdk.ui.overlay.ViewBasedDataCaptureOverlay
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.label.LabelCardsOverlay
import com.belritra.datacapture.label.ValidationFlowController
import com.belritra.datacapture.label.ValidationFlowListenerProperty
import com.belritra.datacapture.label.ValidationSettingsGetter
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeValidationFlowOverlay
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

@SuppressLint("ViewConstructor")
class LabelCaptureValidationFlowOverlay private constructor(
    context: Context,
    overlay: NativeValidationFlowOverlay,
    capture: LabelCapture
) : ViewBasedDataCaptureOverlay(context), LabelCaptureValidationFlowOverlayProxy {

    companion object {
        @JvmStatic
        fun newInstance(
            context: Context,
            mode: LabelCapture,
            view: DataCaptureView?,
        ): LabelCaptureValidationFlowOverlay {
            val overlay = NativeValidationFlowOverlay.create(mode._impl())
            return LabelCaptureValidationFlowOverlay(context, overlay, mode).apply {
                view?.addOverlay(this)
            }
        }
    }

    /**
     * Must stay declared before settings, because that initializer calls _impl(), which reads this
     * adapter, and Kotlin runs property initializers in declaration order.
     */
    private val proxyAdapter = LabelCaptureValidationFlowOverlayProxyAdapter(overlay)

    /**
     * Starts as a wrapper around the native overlay's current settings and is replaced on each
     * applySettings call.
     */
    internal var settings: LabelCaptureValidationFlowSettings =
        LabelCaptureValidationFlowSettings(_impl().currentSettings())

    /**
     * The lambda defers the keyboard offset to each call, so the card view gets a value measured
     * at that moment.
     */
    private val validationFlowView = LabelCardsOverlay(
        this,
        { calculateKeyboardTranslation() }
    )

    private val flowController: ValidationFlowController
    private val listenerHolder: ValidationFlowListenerProperty

    init {
        // Runs after validationFlowView exists, since the controller is given that view.
        flowController = ValidationFlowController(
            validationFlowView,
            capture,
            ValidationSettingsGetter(this)
        )
        listenerHolder = ValidationFlowListenerProperty(flowController)
    }

    /**
     * Returns the visible frame height minus the screen y of this view's bottom edge, or 0 when no
     * keyboard is detected. Example: screen 2000 px, visible frame 1200 px, keyboard 800 px; a
     * view at y 100 that is 1000 px tall gives 100, and one 1800 px tall gives -700.
     */
    internal fun calculateKeyboardTranslation(): Float {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)
        val heightPixels = resources.displayMetrics.heightPixels
        val keyboardHeight = heightPixels - rect.height()
        // The keyboard only counts as shown when it covers more than 15% of the screen
        if (keyboardHeight <= heightPixels * 0.15) {
            // On a 2000 px screen the threshold is 300 px, so a 250 px difference returns 0.
            return 0.0f
        }
        val location = IntArray(2)
        getLocationOnScreen(location)
        return (heightPixels - location[1] - height - keyboardHeight).toFloat()
    }

    @NativeImpl
    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay =
        proxyAdapter._dataCaptureOverlayImpl()

    @NativeImpl
    override fun _impl(): NativeValidationFlowOverlay =
        proxyAdapter._impl()

    override fun _setDataCaptureView(view: DataCaptureView) {
        // nothing to do
    }

    /**
     * Applies a settings' object to this overlay.
     */
    fun applySettings(settings: LabelCaptureValidationFlowSettings) {
        // The native overlay is updated first, then the Kotlin copy is stored so later reads of
        // settings match it, and the keyboard button label is set from the new text.
        _impl().applySettings(settings._impl())
        this@LabelCaptureValidationFlowOverlay.settings = settings
        validationFlowView.keyboardButton.text = settings.manualInputButtonText
    }

    /**
     * Sets a listener that reacts to the [LabelCaptureValidationFlowListener.onValidationFlowLabelCaptured]
     * event.
     */
    fun setListener(listener: LabelCaptureValidationFlowListener?) {
        // The holder was built around the flow controller; this overlay keeps no listener field of
        // its own.
        listenerHolder.set(listener)
    }

    /**
     * Returns the current listener that reacts to the [LabelCaptureValidationFlowListener.onValidationFlowLabelCaptured]
     * event.
     */
    fun getListener(): LabelCaptureValidationFlowListener? = listenerHolder.get() as LabelCaptureValidationFlowListener?

    /**
     * Stops scanning, until [onResume] is called.
     */
    fun onPause() {
        flowController.pauseScanning()
    }

    /**
     * Restarts scanning after a call to [onPause]
     */
    fun onResume() {
        flowController.restart()
    }
}
