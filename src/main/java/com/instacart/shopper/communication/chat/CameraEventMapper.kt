/*
 * Wraps every camera event, whatever it carries, in a content result holding a fresh camera
 * effect, returning one value rather than a stream.
 */
package com.instacart.shopper.communication.chat

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object CameraEventMapper : Function<ChatEvent.Camera, ISLce<ChatResult>> {

    override fun apply(event: ChatEvent.Camera): ISLce<ChatResult> {
        event as ChatEvent.Camera
        return ISLce.Content(
            ChatResult.Effect(
                ChatEffect.Camera()
            )
        )
    }
}
