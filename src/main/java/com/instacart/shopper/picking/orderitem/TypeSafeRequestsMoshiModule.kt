package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ItemInfo
import com.instacart.shopper.data.orderitem.UpdateOperation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object TypeSafeRequestsMoshiModule {

    /**
     * An UpdateOperation is written with a "type" key naming its kind, so a request that was
     * queued as JSON reads back as the same kind of operation.
     */
    @Provides
    @IntoSet
    fun provideUpdateOperationAdapterFactory(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(UpdateOperation::class.java, "type")
            .withSubtype(UpdateOperation.MarkNotFound::class.java, "MarkNotFound")
            .withSubtype(UpdateOperation.MarkFound::class.java, "MarkFound")
            .withSubtype(UpdateOperation.Replace::class.java, "Replace")
            .withSubtype(UpdateOperation.Deferred::class.java, "Deferred")

    /** A replacement's or added item's ItemInfo is written the same way, with a "type" key naming its kind. */
    @Provides
    @IntoSet
    fun provideItemInfoAdapterFactory(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(ItemInfo::class.java, "type")
            .withSubtype(ItemInfo.CatalogItem::class.java, "CatalogItem")
            .withSubtype(ItemInfo.ShopperAddedItem::class.java, "ShopperAddedItem")
}
