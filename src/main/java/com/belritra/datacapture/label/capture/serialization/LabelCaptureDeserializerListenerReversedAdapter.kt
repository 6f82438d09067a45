/*
 * Relays each start and finish callback that the native label capture deserializer raises to a
 * LabelCaptureDeserializerListener, covering advanced overlays, basic overlays, the mode and the
 * settings. Every callback first reads the weakly held LabelCaptureDeserializer and does nothing
 * if it is gone. Otherwise it converts the three native arguments through the shared proxy cache
 * and forwards them in the same order. The deserializer and JSON arguments go through getOrPut
 * with a wrapper specific to that callback. The overlay, mode or settings argument goes through
 * require, so that object is looked up rather than supplied with a factory.
 */
package com.belritra.datacapture.label.capture.serialization

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.core.json.JsonValue
import com.belritra.datacapture.label.ConvertNativeJsonValueCopyFunction
import com.belritra.datacapture.label.ConvertNativeJsonValueFunction
import com.belritra.datacapture.label.DeserializerAccessor
import com.belritra.datacapture.label.DeserializerGetter
import com.belritra.datacapture.label.DeserializerHolder
import com.belritra.datacapture.label.DeserializerProvider
import com.belritra.datacapture.label.DeserializerProviderFunction
import com.belritra.datacapture.label.DeserializerReference
import com.belritra.datacapture.label.DeserializerSupplier
import com.belritra.datacapture.label.LabelCaptureDeserializerFunction
import com.belritra.datacapture.label.NativeJsonValueAccessor
import com.belritra.datacapture.label.NativeJsonValueConverter
import com.belritra.datacapture.label.NativeJsonValueHolder
import com.belritra.datacapture.label.NativeJsonValueReference
import com.belritra.datacapture.label.NativeJsonValueSource
import com.belritra.datacapture.label.NativeJsonValueSupplier
import com.belritra.datacapture.label.capture.LabelCapture
import com.belritra.datacapture.label.capture.LabelCaptureSettings
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings
import com.belritra.datacapture.label.internal.module.serialization.NativeLabelCaptureDeserializer
import com.belritra.datacapture.label.internal.module.serialization.NativeLabelCaptureDeserializerListener
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureAdvancedOverlay
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay
import com.belritra.datacapture.label.ui.overlay.LabelCaptureAdvancedOverlay
import com.belritra.datacapture.label.ui.overlay.LabelCaptureBasicOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

import java.lang.ref.WeakReference

/**
 * Forwards native deserializer listener callbacks to a [LabelCaptureDeserializerListener],
 * mapping the native objects to their proxies through the [ProxyCache].
 */
