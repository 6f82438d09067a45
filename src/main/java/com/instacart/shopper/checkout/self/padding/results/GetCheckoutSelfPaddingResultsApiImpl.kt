/*
 * Fetches the self-resolution result screen details for one batch and order delivery and converts
 * them into a CheckoutSelfPaddingResultsServiceModel. getScreenDetails switches to the injected IO
 * dispatcher and calls the remote service. It rejects a response that lacks a top button, a deep
 * link on that button, or text on any instruction, then maps the rest through IdsTransformerImpl.
 * Button clicks reach the caller through the emitter callback, while the model comes back as the
 * return value.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.proto.toButtonSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import dagger.Lazy
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.SelfResolutionResultScreenDetailsServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCheckoutSelfPaddingResultsApiImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceApi: Lazy<SelfResolutionResultScreenDetailsServiceApi>,
    private val idsTransformer: IdsTransformerImpl
) {
    /**
     * The dagger Lazy is resolved only on first use and then cached, so constructing this class
     * does not build the service.
     */
    private val service: SelfResolutionResultScreenDetailsServiceApi by lazy { serviceApi.get() }

    suspend fun getScreenDetails(
        batchId: Long,
        orderDeliveryId: Long,
        emitter: (CheckoutSelfPaddingResultsServiceEvent) -> Unit
    ): CheckoutSelfPaddingResultsServiceModel = withContext(ioDispatcher) {
        val response = service.GetScreenDetails(GetScreenDetailsRequest(batchId, orderDeliveryId))
        if (response.top_button == null) {
            throw IllegalArgumentException("Internal error: Button is missing")
        }
        // The button must carry a deep link even though the click handler receives its own value
        response.top_button?.action?.action?.deep_link
            ?: throw IllegalArgumentException("Internal error: Deeplink is required")

        CheckoutSelfPaddingResultsServiceModel(
            centralImageUrl = response.central_image_url,
            title = response.title?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) },
            description = response.description?.let { AttributedTextSpec(idsTransformer.attributedText(it, null)) },
            instructions = response.instructions.map { instruction ->
                if (instruction.text == null) {
                    // A single instruction without text aborts the whole call with
                    // IllegalArgumentException, even when every other instruction is valid.
                    throw IllegalArgumentException("Internal error: Instruction missing text")
                }
                // The !! on text cannot throw because the null check above has already run. The
                // leading icon stays optional and maps to null when absent.
                InstructionModel(
                    icon = instruction.leading_icon?.let { idsTransformer.iconSlot(it) },
                    text = instruction.text?.toRichTextSpec(idsTransformer, null)!!
                )
            },
            button = response.top_button?.toButtonSpec(true) { emitter(CheckoutSelfPaddingResultsServiceEvent.OnButtonClick(it!!)) },
        )
    }
}
