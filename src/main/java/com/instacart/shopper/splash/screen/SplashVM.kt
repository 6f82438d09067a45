/*
 * Runs the splash screen as an MVI pipeline: events become results, and results become both state
 * and one-shot navigation effects. On load it fetches the driver when logged in, along with app
 * features. It copies the feature values into config objects and stores countries. Then it chooses
 * one outcome: a GDPR consent banner, a privacy choice sheet, or a route. Sheet buttons and banner
 * callbacks push new events back through processInput, so one load can pass through several sheets
 * before the final route effect. Sheet results turn off the splash hold; route results leave state
 * untouched.
 */
package com.instacart.shopper.splash.screen

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.agent_support.SupportInitializer
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.common.SupportVendor
import com.instacart.shopper.composite_text.spanned.SpannedRichTextRes
import com.instacart.shopper.consent.support.ui.banner.ConsentBannerSheetDelegateFactory
import com.instacart.shopper.consent.support.ui.banner.ConsentBannerSheetDelegateFactoryImpl
import com.instacart.shopper.dao.driver.CountryDaoImpl
import com.instacart.shopper.data.account.ISAppFeatures
import com.instacart.shopper.data.account.LiveAgentChatVendor
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.PrivacyChoicePicker
import com.instacart.shopper.ids.compose.sheet.InformationSheetDelegate
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.splash.screen.impl.R
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * State starts as a default SplashState and changes only through updateStateWithResult; navigation
 * is delivered separately as effects from resultsToEffects.
 */
