/*
 * Renders a selfie-check screen from an optional spec: a collapsing top bar with the title, a
 * bottom bar with the disclosure row above a footer button, and a scrollable body holding the
 * description row and a Lottie animation. The same topBarState goes to both the top bar's scrim
 * and the scaffold's nestedScroll modifier, so scrolling the body drives the bar's collapse. Every
 * section is guarded with a null-safe let, so a null spec, as in the preview, renders an empty
 * scaffold with an untitled bar.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.shopper.animation.LottieAnimation

@Composable
fun DynamicSelfieCheckScreen(spec: DynamicSelfieCheckSpec?) {
    // One state object is shared by the top bar and the scaffold modifier below. Separate
    // instances would stop body scrolling from collapsing the bar.
    val topBarState = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = spec?.title,
                customScrim = topBarState,
            )
        },
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topBarState),
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The disclosure becomes a single row with only a leading label, in the accent
                // style and a grey colour. The Column places it above the button because children
                // stack from the top.
                spec?.disclosure?.let {
                    val builder = RowBuilder(TextStyleSpec.AccentRegular, TextStyleSpec.AccentRegular)
                    builder.leading(builder.label(it, color = ColorSpec.SystemGrayscale60))
                    DsRow(builder.build(""))
                }

                spec?.button?.let { buttonSpec ->
                    ButtonFooter(
                        buttonSpec = buttonSpec,
                    )
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // The body scrolls with its own remembered state, and that scrolling reaches the
        // scaffold's nested-scroll connection.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            spec?.description?.let { message ->
                val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                builder.leading(builder.label(message))
                DsRow(builder.build(""))
            }


            // Box children overlay rather than stack, so the animation is drawn over the
            // description. align(Center) overrides the Box's TopStart alignment for this child
            // only.
            spec?.selfieAnimationSpec?.let { animation ->
                ContentBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    contentSlot = LottieAnimation(
                        spec = animation,
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun SelfieCheckContentPreview() {
    PreviewThemeShopper {
        // A null spec exercises the path where every optional section is skipped.
        DynamicSelfieCheckScreen(null)
    }
}
