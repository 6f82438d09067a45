/*
 * Collects the consolidated instructions of every order item in the batch and re-emits the Data
 * once for each translation result the repo produces, each mapped through TranslationResultMapper.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.orderitem.consolidatedInstructionsHtml
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.shopping.list.ShoppingListItemsApiImpl.Data
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class TranslationDownloader(
    private val impl: ShoppingListItemsApiImpl
) : Function<Data, ObservableSource<Data>> {

    override fun apply(data: Data): ObservableSource<Data> {
        // Blank or null instructions are dropped. Because concat is used, observation is only
        // subscribed after the download stream completes.
        val spanishText = data.batch.orderDeliveries.flatMap { d ->
            d.orderItems.map { oi -> oi.consolidatedInstructionsHtml }
        }.filter { it.isNotBlankNorNull() }

        // Download the translations first, then keep observing them
        return Observable.concat(
            impl.translationRepo.downloadTranslation(spanishText, true),
            impl.translationRepo.observeTranslations(spanishText, true)
        ).map(
            TranslationResultMapper(impl, data)
        )
    }
}
