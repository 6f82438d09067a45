/*
 * Holds the immutable state that FindStagingAreaScaffold reads; every field has a default, so a
 * fresh state shows loading and nothing else.
 */
package com.instacart.shopper.find.staging.area

import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class FindStagingAreaState(
    val isLoading: Boolean = true,
    val errorContentSpec: ErrorContentSpec? = null,
    val title: SectionTitleSpec? = null,
    val image: NetworkImage? = null,
    val details: SectionTitleSpec? = null,
    val primaryButton: ButtonSpec? = null
)
