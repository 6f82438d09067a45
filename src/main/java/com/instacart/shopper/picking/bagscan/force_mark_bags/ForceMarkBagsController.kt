/*
 * Builds the Epoxy list for the force-mark-bags screen from a State and a Consumer of Events.
 * While the state is loading, the list holds only a spinner. Otherwise it holds an optional header
 * image, then one input model chosen by the current step. Each input sends every text change to
 * the consumer as a step-specific Event. The controller keeps only Resources, so the rendered
 * screen depends entirely on the State passed in.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import android.content.res.Resources
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.compose.material.CircularProgressIndicator
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.R.dimen
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputMode
import com.instacart.shopper.picking.bagscan.epoxy.HeaderImageRowEpoxyModel
import com.instacart.shopper.picking.bagscan.impl.R.string
import io.reactivex.rxjava3.functions.Consumer

/**
 * Resources is used only to resolve hint and end-text strings while models are built.
 */
class ForceMarkBagsController(
    val resources: Resources
) : Typed2EpoxyController<State, Consumer<Event>>() {

    /**
     * Epoxy calls this with both data items on each setData, rebuilding the whole list; the stable
     * string ids below let it diff old and new models.
     */
    override fun buildModels(state: State, vm: Consumer<Event>) {
        if (state.loading) {
            ComposeEpoxyModel(Unit, true) {
                CircularProgressIndicator()
            }.apply {
                id("force_mark_bags_state_loading")
            }.addTo(this)
            // Returning early keeps the header and input out while loading, so the next build
            // after loading ends replaces the spinner with them.
            return
        }

        // The local copy lets the null check smart-cast the property.
        val illustration = state.illustration
        if (illustration != null) {
            HeaderImageRowEpoxyModel(illustration).apply {
                id("force_mark_header_image_row")
            }.addTo(this)
        }

        // All four enum values are covered, so exactly one input is added after any header.
        when (state.step) {
            ForceMarkBagsStep.BagCode -> InputEpoxyModel(
                InputMode.BAG_CODE,
                state.inputtedCode,
                hint = resources.getString(state.bagCodeHintRes),
                inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                imeOptions = EditorInfo.IME_ACTION_DONE,
                errorMessage = state.errorMessage,
                focusAndShowKeyboard = false,
                topMargin = dimen.ds_space_16pt
            ).apply {
                // Each step uses its own id, so a step change swaps the model rather than updating
                // it in place.
                id("force_marks_bag_code_input")
                onTextChange = { vm.accept(Event.BagCodeInput(it)) }
            }.addTo(this)

            // This is the only input with no InputMode or hint; the end text is formatted with
            // state.totalBags.
            ForceMarkBagsStep.BagNumber -> InputEpoxyModel(
                text = state.bagNumberStr,
                endText = resources.getString(string.force_marks_bag_number_input_end_text, state.totalBags),
                inputType = InputType.TYPE_CLASS_NUMBER,
                imeOptions = EditorInfo.IME_ACTION_DONE,
                errorMessage = state.errorMessage,
                focusAndShowKeyboard = false,
                topMargin = dimen.ds_space_16pt
            ).apply {
                id("force_marks_bag_number_input")
                onTextChange = { vm.accept(Event.BagNumberInput(it)) }
            }.addTo(this)

            ForceMarkBagsStep.BagId -> InputEpoxyModel(
                InputMode.BAG_ID,
                state.bagIdStr,
                hint = resources.getString(string.force_marks_bag_id),
                inputType = InputType.TYPE_CLASS_NUMBER,
                imeOptions = EditorInfo.IME_ACTION_DONE,
                errorMessage = state.errorMessage,
                focusAndShowKeyboard = false,
                topMargin = dimen.ds_space_16pt
            ).apply {
                id("force_marks_bag_id_input")
                onTextChange = { vm.accept(Event.BagIdInput(it)) }
            }.addTo(this)

            // This step binds state.inputtedCode, as BagCode does, but reports through
            // BagBarcodeInput.
            ForceMarkBagsStep.LmdBag -> InputEpoxyModel(
                InputMode.TEXT,
                state.inputtedCode,
                hint = resources.getString(string.force_marks_barcode),
                inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                imeOptions = EditorInfo.IME_ACTION_DONE,
                errorMessage = state.errorMessage,
                focusAndShowKeyboard = false,
                topMargin = dimen.ds_space_16pt
            ).apply {
                id("force_marks_barcode_input")
                onTextChange = { vm.accept(Event.BagBarcodeInput(it)) }
            }.addTo(this)
        }
    }
}
