/*
 * Converts checkout-type instruction data from the API into the IntroInstruction list for the
 * intro screen, producing one entry per instruction in the same order.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.shopper.image.NetworkImage
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData

fun CheckoutTypeInstructionData.toInstructions(transformerImpl: IdsTransformerImpl): java.util.ArrayList<IntroInstruction> {
    // toCollection copies the mapped items into a new ArrayList, so an empty instructions list
    // yields an empty mutable list, and every entry gets InstructionName.Unknown.
    val mappedInstructions: ArrayList<IntroInstruction> = instructions.map {
        IntroInstruction(
            title = ValueText(it.title),
            subtitle = it.trailing_text?.let { trailingText ->
                AttributedTextSpec(transformerImpl.attributedText(trailingText, null))
            },
            image = NetworkImage(it.image_url, null),
            name = InstructionName.Unknown
        )
    }.toCollection(arrayListOf())
    return mappedInstructions
}
