/*
 * Shows the license attributions as a scrolling list inside a shopper scaffold whose top bar
 * collapses as the list scrolls. The state's license list drives both the content and the loading
 * indicator: the scaffold's loading spec is built from whether that list is empty. Each license
 * becomes a navigation row, and tapping a row sends a click event with that license's url to the
 * consumer passed in by the caller. A spacer after the last row is sized to the system navigation
 * bar.
 */
package com.instacart.shopper.legal.licenses

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.NavigationRow
import com.instacart.design.compose.molecules.rows.specs.NavigationIcon
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
internal fun LicenseAttributionsScaffold(
    state: LicenseAttributionsState,
    eventConsumer: (LicenseAttributionsClickEvent) -> Unit
) {
    // This one instance is given to both the top bar and the scaffold's nestedScroll modifier, so
    // that list scrolling reaches the bar and collapses it.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        loadingSpec = state.licenses.isEmpty().toLoadingSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.license_attribution_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(null),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        LazyColumn {
            // Rows follow list order, one per license; equal entries still each get their own row.
            items(state.licenses) { license ->
                LicenseAttributionRow(license, eventConsumer)
            }
            item {
                // Adds height equal to the navigation bar inset after the final row, so the last
                // license can scroll clear of the system bar.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
}

@Composable
private fun LicenseAttributionRow(
    license: License,
    eventConsumer: (LicenseAttributionsClickEvent) -> Unit
) {
    NavigationRow(
        spec = NavigationRowSpec {
            leading {
                label = label { text = license.label }
                // The second and third labels are built only when the license supplies them; a
                // null value leaves that label unset.
                label2 = license.label2?.let { label { text = it } }
                label3 = license.label3?.let { label { text = it } }
                onClick = onClick {
                    // The row only reports the url; opening it is left to whoever handles the
                    // event.
                    eventConsumer(LicenseAttributionsClickEvent(license.url))
                }
            }
            trailing {
                option = icon(NavigationIcon.Chevron)
            }
        },
    )
}
