/*
 * Holds the organize-items screen state as nested immutable data classes. Every field has a
 * default except those of StagingLocationSpec, so OrganizeItemsState() gives a loading state.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class OrganizeItemsState(
    val uiState: UIState = UIState(),
) {
    /**
     * The defaults give a loading screen with an empty title and no button, body or back handler.
     * Because onBackClicked is a lambda, it takes part in equality by reference.
     */
    data class UIState(
        val isLoading: Boolean = true,
        val errorContentSpec: ErrorContentSpec? = null,
        val batchRankIcon: IconSlot? = null,
        val title: TextSpec = ValueText(""),
        val nextButtonSpec: ButtonSpec? = null,
        val bodyContent: BodyContent? = null,
        val onBackClicked: (() -> Unit)? = null
    ) {
        data class BodyContent(
            val description: DsRowSpec? = null,
            val stagingLocationSpecs: List<StagingLocationSpec> = emptyList()
        ) {

            /**
             * itemSpecs accepts any ArrayList, with unchecked elements. itemCount is display text.
             */
            data class StagingLocationSpec(
                val locationType: BagStagingLocationType,
                val name: String,
                val itemCount: String,
                val itemSpecs: ArrayList<*>,
            )
        }
    }
}
