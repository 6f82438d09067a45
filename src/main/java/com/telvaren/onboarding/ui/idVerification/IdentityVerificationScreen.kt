/*
 * Renders a two-step identity verification flow in Jetpack Compose: a privacy consent page gated
 * by a checkbox, then a page asking for a photo of a driver's license. IdentityVerificationScreen
 * keeps a local consent flag and, once the continue button is tapped, swaps the consent page for
 * the photo page and calls the spec's consent callback. Both pages, plus a legacy photo page, are
 * laid out by Content, which stacks a column of rows above a footer button pinned to the bottom.
 * Optional strings in IdentityVerificationData replace bundled string resources when present, and
 * previews render each page with sample data.
 */
package com.telvaren.onboarding.ui.idVerification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.picking.utils.R as UtilR
import com.telvaren.fulfillment_utils.R
import com.telvaren.onboarding.model.IdentityVerificationData
import com.telvaren.onboarding.model.Vendor

/**
 * Bottom padding on the content column so its last rows are not hidden under the footer button,
 * which Content overlays in the same Box.
 */
val BottomFooterPadding = 86.dp

/**
 * Spacing and corner radius for the license illustration drawn by DriverLicenseIllustration.
 */
val LicenseImageTopPadding = 28.dp
val LicenseImageHorizontalPadding = 16.dp
val LicenseImageCorner = 12.dp

@Composable
fun IdentityVerificationScreen(spec: PrivacyConsentForIDVSpec, modifier: Modifier = Modifier) {
    // The consent flag lives in remembered composition state, so it starts false each time this
    // composable enters composition and is not kept across recreation the way saved state would
    // be.
    var isConsent by remember {
        mutableStateOf(false)
    }

    // Until consent is given the consent page is shown; the photo page never appears without the
    // continue button having been tapped first.
    if (isConsent.not()) {
        // The local flag is set before the spec callback runs, so the switch to the photo page
        // happens on the next recomposition whatever the callback does.
        PrivacyNoticeAndConsentContent(
            identityVerificationData = spec.identityVerificationData,
            onPrivacyConsentGranted = {
                isConsent = true
                spec.onPrivacyConsentForIDVGiven.invoke()
            },
            modifier = modifier
        )
    } else {
        IdVerificationContent(
            identityVerificationData = spec.identityVerificationData,
            onTakePhotoClick = spec.onTakePhotoClick,
            modifier = modifier
        )
    }
}

@Composable
fun PrivacyNoticeAndConsentContent(
    identityVerificationData: IdentityVerificationData?,
    onPrivacyConsentGranted: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Checkbox state drives the button's enabled flag below, so onPrivacyConsentGranted can only
    // fire while the box is checked.
    var isConsentCheckBoxChecked by remember {
        mutableStateOf(false)
    }

    Content(
        bottomButtonSpec = ButtonSpec(
            text = ResourceText(UtilR.string.is_continue),
            onClick = onPrivacyConsentGranted,
            enabled = isConsentCheckBoxChecked,
            type = ButtonType.Primary
        ),
        modifier = modifier
    ) {
        // The disclaimer is parsed as HTML with a link text style; if the data or its field is
        // null, an empty text spec is used and the row renders with no text.
        val disclaimer: RichTextSpec = identityVerificationData?.consentPageDisclaimer
            ?.parseAsHtmlRichText(TextStyleSpec.BodyLegalLink)
            ?: "".toTextSpec()

        DsRow(
            spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                leading(label(disclaimer, color = ColorSpec.SystemGrayscale80))
                build("")
            }
        )

        // The checkbox label is used as plain ValueText without HTML parsing, unlike the
        // disclaimer above, and falls back to a bundled consent string when absent.
        DsRow(
            spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                leading(
                    label(
                        text = identityVerificationData?.consentPageCheckbox?.let {
                            ValueText(it)
                        } ?: ResourceText(com.telvaren.onboarding.R.string.is_verify_license_consent_checkbox),
                        style = TextStyleSpec.BodyEmphasized,
                        color = ColorSpec.SystemGrayscale80
                    ),
                    DsRowSpec.LeadingOption.Checkbox(
                        isChecked = isConsentCheckBoxChecked,
                        onChecked = { isConsentCheckBoxChecked = it }
                    )
                )
                build("")
            }
        )
    }
}

