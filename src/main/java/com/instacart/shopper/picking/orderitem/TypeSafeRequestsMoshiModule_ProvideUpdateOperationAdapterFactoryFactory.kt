/*
 * Dagger factory that supplies the Moshi JsonAdapter.Factory from
 * TypeSafeRequestsMoshiModule.provideUpdateOperationAdapterFactory. Both get() and the static
 * provide method call the module again on each request. checkNotNull turns a null result into an
 * IllegalStateException.
 */
package com.instacart.shopper.picking.orderitem

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory

class TypeSafeRequestsMoshiModule_ProvideUpdateOperationAdapterFactoryFactory : Factory<JsonAdapter.Factory> {
    override fun get(): JsonAdapter.Factory = provideUpdateOperationAdapterFactory()

    companion object {
        @JvmStatic
        fun create(): TypeSafeRequestsMoshiModule_ProvideUpdateOperationAdapterFactoryFactory = TypeSafeRequestsMoshiModule_ProvideUpdateOperationAdapterFactoryFactory()

        @JvmStatic
        fun provideUpdateOperationAdapterFactory(): JsonAdapter.Factory = checkNotNull(TypeSafeRequestsMoshiModule.provideUpdateOperationAdapterFactory()) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
