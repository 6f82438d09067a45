/*
 * Bridges the public label-capture deserialization API to a native deserializer by swapping public
 * objects and native handles through a proxy cache. Each from-JSON or update method follows the
 * same order. It first registers the public object it was given against that object's native
 * handle. It then converts the JSON string with CoreNativeTypeFactory and calls the matching
 * native method. Finally it looks up the public object for the handle that call returns. The
 * deserializer field has no initial value, so _setDeserializer must run before _deserializer is
 * read.
 */
package com.belritra.datacapture.label.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.label.ReversedListenerFactory
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.capture.LabelCaptureSettings
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings
import com.belritra.datacapture.label.internal.module.serialization.NativeLabelCaptureDeserializer
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureAdvancedOverlay
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay
import com.belritra.datacapture.label.ui.overlay.LabelCaptureAdvancedOverlay
import com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

/**
 * Every method reads and writes proxyCache, which defaults to globalProxyCache, so returned
 * handles resolve only to public objects registered in whichever cache is passed here.
 */
class LabelCaptureDeserializerProxyAdapter(
    private val nativeDeserializer: NativeLabelCaptureDeserializer,
    internal val proxyCache: ProxyCache = globalProxyCache,
) : LabelCaptureDeserializerProxy {

    /**
     * Computed once at construction, so _modeDeserializerImpl hands out the same view on every
     * call.
     */
    private val modeDeserializer: NativeDataCaptureModeDeserializer =
        nativeDeserializer.asDataCaptureModeDeserializer()

    override fun _impl() = nativeDeserializer

    override fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer = modeDeserializer

    /**
     * Being lateinit, reading it through _deserializer before _setDeserializer has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deserializer: LabelCaptureDeserializer

    override fun _deserializer(): LabelCaptureDeserializer = deserializer

    override fun _setDeserializer(deserializer: LabelCaptureDeserializer) {
        this.deserializer = deserializer
    }

    override fun _modeFromJson(
        dataCaptureContext: DataCaptureContext,
        jsonData: String,
    ): com.belritra.datacapture.label.capture.LabelCapture {
        val nativeContext = dataCaptureContext._impl()
        // Registers the public context under its native handle before deserializing, so that a
        // later cache lookup of nativeContext resolves to dataCaptureContext.
        proxyCache.put(
            NativeDataCaptureContext::class,
            null,
            nativeContext,
            dataCaptureContext,
        )
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.labelCaptureFromJson(
            nativeContext,
            convertedJsonValue,
        )
        // The cast assumes the entry stored for this handle is a LabelCapture; any other type
        // makes the cast throw ClassCastException.
        return proxyCache.require(NativeLabelCapture::class, null, proxyKey)
            as com.belritra.datacapture.label.capture.LabelCapture
    }

    override fun updateModeFromJson(
        mode: com.belritra.datacapture.label.capture.LabelCapture,
        jsonData: String,
    ): com.belritra.datacapture.label.capture.LabelCapture {
        val nativeMode = mode._impl()
        // Registering the caller's mode first means that if the native update returns the same
        // handle, the lookup below returns this same mode instance.
        proxyCache.put(
            NativeLabelCapture::class,
            null,
            nativeMode,
            mode,
        )
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.updateLabelCaptureFromJson(
            nativeMode,
            convertedJsonValue,
        )
        return proxyCache.require(NativeLabelCapture::class, null, proxyKey)
            as com.belritra.datacapture.label.capture.LabelCapture
    }

    override fun _setListener(listener: LabelCaptureDeserializerListener?) {
        // A null listener skips the cache entirely, so null is passed to the native deserializer.
        val reversedListener = listener?.let {
            // Keyed by the listener type, this adapter and the listener itself, with
            // ReversedListenerFactory(listener, this) supplied for building the native-facing
            // adapter; the result is cast to LabelCaptureDeserializerListenerReversedAdapter.
            proxyCache.getOrPut(
                LabelCaptureDeserializerListener::class,
                this,
                listener,
                ReversedListenerFactory(listener, this),
            ) as LabelCaptureDeserializerListenerReversedAdapter
        }
        nativeDeserializer.setListener(reversedListener)
    }

    override fun _basicOverlayFromJson(
        mode: com.belritra.datacapture.label.capture.LabelCapture,
        jsonData: String,
    ): com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay {
        val nativeMode = mode._impl()
        // The mode is registered even though an overlay is produced, so that the overlay's link to
        // nativeMode can resolve to the caller's mode.
        proxyCache.put(
            NativeLabelCapture::class,
            null,
            nativeMode,
            mode,
        )
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.labelCaptureBasicOverlayFromJson(
            nativeMode,
            convertedJsonValue,
        )
        // The result is looked up under the basic-overlay type, not the mode type used when
        // registering.
        return proxyCache.require(NativeLabelCaptureBasicOverlay::class, null, proxyKey)
            as com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay
    }

    override fun updateBasicOverlayFromJson(
        overlay: com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay,
        jsonData: String,
    ): com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay {
        val nativeOverlay = overlay._impl()
        // As with the mode update, registering the existing overlay lets an in-place native update
        // resolve back to the caller's overlay object.
        proxyCache.put(
            NativeLabelCaptureBasicOverlay::class,
            null,
            nativeOverlay,
            overlay,
        )
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.updateLabelCaptureBasicOverlayFromJson(
            nativeOverlay,
            convertedJsonValue,
        )
        return proxyCache.require(NativeLabelCaptureBasicOverlay::class, null, proxyKey)
            as com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay
    }

    override fun _advancedOverlayFromJson(
        mode: com.belritra.datacapture.label.capture.LabelCapture,
        jsonData: String,
    ): LabelCaptureAdvancedOverlay {
        val nativeMode = mode._impl()
        // Same registration as for the basic overlay; only the native method called and the type
        // used for the lookup differ.
        proxyCache.put(
            NativeLabelCapture::class,
            null,
            nativeMode,
            mode,
        )
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.labelCaptureAdvancedOverlayFromJson(
            nativeMode,
            convertedJsonValue,
        )
        return proxyCache.require(NativeLabelCaptureAdvancedOverlay::class, null, proxyKey)
            as LabelCaptureAdvancedOverlay
    }

    override fun updateAdvancedOverlayFromJson(
        overlay: LabelCaptureAdvancedOverlay,
        jsonData: String,
    ): LabelCaptureAdvancedOverlay {
        val nativeOverlay = overlay._impl()
        // Registers the caller's advanced overlay under its native handle so a returned handle
        // equal to nativeOverlay maps back to it.
        proxyCache.put(
            NativeLabelCaptureAdvancedOverlay::class,
            null,
            nativeOverlay,
            overlay,
        )
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.updateLabelCaptureAdvancedOverlayFromJson(
            nativeOverlay,
            convertedJsonValue,
        )
        return proxyCache.require(NativeLabelCaptureAdvancedOverlay::class, null, proxyKey)
            as LabelCaptureAdvancedOverlay
    }

    /**
     * No input object exists here, so nothing is registered first; the returned handle must
     * already have a public settings object in the cache.
     */
    override fun _settingsFromJson(jsonData: String): LabelCaptureSettings {
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.settingsFromJson(convertedJsonValue)
        return proxyCache
            .require(NativeLabelCaptureSettings::class, null, proxyKey)
            as LabelCaptureSettings
    }

    override fun updateSettingsFromJson(
        settings: LabelCaptureSettings,
        jsonData: String,
    ): LabelCaptureSettings {
        val nativeSettings = settings._impl()
        // Registers the given settings so the handle returned by the native update can resolve to
        // this instance.
        proxyCache.put(
            NativeLabelCaptureSettings::class,
            null,
            nativeSettings,
            settings,
        )
        val convertedJsonValue = CoreNativeTypeFactory.convert(jsonData)
        val proxyKey = nativeDeserializer.updateSettingsFromJson(
            nativeSettings,
            convertedJsonValue,
        )
        return proxyCache.require(NativeLabelCaptureSettings::class, null, proxyKey)
            as LabelCaptureSettings
    }

    /**
     * Unlike the other members, this looks the helper up by its native value rather than by a type
     * and handle pair.
     */
    override val _helper: com.belritra.datacapture.label.capture.serialization.LabelCaptureDeserializerHelper
        get() {
            val helper = nativeDeserializer.helper
            val proxyKey = proxyCache.requireByValue(
                com.belritra.datacapture.label.capture.serialization
                    .LabelCaptureDeserializerHelper::class,
                helper,
            )
            // Despite its name, proxyKey holds the public helper object found in the cache, which
            // is cast and returned.
            return proxyKey
                as com.belritra.datacapture.label.capture.serialization
                    .LabelCaptureDeserializerHelper
        }

    /**
     * Read from the native deserializer on every access, so it reflects the most recent native
     * call rather than a stored copy.
     */
    override val warnings: List<String>
        get() {
            return nativeDeserializer.warnings
        }
}
