/*
 * Converts the loaded service model into the screen details the view model stores in its state:
 * titles become text specs, each instruction becomes a rich-text title with a cropped network
 * image, and the footer button gets its delay as a Duration plus a click handler. The handler
 * changes nothing itself; it hands FooterButtonPressed to the assisted eventConsumer.
 */
package com.instacart.shopper.checkout.compliance.instructions

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.image.NetworkImage
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * eventConsumer is supplied per instance through assisted injection, while idsTransformer comes
 * from the dependency graph.
 */
class StateTransformerImpl @AssistedInject constructor(
        val idsTransformer: IdsTransformerImpl,
        @Assisted
        val eventConsumer: (CheckoutComplianceInstructionsEvent) -> Unit,
) : CheckoutComplianceInstructionsStateTransformer {

    override fun transform(model: CheckoutComplianceInstructionsServiceModel): CheckoutComplianceInstructionsScreenDetails {
        // delaySeconds 5 becomes a 5-second timerDuration; the VM's enable timer reads the same
        // delaySeconds field, so the two agree.
        return CheckoutComplianceInstructionsScreenDetails(
                title = model.title.toTextSpec(),
                footerButton = CheckoutComplianceInstructionsState.FooterButton(
                        title = model.footerButton.title.toTextSpec(),
                        timerDuration = model.footerButton.delaySeconds.toDuration(DurationUnit.SECONDS)
                ) {
                    eventConsumer(CheckoutComplianceInstructionsEvent.FooterButtonPressed())
                },
                instructions = model.instructions.mapTo(ArrayList()) { instruction ->
                    CheckoutComplianceInstructionsState.Instruction(
                            title = instruction.title.toRichTextSpec(idsTransformer, null),
                            image = NetworkImage(
                                    instruction.imageUrl,
                                    null,
                                    ItemPlaceholderSpec(),
                                    contentScale = ContentScale.Crop
                            )
                    )
                }
        )
    }
}
