/*
 * Defines the sealed set of outcomes that the item details MVI pipeline emits, each one an
 * MviResult, so code matching on ItemDetailsResult can do so exhaustively.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.utils.EslFlashState

sealed class ItemDetailsResult : MviResult() {
    data class ScreenLoad(val newViewState: ItemDetailsViewState) : ItemDetailsResult()
    data class ModalSheet(
        val sheetDelegate: SheetDelegate?
    ) : ItemDetailsResult()

    /**
     * throwable is nullable, so an Error result may carry no cause.
     */
    data class Error(val throwable: Throwable?) : ItemDetailsResult()

    data class Effect(val effect: ItemDetailsEffect) : ItemDetailsResult()

    data class EslFlashStateUpdate(val newEslFlashState: EslFlashState) : ItemDetailsResult()

    data class TranslationUpdate(val infoRows: List<InfoRow>, val translationSpec: TranslatedTextSpec) : ItemDetailsResult()

    /**
     * Unlike the event of the same name, this result carries only the spec and not the original
     * text.
     */
    data class TranslationTextClicked(val spec: TranslatedTextSpec): ItemDetailsResult()
}
