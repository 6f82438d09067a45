/*
 * Results for the signature flow, each a subtype of MviResult, covering loading, gesture data,
 * saving, closing, clearing and errors.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.composite_text.spanned.SpannedRichText
import com.instacart.shopper.delivery.signature.compose.SignatureOverlaySpec
import com.instacart.shopper.mvi.MviResult

import okio.Buffer

sealed class Result : MviResult() {
    /**
     * Bundles the label text, overlay spec and two delivery flags into one result.
     */
    data class LoadResult(
        val label: SpannedRichText,
        val signatureSpec: SignatureOverlaySpec,
        val isCertifiedDelivery: Boolean,
        val isAlcoholic: Boolean
    ) : Result()
    class Loading : Result()
    data class GestureEnded(val buffer: Buffer) : Result()
    class EnableSave : Result()
    /**
     * The file path is nullable, so this result can occur without a path.
     */
    data class SaveClicked(val filePath: String?) : Result()
    class CloseResult : Result()
    /**
     * The throwable is nullable, so an error can be reported without a cause.
     */
    data class Error(val throwable: Throwable?) : Result()
    class ClearCLick : Result()
}
