package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Keeps the chat icon only while chat is enabled for the batch.
 */
internal object StartChatCombiner : BiFunction<Boolean, ClickableIconSpec, ISOptional<ClickableIconSpec>> {
    override fun apply(isChatEnabled: Boolean, chatIcon: ClickableIconSpec): ISOptional<ClickableIconSpec> {
        return ISOptional(if (isChatEnabled) chatIcon else null)
    }
}
