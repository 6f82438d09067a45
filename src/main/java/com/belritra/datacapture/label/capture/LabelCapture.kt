package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.core.internal.sdk.extensions.andThen
import com.belritra.datacapture.core.internal.sdk.ocr.NativeExternalOcrBackend
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution
import com.belritra.datacapture.label.SessionLambda
import com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializer
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture
import com.belritra.datacapture.label.internal.module.capture.NativeValidationFlowHandler
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Data capture mode for capturing labels.
 */
@Mockable
class LabelCapture(
    impl: NativeLabelCapture,
    externalOcrBackends: List<NativeExternalOcrBackend>
) :
    DataCaptureMode, LabelCaptureProxy {

    /**
     * All later native calls go through this adapter. impl itself is used directly only for the
     * session and the listener registration.
     */
    private val proxy: LabelCaptureProxyAdapter = LabelCaptureProxyAdapter(impl)

    /**
     * The context to which this mode is currently added, if any.
     */
    override var dataCaptureContext: DataCaptureContext? = null
        /**
         * Changed only through _setDataCaptureContext.
         */
        private set

    /**
     * The settings last passed to applySettings or forDataCaptureContext. It stays null when only
     * the primary constructor is used.
     */
    internal var _settings: LabelCaptureSettings? = null

    /**
     * The internal list of [LabelCaptureListener] instances.
     */
    internal val listeners = CopyOnWriteArrayList<LabelCaptureListener>()

    /**
     * The internal [LabelCaptureSession] instance.
     */
    private val session = LabelCaptureSession(SessionLambda(impl))

    /**
     * Constructor for a [LabelCapture] with the provided [LabelCaptureSettings].
     *
     * @param dataCaptureContext The [DataCaptureContext] where this [LabelCapture] will operate.
     * @param settings The [LabelCaptureSettings] which configures the [LabelCapture].
     */
    private constructor(dataCaptureContext: DataCaptureContext?, settings: LabelCaptureSettings) : this(
        impl = NativeLabelCapture.create(
            dataCaptureContext?._impl(),
            settings._impl()
        ),
        externalOcrBackends = createOcrBackends()
    )

    /**
     * The adapter holds this mode through a WeakReference, so its callbacks do nothing once the
     * mode has been collected.
     */
    init {
        impl.addListenerAsync(
            LabelCaptureListenerReversedAdapter(WeakOwnerLabelCaptureListener(this), this),
            1,
        )

        // Each backend is registered once, at construction. The list itself is not kept.
        externalOcrBackends.forEach(proxy._impl()::registerExternalOcrBackend)
    }

    @NativeImpl
    override fun _dataCaptureModeImpl(): NativeDataCaptureMode = proxy._dataCaptureModeImpl()

    @NativeImpl
    override fun _impl(): NativeLabelCapture = proxy._impl()

    /**
     * Reads and writes go straight to the native mode. No value is stored here.
     */
    override var isEnabled: Boolean
        @ProxyFunction(property = "isEnabled")
        get() = proxy.isEnabled
        @ProxyFunction(property = "isEnabled")
        set(value) {
            proxy.isEnabled = value
        }

    /**
     * Adds a [LabelCaptureListener] to listen to the callbacks of this [LabelCapture].
     *
     * @param listener [LabelCaptureListener] to be added.
     */
    fun addListener(listener: LabelCaptureListener) {
        // addIfAbsent makes a repeated add a no-op, so a listener is never held twice. The
        // copy-on-write list allows changes while another thread iterates it.
        if (listeners.addIfAbsent(listener)) {
            // Only a newly added listener is notified.
            listener.onObservationStarted(this)
        }
    }

    /**
     * Removes a [LabelCaptureListener] from the mode.
     *
     * @param listener [LabelCaptureListener] to be removed.
     */
    fun removeListener(listener: LabelCaptureListener) {
        // Since adds never duplicate, removing the first equal entry removes the listener
        // completely.
        if (listeners.remove(listener)) {
            // Only a listener that was actually removed is notified.
            listener.onObservationStopped(this)
        }
    }

    /**
     * This only records the context. It does not add the mode to the context or remove it.
     */
    override fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?) {
        this.dataCaptureContext = dataCaptureContext
    }

    /**
     * Applies the specified settings to this mode.
     *
     * @param settings The settings to be applied.
     * @param whenDone Runs once the settings have been applied.
     */
    @JvmOverloads
    fun applySettings(settings: LabelCaptureSettings, whenDone: Runnable? = null) {
        // whenDone is chained to the future returned by the native apply, not run here.
        val future = proxy._impl().applySettingsWrapped(settings._impl())
        future.andThen(whenDone)

        // This is assigned right away, before the native apply has completed.
        _settings = settings
    }

    /**
     * Updates the state of this mode from the provided JSON string.
     *
     * @param jsonData A JSON string.
     */
    fun updateFromJson(jsonData: String) {
        LabelCaptureDeserializer().updateModeFromJson(this, jsonData)
    }

    internal fun getValidationFlowHandler(): NativeValidationFlowHandler =
        proxy._impl().validationFlowHandler()

    /**
     * The same session instance is used for the mode's whole lifetime.
     */
    fun _session(): LabelCaptureSession = session

    /**
     * createOcrBackends returns an empty list when googleOcrBackendOrNull gives null, and a
     * one-element list otherwise.
     */
    companion object {
        // Uses the Google OCR backend when it is available.
        private fun createOcrBackends(): List<NativeExternalOcrBackend> =
            googleOcrBackendOrNull()?.let(::listOf).orEmpty()

        /**
         * Creates a [LabelCapture] from the given JSON string.
         *
         * @param dataCaptureContext The [DataCaptureContext] the mode is created for.
         * @param jsonData The JSON string describing the mode.
         * @return [LabelCapture]
         */
        @JvmStatic
        fun fromJson(dataCaptureContext: DataCaptureContext, jsonData: String): LabelCapture {
            return LabelCaptureDeserializer().modeFromJson(dataCaptureContext, jsonData)
        }

        /**
         * Method to create [LabelCapture] for the specified `DataCaptureContext`.
         *
         * @param dataCaptureContext The [DataCaptureContext] responsible for operating the mode.
         * @param labelCaptureSettings The [LabelCaptureSettings] to configure [LabelCapture].
         * @return A [LabelCapture] attached to `dataCaptureContext`, if one is given.
         * @throws NullPointerException if `labelCaptureSettings` is null.
         */
        @JvmStatic
        fun forDataCaptureContext(
            dataCaptureContext: DataCaptureContext?,
            labelCaptureSettings: LabelCaptureSettings
        ): LabelCapture {
            // Without a context, the native mode is created with a null context and setMode is
            // skipped.
            return LabelCapture(
                dataCaptureContext = dataCaptureContext,
                settings = labelCaptureSettings
            ).also { labelCapture ->
                dataCaptureContext?.setMode(labelCapture)
                // Needed because the private constructor does not record the settings it was built
                // with.
                labelCapture._settings = labelCaptureSettings
            }
        }

        /**
         * Gets the recommended camera settings for label capture.
         */
        @JvmStatic
        fun createRecommendedCameraSettings(): CameraSettings {
            // Each call returns a new CameraSettings, so callers can change it without affecting
            // others.
            return CameraSettings().also {
                it.shouldPreferSmoothAutoFocus = true
                it.focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
                it.preferredResolution = VideoResolution.FULL_HD
                it.setProperty("focusStrategy", "forceContinuous")
            }
        }
    }
}
