/*
 * Sends a translation-appeared analytics event for the batch details screen, tagged with the batch
 * id given at construction and the clicked item's id.
 */
package com.instacart.shopper.batch.details.usecase

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.delivery.translation.trackTranslationAppeared
import javax.inject.Named

class BatchDetailsAnalyticsImpl(
    val analytics: ISAnalyticsApi,
    isDataBuilder: ISAnalyticsDataBuilderFactoryImpl,
    val analyticsApi: AnalyticsApi,
    @Named("batch_id")
    val batchId: Long
) {

    fun trackTranslatedTextClicked(itemId: Long, textType: TranslationMsgType) {
        // Only the item id and text type change between calls; the null argument and the
        // "batch_details" screen name are the same on every click.
        analyticsApi.trackTranslationAppeared(
            batchId,
            itemId,
            null,
            "batch_details",
            textType
        )
    }

}