internal class LabelCaptureDeserializerListenerReversedAdapter(
    private val listener: LabelCaptureDeserializerListener,
    deserializer: LabelCaptureDeserializer,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeLabelCaptureDeserializerListener() {

    /**
     * Weak reference of LabelCaptureDeserializer passed in the delegated method.
     */
    private val deserializerRef = WeakReference(deserializer)

    /**
     * Runs when the native side finishes an advanced overlay. The weak lookup and null check come
     * before any cache access, so once the deserializer has been collected no proxy lookups happen
     * either.
     */
    override fun onAdvancedOverlayDeserializationFinished(
        deserializer: NativeLabelCaptureDeserializer,
        overlay: NativeLabelCaptureAdvancedOverlay,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // Reading the reference once into a local keeps the deserializer strongly reachable for
        // the rest of the call, so it cannot be collected between this check and its use in the
        // wrapper below.
        if (deserializerJava != null) {
            // Arguments are built left to right. The deserializer goes through getOrPut, keyed on
            // the native deserializer, with DeserializerProviderFunction wrapping the live one.
            // The overlay goes through require. The JSON goes through getOrPut, keyed on the
            // native value, with ConvertNativeJsonValueFunction. Every lookup in this class passes
            // null as its second argument.
            listener.onAdvancedOverlayDeserializationFinished(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    DeserializerProviderFunction(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCaptureAdvancedOverlay::class, null, overlay),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    ConvertNativeJsonValueFunction(json)
                )
            )
        }
    }

    /**
     * Start counterpart of the advanced overlay callback; it takes the same native types as the
     * finished callback.
     */
    override fun onAdvancedOverlayDeserializationStarted(
        deserializer: NativeLabelCaptureDeserializer,
        overlay: NativeLabelCaptureAdvancedOverlay,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // A null result means the listener never hears about this start, even if a finish callback
        // later finds the deserializer.
        if (deserializerJava != null) {
            // The only difference from the finished callback is the pair of getOrPut wrappers:
            // LabelCaptureDeserializerFunction for the deserializer and
            // ConvertNativeJsonValueCopyFunction for the JSON.
            listener.onAdvancedOverlayDeserializationStarted(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    LabelCaptureDeserializerFunction(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCaptureAdvancedOverlay::class, null, overlay),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    ConvertNativeJsonValueCopyFunction(json)
                )
            )
        }
    }

    /**
     * Finish callback for basic overlays. It mirrors the advanced overlay pair but takes a
     * NativeLabelCaptureBasicOverlay.
     */
    override fun onBasicOverlayDeserializationFinished(
        deserializer: NativeLabelCaptureDeserializer,
        overlay: NativeLabelCaptureBasicOverlay,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // Same collected-deserializer guard as every callback here; when it fails, the method
        // returns without touching the listener.
        if (deserializerJava != null) {
            // The overlay is looked up through require under the NativeLabelCaptureBasicOverlay
            // class. DeserializerSupplier and NativeJsonValueConverter are the getOrPut wrappers.
            listener.onBasicOverlayDeserializationFinished(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    DeserializerSupplier(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCaptureBasicOverlay::class, null, overlay),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    NativeJsonValueConverter(json)
                )
            )
        }
    }

    /**
     * Start callback for basic overlays, forwarded to the listener's matching start method.
     */
    override fun onBasicOverlayDeserializationStarted(
        deserializer: NativeLabelCaptureDeserializer,
        overlay: NativeLabelCaptureBasicOverlay,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // The guard runs per callback, so each start and finish event is checked on its own.
        if (deserializerJava != null) {
            // DeserializerProvider and NativeJsonValueSupplier are the getOrPut wrappers in this
            // callback.
            listener.onBasicOverlayDeserializationStarted(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    DeserializerProvider(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCaptureBasicOverlay::class, null, overlay),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    NativeJsonValueSupplier(json)
                )
            )
        }
    }

    /**
     * Finish callback for the capture mode itself; the middle argument is a NativeLabelCapture
     * rather than an overlay.
     */
    override fun onModeDeserializationFinished(
        deserializer: NativeLabelCaptureDeserializer,
        mode: NativeLabelCapture,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // Skips forwarding if the deserializer has been collected.
        if (deserializerJava != null) {
            // The mode is fetched through require under the NativeLabelCapture class.
            // DeserializerGetter and NativeJsonValueHolder are the getOrPut wrappers.
            listener.onModeDeserializationFinished(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    DeserializerGetter(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCapture::class, null, mode),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    NativeJsonValueHolder(json)
                )
            )
        }
    }

    /**
     * Start callback for the capture mode; it receives the same native deserializer, mode and JSON
     * types as the finished one.
     */
    override fun onModeDeserializationStarted(
        deserializer: NativeLabelCaptureDeserializer,
        mode: NativeLabelCapture,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // Skips forwarding if the deserializer has been collected.
        if (deserializerJava != null) {
            // DeserializerHolder and NativeJsonValueAccessor are the getOrPut wrappers; the mode
            // still goes through require.
            listener.onModeDeserializationStarted(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    DeserializerHolder(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCapture::class, null, mode),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    NativeJsonValueAccessor(json)
                )
            )
        }
    }

    /**
     * Finish callback for capture settings; the middle argument is a NativeLabelCaptureSettings.
     */
    override fun onSettingsDeserializationFinished(
        deserializer: NativeLabelCaptureDeserializer,
        settings: NativeLabelCaptureSettings,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // Skips forwarding if the deserializer has been collected.
        if (deserializerJava != null) {
            // The settings are fetched through require under the NativeLabelCaptureSettings class.
            // DeserializerAccessor and NativeJsonValueReference are the getOrPut wrappers.
            listener.onSettingsDeserializationFinished(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    DeserializerAccessor(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCaptureSettings::class, null, settings),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    NativeJsonValueReference(json)
                )
            )
        }
    }

    /**
     * Start callback for capture settings and the last of the eight forwarded events.
     */
    override fun onSettingsDeserializationStarted(
        deserializer: NativeLabelCaptureDeserializer,
        settings: NativeLabelCaptureSettings,
        json: NativeJsonValue
    ) {
        // If the weak reference is lost, skip the delegate call.
        val deserializerJava = deserializerRef.get()
        // Skips forwarding if the deserializer has been collected; the listener itself is held
        // strongly and is never checked.
        if (deserializerJava != null) {
            // DeserializerReference and NativeJsonValueSource are the getOrPut wrappers. The three
            // proxies reach the listener in native argument order.
            listener.onSettingsDeserializationStarted(
                this.proxyCache.getOrPut(
                    NativeLabelCaptureDeserializer::class,
                    null,
                    deserializer,
                    DeserializerReference(deserializerJava)
                ),
                this.proxyCache.require(NativeLabelCaptureSettings::class, null, settings),
                this.proxyCache.getOrPut(
                    NativeJsonValue::class,
                    null,
                    json,
                    NativeJsonValueSource(json)
                )
            )
        }
    }
}
