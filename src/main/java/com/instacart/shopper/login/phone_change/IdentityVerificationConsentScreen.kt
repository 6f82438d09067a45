/*
 * Builds the consent step of the phone-change identity check as a Compose screen: a collapsing top
 * bar with the state's title and a close icon, a scrollable body with the state's message and a
 * license illustration, and a fixed bottom bar holding a gray disclaimer row and a primary button.
 * All visible text comes from the passed GarsavexVerificationState. The button reports
 * IdentityVerificationEvent.StartGarsavexRequest through eventConsumer. A preview renders the
 * screen with sample state in light and dark themes.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.login.phone.number.change.impl.R

@Composable
fun IdentityVerificationConsentScreen(
    state: IdentityVerificationState.GarsavexVerificationState,
    eventConsumer: (PhoneChangeFlowEvent) -> Unit
) {

    // One behavior object goes both to the top bar and to the scaffold's nestedScroll modifier;
    // that shared instance is what lets body scrolling collapse the bar, so both uses must keep
    // receiving the same object.
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = state.title,
                scrollBehavior = topNavigationScrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
            )
        },
        modifier = Modifier.fillMaxSize()
            .nestedScroll(topNavigationScrollBehavior),
        bottomBar = {
            Column {
                // The disclaimer sits in the bottom bar above the button, so it stays on screen
                // next to the button however far the body scrolls. Grayscale60 keeps it visually
                // secondary to the button.
                DsRow(
                    spec = RowBuilder(TextStyleSpec.AccentRegular, TextStyleSpec.AccentRegular).apply {
                        leading(label(state.disclaimer, color = ColorSpec.SystemGrayscale60))
                    }.build("")
                )

                ButtonFooter(
                    buttonSpec = ButtonSpec(
                        type = ButtonType.Primary,
                        text = state.button,
                        onClick = {
                            eventConsumer.invoke(IdentityVerificationEvent.StartGarsavexRequest)
                        },
                    )
                )

            }
        }
    ) {
        // With reverseScrolling set, scroll offset zero is the bottom edge. When the content is
        // taller than the viewport, the screen therefore opens showing its end, the illustration,
        // and the user scrolls up to reach the message.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState(),
                    reverseScrolling = true
                )
        ) {
            DsRow(
                spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                    leading(label(state.message))
                }.build("")
            )
            DriverLicenseIllustration()
        }
    }
}

/**
 * Draws the license image at full available width. FillWidth scales it to that width and keeps its
 * aspect ratio. The padding modifiers come before clip, so the 12dp rounded corners are cut on the
 * image itself rather than on the padded area around it.
 */
@Composable
private fun DriverLicenseIllustration() {
    val shape = RoundedCornerShape(12.dp)
    val image = painterResource(id = R.drawable.front_of_license_illustration)
    // This string is the image's accessibility description, which screen readers announce.
    val description = stringResource(R.string.driver_license_preview)

    Image(
        painter = image,
        contentDescription = description,
        modifier = Modifier.fillMaxWidth()
            .padding(top = 28.dp)
            .padding(horizontal = Keyline)
            .clip(shape),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Previews the screen under both light and dark themes. The positional arguments and the null are
 * placeholder values whose meaning is set by the state class's constructor. The disclaimer is HTML
 * parsed into rich text, so its link renders as styled text.
 */
@PreviewLightDark
@Composable
fun IdentityVerificationConsentScreenPreview() = PreviewThemeShopper {
    ShopperTheme {
        // The event consumer is a no-op, so pressing the button in the preview does nothing.
        IdentityVerificationConsentScreen(
            state = IdentityVerificationState.GarsavexVerificationState(
                "",
                "reference_id",
                "session_url",
                title = ValueText("Now we need to verify this is your account"),
                button = ResourceText(R.string.take_photo),
                message = "Take a photo of your license so we can verify your ID.",
                disclaimer = "By clicking the button below, you agree to our <a href='https://google.com/'>Privacy Policy</a>.".parseAsHtmlRichText(),
                null
            ),
            eventConsumer = {}
        )
    }
}
