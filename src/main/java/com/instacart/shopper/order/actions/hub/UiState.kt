/*
 * Screen-level UI state that starts loading with no content or error; Content groups the title,
 * category pills, order cards and optional service message.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class UiState(
        val isLoading: Boolean = true,
        val content: Content? = null,
        val errorContentSpec: ErrorContentSpec? = null,
    ) {

        /**
         * Produced by the transformer; the view model replaces it wholesale on load and on each
         * category change.
         */
        data class Content(
            val title: ValueText,
            val pillSpecs: List<PillSpec>,
            val orderCards: List<CurrentOrderCardSpec>,
            val serviceMessageSpec: ServiceMessageSpec?,
        )
    }
