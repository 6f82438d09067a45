/*
 * Describes the add-item screen as immutable data built from design-system specs, with no logic of
 * its own. The default value has no content and isLoading set to true. Each input field's typed
 * text leaves the state only through its onValueChange callback. A new state must carry the
 * updated value back.
 */
package com.instacart.shopper.picking.item.add

import androidx.compose.ui.text.input.KeyboardType
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.textFields.specs.CurrencyConfiguration
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.ids.shopper.input.DecimalPolicy
import com.instacart.shopper.ids.shopper.input.MaxValueConstraint
import com.instacart.shopper.ids.shopper.input.TotalDigitsLimit

/**
 * toString is overridden and always prints a constant errorContentSpec=null before the two real
 * properties.
 */
data class ItemAddUiState(
    val content: Content? = null,
    val isLoading: Boolean = true,
) {

    // The error content spec is never set, so it is always reported as null.
    override fun toString(): String =
        "ItemAddUiState(errorContentSpec=null, content=$content, isLoading=$isLoading)"

    /**
     * Null specs mark rows that are absent.
     */
    data class Content(
        val localeBannerSpec: ContentRowSpec?,
        val titleSpec: ContentRowSpec,
        val itemNameInputSpec: ItemAddInputSpec,
        val alcoholCheckboxSpec: SelectionRowSpec.Checkbox?,
        val alcoholWarningSpec: ContentRowSpec?,
        val subtitleSpec: ContentRowSpec,
        val pillsSpec: List<PillSpec>,
        val currencyConfiguration: CurrencyConfiguration,
        val priceInputSpec: ItemAddInputSpec?,
        val weightQuantityInputSpec: ItemAddInputSpec?,
        val totalRowSpec: ContentRowSpec,
        val infoNoteSpec: ContentRowSpec,
        val submitButtonSpec: ButtonSpec,
        val selectedCostUnit: CostUnit?,
    )

    /**
     * The value is kept as raw text. The digit, decimal and max-value limits travel with it for
     * the field to apply. Because onValueChange takes part in equality, specs built with fresh
     * lambdas compare unequal.
     */
    data class ItemAddInputSpec(
        val label: TextSpec,
        val value: String,
        val errorSpec: TextSpec?,
        val maxValueConstraint: MaxValueConstraint,
        val keyboardType: KeyboardType,
        val decimalPolicy: DecimalPolicy,
        val totalDigitsLimit: TotalDigitsLimit,
        val onValueChange: (String) -> Unit,
    )
}
