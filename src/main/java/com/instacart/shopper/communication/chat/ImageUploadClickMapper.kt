/*
 * Answers an image-upload click with an action sheet that offers taking a photo or picking from
 * the gallery. Rather than acting directly, each choice sends a new camera or image-picker event
 * back into the view model's input. The result only describes the sheet; nothing runs until the
 * user taps.
 */
package com.instacart.shopper.communication.chat

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

class ImageUploadClickMapper(
    private val vm: ISChatVM
) : Function<ChatEvent.ImageUploadClick, ISLce<ChatResult>> {

    override fun apply(result: ChatEvent.ImageUploadClick): ISLce<ChatResult> {
        result as ChatEvent.ImageUploadClick
        // The action lambdas capture vm and run later, on tap. Cancel and dismiss are empty, so
        // the sheet leads to a further event only when one of the two actions is chosen.
        return ISLce.Content(
            ChatResult.ModalSheet(
                sheetDelegate = SheetSpec.StandardSheet.ActionSheet(
                    actions = listOf(
                        SheetSpec.Action(
                            text = ResourceText(R.string.text_take_photo),
                            onClick = {
                                vm.processInput(ChatEvent.Camera())
                            }
                        ),
                        SheetSpec.Action(
                            text = ResourceText(R.string.text_gallery_pick),
                            onClick = {
                                vm.processInput(ChatEvent.ImagePicker())
                            }
                        ),
                    ),
                    secondaryButton = SheetSpec.Button(
                        title = ResourceText(R.string.comm_cancel),
                        action = {}
                    ),
                    onDismissRequest = {}
                ).toSheetDelegate()
            )
        )
    }
}
