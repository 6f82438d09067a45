/*
 * Draws the heavy pay policy screen from HeavyPayPolicyState and reports user actions as
 * HeavyPayPolicyEvents. While heavyPayPolicy is null, the scaffold shows loading and leaves out
 * both the body and the footer button. Once it is set, a lazy column shows the title and
 * description, and the button appears. The close icon and the footer button both send
 * CloseScreenEvent, and any alertSpec in the state is drawn over the content.
 */
package com.instacart.shopper.heavy.pay.policy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.LoadingSpec
import androidx.compose.ui.input.nestedscroll.nestedScroll

/**
 * Item content that adds a spacer sized to the system navigation bar inset.
 */
internal val heavyPayPolicyNavigationBarsSpacer: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.navigationBarsPadding())
}

@Composable
fun HeavyPayPolicyScaffold(
    events: (HeavyPayPolicyEvent) -> Unit,
    viewState: HeavyPayPolicyState
) {
    // The pinned behaviour keeps the top bar in place, and its nested scroll connection, attached
    // to the scaffold, lets the bar react to content scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    // Loading shows exactly while heavyPayPolicy is null, and the body and bottom bar check the
    // same field, so no part of the policy renders before it arrives.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = LoadingSpec(viewState.heavyPayPolicy == null, null),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            TopNavigationDefault(
                title = null,
                customScrim = scrollBehavior,
                navigationIcon = IconButtonSpec.close(
                    IconButtonSpec.ClickOption.OnClick { events(HeavyPayPolicyEvent.CloseScreenEvent()) }
                )
            )
        },
        bottomBar = {
            val label = viewState.heavyPayPolicy?.buttonLabel
            if (label != null) {
                // Only shown once a label exists, which is once the policy has loaded.
                BottomBar(label, events)
            }
        },
        content = {
            val policy = viewState.heavyPayPolicy
            if (policy != null) {
                // The trailing 32dp spacer item leaves room below the description before the
                // footer.
                LazyColumn(
                    content = {
                        item {
                            Text(
                                policy.title,
                                modifier = Modifier
                                    .padding(top = Keyline)
                                    .padding(horizontal = Keyline),
                                style = TextStyleSpec.Title
                            )
                        }

                        item {
                            // The description is a composite spec, so its links and alert triggers
                            // fire the callbacks built in GetHeavyPayPolicyImpl.
                            Text(
                                spec = policy.description,
                                modifier = Modifier.padding(Keyline),
                            )
                        }

                        item { Spacer(modifier = Modifier.height(32.dp)) }
                    }
                )
            }

            val alertSpec = viewState.alertSpec
            if (alertSpec != null) {
                // Drawn after the column so it overlays the policy text, and it stays up for as
                // long as the state holds an alertSpec.
                Alert(alertSpec)
            }
        }
    )
}

/**
 * Footer with one primary button that closes the screen, like the top bar's close icon.
 */
@Composable
private fun BottomBar(
    buttonLabel: TextSpec,
    events: (HeavyPayPolicyEvent) -> Unit
) {
    Footer {
        Button(
            spec = ButtonSpec(
                type = ButtonType.Primary,
                text = buttonLabel,
                onClick = {
                    events(HeavyPayPolicyEvent.CloseScreenEvent())
                }
            ),
            modifier = Modifier.padding(vertical = Keyline)
        )
    }
}
