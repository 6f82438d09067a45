/*
 * Renders a developer screen that lists roulette features under a search bar. It draws everything
 * from a DeveloperRouletteState and reports user actions through the events callback. Search text
 * is kept in local remembered state, and each edit is forwarded as a FilterFeatures event. The
 * filtered result comes back through new state, where rows carry an isVisible flag, rather than
 * being computed here. The top bar offers a clear-overrides action only while state.hasOverrides
 * is true.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SearchBar
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.SearchHint
import com.instacart.design.compose.molecules.specs.SearchSlot
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteEvent
import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteState
import com.instacart.shopper.internaltools.impl.R
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun DeveloperRouletteScreen(
    state: DeveloperRouletteState,
    events: (DeveloperRouletteEvent) -> Unit
) {

    // One pinned scroll behavior is shared by the top bar's customScrim and the nestedScroll
    // modifier below, so the bar reacts to scrolling of the content it wraps.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)

    // The loading flag becomes the scaffold's loading spec, so the scaffold, not this screen,
    // decides how loading is shown.
    val loadingSpec = state.isLoading.toLoadingSpec()

    val edgeToEdgeSpec = EdgeToEdgeSpec()

    ShopperScaffold(
        topBar = {
            val navigationIcon = IconButtonSpec.up()

            // Only offer the clear action while overrides are active
            val actions = if (state.hasOverrides) NavigationActionsSpec.Icons(
                IconButtonSpec.Button(
                    Icons.Stop,
                    IconButtonSpec.ClickOption.OnClick { events(DeveloperRouletteEvent.ClearOverrides) },
                    ResourceText(R.string.clear_roulette_overrides),
                    true,
                    null,
                    null
                ),
                null
            ) else null

            TopNavigationDefault(
                title = ResourceText(R.string.roulette_features),
                customScrim = scrollBehavior,
                actions = actions,
                navigationIcon = navigationIcon,

                )
        },
        modifier = modifier,
        loadingSpec = loadingSpec,
        toastEffectSpec = state.toast,
        edgeToEdgeSpec = edgeToEdgeSpec,
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The remember call has no key, so the typed text survives recompositions and state
            // changes. Clearing therefore has to reset this value as well as sending an event.
            val inputState = remember {
                mutableStateOf(TextFieldValue())
            }

            // The close slot sends an empty filter and also resets the field. Without the reset,
            // the list would be unfiltered while the old text stayed visible. Each text change
            // sends the plain text first, then stores the new value.
            SearchBar(
                input = SearchBarSpec.Input(
                    searchHint = SearchHint.Single(
                        hint = ResourceText(R.string.proxy_response_search)
                    ),
                    endSlot = SearchSlot.Action(
                        icon = Icons.Close,
                        contentDescription = "".toTextSpec(),
                        onClick = {
                            events(DeveloperRouletteEvent.FilterFeatures(""))
                            inputState.value = TextFieldValue()
                        }
                    ),
                    value = inputState.value,
                    onValueChangeEvent = { newValue ->
                        events(DeveloperRouletteEvent.FilterFeatures(newValue.value.annotatedString.text))
                        inputState.value = newValue.value
                    },
                    autofocusDelay = 200.milliseconds
                )
            )

            LazyColumn {
                // Only rows whose isVisible is true get items, so hidden rows leave no gaps or
                // dividers. Row names serve as lazy keys, and LazyColumn rejects duplicate keys,
                // so names must be unique.
                state.rowSpecs.filter { it.isVisible }.forEach { rowSpec ->
                    item(key = rowSpec.name) {

                        // animateItem lets the list animate rows as filtering adds, removes or
                        // moves them.
                        DeveloperRouletteRow(
                            spec = rowSpec,
                            modifier = Modifier.animateItem(),
                            textFieldValueKey = state.clearOverridesKey
                        )
                    }

                    // The "-divider" suffix gives each divider a key of its own next to its row's
                    // key. For example, row "a" gets keys "a" and "a-divider".
                    item(key = "${rowSpec.name}-divider") {
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
