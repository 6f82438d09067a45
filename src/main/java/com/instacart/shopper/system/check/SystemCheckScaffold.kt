/*
 * Renders a system check screen from a UiState and a TopNavViewState, with no state of its own. A
 * scaffold holds a top bar with a close icon and actions from the top-nav state, a loading overlay
 * driven by uiState.isLoading, an optional alert, and a lazy list of category rows. Each category
 * is an expandable header whose content stacks its check rows, inset from the start edge. One
 * scroll behavior object links the top bar and the scaffold's nested scrolling. A preview builds
 * one expanded category with five check results so the layout can be seen without live data.
 */
package com.instacart.shopper.system.check

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.ExpandableRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.ExpandableRowSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.system.check.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

// Start inset of the check rows shown under an expanded category header.
internal val CheckRowStartPadding = 24.dp

@Composable
internal fun SystemCheckScaffold(
    uiState: UiState,
    topNavViewState: TopNavViewState
) {
    // This one instance goes both to the top bar as its scrim and to the scaffold's nestedScroll
    // modifier, so the bar reacts to scrolling in the content; two separate instances would not
    // share that scroll state.
    val behavior = TopNavigationScrollBehavior.pinned()

    // Loading, alert and list are all driven by the two parameters, so the caller recomposes this
    // with a new UiState to show progress or results.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = ResourceText(R.string.system_check_title),
                customScrim = behavior,
                navigationIcon = IconButtonSpec.close(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        loadingSpec = LoadingSpec(
            isLoading = uiState.isLoading,
            label = ResourceText(R.string.system_check_loading)
        ),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            topNavViewState.alertSpec?.let { Alert(it) }
            LazyColumn(modifier = Modifier) {
                // Each category becomes one lazy item, keyed by position since no key is given; an
                // empty list leaves nothing below the alert.
                items(uiState.expandableCategoryRowSpecs) { spec ->
                    ExpandableRow(spec = spec.headerSpec) {
                        // The rows are laid out top to bottom and aligned to the start edge,
                        // inside the content that ExpandableRow shows under the header.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each check row of the category gets the same start inset, so the
                            // rows read as children of the header above them.
                            spec.contentRowSpecs.forEach { contentRowSpec ->
                                ContentRow(spec = contentRowSpec,
                                    modifier = Modifier.padding(start = CheckRowStartPadding)
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Sample data only, for tooling previews.
 */
@Preview
@Composable
private fun SystemCheckPreview() {
    // The header pairs a clear icon with the detrimental color, showing a category that has a
    // failing check.
    val categoryTitle = ExpandableRowSpec {
        leading {
            label = label { text = "Access to Work and Batches" }
            option = icon(Icons.Clear.customize(ColorSpec.SystemDetrimentalRegular))
        }

        trailing {
            // Set to expanded with a no-op callback so the preview shows the rows at once; tapping
            // the header changes nothing here.
            onExpand {
                expanded = true
                onExpand = { }
            }
        }
    }

    // Five rows with mixed outcomes: a confirm icon for fast responses, a clear icon for a timeout
    // and an issue icon for a slow response, each with a detail line.
    val rowItems = listOf(
        ContentRowSpec {
            leading {
                option = icon(Icons.Confirm.customize(ColorSpec.BrandPrimaryRegular))
                label = label { text = "shopper-api.example" }
                label2 = label { text = "Fast (95ms)" }
            }
        },
        ContentRowSpec {
            leading {
                option = icon(Icons.Clear.customize(ColorSpec.SystemDetrimentalRegular))
                label = label { text = "shopper-auth.example" }
                label2 = label { text = "Connection timeout" }
            }
        },
        ContentRowSpec {
            leading {
                option = icon(Icons.Confirm.customize(ColorSpec.BrandPrimaryRegular))
                label = label { text = "api.stripe.com" }
                label2 = label { text = "Fast (98ms)" }
            }
        },
        ContentRowSpec {
            leading {
                option = icon(Icons.Confirm.customize(ColorSpec.BrandPrimaryRegular))
                label = label { text = "api.twilio.com" }
                label2 = label { text = "Fast (120ms)" }
            }
        },
        ContentRowSpec {
            leading {
                option = icon(Icons.Issue.customize(ColorSpec.SystemFeedbackAlertRegular))
                label = label { text = "sdk-api.belritra.com" }
                label2 = label { text = "Slow (2.5s)" }
            }
        }
    )

    // A single category wrapping all five rows.
    val fakeRowSpecs = listOf(
        ExpandableCategoryRowSpec(
            headerSpec = categoryTitle,
            contentRowSpecs = rowItems
        )
    )
    PreviewThemeShopper {
        // isLoading is false so the list shows instead of the loading label, and the top-nav state
        // uses its defaults.
        SystemCheckScaffold(
            uiState = UiState(
                isLoading = false,
                expandableCategoryRowSpecs = fakeRowSpecs
            ),
            topNavViewState = TopNavViewState()
        )
    }
}
