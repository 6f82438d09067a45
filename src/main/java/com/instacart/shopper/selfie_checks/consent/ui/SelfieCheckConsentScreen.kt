/*
 * Renders consent pages for selfie and identity checks, choosing one of three Compose layouts from
 * the spec in SelfieCheckConsentState. SelfieCheckConsentScreen is the entry point. An
 * identity-verification spec shows the privacy consent page until isConsentCheckboxPassed is true,
 * then the ID verification page. A selfie-check spec goes straight to its own page. The pages keep
 * no state of their own: every tap is reported through eventCallback as a SelfieCheckConsentEvent,
 * and the caller must pass back an updated state before the checkbox, button or page changes.
 */
package com.instacart.shopper.selfie_checks.consent.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.shopper.animation.LottieAnimation
import com.instacart.shopper.selfie_checks.R
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentData
import com.instacart.shopper.selfie_checks.consent.PrivacyConsentData
import com.instacart.shopper.selfie_checks.consent.SelfieCheckData
import com.instacart.shopper.selfie_checks.consent.VerificationData
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentEvent
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentSpec
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentState

/**
 * Internal rather than private, so other files in the module can read it; the two values below are
 * used only by DriverLicenseIllustration.
 */
internal val LicenseImageTopPadding = 28.dp

private val LicenseImageHorizontalPadding = 16.dp

private val LicenseImageCorner = 12.dp

/**
 * Chooses the page from the spec's subtype. For IdentityVerificationSpec the two nullable flags
 * are compared with == true, so null counts as false. A null or false isConsentCheckboxPassed
 * keeps the user on the consent page, and a null isConsentChecked renders an unchecked box. Any
 * other spec renders nothing.
 */
@Composable
internal fun SelfieCheckConsentScreen(
    viewState: SelfieCheckConsentState,
    eventCallback: (SelfieCheckConsentEvent) -> Unit,
) {
    // Reading the property once into a local val lets each when branch use it as the narrowed
    // subtype without casting.
    val spec = viewState.consentSpec
    when (spec) {
        is SelfieCheckConsentSpec.IdentityVerificationSpec -> {
            // The consent page comes first. The same IdentityVerificationSpec is reused for the
            // next page, and only this flag decides which of the two is shown.
            if (viewState.isConsentCheckboxPassed == true) {
                IdentityVerification(
                    spec = spec,
                    eventCallback = eventCallback,
                )
            } else {
                IdentityPrivacyConsent(
                    spec = spec,
                    isConsentChecked = viewState.isConsentChecked == true,
                    eventCallback = eventCallback,
                )
            }
        }

        is SelfieCheckConsentSpec.SelfieCheckSpec -> {
            SelfieCheckConsent(
                spec = spec,
                eventCallback = eventCallback,
            )
        }

        else -> Unit
    }
}

/**
 * First page of the identity flow. It shows a title, the privacy disclosure, and a checkbox whose
 * state comes only from isConsentChecked. The Continue button is enabled only while that value is
 * true, and tapping it sends ContinueForIdentityVerification.
 */
@Composable
internal fun IdentityPrivacyConsent(
    spec: SelfieCheckConsentSpec.IdentityVerificationSpec,
    isConsentChecked: Boolean,
    eventCallback: (SelfieCheckConsentEvent) -> Unit,
) {
    ShopperScaffold(
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = Modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = spec.data.privacyConsent.title,
                    style = TextStyleSpec.Headline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .align(Alignment.Start)
                )

                DsRow(
                    spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                        // The disclosure goes through parseAsHtmlRichText with a legal-link style.
                        // Description strings elsewhere go through plain toTextSpec, so only
                        // disclosure text takes the rich-text path.
                        leading(
                            label(
                                text = spec.data.privacyConsent.disclosure.parseAsHtmlRichText(TextStyleSpec.BodyLegalLink),
                                color = ColorSpec.SystemGrayscale80,
                            )
                        )
                        build("")
                    },
                )

                DsRow(
                    spec = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                    ).run {
                        // A checkbox toggle does not flip the box itself. It sends
                        // ChangeConsentCheckbox with the new value, and the box only changes when
                        // the caller passes a new isConsentChecked back in.
                        leading(
                            label(
                                text = spec.data.privacyConsent.checkbox,
                                style = TextStyleSpec.BodyEmphasized,
                                color = ColorSpec.SystemGrayscale80,
                            ),
                            DsRowSpec.LeadingOption.Checkbox(
                                isChecked = isConsentChecked,
                                onChecked = {
                                    eventCallback.invoke(SelfieCheckConsentEvent.ChangeConsentCheckbox(it))
                                },
                            ),
                        )
                        build("")
                    }
                )
            }
        },
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = spec.continueSpec,
                    type = ButtonType.Primary,
                    enabled = isConsentChecked,
                    onClick = { eventCallback.invoke(SelfieCheckConsentEvent.ContinueForIdentityVerification) }
                )
            )
        }
    )
}