@Composable
fun IdVerificationContent(
    identityVerificationData: IdentityVerificationData?,
    onTakePhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The take-photo message is plain text from the data when present, otherwise the bundled
    // take-photo message resource.
    val message: RichTextSpec = identityVerificationData?.takePhotoPageMessage?.let {
        ValueText(it)
    } ?: ResourceText(com.telvaren.onboarding.R.string.is_verify_license_take_photo_message)

    // The legal disclaimer is parsed as HTML with the accent link style; a missing value gives an
    // empty text spec.
    val legalDisclaimer: RichTextSpec = identityVerificationData?.takePhotoPageDisclaimer?.let {
        it.parseAsHtmlRichText(TextStyleSpec.AccentLegalLink)
    } ?: "".toTextSpec()

    // No enabled value is passed, so the take-photo button keeps ButtonSpec's default state.
    Content(
        bottomButtonSpec = ButtonSpec(
            text = ResourceText(R.string.is_take_photo),
            onClick = onTakePhotoClick,
            type = ButtonType.Primary
        ),
        modifier = modifier
    ) {
        DsRow(
            spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                leading(label(message, color = ColorSpec.SystemGrayscale80))
                build("")
            }
        )
        DriverLicenseIllustration()
        // A weighted spacer takes all leftover column height, pushing the disclaimer row to the
        // bottom of the column, just above the footer padding; this relies on the lambda running
        // in ColumnScope.
        Spacer(modifier = Modifier.weight(1f))
        DsRow(
            spec = RowBuilder(TextStyleSpec.AccentRegular, TextStyleSpec.AccentRegular).run {
                leading(label(legalDisclaimer, color = ColorSpec.SystemGrayscale60))
                build("")
            }
        )
    }
}

/**
 * Photo page variant that reads the data's message field, parsed as HTML, with a front-of-license
 * fallback string, and shows only the message and illustration with no disclaimer or spacer.
 */
@Composable
internal fun LegacyIdVerificationContent(
    identityVerificationData: IdentityVerificationData?,
    onTakePhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Content(
        bottomButtonSpec = ButtonSpec(
            text = ResourceText(R.string.is_take_photo),
            onClick = onTakePhotoClick,
            type = ButtonType.Primary
        ),
        modifier = modifier
    ) {
        val message: RichTextSpec = identityVerificationData?.message
            ?.parseAsHtmlRichText(TextStyleSpec.BodyLegalLink)
            ?: ResourceText(com.telvaren.onboarding.R.string.is_verify_license_front_body_only)

        DsRow(
            spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                leading(label(message, color = ColorSpec.SystemGrayscale80))
                build("")
            }
        )
        DriverLicenseIllustration()
    }
}

// Column content sits above a button footer pinned to the bottom
@Composable
fun Content(
    bottomButtonSpec: ButtonSpec,
    modifier: Modifier = Modifier,
    column: @Composable ColumnScope.() -> Unit
) {
    // The Box fills the available space so the footer can be aligned to its bottom edge while the
    // column is laid out from the top.
    Box(modifier.fillMaxSize()) {
        Column(
            modifier
                .fillMaxWidth()
                .padding(bottom = BottomFooterPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = column
        )

        // Drawn after the column, so the footer sits on top of it; the column's bottom padding
        // keeps content clear of it.
        ButtonFooter(
            buttonSpec = bottomButtonSpec,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

@Composable
private fun DriverLicenseIllustration() {
    // Clipping comes after padding, so the rounded corners apply to the image area inside the
    // padding; FillWidth scales the drawable to the full width while keeping its aspect ratio, and
    // the null content description marks it as decorative for accessibility services.
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LicenseImageHorizontalPadding,
                top = LicenseImageTopPadding,
                end = LicenseImageHorizontalPadding
            )
            .clip(shape = RoundedCornerShape(LicenseImageCorner)),
        painter = painterResource(id = com.telvaren.onboarding.R.drawable.front_of_license_illustration),
        contentScale = ContentScale.FillWidth,
        contentDescription = null
    )
}

@Preview
@Composable
private fun PrivacyNoticeAndConsentContentPreview() {
    // Each preview wraps its page in the preview theme so the design-system text and color specs
    // resolve.
    PreviewThemeShopper {
        PrivacyNoticeAndConsentContent(
            identityVerificationData = testIdentityData,
            onPrivacyConsentGranted = {}
        )
    }
}

@Preview
@Composable
private fun IdVerificationContentPreview() {
    PreviewThemeShopper {
        IdVerificationContent(
            identityVerificationData = testIdentityData,
            onTakePhotoClick = {}
        )
    }
}

@Preview
@Composable
private fun LegacyIdVerificationContentPreview() {
    PreviewThemeShopper {
        LegacyIdVerificationContent(
            identityVerificationData = testIdentityData,
            onTakePhotoClick = {}
        )
    }
}

/**
 * Sample data shared by all three previews; message and consentPageDisclaimer include an anchor
 * tag to exercise HTML link parsing, while takePhotoPageDisclaimer is omitted so its default value
 * applies.
 */
internal val testIdentityData = IdentityVerificationData(
    reportId = 123L,
    vendor = Vendor.GARSAVEX,
    message = "By clicking the button below, you agree to our <a href='http://google.com/'>Privacy Policy</a>.",
    consentPageCheckbox = "I agree to the terms and conditions",
    consentPageDisclaimer = "By clicking the button below, you agree to our <a href='http://google.com/'>Privacy Policy</a>.",
    takePhotoPageMessage = "Take a photo of your driver's license"
)
