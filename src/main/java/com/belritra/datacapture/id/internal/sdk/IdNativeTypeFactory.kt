/*
 * Declares converters that turn native ID capture objects into their public counterparts, and the
 * factory annotation also includes the core factory's converters. Captured and localized-only IDs
 * are wrapped through their forNativeImpl factories. Backend errors become IdCaptureException
 * values.
 */
package com.belritra.datacapture.id.internal.sdk

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.id.capture.IdCaptureException
import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.LocalizedOnlyId
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendErrorType
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.tools.internal.sdk.ProxyConverter
import com.belritra.datacapture.tools.internal.sdk.ProxyConverterFactory

@ProxyConverterFactory(includes = [CoreNativeTypeFactory::class])
internal object IdNativeTypeFactory {
    @ProxyConverter
    fun convert(source: NativeCapturedId): CapturedId {
        return CapturedId.forNativeImpl(source)
    }

    @ProxyConverter
    fun convert(source: NativeLocalizedOnlyId): LocalizedOnlyId {
        return LocalizedOnlyId.forNativeImpl(source)
    }

    @ProxyConverter
    fun convert(source: NativeIdCaptureBackendError): Throwable {
        // Each native error type maps to the Kind of the same name. A null type is treated as
        // impossible and raises AssertionError rather than defaulting to UNDEFINED.
        val errorKind: IdCaptureException.Kind = when (source.type) {
            NativeIdCaptureBackendErrorType.UNDEFINED -> IdCaptureException.Kind.UNDEFINED
            NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR -> IdCaptureException.Kind.INITIALIZATION_ERROR
            NativeIdCaptureBackendErrorType.PARSING_ERROR -> IdCaptureException.Kind.PARSING_ERROR
            null -> throw AssertionError("source.type == null")
        }
        // The exception is returned, not thrown, so the caller decides whether to raise it. The
        // native message is passed through as given.
        return IdCaptureException(errorKind, source.message)
    }
}
