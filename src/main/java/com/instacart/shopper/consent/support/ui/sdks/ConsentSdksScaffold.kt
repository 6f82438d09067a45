/*
 * Draws a screen of titled sections, each followed by rows with a title and description, from the
 * content in a UiState. ShopperScaffold shows the loading and error states from the same UiState,
 * and the top bar shows the content title. One scroll behavior links the list's scrolling to the
 * top bar. A divider goes between sections, and a spacer ends the list.
 */
package com.instacart.shopper.consent.support.ui.sdks

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun ConsentSdksScaffold(state: UiState) {
    // The same pinned behavior goes to the top bar as its scrim and to the scaffold's nestedScroll
    // modifier, so the bar reacts to the list's scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = state.content?.title,
                navigationIcon = IconButtonSpec.up(),
                customScrim = scrollBehavior
            )
        },
        modifier = Modifier
            .nestedScroll(scrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // With null content the column has no items, not even the end spacer.
        LazyColumn(content = {
            state.content?.let {
                it.sections.forEachIndexed { sectionIndex, section ->
                    item {
                        // Each section adds one header item, then one item per row, so two rows
                        // give three items.
                        SectionTitle(spec = SectionTitleSpec {
                            label = richLabel {
                                text = section.title
                            }
                            this.label2 = richLabel {
                                text = section.description
                            }
                        })
                    }
                    // Rows are counted by size and read by index, so the list is read at
                    // composition.
                    items(section.rows.size) {
                        val row = section.rows[it]
                        ContentRow(spec = ContentRowSpec {
                            leading {
                                label = richLabel {
                                    text = row.title
                                }
                                this.label2 = richLabel {
                                    text = row.description
                                }
                            }
                        })
                    }
                    // Divider between sections, none after the last one
                    if (sectionIndex != it.sections.lastIndex) {
                        item { DividerDefault() }
                    }
                }
                // Added once after every section, not per section.
                item { PageEndSpacer.Vertical() }
            }
        })
    }
}