/**
 * Second page of the identity flow: a title, a description, the ID illustration and a disclosure
 * pinned low in the column. Its button uses takePhotoSpec and sends AcceptPrivacyConsent, the same
 * event the selfie page sends.
 */
@Composable
internal fun IdentityVerification(
    spec: SelfieCheckConsentSpec.IdentityVerificationSpec,
    eventCallback: (SelfieCheckConsentEvent) -> Unit,
) {
    ShopperScaffold(
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = Modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = spec.data.verification.title,
                    style = TextStyleSpec.Headline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .align(Alignment.Start)
                )

                // The description goes through toTextSpec rather than the rich-text parser, so it
                // is passed on as plain text.
                DsRow(
                    spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                        leading(
                            label(
                                text = spec.data.verification.description.toTextSpec(),
                                color = ColorSpec.SystemGrayscale80,
                            )
                        )
                        build("")
                    },
                )

                // The illustration comes from a drawable resource id carried in the spec, not from
                // the text data.
                DriverLicenseIllustration(spec.idIllustrationRes)

                // This is the only weighted child, so when the column has a bounded height it
                // takes all the space left over. That pushes the disclosure row down to just above
                // the bottom bar.
                Spacer(modifier = Modifier.weight(1f))

                DsRow(
                    spec = RowBuilder(TextStyleSpec.AccentRegular, TextStyleSpec.AccentRegular).run {
                        leading(
                            label(
                                text = spec.data.verification.disclosure.parseAsHtmlRichText(TextStyleSpec.AccentLegalLink),
                                color = ColorSpec.SystemGrayscale60,
                            )
                        )
                        build("")
                    }
                )
            }
        },
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = spec.takePhotoSpec,
                    type = ButtonType.Primary,
                    onClick = { eventCallback.invoke(SelfieCheckConsentEvent.AcceptPrivacyConsent) }
                )
            )
        }
    )
}

/**
 * Draws the ID artwork across the full width. ContentScale.FillWidth sets the height from the
 * image's aspect ratio.
 */
@Composable
private fun DriverLicenseIllustration(@DrawableRes idIllustrationRes: Int) {
    // The order of modifiers matters here: padding comes before clip, so the rounded corners are
    // cut on the inset image itself. With clip first, the corners would fall inside the padding
    // and the image would stay square. A null contentDescription marks the image as decorative for
    // accessibility services.
    Image(
        painter = painterResource(id = idIllustrationRes),
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LicenseImageHorizontalPadding,
                top = LicenseImageTopPadding,
                end = LicenseImageHorizontalPadding,
            )
            .clip(RoundedCornerShape(LicenseImageCorner)),
        contentDescription = null
    )
}

/**
 * Selfie-check page: a title, a description, a Lottie animation from selfieCompositionSpec, and a
 * disclosure. Its single button sends AcceptPrivacyConsent, and there is no checkbox step before
 * it.
 */
@Composable
internal fun SelfieCheckConsent(
    spec: SelfieCheckConsentSpec.SelfieCheckSpec,
    eventCallback: (SelfieCheckConsentEvent) -> Unit,
) {
    ShopperScaffold(
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = Modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = spec.data.selfieCheck.title,
                    style = TextStyleSpec.Headline,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .align(Alignment.Start)
                )

                DsRow(
                    spec = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                        leading(
                            label(
                                text = spec.data.selfieCheck.description.toTextSpec(),
                                color = ColorSpec.SystemGrayscale80,
                            )
                        )
                        build("")
                    },
                )

                // Paired with the equal-weight spacer below, this splits the leftover height
                // evenly around the animation. For example, 200dp of spare height gives 100dp
                // above and 100dp below, centring the animation between the description and the
                // disclosure.
                Spacer(modifier = Modifier.weight(1f))

                // ContentBox hosts the animation as a slot built by LottieAnimation from the
                // composition spec the caller supplies.
                ContentBox(
                    contentSlot = LottieAnimation(spec.selfieCompositionSpec),
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.weight(1f))

                // The disclosure uses the smaller Accent styles and a lighter grey than the body
                // rows, matching the closing row on the ID verification page.
                DsRow(
                    spec = RowBuilder(TextStyleSpec.AccentRegular, TextStyleSpec.AccentRegular).run {
                        leading(
                            label(
                                text = spec.data.selfieCheck.disclosure.parseAsHtmlRichText(TextStyleSpec.AccentLegalLink),
                                color = ColorSpec.SystemGrayscale60,
                            )
                        )
                        build("")
                    }
                )
            }
        },
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = spec.takePhotoSpec,
                    type = ButtonType.Primary,
                    onClick = { eventCallback.invoke(SelfieCheckConsentEvent.AcceptPrivacyConsent) }
                )
            )
        }
    )
}

