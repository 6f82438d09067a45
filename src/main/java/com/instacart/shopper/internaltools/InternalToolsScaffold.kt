/*
 * Renders the internal tools UI from an InternalToolsState: a scaffold whose top bar, loading,
 * error and toast specs come straight from the state, and whose body is a LazyColumn built from
 * the state's sections. Each section becomes a header row, its DsRow items and, between sections,
 * a divider, with a footer item appended at the end.
 */
package com.instacart.shopper.internaltools

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.internaltools.compose.sectionRow
import com.instacart.shopper.internaltools.impl.R

@Composable
fun InternalToolsScaffold(state: InternalToolsState) {
    // The same scroll behavior goes to the top bar and to the scaffold's nestedScroll modifier, so
    // scroll events from the list reach the top bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = ResourceText(R.string.internal_tools),
                navigationIcon = state.uiState.backIcon,
                customScrim = scrollBehavior,
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.uiState.errorContentSpec,
        toastEffectSpec = state.uiState.toastEffectSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            val content = remember<LazyListScope.() -> Unit>(state) {
                {
                    // With two sections, this emits header, rows, divider, header, rows, and then
                    // the footer.
                    state.uiState.sections.forEachIndexed { index, section ->
                        sectionRow(section.title)
                        for (spec in section.rows) {
                            item { DsRow(spec) }
                        }
                        // Dividers go between sections only, not after the last one
                        if (index != state.uiState.sections.lastIndex) {
                            item {
                                Divider(DividerSpec.Section(section.title.id))
                            }
                        }
                    }
                    // The footer is emitted once, after all sections, and still appears when
                    // sections is empty.
                    item { HeaderFooter() }
                }
            }
            LazyColumn(modifier = Modifier, content = content)
        },
    )
}
