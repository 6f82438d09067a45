/*
 * Rebuilds the item's info rows for one updated translation. It copies the stored data with the
 * new translationSpec and a fresh nearby item spec whose events go to processInput. Rows are built
 * with whatever row builder uiDataHelper holds at that moment, and they are returned paired with
 * the same spec.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import io.reactivex.rxjava3.functions.Function

internal class ItemDetailsVMObserveOngoingTranslations2(
    private val data: ItemDetailsData,
    private val vm: ItemDetailsVM,
) : Function<TranslatedTextSpec, Pair<List<InfoRow>, TranslatedTextSpec>> {
    override fun apply(translationSpec: TranslatedTextSpec): Pair<List<InfoRow>, TranslatedTextSpec> {
        val newData = data.copy(
            uiState = data.uiState.copy(
                translationSpec = translationSpec,
                nearbyItemSpec = ItemDetailsTransformer.transformNearbyItemSpec(
                    data.orderItem,
                    ItemDetailsVMObserveOngoingTranslations2NewData1(vm),
                ),
            ),
        )
        val ongoingTranslationsRows = vm.uiDataHelper.itemRowBuilder.buildInfoRows(newData)
        return ongoingTranslationsRows to translationSpec
    }
}
