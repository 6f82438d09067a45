/*
 * Wraps every image-picker event in a content result holding a fresh image-picker effect, ignoring
 * the event's own data.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ImagePickerMapper : Function<ChatEvent.ImagePicker, ISLce<ChatResult>> {

    override fun apply(event: ChatEvent.ImagePicker): ISLce<ChatResult> {
        event as ChatEvent.ImagePicker
        return ISLce.Content(
            ChatResult.Effect(
                ChatEffect.ImagePicker()
            )
        )
    }
}
