/*
 * Results that feed the item list state: loaded content, a photo capture effect, an optional
 * error, or content with a new instruction index.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult() {
    data class ScreenLoad(
        val content: Content,
    ) : Result()

    /**
     * The field type is fully qualified because inside Result the name Effect refers to this
     * nested class.
     */
    data class Effect(
        val effect: com.instacart.shopper.returns.initiation.item_list.Effect.LaunchPhotoCapture
    ) : Result()

    data class Error(val throwable: Throwable?) : Result()

    data class AdvanceInstruction(
        val content: Content,
        val newIndex: Int,
    ) : Result()
}
