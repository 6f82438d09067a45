/*
 * Retrofit factory supplying the string converter for Vendor-typed parameters, taken from the
 * injected provider; for other types it returns null so Retrofit tries other factories.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider
import com.squareup.moshi.Types
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class VendorConverterFactory(
    private val provider: SwitchingProvider<*>
) : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Any raw type Vendor can be assigned to matches, so a supertype such as Any is routed
        // here too.
        if (Types.getRawType(type).isAssignableFrom(Vendor::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return provider.get() as Converter<*, String>
        }
        return null
    }
}
