/*
 * Renders the passkey-creation screen from a CreatePasskeyState: a scaffold with a top bar, a
 * loading spec taken from isLoading, a footer button, and a body with a title, subtitle, lock
 * image and an optional alternate text action. The footer and the alternate action turn a tap into
 * an event the same way: they call the action's event function with the current Android context
 * and pass the result to eventConsumer only when it is non-null. When state.content is null,
 * neither the body nor the footer button is drawn. Nothing is stored here, so every recomposition
 * reads straight from the state it is given.
 */
package com.instacart.shopper.auth.passkey

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.auth.passkey.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimateContentFadeInOut
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun CreatePasskeyScaffold(
    state: CreatePasskeyState,
    topNavViewState: TopNavViewState,
    eventConsumer: (CreatePasskeyEvent) -> Unit
) {
    // The same pinned behavior is used as the top bar's scrim and in the scaffold's nestedScroll
    // modifier, so scrolling the body drives how the top bar looks.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = null,
                customScrim = scrollBehavior,
                navigationIcon = null,
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        loadingSpec = state.isLoading.toLoadingSpec(),
        bottomBar = { Footer(state, eventConsumer) }
    ) {
        // With null content, the scaffold shows only the top bar and loading spec; the alert is
        // skipped too, because it sits inside this check.
        if (state.content != null) {
            // Fades whenever the whole state object changes; the lambda ignores its argument and
            // draws the current state.content.
            AnimateContentFadeInOut(targetState = state) { _ ->
                Content(modifier = Modifier.fillMaxSize(), content = state.content, eventConsumer = eventConsumer)
            }

            // Content alert
            (state.alertSpec ?: topNavViewState.alertSpec)?.let {
                // The screen's own alertSpec wins over the top-nav alertSpec; if both are null, no
                // alert is drawn.
                Alert(it)
            }
        }
    }

}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    content: CreatePasskeyState.Content,
    eventConsumer: (CreatePasskeyEvent) -> Unit,
) {
    // Read during composition so the click handler below can hand it to the action's event
    // function.
    val context = LocalContext.current
    Column(modifier = modifier) {
        // The section subtitle is left as empty text; the real subtitle is drawn by the row below
        // in regular weight.
        SectionTitle(
            SectionTitleSpec.ofTitleWithSubtitle(
                key = "title",
                title = content.title,
                subtitle = ValueText("")
            ).copy(titleTextStyle = TextStyleSpec.Headline),
            modifier = Modifier.testTag("title")
        )

        DsRow(
            RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                leading(
                    label(
                        text = content.subTitle,
                        fontWeight = FontWeight.Regular,
                    )
                )
            }.build(""),
            modifier = Modifier.testTag("subtitle")
        )

        // Fixed 32dp gap between the subtitle row and the lock image.
        Spacer(modifier = Modifier.size(32.dp))

        // Decorative image; a null contentDescription keeps it out of accessibility announcements.
        Image(
            painter = painterResource(id = R.drawable.lock_icon),
            contentDescription = null,
            modifier = Modifier
                .testTag("lock_icon")
                .align(Alignment.CenterHorizontally)
        )

        if (content.alternateAction != null) {
            // Inside the Column, weight(1f) takes the leftover height, pushing the alternate
            // action to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The onClick lambda is remembered with content, context and eventConsumer as keys, so
            // it is rebuilt only when one of them changes.
            Text(
                content.alternateAction.text,
                Modifier
                    .testTag("setup_passkey_button")
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(
                        onClick = remember(content, context, eventConsumer) {
                            {
                                // The action may return no event for this context; in that case
                                // the tap does nothing.
                                val event = content.alternateAction.event(context)
                                if (event != null) {
                                    eventConsumer.invoke(event)
                                }
                            }
                        }
                    )
                    .padding(16.dp)
                    .fillMaxWidth(),
                TextStyleSpec.BodyEmphasized.copy(color = ColorSpec.SystemSuccessRegular)
            )
        }
    }
}

@Composable
private fun Footer(
    state: CreatePasskeyState,
    eventConsumer: (CreatePasskeyEvent) -> Unit,
) {
    // Returning early leaves the bottom bar empty while there is no content, matching the empty
    // body.
    if (state.content == null) return

    val context = LocalContext.current

    // The primary action uses the same remembered-lambda pattern as the alternate action, keyed on
    // the whole state.
    ButtonFooter(
        spec = ButtonSpec(
            text = state.content.primaryAction.text,
            onClick = remember(state, context, eventConsumer) {
                {
                    // A null event means the tap is ignored and nothing reaches eventConsumer.
                    val event = state.content.primaryAction.event(context)
                    if (event != null) {
                        eventConsumer.invoke(event)
                    }
                }
            },
            type = ButtonType.Primary,
        ),
        modifier = Modifier.testTag("footer_button")
    )
}
