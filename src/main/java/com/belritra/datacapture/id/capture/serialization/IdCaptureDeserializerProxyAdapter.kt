/*
 * Wraps a native ID-capture deserializer so callers can work with the public IdCapture,
 * IdCaptureOverlay and IdCaptureSettings types instead of native handles. Each JSON method follows
 * the same path. It unwraps the given public object to its native counterpart with _impl() and
 * stores that pairing in the proxy cache. It then converts the JSON string with
 * CoreNativeTypeFactory and runs the matching native deserializer call. Finally it asks the cache
 * for the public object paired with the native result and casts it to the expected type. The
 * settings-from-JSON path has no input object, so it stores nothing before the native call.
 */
package com.belritra.datacapture.id.capture.serialization

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer
import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture
import com.belritra.datacapture.id.internal.module.serialization.NativeIdCaptureDeserializer
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.overlay.IdCaptureOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

/** @nodoc */
internal class IdCaptureDeserializerProxyAdapter(
    private val `_NativeIdCaptureDeserializer`: NativeIdCaptureDeserializer,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : IdCaptureDeserializerProxy {
    /**
     * Computed once at construction, so _modeDeserializerImpl hands out the same instance on every
     * call.
     */
    private val modeDeserializer: NativeDataCaptureModeDeserializer =
        _NativeIdCaptureDeserializer.asDataCaptureModeDeserializer()

    override fun `_impl`(): NativeIdCaptureDeserializer = _NativeIdCaptureDeserializer

    override fun `_modeDeserializerImpl`(): NativeDataCaptureModeDeserializer = modeDeserializer

    override fun `_modeFromJson`(dataCaptureContext: DataCaptureContext, jsonData: String): IdCapture {
        // The caller's context is stored against its native counterpart before the native call, so
        // that pairing is already in the cache when the result is resolved in the next step.
        return dataCaptureContext.`_impl`().let { context ->
            proxyCache.put(NativeDataCaptureContext::class, null, context, dataCaptureContext)
            CoreNativeTypeFactory.convert(jsonData).let {
                _NativeIdCaptureDeserializer.idCaptureFromJson(context, it)
            }
        }.let {
            // The cache lookup is keyed by the native result; the 'as' cast throws
            // ClassCastException if the object found is not an IdCapture.
            proxyCache.require(NativeIdCapture::class, null, it)
        } as IdCapture
    }

    /**
     * Same steps as _modeFromJson, with the given mode as the object whose pairing is stored
     * first.
     */
    override fun `_overlayFromJson`(mode: IdCapture, jsonData: String): IdCaptureOverlay {
        return mode.`_impl`().let { capture ->
            proxyCache.put(NativeIdCapture::class, null, capture, mode)
            CoreNativeTypeFactory.convert(jsonData).let {
                _NativeIdCaptureDeserializer.idCaptureOverlayFromJson(capture, it)
            }
        }.let {
            proxyCache.require(NativeIdCaptureOverlay::class, null, it)
        } as IdCaptureOverlay
    }

    /**
     * Nothing is stored first because there is no existing wrapper; the first let ignores its
     * receiver and converts jsonData directly.
     */
    override fun `_settingsFromJson`(jsonData: String): IdCaptureSettings {
        return jsonData.let {
            CoreNativeTypeFactory.convert(jsonData)
        }.let {
            _NativeIdCaptureDeserializer.settingsFromJson(it)
        }.let {
            proxyCache.require(NativeIdCaptureSettings::class, null, it)
        } as IdCaptureSettings
    }

    /**
     * Read from the native deserializer on every access; nothing is held in this class.
     */
    override val warnings: List<String>
        get() {
            return _NativeIdCaptureDeserializer.warnings
        }

    /**
     * The lookup is keyed by whatever native object the update returns, so it resolves to the
     * caller's wrapper, registered just above, when the native side hands back that same object.
     */
    override fun updateModeFromJson(mode: IdCapture, jsonData: String): IdCapture {
        return mode.`_impl`().let { capture ->
            proxyCache.put(NativeIdCapture::class, null, capture, mode)
            CoreNativeTypeFactory.convert(jsonData).let {
                _NativeIdCaptureDeserializer.updateIdCaptureFromJson(capture, it)
            }
        }.let {
            proxyCache.require(NativeIdCapture::class, null, it)
        } as IdCapture
    }

    /**
     * Same update pattern as updateModeFromJson, applied to an overlay.
     */
    override fun updateOverlayFromJson(overlay: IdCaptureOverlay,
                                       jsonData: String): IdCaptureOverlay {
        return overlay.`_impl`().let { nativeOverlay ->
            proxyCache.put(NativeIdCaptureOverlay::class, null, nativeOverlay, overlay)
            CoreNativeTypeFactory.convert(jsonData).let {
                _NativeIdCaptureDeserializer.updateIdCaptureOverlayFromJson(nativeOverlay, it)
            }
        }.let {
            proxyCache.require(NativeIdCaptureOverlay::class, null, it)
        } as IdCaptureOverlay
    }

    /**
     * Same update pattern, applied to settings.
     */
    override fun updateSettingsFromJson(settings: IdCaptureSettings,
                                        jsonData: String): IdCaptureSettings {
        return settings.`_impl`().let { nativeSettings ->
            proxyCache.put(NativeIdCaptureSettings::class, null, nativeSettings, settings)
            CoreNativeTypeFactory.convert(jsonData).let {
                _NativeIdCaptureDeserializer.updateSettingsFromJson(nativeSettings, it)
            }
        }.let {
            proxyCache.require(NativeIdCaptureSettings::class, null, it)
        } as IdCaptureSettings
    }

}
