/*
 * Takes the directory for chat photos and builds one content result whose effect navigates to the
 * camera. The camera is titled with the take-photo text, saves into that directory's absolute
 * path, and labels its submit button with the send text.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.communication.impl.R
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function
import java.io.File

class TakePhotoCameraMapper(
    private val vm: ISChatVM
) : Function<File, ISLce<ChatResult>> {
    override fun apply(file: File): ISLce<ChatResult> =
        ISLce.Content(
            ChatResult.Effect(
                ChatEffect.NavigateCameraRoute(
                    CameraRoute(
                        title = vm.resources.getString(R.string.text_take_photo),
                        directoryPath = file.absolutePath,
                        submit = vm.resources.getString(R.string.button_send)
                    )
                )
            )
        )
}
