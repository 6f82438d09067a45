/*
 * Turns a tap on a chat image into a navigation effect that opens the viewer route for that
 * image's URL.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.picking.ViewerActivityRoute
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ImageUrlClickMapper : Function<ChatEvent.ImageUrlClick, ISLce<ChatResult>> {

    override fun apply(result: ChatEvent.ImageUrlClick): ISLce<ChatResult> {
        result as ChatEvent.ImageUrlClick
        // Only the image URL is forwarded; the route's second argument is left null.
        return ISLce.Content(
            ChatResult.Effect(
                effect = ChatEffect.Navigate(
                    route = ViewerActivityRoute(
                        result.imageUrl,
                        null
                    )
                )
            )
        )
    }
}
