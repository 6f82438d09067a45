/*
 * Turns the banner text loaded from the driver into a ready sheet delegate and wires each of its
 * three buttons to a consent action. Accept stores every consent category and reject stores an
 * empty set, both tagged with the onboarding origin and both followed by onFinished. Configure
 * only opens the preferences screen and does not call onFinished. Link taps inside the description
 * go through the same callbacks.navigateToRoute.
 */
package com.instacart.shopper.consent.support.ui.banner

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ConsentAnalytics
import com.instacart.shopper.consent.support.ConsentedCategoriesRepoImpl
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesRoute
import io.reactivex.rxjava3.core.Single

class ConsentBannerSheetDelegateFactoryImpl(
    val getConsentBannerData: GetConsentBannerDataImpl,
    val consentedCategoriesRepo: ConsentedCategoriesRepoImpl,
) : ConsentBannerSheetDelegateFactory {

    /**
     * Nothing is loaded until the returned Single is subscribed, and the button lambdas capture
     * callbacks, so each delegate reports to the callbacks it was created with.
     */
    override fun create(callbacks: ConsentBannerSheetDelegateFactory.Callbacks): Single<ConsentBannerSheetDelegate> =
        getConsentBannerData
            .invoke(navigateToRoute = { route -> callbacks.navigateToRoute(route) })
            .map { banner ->
                val buttons = listOf(
                    ButtonSpec(banner.accept, onClick = {
                        consentedCategoriesRepo.set(
                            Consent.Category.entries.toSet(),
                            ConsentAnalytics.Origin.Onboarding
                        )
                        callbacks.onFinished()
                    }),
                    ButtonSpec(banner.reject, onClick = {
                        consentedCategoriesRepo.set(setOf(), ConsentAnalytics.Origin.Onboarding)
                        callbacks.onFinished()
                    }),
                    ButtonSpec(banner.configure, onClick = {
                        callbacks.navigateToRoute(ConsentPreferencesRoute(ConsentPreferencesRoute.Origin.Onboarding))
                    })
                )

                // This spec never sets a title, so the description carries all the text, including
                // its links.
                val spec = ConsentBannerSheetDelegate.Spec(
                    title = null,
                    description = banner.description,
                    buttons = buttons
                )

                ConsentBannerSheetDelegate(spec)
            }
}
