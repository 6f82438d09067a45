/*
 * Renders a payment-methods screen from a PaymentMethodsState and a TopNavViewState.
 * ShopperScaffold supplies the loading, error, toast and modal-sheet handling, and a centred top
 * bar with a back icon and trailing actions. The body is one lazy list that walks the state's
 * sections in order and then adds an optional disclaimer. An alert from the top-nav state is
 * emitted after the list.
 */
package com.instacart.shopper.earnings.payment.methods.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.Announcement
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.earnings.payment.methods.PaymentMethodsState
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Stateless: everything drawn is read from the two parameters, so changing the screen means
 * changing the state passed in.
 */
@Composable
internal fun PaymentMethodsScaffold(
    state: PaymentMethodsState,
    topNavViewState: TopNavViewState,
) {
    // The same behaviour object feeds the scaffold's nestedScroll connection and the top bar's
    // customScrim, which links list scrolling to the top bar.
    val topAppBarScrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        loadingSpec = state.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        toastEffectSpec = state.toastEffectSpec,
        topBar = {
            TopNavigationDefault(
                title = state.title,
                navigationIcon = backIcon(),
                customScrim = topAppBarScrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                titleHorizontalAlignment = Alignment.CenterHorizontally
            )
        },
        errorContentSpec = state.errorContentSpec,
        modalSheetDelegate = state.sheetDelegate,
    ) {
        LazyColumn(Modifier) {
            // All keys share one LazyColumn, and Compose rejects duplicate keys, so section titles
            // must be unique across sections.
            state.sections.forEachIndexed { sectionIndex, section ->
                item(key = "section_title_${section.title}") {
                    // Title and optional subtitle share the body text style
                    val style = TextStyleSpec.BodyRegular
                    val builder = RowBuilder(style, style, style)
                    // Fills the leading slots with the title, then the subtitle only when present;
                    // the third slot stays empty.
                    builder.leading(
                        builder.label(section.title),
                        section.subtitle?.let { builder.label(it) },
                        null,
                    )
                    DsRow(
                        spec = builder.build(""),
                        modifier = Modifier.animateItem(),
                    )
                }

                // The "method_" prefix keeps method keys apart from section keys, but method ids
                // must still be unique across every section, not just within one.
                items(section.methods, key = { method -> "method_${method.id}" }) { method ->
                    PaymentMethodRow(
                        spec = method,
                        modifier = Modifier.animateItem(),
                    )
                }

                // Banner and footer rows exist only for sections that set them; a section with
                // neither shows just its title and methods.
                section.banner?.let { banner ->
                    item(key = "section_banner_${section.title}") {
                        Announcement(
                            spec = banner,
                            modifier = Modifier.animateItem(),
                        )
                    }
                }

                section.footer?.let { footer ->
                    item(key = "section_footer_${section.title}") {
                        DsRow(
                            spec = footer,
                            modifier = Modifier.animateItem(),
                        )
                    }
                }

                // Places dividers only between sections, never after the last. For example, three
                // sections get dividers keyed 0 and 1, and a single section gets none.
                if (sectionIndex < state.sections.lastIndex) {
                    item(key = "subsection_divider_$sectionIndex") {
                        Divider(spec = DividerSpec.SubSection("subsection_divider_$sectionIndex"))
                    }
                }
            }

            // A screen-level footer adds a section divider and then the disclaimer row; when the
            // footer is null, neither item is added.
            state.footer?.let { footer ->
                item(key = "disclaimer_divider") {
                    Divider(spec = DividerSpec.Section("disclaimer_divider"))
                }

                item(key = "disclaimer_footer") {
                    DsRow(
                        spec = footer,
                        modifier = Modifier.animateItem(),
                    )
                }
            }
        }

        // Emitted only when the top-nav state carries an alert spec.
        topNavViewState.alertSpec?.let { alertSpec ->
            Alert(spec = alertSpec)
        }
    }
}
