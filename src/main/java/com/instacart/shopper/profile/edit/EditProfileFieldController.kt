/*
 * Renders the edit-profile screen from its state as Epoxy models and sends user input back as
 * events. A Loading state yields only a full-screen spinner. A FieldEntry state yields a row with
 * the strategy's label and the shopper's current value, followed by a text input prefilled with
 * the user's draft and any error message. Edits in the input send FieldUpdate, and the keyboard
 * action sends FieldSave, through the events consumer. The controller keeps no state between
 * builds.
 */
package com.instacart.shopper.profile.edit

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputMode
import com.instacart.shopper.profile.ProfileFieldStrategy

import io.reactivex.rxjava3.functions.Consumer

class EditProfileFieldController(
    private val strategy: ProfileFieldStrategy,
    private val events: Consumer<EditProfileFieldEvent>
) : TypedEpoxyController<EditProfileFieldState>() { 
    override fun buildModels(data: EditProfileFieldState) {
        // Loading short-circuits: the spinner is the only model, and the return keeps the field
        // rows from being added.
        if (data is EditProfileFieldState.Loading) {
            add(
                ComposeEpoxyModel(Unit, true) {
                    FullScreenLoading()
                }.id("editProfile-loading")
            )
            return
        } 
        
        // Any state other than Loading or FieldEntry renders an empty screen.
        if (data !is EditProfileFieldState.FieldEntry) return 

        // Row showing the field's label and its current value
        val builder = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        )
        val currentLabel = builder.label(strategy.currentLabel.toTextSpec())
        // A shopper with no value for this field gets an empty second label instead of null.
        builder.leading(currentLabel, builder.label(strategy.fieldValue(data.shopper).orEmpty().toTextSpec()), null)
        val currentValueRow = builder.build("")

        add(
            ComposeEpoxyModel(currentValueRow, false) {
                DsRow(it)
            }.id("editProfile-current-value")
        )

        add(
            InputEpoxyModel(
                InputMode.TEXT,
                data.userInput,
                null,
                null,
                null,
                hint = strategy.newField,
                inputType = strategy.inputType,
                imeOptions = 6,
                errorMessage = data.errorMessage,
                focusAndShowKeyboard = false,
                topMargin = R.dimen.ds_space_8pt
            ).apply {
                id("editProfile-field-input")
                onTextChange = {
                    events.accept(EditProfileFieldEvent.FieldUpdate(it))
                }
                onEditorAction = {
                    events.accept(EditProfileFieldEvent.FieldSave)
                }
            }
        )
    }
}
