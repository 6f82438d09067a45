/*
 * Turns each BypassCheckoutState it receives into Epoxy models. While checkout data is missing it
 * shows only a loading model. Once data is present it shows an optional education image and then
 * one Compose row for each instruction spec. Every model gets a fixed or position-based id so
 * Epoxy can diff one rebuild against the next. The event consumer is passed in through the
 * constructor along with the context and resources.
 */
package com.instacart.shopper.checkout.bypass

import android.content.Context
import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.shopper.checkout.bypass.impl.R
import com.instacart.shopper.checkout.bypass.ui.BypassCheckoutInstruction
import com.instacart.shopper.checkout.bypass.ui.BypassCheckoutInstructionSpec
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ImageEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

private const val CHECKOUT_EDUCATION_IMAGE_MODEL_ID = "checkout-education-image"
private const val INSTRUCTION_ID_PREFIX = "instruction"
private const val BYPASS_CHECKOUT_LOADER_ID = "bypass-checkout-loading"

@Suppress("LongParameterList")
internal class BypassCheckoutController(
    val context: Context,
    val resources: Resources,
    val consumer: Consumer<BypassCheckoutEvent>
) : TypedEpoxyController<BypassCheckoutState>() {

    override fun buildModels(data: BypassCheckoutState) {
        val bypassCheckoutData = data.data
        // A null data value returns early, so instruction specs are not shown until data arrives,
        // even if some are already present in the state.
        if (bypassCheckoutData == null) {
            buildLoadingIndicator()
            return
        }

        buildImage(bypassCheckoutData)
        buildInstructions(data.instructionSpecs)
    }

    private fun buildImage(checkoutData: BypassCheckoutData) = with(checkoutData) {
        val metaBypassCheckout = metaBypassCheckout.imageUrl
        // A null or empty imageUrl adds no image model, so the instruction rows start at the top
        // of the list.
        if (!metaBypassCheckout.isNullOrEmpty()) {
            val model = ImageEpoxyModel(
                imageUrl = metaBypassCheckout,
                height = R.dimen.checkout_education_image_height
            )
            // The constant id lets Epoxy treat the image as the same model across rebuilds instead
            // of removing and re-adding it.
            model.id(CHECKOUT_EDUCATION_IMAGE_MODEL_ID)
            add(model)
        }
    }

    private fun buildInstructions(
        state: List<BypassCheckoutInstructionSpec>
    ) {
        state.forEachIndexed { index, spec ->
            val model = ComposeEpoxyModel(spec, false) {
                BypassCheckoutInstruction(it)
            }
            // Ids come from list position, so the third spec gets "instruction_2"; a row is
            // matched across rebuilds by its index, not by its content.
            model.id("${INSTRUCTION_ID_PREFIX}_$index")
            add(model)
        }
    }

    private fun buildLoadingIndicator() {
        // Unit is passed as the model data because the loader does not render anything taken from
        // state.
        val model = ComposeEpoxyModel(Unit, true) {
            GenericLoading()
        }
        model.id(BYPASS_CHECKOUT_LOADER_ID)
        add(model)
    }
}
