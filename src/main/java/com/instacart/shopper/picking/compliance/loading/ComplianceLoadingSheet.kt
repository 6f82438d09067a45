/*
 * Builds the Compose UI for a loading sheet with a close icon, two grey placeholder rows, an
 * animation, and a title and description taken from ComplianceLoadingState.
 * ComplianceLoadingSheetContent lays out the icon and placeholders, then passes the state to
 * ComplianceLoadingContent below them. Nothing here keeps or changes state: the caller supplies
 * the strings and the close action, and the sheet shows whatever it is given.
 */
package com.instacart.shopper.picking.compliance.loading

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ids.shopper.animation.LottieAnimation
import com.instacart.shopper.ids.shopper.loading.LoadingText
import com.instacart.shopper.ids.shopper.loading.LoadingTextSpec

/**
 * Stacks the animation above the title and description, centered; both strings go through
 * toTextSpec in the same grey, with the title emphasized and the description regular.
 */
@Composable
internal fun ComplianceLoadingContent(
    state: ComplianceLoadingState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Int.MAX_VALUE iterations keep the animation repeating for as long as it stays on screen;
        // the 156dp animation is centered in a full-width box with 16dp padding.
        ContentBox(
            LottieAnimation(
                spec = LottieCompositionSpec.Asset("binocular_search_animation.json"),
                modifier = Modifier.size(156.dp),
                iterations = Int.MAX_VALUE
            ),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        )
        Text(
            text = state.title.toTextSpec(),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.SystemGrayscale60.value(),
            textAlign = TextAlign.Center
        )
        Text(
            text = state.description.toTextSpec(),
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Calls onClose only when the close icon is tapped. The caller's modifier gets fillMaxSize and
 * Keyline padding added, so the sheet always expands to the space it is given.
 */
@Composable
fun ComplianceLoadingSheetContent(
    state: ComplianceLoadingState,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize().padding(Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon and placeholders get their own column so that the 8dp spacing applies only to
        // them and not to the loading content.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                icon = Icons.Close,
                contentDescription = ResourceText(R.string.text_close),
                modifier = Modifier.clickable(onClick = onClose)
            )
            ComplianceShimmerPlaceholders(
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The 48dp vertical padding separates the animation from the placeholders, and fillMaxSize
        // gives it the rest of the sheet's height.
        ComplianceLoadingContent(
            modifier = Modifier.fillMaxSize().padding(vertical = 48.dp),
            state = state,
        )
    }
}

/**
 * Builds two placeholder rows with equal width weight in the emphasized body style and a light
 * grey, passing the modifier straight to LoadingText.
 */
@Composable
fun ComplianceShimmerPlaceholders(
    modifier: Modifier = Modifier
) {
    LoadingText(
        modifier = modifier,
        textList = listOf(
            LoadingTextSpec(
                widthWeight = 1.0f,
                textStyleSpec = TextStyleSpec.BodyEmphasized,
                colorSpec = ColorSpec.SystemGrayscale20,
            ),
            LoadingTextSpec(
                widthWeight = 1.0f,
                textStyleSpec = TextStyleSpec.BodyEmphasized,
                colorSpec = ColorSpec.SystemGrayscale20,
            )
        )
    )
}

/**
 * A white background keeps the grey text visible in the preview, and onClose does nothing here.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun ComplianceLoadingSheetContentPreview() =
    PreviewThemeShopper {
        ComplianceLoadingSheetContent(
            state = ComplianceLoadingState(
                title = "Comparing replacement options...",
                description = "We'll give you a recommendation in just a few moments."
            ),
            onClose = {}
        )
    }
