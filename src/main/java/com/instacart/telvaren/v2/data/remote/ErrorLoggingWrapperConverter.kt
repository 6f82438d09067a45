/*
 * Wraps each Retrofit converter built by a Moshi converter factory so that any failure while
 * turning a value into a request body, or a response body into a value, is logged under the
 * "parsing-error" tag with a message naming the type. The exception is then rethrown unchanged.
 * The nested Factory asks the Moshi factory for a converter and wraps it, and the converter's
 * convert delegates to it. The Factory returns null for string conversion, which tells Retrofit
 * this factory does not handle that case.
 */
package com.instacart.telvaren.v2.data.remote

import com.instacart.shopper.log.TimberLogger
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ErrorLoggingWrapperConverter<F, T>(val wrappedConverter: Converter<F, T>, val errorMessage: String) : Converter<F, T> {
    @Throws(IOException::class)
    override fun convert(value: F): T? {
        try {
            return wrappedConverter.convert(value)
        } catch (t: Throwable) {
            TimberLogger.tag("parsing-error").e(t, errorMessage)
            // Rethrowing keeps the original failure visible to Retrofit and the caller, so logging
            // adds a record without changing how errors propagate.
            throw t
        }
    }

    /**
     * Only request and response body conversion go through the wrapped Moshi factory; each call
     * yields a fresh wrapper that carries its own message.
     */
    class Factory(val wrappedFactory: MoshiConverterFactory): Converter.Factory() {

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>?,
            methodAnnotations: Array<out Annotation>?,
            retrofit: Retrofit?
        ): Converter<*, RequestBody>? {
            val requestConverter =  wrappedFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations,
                retrofit)
            @Suppress("UNCHECKED_CAST")
            return ErrorLoggingWrapperConverter(requestConverter as Converter<Any?, RequestBody>, "Unable to convert $type to request")
        }

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>?,
            retrofit: Retrofit?
        ): Converter<ResponseBody, *>? {
            val converter = wrappedFactory.responseBodyConverter(type, annotations, retrofit)
            @Suppress("UNCHECKED_CAST")
            return ErrorLoggingWrapperConverter(converter as Converter<ResponseBody, Any?>, "Unable to convert response to $type")
        }

        override fun stringConverter(
            type: Type,
            annotations: Array<out Annotation>?,
            retrofit: Retrofit?
        ): Converter<*, String>? {
            return null
        }


    }
}
