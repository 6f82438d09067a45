/*
 * Builds the screen content for one step of a returns flow from a list of item instructions and
 * the index of the current step. The title, rich instruction text and item rows come from the
 * current instruction. The bottom action depends on whether this is the last step and whether
 * delivery verification is set. Every action reports back through the events callback, and nothing
 * is stored here, so each call renders only from the position it is given.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.shopper.composite_text.toPlainString
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.delivering.unattended.UnattendedRoute
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.initiation.impl.R
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.DeliveryVerification.Verification
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.ItemInstruction
import javax.inject.Named

class ReturnsInitiationItemListTransformerImpl(
    private val idsTransformer: IdsTransformerImpl,
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long
) {
    fun transform(
        itemInstructions: List<ItemInstruction>,
        currentPosition: Int,
        deliveryVerification: Verification?,
        showMaskedDelivery: String,
        events: (Event) -> Unit
    ): Content {
        // An out-of-range position, including any position into an empty list, throws here before
        // any spec is built.
        val currentInstruction = itemInstructions[currentPosition]
        // With three instructions, only position 2 counts as last.
        val isLastInstruction = currentPosition == itemInstructions.size - 1
        // Verification is considered only on the final step; earlier steps ignore it even when it
        // is non-null.
        val verificationStep =
            isLastInstruction && deliveryVerification != null

        // A missing title yields a null title spec rather than empty text.
        val itemInstructionTitle = currentInstruction.title?.let { toPlainString(it) }?.toTextSpec()

        val instructionsSpec = ContentRowSpec {
            leading {
                label = currentInstruction.instructions?.let { instructions ->
                    richLabel {
                        text = instructions.toRichTextSpec(idsTransformer, null)
                    }
                }
            }
        }

        // Keys come from the row index (item_0, item_1, ...), so they are unique only within one
        // instruction's rows.
        val items = currentInstruction.order_item_rows.mapIndexed { index, orderItemRow ->
            ItemRowSpec(
                imageUrl = orderItemRow.image_url,
                formattedText = orderItemRow.formatted_quantity_and_name?.toRichTextSpec(idsTransformer, null),
                key = "item_$index"
            )
        }

        // There are three outcomes: a verification action on the last step, a complete-order
        // slider on the last step without verification, or an advance button otherwise.
        val bottomAction = if (verificationStep) {
            // The assertion cannot fail because verificationStep is true only when
            // deliveryVerification is non-null.
            when (deliveryVerification!!) {
                // Signature and unknown verification both get the plain complete-order slider,
                // with no separate signature action here.
                Verification.VERIFICATION_CUSTOMER_SIGNATURE,
                Verification.VERIFICATION_UNKNOWN -> {
                    createCompleteOrderSlider(events = events)
                }
                Verification.VERIFICATION_DELIVERY_PHOTO -> {
                    // The route is built when the content is built and captured by the click
                    // lambda. The masked delivery string becomes the customer name shown on that
                    // route.
                    val destination = UnattendedRoute(
                        batchId = batchId.value,
                        deliveryId = deliveryId,
                        batchSupportType = BatchSupportType.DELIVERY_DETAILS,
                        customerNameWithLastInitial = showMaskedDelivery
                    )
                    BottomActionSpec.Button(
                        ButtonSpec(
                            text = ResourceText(R.string.returns_initiation_take_delivery_photo),
                            onClick = { events(Event.DeliveryPhotoClicked(destination)) },
                            type = ButtonType.Primary
                        )
                    )
                }
            }
        } else if (isLastInstruction) {
            createCompleteOrderSlider(events = events)
        } else {
            // This exhaustive `when` over the instruction type means a new enum value needs a
            // branch here. Unknown types get the same "removed" label as remove and
            // do-not-deliver.
            val buttonText = when (currentInstruction.instruction_type) {
                ItemInstruction.InstructionType.INSTRUCTION_TYPE_DO_NOT_DELIVER,
                ItemInstruction.InstructionType.INSTRUCTION_TYPE_REMOVE,
                ItemInstruction.InstructionType.INSTRUCTION_TYPE_UNKNOWN -> R.string.returns_initiation_items_removed
                ItemInstruction.InstructionType.INSTRUCTION_TYPE_DELIVER -> R.string.returns_initiation_items_delivered
            }

            BottomActionSpec.Button(
                ButtonSpec(
                    text = ResourceText(buttonText),
                    onClick = { events(Event.AdvanceToNextInstruction) },
                    type = ButtonType.Primary
                )
            )
        }

        // Wrapping the items in a new ArrayList hands Content a list separate from the mapped one.
        return Content(
            title = itemInstructionTitle,
            instruction = instructionsSpec,
            items = ArrayList(items),
            bottomAction = bottomAction
        )
    }

    companion object {
        @JvmStatic
        fun createCompleteOrderSlider(events: (Event) -> Unit): BottomActionSpec.Slider {
            return BottomActionSpec.Slider(
                SliderSpec(
                    text = ResourceText(R.string.returns_initiation_complete_order),
                    onSlideCompleted = { events(Event.CompleteOrder) }
                )
            )
        }
    }
}