/**
 * Preview of the selfie-check page. Because consentSpec is a SelfieCheckSpec, the two consent
 * flags play no part.
 */
@Preview
@Composable
private fun SelfieCheckContentPreview() = PreviewThemeShopper {
    // Starts from a default SelfieCheckConsentState and replaces only consentSpec through copy.
    SelfieCheckConsentScreen(
        viewState = SelfieCheckConsentState().copy(
            consentSpec = SelfieCheckConsentSpec.SelfieCheckSpec(
                takePhotoSpec = "Continue".toTextSpec(),
                selfieCompositionSpec = LottieCompositionSpec.Url(""),
                data = SelfieCheckConsentData.SelfieCheckVerification(
                    selfieCheck = SelfieCheckData(
                        title = "Add a proof of life selfie",
                        description = "In order to deliver bright and early for you, we utilize our in-app selfie verification feature. When prompted, open your Grocerly app, head to the Shop tab, and complete the selfie check.",
                        disclosure = "Note: Be sure to <b>disable</b> AR effects and ensure your phone brightness is set to over 50%. " +
                            "We'll utilize your selfie to verify your Grocerly identity. This service isn't to verify your identity under traditional legal, governmental, or employment law.",
                    )
                )
            )
        ),
        eventCallback = {}
    )
}

/**
 * Preview of the ID verification page. It sets isConsentCheckboxPassed to true so the router skips
 * the consent step.
 */
@Preview
@Composable
private fun IdentityVerificationPreview() = PreviewThemeShopper {
    // The data holds both the verification and the privacy consent texts, because one
    // IdentityVerificationSpec serves both pages of the flow.
    SelfieCheckConsentScreen(
        viewState = SelfieCheckConsentState().copy(
            consentSpec = SelfieCheckConsentSpec.IdentityVerificationSpec(
                takePhotoSpec = "Continue".toTextSpec(),
                continueSpec = "Continue".toTextSpec(),
                idIllustrationRes = R.drawable.selfie_check_upload_id,
                data = SelfieCheckConsentData.IdentityVerification(
                    verification = VerificationData(
                        title = "Add your government ID",
                        description = "Grocerly is required by law to verify your identity. For re-verification, we'll ensure that your name matches what's on your ID card.",
                        disclosure = "We will take steps to protect your privacy, in accordance with our <b>Privacy Policy</b>.",
                    ),
                    privacyConsent = PrivacyConsentData(
                        title = "Data privacy consent",
                        disclosure = "We take steps to protect your data privacy, including fraud risk detection and compliance with legal requirements.",
                        checkbox = "I acknowledge and agree that Grocerly processes my information accordingly to my consent choice.",
                    )
                )
            ),
            isConsentCheckboxPassed = true,
        ),
        eventCallback = {}
    )
}

/**
 * Preview of the privacy consent page. It uses the same spec as the verification preview but
 * leaves the flags at their SelfieCheckConsentState defaults. It therefore lands on this page only
 * when the default isConsentCheckboxPassed is not true, and the Continue button shows as disabled
 * unless the default isConsentChecked is true.
 */
@Preview
@Composable
private fun IdentityPrivacyConsentPreview() = PreviewThemeShopper {
    // Only the state flags differ from the verification preview, so comparing the two previews
    // shows how the single flag switches pages.
    SelfieCheckConsentScreen(
        viewState = SelfieCheckConsentState().copy(
            consentSpec = SelfieCheckConsentSpec.IdentityVerificationSpec(
                takePhotoSpec = "Continue".toTextSpec(),
                continueSpec = "Continue".toTextSpec(),
                idIllustrationRes = R.drawable.selfie_check_upload_id,
                data = SelfieCheckConsentData.IdentityVerification(
                    verification = VerificationData(
                        title = "Add your government ID",
                        description = "Grocerly is required by law to verify your identity. For re-verification, we'll ensure that your name matches what's on your ID card.",
                        disclosure = "We will take steps to protect your privacy, in accordance with our <b>Privacy Policy</b>.",
                    ),
                    privacyConsent = PrivacyConsentData(
                        title = "Data privacy consent",
                        disclosure = "We take steps to protect your data privacy, including fraud risk detection and compliance with legal requirements.",
                        checkbox = "I acknowledge and agree that Grocerly processes my information accordingly to my consent choice.",
                    )
                )
            )
        ),
        eventCallback = {}
    )
}
