/*
 * Builds the banner text from the current driver: a legal description with two embedded links,
 * plus the labels for the configure, reject and accept buttons. The driver is read through a
 * Single, so the text is assembled on each subscription. Link taps are passed to the caller's
 * navigateToRoute as deep links. A blank link is logged as a MissingConsentBannerUrlException and
 * no navigation happens.
 */
package com.instacart.shopper.consent.support.ui.banner

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.composite_text.spanned.SpannedRichTextRes
import com.instacart.shopper.consent.support.impl.R
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksRoute
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_consent_supportimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Single

class GetConsentBannerDataImpl(
    val driverProvider: DriverProvider
) {

    /**
     * The privacy link falls back in steps: a blank affiliation URL such as "  " is skipped in
     * favour of the country URL, and if that is null too the argument becomes "" and later reaches
     * the blank branch of urlHandler.
     */
    operator fun invoke(navigateToRoute: (Route) -> Unit): Single<ConsentBanner> =
        driverProvider.singleDriver().map { driver ->
            val description = SpannedRichTextRes(
                stringRes = R.string.consent_support_banner_description,
                formatArgs = listOf(
                    ConsentSdksRoute(originScreen = "consent_sdks").routeUri,
                    // Affiliation privacy policy if set, otherwise the country's one
                    (driver.affiliationPrivacyPolicyUrl?.takeIf { it.isNotBlankNorNull() }
                        ?: driver.country.privacyPolicyUrl)
                        ?.let { Route.WebViewRoute(it).routeUri }.orEmpty()
                ),
                linkStyle = TextStyleSpec.BodyLegalLink,
                urlHandler = {
                    if (it.isBlank()) {
                        // Reached when a tapped link has a blank target, for example when neither
                        // privacy URL was available.
                        val team = Codeowner_sharedshopper_consent_supportimpl.CODEOWNER
                        // Uses the consent team's logger when a code owner is defined and the
                        // shared TimberLogger otherwise.
                        val logger: Logger = if (team != null) {
                            teamTimberLoggers[team]!!
                        } else {
                            TimberLogger
                        }
                        logger.e(MissingConsentBannerUrlException())
                    } else {
                        // The handler returns true in both branches, including after it logs a
                        // blank link.
                        navigateToRoute(Route.DeepLink(it))
                    }
                    true
                }
            )

            // The button labels are fixed resources; only the description depends on the driver.
            ConsentBanner(
                description = description,
                configure = ResourceText(R.string.consent_support_banner_configure),
                reject = ResourceText(R.string.consent_support_banner_reject_all),
                accept = ResourceText(R.string.consent_support_banner_accept_all),
            )
        }
}