internal class SplashVM(
    private val driverFetcher: SplashDriverFetcherImpl,
    private val driverProvider: DriverProvider,
    private val configManager: SplashConfigManagerImpl,
    private val splashRouteManager: SplashRouteManagerImpl,
    private val authRepo: AuthenticationRepoApiImpl,
    private val countriesDao: CountryDaoImpl,
    private val privacyOptOutRepo: PrivacyOptOutRepoImpl,
    private val config: PreferenceBackedShopperConfig,
    private val analytics: SplashAnalyticsImpl,
    private val supportInitializer: SupportInitializer,
    private val consentBannerSheetDelegateFactory: ConsentBannerSheetDelegateFactoryImpl,
) : MviVM<SplashEvent, SplashResult, SplashState, SplashEffect>(SplashState()) {

    /**
     * Merges four independent event streams; each uses switchMap (except RouteEvent), so a
     * repeated event of the same type cancels that type's in-flight work before starting again.
     */
    override fun eventToResults(events: Observable<SplashEvent>): Observable<SplashResult> {
        return Observable.mergeArray(
            // Handle the LoadEvent
            events.ofType(SplashEvent.LoadEvent::class.java)
                .switchMap {
                    // Logged-in users fetch the driver with up to 3 exponential retries on the io
                    // scheduler; Loading items are dropped so only a settled value reaches the zip
                    // below.
                    val driverObservable = (
                        if (driverFetcher.tokenStore.isLoggedIn()) {
                            driverFetcher.driverRepo.getDriverSavingLocally()
                                .retryExponential(3)
                                .subscribeOn(Schedulers.io())
                        } else {
                            // Emits Loading then Error; after the Loading filter only the Error
                            // remains, which still gives the zip one driver item to pair with app
                            // features.
                            Observable.just<ISLce<ISDriver>>(ISLce.Loading(), ISLce.Error())
                        }
                    ).filter { it !is ISLce.Loading }

                    // The features stream gets a Loading item prepended and filtered out again,
                    // then is retried and zipped with the driver stream. Zip pairs items by
                    // position, so the first driver result waits for the first settled features
                    // result and vice versa.
                    val appFeaturesObservable = authRepo.getWe()

                    // Combine the driver and app features streams
                    val appFeaturesAndWeObservable =
                        Observable.zip(driverObservable, Observable.concatArray(Observable.just(ISLce.Loading<ISAppFeatures>()), appFeaturesObservable)
                            .filter { it !is ISLce.Loading }
                            .retryExponential(3)
                            .subscribeOn(Schedulers.io())
                        ) { driver, appFeatures -> driver to appFeatures }
                            .switchMap { (driver, appFeatures) ->
                                val appFeaturesContent = appFeatures.content() as ISAppFeatures?

                                val oldConfigs = configManager.oldConfigs
                                // Missing features content writes an empty set, clearing any
                                // previously stored features rather than keeping them.
                                oldConfigs.appFeatures = appFeaturesContent?.appFeatures?.toSet() ?: emptySet()
                                // The minimum version is written only when present; when absent,
                                // the previous value stays.
                                appFeaturesContent?.minVersion?.let(oldConfigs::setMinVersion)

                                val configs = configManager.configs
                                // Without features content, GDPR defaults to false, so the
                                // non-GDPR privacy sheet path stays reachable.
                                configs.isGdpr = appFeaturesContent?.isGdprCountry ?: false
                                configs.cpraPrivacyChoicesUrl = appFeaturesContent?.privacyChoicesUrl
                                configs.eligibleLoggedOutPrivacyChoices = appFeaturesContent?.loggedOutPrivacyChoices?.eligible ?: false
                                // Defaults differ on purpose for missing data: not eligible
                                // (false) but treated as opted out (true).
                                configs.optedOutLoggedOutStatusPrivacyChoices = appFeaturesContent?.loggedOutPrivacyChoices?.optedOut ?: true
                                // Maps the vendor one-to-one; a missing vendor writes null instead
                                // of leaving the earlier vendor.
                                configs.liveAgentSupportVendor = when (appFeaturesContent?.liveAgentChat?.vendor) {
                                    LiveAgentChatVendor.UJET -> SupportVendor.UJET
                                    LiveAgentChatVendor.GENESYS -> SupportVendor.GENESYS
                                    LiveAgentChatVendor.UNKNOWN -> SupportVendor.UNKNOWN
                                    null -> null
                                }
                                configs.liveAgentSupportUrl = appFeaturesContent?.liveAgentChat?.url
                                configs.liveAgentNoNativeHeader = appFeaturesContent?.liveAgentNoNativeHeader ?: false

                                // Runs after all config fields above are written, once per zipped
                                // pair.
                                supportInitializer.initialize()

                                // Store the received countries before moving on
                                val countries = appFeaturesContent?.countries
                                // The pair is emitted only after the countries update completes;
                                // an error from the update travels down to the onErrorReturn
                                // below, which routes as if there were no driver.
                                if (countries != null) {
                                    countriesDao.updateCountries(countries)
                                        .andThen(Observable.just(driver to appFeatures))
                                } else {
                                    Observable.just(driver to appFeatures)
                                }
                            }


                    // For each pair, decides between the consent banner, the privacy sheet, a
                    // route after syncing a cached choice, or a direct route; any upstream error
                    // becomes the null-driver route.
                    return@switchMap appFeaturesAndWeObservable
                        .flatMap { (driverLce, appFeaturesLce) ->
                            val driver = driverLce.content() as ISDriver?
                            val appFeatureOrError = appFeaturesLce.content() as ISAppFeatures?

                            val onTrackClicked: () -> Unit = {
                                analytics.track("privacy_choice_sheet.tapped.track")
                                processInput(SplashEvent.SheetButtonClickEvent(optOut = false))
                            }

                            // Primary means track (optOut false) and secondary means do not track
                            // (optOut true); both record analytics before feeding the click back
                            // in as an event.
                            val onDoNotTrackClicked: () -> Unit = {
                                analytics.track("privacy_choice_sheet.tapped.do_not_track")
                                processInput(SplashEvent.SheetButtonClickEvent(optOut = true))
                            }

                            // Prefers the driver's picker and falls back to the app-features
                            // picker. Both are suppressed when config.isGdpr is true, so the
                            // delegate is null for GDPR users or when neither source has a picker.
                            // Example: a logged-out, non-GDPR user whose features carry a picker
                            // gets the features sheet.
                            val privacyChoicesSheetDelegate: SheetDelegate? = driver?.privacyChoicePicker
                                ?.takeIf { config.isGdpr != true } // only show this sheet if the user is not in a GDPR country
                                ?.toSheetDelegate(
                                    onPrimaryClicked = onTrackClicked,
                                    onSecondaryClicked = onDoNotTrackClicked
                                )
                                ?: appFeatureOrError?.privacyChoicePicker
                                    ?.takeIf { config.isGdpr != true } // only show this sheet if the user is not in a GDPR country
                                    ?.toSheetDelegate(
                                        onPrimaryClicked = onTrackClicked,
                                        onSecondaryClicked = onDoNotTrackClicked
                                    )

                            // GDPR users first have to accept the current consent version
                            if (driverLce.content() != null && config.isGdpr == true) {
                                // The banner is needed when the stored consent version key is
                                // missing or holds anything but 2. Example: a stored version 1
                                // shows the banner; because contains is checked first, the 0L
                                // default only matters when the key is absent.
                                val preferenceStore = consentBannerSheetDelegateFactory.consentedCategoriesRepo.preferenceStore
                                if (!preferenceStore.contains("consented_categories_version")
                                    || preferenceStore.getLong("consented_categories_version", 0L) != 2L
                                ) {
                                    // Returns early, so neither the privacy sheet nor a route is
                                    // produced for this load; the banner's result is shown as a
                                    // sheet.
                                    return@flatMap consentBannerSheetDelegateFactory.create(object : ConsentBannerSheetDelegateFactory.Callbacks {
                                        override fun navigateToRoute(route: Route) {
                                            // Banner navigation bypasses splashRouteManager and
                                            // routes directly with the flags given here.
                                            processInput(SplashEvent.RouteEvent(RouteConfig(route, true, false)))
                                        }

                                        override fun onFinished() {
                                            // Once the banner finishes, the terms sheet is
                                            // requested through the ShowTermsAndConditionsSheet
                                            // handler.
                                            processInput(SplashEvent.ShowTermsAndConditionsSheet)
                                        }
                                    }).map { SplashResult.SheetResult(it) }.toObservable()
                                }
                            }

                            // Wraps a route in a RouteResult using RouteConfig's default flags.
                            val routeResultObs: (route: Route) -> Observable<SplashResult> = { route ->
                               Observable.just(
                                   SplashResult.RouteResult(routeConfig = RouteConfig(route))
                               )
                            }

                            if (privacyChoicesSheetDelegate != null) {
                                // A locally cached explicit choice is synced instead of asking
                                // again, and routing continues as if no sheet existed.
                                if (config.explicitUserOptOutPrivacyChoices != null) {
                                    /* sync the locally stored choice instead of showing the sheet again */
                                    analytics.track("privacy_choice_sheet.attempted_to_save_from_local_cache")

                                    // The non-null check just above guards this force-unwrap.
                                    privacyOptOutRepo.saveOptOutPreference(config.explicitUserOptOutPrivacyChoices!!)

                                    routeResultObs(
                                        splashRouteManager.routeFor(driverLce.content() as ISDriver?)
                                    )
                                } else {
                                    analytics.track("privacy_choice_sheet.shown")

                                    // No route is emitted here; routing waits for the
                                    // SheetButtonClickEvent that a sheet button fires.
                                    Observable.just(SplashResult.SheetResult(privacyChoicesSheetDelegate))
                                }
                            } else routeResultObs(
                                splashRouteManager.routeFor(driverLce.content() as ISDriver?)
                            )
                        }
                        .onErrorReturn { SplashResult.RouteResult(routeConfig = RouteConfig(splashRouteManager.routeFor(null))) }
                },

            events.ofType(SplashEvent.SheetButtonClickEvent::class.java)
                .doOnNext { privacyOptOutRepo.saveOptOutPreference(it.optOut) }
                .switchMap {
                    // Takes the current driver, or ISOptional(null) if the stream completes empty.
                    // The opt-out preference has already been saved in doOnNext, so routing
                    // happens after the save call is issued.
                    driverProvider.observeDriver()
                        .first(ISOptional(null))
                        .map {
                            SplashResult.RouteResult(
                                routeConfig = RouteConfig(splashRouteManager.routeFor(it.value)),
                            )
                        }
                        .onErrorReturn {
                            // Any error while reading the driver routes as if there were no
                            // driver.
                            SplashResult.RouteResult(
                                routeConfig = RouteConfig(splashRouteManager.routeFor(null)),
                            )
                        }
                        .toObservable()
                },

            events.ofType(SplashEvent.RouteEvent::class.java)
                .map {
                    // Passes the banner's or link's RouteConfig through unchanged, flags included.
                    SplashResult.RouteResult(
                        routeConfig = it.routeConfig,
                    )
                },

            events.ofType(SplashEvent.ShowTermsAndConditionsSheet::class.java)
                .switchMap {
                    // Builds the terms sheet for the current driver. The link target is inserted
                    // into the rich text, and tapping a link dispatches it as a DeepLink route
                    // event.
                    driverProvider.singleDriver()
                        .map { driver ->
                            val title = ResourceText(R.string.terms_of_service_sheet_title)
                            // A country-specific terms URL opens in a web view; otherwise the
                            // in-app terms route is used.
                            val termsRoute = driver.country.shopperTermsUrl?.let { Route.WebViewRoute(it) } ?: Route.App.Terms
                            val body =
                                SpannedRichTextRes(
                                    R.string.terms_of_service_sheet_description,
                                    listOf(
                                        termsRoute.routeUri,
                                    ),
                                    TextStyleSpec.BodyLegalLink,
                                ) { s: String ->
                                    processInput(
                                        SplashEvent.RouteEvent(
                                            routeConfig = RouteConfig(Route.DeepLink(s))
                                        )
                                    )
                                    true
                                }


                           // The sheet's only button routes to the driver's normal destination,
                           // computed from the same driver fetched above.
                           SplashResult.SheetResult(
                                InformationSheetDelegate(
                                    sheet = SheetSpec.StandardSheet.InformationSheet(
                                        title = title,
                                        description = body,
                                        primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                            button = SheetSpec.Button(
                                                text = ResourceText(R.string.terms_of_service_sheet_button_label),
                                                loading = false,
                                                onClick = { processInput(
                                                    SplashEvent.RouteEvent(
                                                        routeConfig = RouteConfig(splashRouteManager.routeFor(driver))
                                                    )
                                                )},
                                            ),
                                            type = ButtonType.Primary,
                                        )
                                    )
                                )
                            )
                        }.toObservable()
                }
        )
    }

    /**
     * Sheet results produce no effect, since showing them is a state change. switchMap means a
     * newer result replaces any pending effect stream.
     */
    override fun resultsToEffects(results: Observable<SplashResult>): Observable<SplashEffect> {
        return results.switchMap { result ->
            when (result) {
                is SplashResult.RouteResult -> Observable.just(
                    SplashEffect.RouteEffect(
                        routeConfig = result.routeConfig,
                    )
                )

                is SplashResult.ErrorResult -> Observable.just(
                    SplashEffect.RouteEffect(
                        routeConfig = RouteConfig(splashRouteManager.routeFor(null)),
                    )
                )

                is SplashResult.SheetResult -> Observable.empty()
            }

        }
    }

    /**
     * Wraps a failure so the base class can feed it through the same result path.
     */
    override fun errorResult(e: Throwable): SplashResult = SplashResult.ErrorResult(e)

    /**
     * Route results leave state as is. Sheet results show the sheet and release the splash hold.
     * Error results only release the hold and keep any sheet already shown.
     */
    override fun updateStateWithResult(currentState: SplashState, result: SplashResult): SplashState {
        return when (result) {
            is SplashResult.RouteResult -> currentState
            is SplashResult.SheetResult -> currentState.copy(
                keepSplashScreenOn = false,
                privacySheet = result.sheetDelegate,
            )
            is SplashResult.ErrorResult -> currentState.copy(
                keepSplashScreenOn = false,
                privacySheet = currentState.privacySheet,
            )
        }
    }

    companion object {

        /**
         * Maps the picker to a confirmation sheet without a title. The primary and secondary
         * buttons keep their own texts and handlers, and neither starts in the loading state.
         */
        private fun PrivacyChoicePicker.toSheetDelegate(onPrimaryClicked: () -> Unit, onSecondaryClicked: () -> Unit): SheetDelegate {
            return SheetSpec.StandardSheet.ConfirmationSheet(
                title = null,
                description = description.toTextSpec(),
                buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                    secondaryButton = SheetSpec.Button(
                        text = secondaryActionText.toTextSpec(),
                        loading = false,
                        onClick = onSecondaryClicked,
                    ),
                    primaryButton = SheetSpec.Button(
                        text = primaryActionText.toTextSpec(),
                        loading = false,
                        onClick = onPrimaryClicked,
                    )
                ),
            ).toSheetDelegate()
        }
    }
}
