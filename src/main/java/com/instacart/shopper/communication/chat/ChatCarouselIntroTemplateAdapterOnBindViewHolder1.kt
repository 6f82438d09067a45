/*
 * Zero-argument function object built for each bound template row; it keeps that row's template,
 * and calling it throws NullPointerException.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.communication.ChatTemplate
import kotlin.jvm.internal.Lambda

internal class ChatCarouselIntroTemplateAdapterOnBindViewHolder1(
    adapter: ChatCarouselIntroTemplateAdapter,
    private val item: ChatTemplate
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
