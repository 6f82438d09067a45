/*
 * Holds the state for a screen of route preference switch rows: a loading flag, optional content,
 * an error spec and a toast spec. Every content section is a nullable design-system spec, so any
 * section can be left out.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.shopper.compliance.common.ui.composable.CalloutBannerSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * The defaults describe the initial state: loading, with no content, error or toast.
 */
data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val toastEffectSpec: ToastEffectSpec? = null
) {
    /**
     * Every field defaults to null, so a section the builder does not set is simply absent.
     */
    data class Content(
        val title: TextSpec? = null,
        val description: ContentRowSpec? = null,
        val banner: CalloutBannerSpec? = null,
        val routePreferenceSwitchers: List<RoutePreferenceSwitcherRow>? = null,
        val topBarActionsSpec: NavigationActionsSpec.Icons? = null,
        val action: CustomActionRowSpec? = null
    )

    /**
     * Data class equality includes the onClick lambda, so two specs with equal text but different
     * lambda instances compare unequal.
     */
    data class CustomActionRowSpec(
        val text: AttributedTextSpec,
        val onClick: () -> Unit,
    )

    /**
     * The id identifies each row on its own, apart from its switch spec.
     */
    data class RoutePreferenceSwitcherRow(
        val id: String,
        val switchSpec: SelectionRowSpec.Switch,
    )
}
