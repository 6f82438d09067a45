/*
 * An MVI view model for the earnings landing screen. Callbacks built here and the accept method
 * push EarningsEvents through processInput. eventToResults splits that shared stream by event
 * type, fires analytics as a side effect and maps each event to an EarningsResult.
 * resultsToEffects turns some of those results into one-shot EarningsEffects, and
 * updateStateWithResult folds the rest into EarningsState. LoadData builds the opportunity banners
 * before the peak pay coachmark events patch them. The reducer also reads showPeakPayCoachmark, so
 * a coachmark requested before or after a load ends up on the peak pay banner either way.
 */
package com.instacart.shopper.earnings.landing

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.colors.BrandExpressLight
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.BrandPromotionalLight
import com.instacart.design.compose.atoms.colors.BrandPromotionalRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.PaymentIcons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.events.EventCollector
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.earnings.banner.OpportunitiesBannerSpec
import com.instacart.shopper.earnings.endpoint.EarningsRepoApiImpl
import com.instacart.shopper.earnings.endpoint.models.EarningsDebitCardBanner
import com.instacart.shopper.earnings.endpoint.models.ISEarningsBalance
import com.instacart.shopper.earnings.landing.compose.ReferralData
import com.instacart.shopper.earnings.landing.impl.R
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec
import com.instacart.shopper.earnings.payment.methods.ui.rowSpec
import com.instacart.shopper.earnings.payment.methods.ui.withAttributes
import com.instacart.shopper.earnings.peak.pay.PeakPayRoute
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_landingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.Route.Referrals
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.instacart.shopper.core.errors.R as CoreR
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.earnings.cashout.R as CashoutR
import com.instacart.shopper.earnings.payment.method.row.R as PaymentRowR
import com.instacart.events.shoppers.earnings.EarningsSummaryWeeklyEarningsTapped
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.ISOptional
import com.instacart.events.shoppers.earnings.EarningsSummaryInstantCashoutTapped
import com.instacart.events.shoppers.earnings.EarningsSummaryTransactionHistoryViewAllTapped
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.function.Consumer
import com.instacart.shopper.write.to.uri.WriteToUriRequest

/**
 * The view model starts from a default EarningsState(). It also acts as a Consumer<Any>, so it can
 * be handed to code that pushes untyped inputs.
 */
class EarningsLandingsVM(
    val context: ContextThemeWrapper,
    val driverRepoApi: ISDriverRepoApi,
    val earningsApi: EarningsRepoApiImpl,
    val earningsAnalytics: TaskPlatformRouletteImpl,
    val analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
    val orientationCompletedApi: ISOrientationCompletedRepoApi,
    val trueTime: ISTrueTimeImpl,
    val analyticsApi: ISAnalyticsApi,
    val eventCollector: EventCollector,
    val saveReceipt: SaveReceiptImpl,
    val eventScheduler: Scheduler
) : MviVM<EarningsEvent, EarningsResult, EarningsState, EarningsEffect>(EarningsState()), Consumer<Any> {

    /**
     * One shared instance is used both when LoadData builds the peak pay banner while
     * showPeakPayCoachmark is set and when AddPeakPayCoachmark patches it in. Dismissing it sends
     * CompletePeakPayCoachmark, which swaps the banner back to the default coachmark.
     */
    val peakPayCoachmarkSpec = CoachmarkSpec(
        true,
        text = ResourceText(R.string.peak_pay_orientation_tooltip_text),
        position = CoachmarkPosition.AboveAnchor,
        onDismiss = {
            processInput(EarningsEvent.CompletePeakPayCoachmark)
        }
    )

    /**
     * Every input is cast to EarningsEvent before reaching processInput, so passing any other type
     * throws a ClassCastException here.
     */
    override fun accept(t: Any) {
        processInput(t as EarningsEvent)
    }

    /**
     * Each branch below filters the shared event stream by class and handles only its own events.
     * The branches are independent and are combined at the end with mergeArray.
     */
    override fun eventToResults(shared: Observable<EarningsEvent>): Observable<EarningsResult> {
        // switchMap drops the previous load's subscription when a new LoadData arrives, so only
        // the latest request can emit results.
        val loadData = shared.ofType(EarningsEvent.LoadData::class.java).switchMap {
            val earningsBalances = earningsApi.getEarningsBalance()
            // combineLatest emits only after both the driver and a balance have arrived. It emits
            // again each time the balance publisher emits, and every emission repeats the view
            // analytics call.
            Observable.combineLatest(
                driverRepoApi.singleDriver().toObservable(),
                Observable.fromPublisher(earningsBalances),
                { shopper, earningsBalance ->
                    val builder = ISAnalyticsDataBuilder("--only used for passing--")
                    // The event name and event type travel as properties on the builder rather
                    // than through its constructor argument.
                    val properties = builder.properties
                    properties.put("event_name", "shopper.earnings_balance.view_balance")
                    properties.put("event_type", "screen")
                    properties.put("object", "earnings_balance")
                    // The state is "cashout_enabled" only when cashoutEnabled is true. A false
                    // flag or a null balance both yield "cashout_disabled".
                    properties.put(
                        "event_state",
                        if (earningsBalance?.cashoutEnabled == true) "cashout_enabled" else "cashout_disabled"
                    )
                    // This records the amount of the first recent transaction. It is null when the
                    // balance, the list or its first entry is missing, for example with an empty
                    // list.
                    properties.put("balance", earningsBalance?.recentTransactions?.getOrNull(0)?.amount)
                    analyticsApi.track(builder)
                    EarningsResult.LoadData(shopper, earningsBalance) }
            )
        }

        // hasMore is passed through unchanged. The reducer appends these weeks to the existing
        // list and stores hasMore as hasMoreWeeklyEarnings.
        val addPriorWeeklyEarnings = shared.ofType(EarningsEvent.AddPriorWeeklyEarnings::class.java).map { event ->
            EarningsResult.AddPriorWeeklyEarnings(event.priorWeeklyEarnings, hasMore = event.hasMore)
        }
        // The result only raises the coachmark flag and patches the already-built peak pay banner.
        // The reducer does the rest.
        val addPeakPayCoachmark = shared.ofType(EarningsEvent.AddPeakPayCoachmark::class.java).observeOn(eventScheduler).map { EarningsResult.AddPeakPayCoachmark() }
        // Orientation completion is saved with a safe timestamp. onErrorComplete lets
        // CompletePeakPayCoachmark be emitted even if saving fails, so the coachmark still hides
        // locally. The false argument means errors are not delayed.
        val completePeakPayCoachmark = shared.ofType(EarningsEvent.CompletePeakPayCoachmark::class.java).observeOn(eventScheduler).flatMap({
            orientationCompletedApi.markOrientationCompleted(
                OrientationIdentifier.ID_TOOLTIP_EARNINGS_OPPORTUNITIES_PEAK_PAY.identifier,
                trueTime.safeNow()
            )
                .onErrorComplete()
                .andThen(Observable.just(EarningsResult.CompletePeakPayCoachmark()))
        }, false)
        // The tap is tracked before the route to the selected week is emitted. The route also
        // receives the current week for comparison.
        val earningsRowItemClicked = shared.ofType(EarningsEvent.EarningsRowItemClicked::class.java).map { input ->
            eventCollector.track(EarningsSummaryWeeklyEarningsTapped())
            EarningsResult.LaunchRoute(Route.Earnings.Week(input.weeklyEarning, input.currentWeek))
        }
        // The referral tap is tracked through the analytics API, and the dashboard route receives
        // "wages", the same placement reported by the impression below.
        val earningsReferrerClicked = shared.ofType(EarningsEvent.EarningsReferrerClicked::class.java).map {
            analyticsApi.track(ISAnalyticsDataBuilder("referrals.earnings.card_tap"))
            EarningsResult.LaunchRoute(Referrals.Dashboard("wages"))
        }
        // The impression event is only for analytics. Its result changes neither state nor
        // effects, because the reducer's else branch keeps the state as it is.
        val earningsReferrerImpressionBound = shared.ofType(EarningsEvent.EarningsReferrerBound::class.java).map {
            val builder = ISAnalyticsDataBuilder("shopper_referral_view")
            val properties = builder.properties
            properties.put("placement", "wages")
            properties.put("event_type", "action")
            properties.put("event_name", "shopper_referral_view")
            analyticsApi.track(builder)
            EarningsResult.EarningsReferrerBound()
        }
        val earningsPromotionsClicked = shared.ofType(EarningsEvent.EarningsPromotionsClicked::class.java).map {
            EarningsResult.LaunchRoute(Route.Earnings.Promotions("shopper_promotions"))
        }
        val peakPayClicked = shared.ofType(EarningsEvent.PeakPayClicked::class.java).map {
            EarningsResult.LaunchRoute(PeakPayRoute(null, "earnings", "peak_pay"))
        }
        // Deep links from the peak pay and coming soon banners and from the debit card banner
        // click all arrive here as BannerDeeplinkClicked.
        val bannerDeeplinkClicked = shared.ofType(EarningsEvent.BannerDeeplinkClicked::class.java).map {
            EarningsResult.LaunchRoute(Route.DeepLink(it.deepLinkUrl))
        }
        // The analytics event records how many weeks are already visible. The result becomes a
        // PageNextEarnings effect carrying the start date of the next page.
        val shouldPageNextEarnings = shared.ofType(EarningsEvent.PageNextEarnings::class.java).map { input ->
            earningsAnalytics.track(
                AnalyticsEvent(
                    "earnings_landing.weekly_earnings_load_more_tapped",
                    properties = mapOf("number_of_visible_weeks" to input.priorWeeklyEarningsSize)
                )
            )
            EarningsResult.PageNextEarnings(input.pageStartDate)
        }

        val transactionHistoryViewAllClicked = shared.ofType(EarningsEvent.TransactionHistoryViewAllClicked::class.java).map {
            eventCollector.track(EarningsSummaryTransactionHistoryViewAllTapped())
            EarningsResult.LaunchRoute(Route.Earnings.TransactionHistory("transaction_history"))
        }

        // The tap is tracked whether or not cashout is enabled. When enabled, a screen-launch
        // effect is emitted. Otherwise a toast shows the event's error message, or a generic
        // unknown-error text when the message is null.
        val instantCashoutClicked = shared.ofType(EarningsEvent.InstantCashoutClicked::class.java).map {
            eventCollector.track(EarningsSummaryInstantCashoutTapped())
            if (it.isEnabled) {
                EarningsResult.Effect(EarningsEffect.LaunchInstantCashoutScreen)
            } else {
                EarningsResult.ShowToast(it.errorMessage?.toTextSpec() ?: ResourceText(CoreR.string.error_unknown))
            }
        }
        // The flag is copied into state as isPaginationLoading. No effect is emitted.
        val paginationLoading =
            shared.ofType(EarningsEvent.SetPaginationLoading::class.java).map { input -> EarningsResult.SetPaginationLoading(input.isLoading) }
        // The tapped URL is sent with the analytics event, then opened as a deep link route.
        val landingEarningsDeepLinkClicked = shared.ofType(EarningsEvent.LandingEarningsDeepLinkClicked::class.java).map { input ->
            earningsAnalytics.track(
                AnalyticsEvent("earnings_landing.deeplink_tapped", properties = mapOf("url" to input.url))
            )
            EarningsResult.LaunchRoute(Route.DeepLink(input.url))
        }
        // Like the referral impression, this result exists only for its analytics side effect and
        // leaves state unchanged.
        val trackLandingTooltipClick = shared.ofType(EarningsEvent.TrackLandingTooltipClick::class.java).map { input ->
            earningsAnalytics.track(
                AnalyticsEvent("earnings_landing.tooltip_content_tapped", properties = mapOf("title" to input.title))
            )
            EarningsResult.TrackLandingTooltipClick()
        }
        val warningBannerClicked = shared.ofType(EarningsEvent.WarningBannerClicked::class.java).map {
            EarningsResult.LaunchRoute(Route.DeepLink(it.deepLinkUrl))
        }
        val startShoppingClicked = shared.ofType(EarningsEvent.StartShoppingClicked::class.java).map { input ->
            EarningsResult.LaunchRoute(Route.StartShopping)
        }
        // Saving a receipt takes two events. OnClick asks the UI, through a CreateDocument effect,
        // to create a document with the given filename. OnSave then receives the chosen URI and
        // writes the receipt into it.
        val saveReceipt: Observable<EarningsResult> = shared.ofType(EarningsEvent.SaveReceipt::class.java).flatMap({ event ->
            when (event) {
                is EarningsEvent.SaveReceipt.OnClick -> Observable.just(EarningsResult.Effect(EarningsEffect.CreateDocument(event.filename)))
                is EarningsEvent.SaveReceipt.OnSave -> {
                    // Wrapping the URI and applying mapNotNull makes the stream empty when the URI
                    // is null, so nothing is written and no result follows.
                    Observable.just(ISOptional(event.uri)).mapNotNull()
                        .flatMapCompletable { uri ->
                            viewState.take(1)
                                .flatMap {
                                    // A state without a loaded balance or without a savable
                                    // receipt completes without writing anything.
                                    val savableReceipt = it.earningsBalance?.savableReceipt
                                    if (savableReceipt != null) {
                                        Observable.just(savableReceipt)
                                    } else {
                                        Observable.empty()
                                    }
                                }
                                .flatMapCompletable {
                                    // The qualifier is needed because the local saveReceipt stream
                                    // declared above shadows the constructor property of the same
                                    // name.
                                    this@EarningsLandingsVM.saveReceipt.writeToUri.write(WriteToUriRequest(uri, it.content))
                                }
                        }
                        .doOnError { e ->
                            val team = Codeowner_sharedshopper_earnings_landingimpl.CODEOWNER
                            // When the code owner team is non-null, teamTimberLoggers must contain
                            // an entry for it, or the !! throws. A null team falls back to
                            // TimberLogger.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.e(e, "Unable to save earnings landing receipt.")
                        }
                        .onErrorComplete()
                        .andThen(Observable.empty<EarningsResult>())
                }
            }
        })
        // Only branches listed here ever produce results, so a new event branch must be added to
        // this merge.
        return Observable.mergeArray(
            loadData,
            shouldPageNextEarnings,
            earningsRowItemClicked,
            earningsReferrerClicked,
            earningsReferrerImpressionBound,
            earningsPromotionsClicked,
            transactionHistoryViewAllClicked,
            instantCashoutClicked,
            paginationLoading,
            landingEarningsDeepLinkClicked,
            trackLandingTooltipClick,
            warningBannerClicked,
            startShoppingClicked,
            saveReceipt,
            addPriorWeeklyEarnings,
            addPeakPayCoachmark,
            completePeakPayCoachmark,
            peakPayClicked,
            bannerDeeplinkClicked
        )
    }

    /**
     * Only four result types lead to effects: LoadData, PageNextEarnings, LaunchRoute and the
     * generic Effect wrapper. LoadData both updates state and emits an effect.
     */
    override fun resultsToEffects(results: Observable<EarningsResult>): Observable<EarningsEffect> {
        val loadData = results.ofType(EarningsResult.LoadData::class.java).map {
            EarningsEffect.LoadData(it.driver, it.earningsBalance)
        }

        val pageNextEarningsEffect = results.ofType(EarningsResult.PageNextEarnings::class.java).map {
            EarningsEffect.PageNextEarnings(it.pageStartDate)
        }

        val launchRouteEffect = results.ofType(EarningsResult.LaunchRoute::class.java).map {
            EarningsEffect.LaunchRoute(it.route)
        }

        // The generic wrapper carries effects chosen in eventToResults, such as the instant
        // cashout launch and the CreateDocument request for receipts.
        val otherEffects = results.ofType(EarningsResult.Effect::class.java).map { it.effect }

        return Observable.mergeArray(loadData, pageNextEarningsEffect, launchRouteEffect, otherEffects)
    }

    /**
     * The reducer returns a new state copy for each result. The banner and redirect specs it
     * builds hold callbacks that feed new events back through processInput.
     */
    override fun updateStateWithResult(
        currentState: EarningsState,
        result: EarningsResult
    ): EarningsState {
        // LoadData clears isLoading and resets priorWeeklyEarnings to the current week alone,
        // which drops any pages added earlier. Referral title and subtitle fall back to string
        // resources when the driver has none. Results without state changes reach the else branch.
        return when (result) {
            is EarningsResult.LoadData -> currentState.copy(
                isLoading = false,
                driver = result.driver,
                instantCashoutEligible = result.driver.isInstantCashoutEligible,
                totalBatchCount = result.driver.shopperMetrics.totalBatchCount,
                inAppRedirect = if (result.driver.shopperMetrics.totalBatchCount == 0 && result.driver.isMapFirstExperienceEligible) {
                    // The redirect appears only for a map-first eligible driver with zero batches.
                    // For example, a totalBatchCount of 3 gives null.
                    toInAppRedirectSpec(::processInput)
                } else {
                    null
                },
                referralData = ReferralData(
                    title = result.driver.referralBonusTitle ?: context.resources.getString(DataR.string.is_referral_bonusTitle),
                    subtitle = result.driver.referralBonusDetails ?: context.resources.getString(DataR.string.is_referral_bonusDetails)
                ),
                earningsBalance = result.earningsBalance,
                currentWeekLineItems = result.earningsBalance.currentBalanceSummary?.lineItems?.toList(),
                priorWeeklyEarnings = listOf(result.earningsBalance.currentWeekEarning),
                cashoutButtonEnabledSubtext = ResourceText(CashoutR.string.is_instant_cashout_button_message),
                addDebitCard = result.earningsBalance.debitCardBanner?.toRowSpec(),
                opportunities = buildList {
                    // The peak pay, promotion and referral banners are added together, in that
                    // order, and only when peakPayBanner is present. hasPeakPayOpportunityBanner
                    // follows the same condition.
                    result.earningsBalance.peakPayBanner?.let { banner ->
                        val click = { processInput(EarningsEvent.PeakPayClicked) }
                        add(
                            OpportunitiesBannerSpec(
                                key = OpportunitiesBannerSpec.BannerKey.PEAK_PAY,
                                icon = ResourceImage(
                                    resId = R.drawable.ic_peak_pay,
                                    contentScale = ContentScale.Fit,
                                    onClick = click
                                ),
                                title = AttributedTextSpec(
                                    AttributedText(
                                        text = banner.title.toTextSpec(),
                                        style = TextStyleSpec.BodyEmphasized
                                    )
                                ),
                                subtitle = banner.subtitle?.let {
                                    // The subtitle row is built only when the server banner has a
                                    // subtitle. Otherwise it stays null.
                                    AttributedTextSpec(
                                        AttributedText(
                                            text = it.toTextSpec(),
                                            color = ColorSpec.BrandLoyaltyRegular,
                                            style = TextStyleSpec.BodyEmphasized
                                        )
                                    )
                                },
                                coachmarkSpec = if (currentState.showPeakPayCoachmark) {
                                    // The current flag decides the coachmark, so a reload after
                                    // AddPeakPayCoachmark keeps the coachmark visible.
                                    peakPayCoachmarkSpec
                                } else {
                                    DEFAULT_OPPORTUNITY_BANNER_COACHMARK
                                },
                                backgroundColor = ColorSpec.BrandExpressLight,
                                onClick = click
                            )
                        )
                        // The promotion banner's text comes entirely from string resources, with
                        // no server data, and a tap opens the promotions route.
                        val promotionClick = { processInput(EarningsEvent.EarningsPromotionsClicked) }
                        add(
                            OpportunitiesBannerSpec(
                                key = OpportunitiesBannerSpec.BannerKey.PROMOTION,
                                icon = ResourceImage(
                                    resId = R.drawable.ic_promotions,
                                    contentScale = ContentScale.Fit,
                                    onClick = promotionClick
                                ),
                                title = AttributedTextSpec(
                                    AttributedText(
                                        text = ResourceText(R.string.peak_promotion_title_text),
                                        style = TextStyleSpec.BodyEmphasized
                                    )
                                ),
                                subtitle = AttributedTextSpec(
                                    AttributedText(
                                        text = ResourceText(R.string.peak_promotion_subtitle),
                                        color = ColorSpec.BrandPromotionalRegular,
                                        style = TextStyleSpec.BodyEmphasized
                                    )
                                ),
                                backgroundColor = ColorSpec.BrandPromotionalLight,
                                onClick = promotionClick

                            )
                        )
                        // A tap sends the same event as the referral click handled in
                        // eventToResults, which tracks it and opens the referrals dashboard.
                        val referralClick = { processInput(EarningsEvent.EarningsReferrerClicked) }
                        add(
                            OpportunitiesBannerSpec(
                                key = OpportunitiesBannerSpec.BannerKey.REFER,
                                icon = ResourceImage(
                                    resId = R.drawable.ic_referral,
                                    contentScale = ContentScale.Fit,
                                    onClick = referralClick
                                ),
                                title = AttributedTextSpec(
                                    AttributedText(
                                        text = ResourceText(R.string.peak_refer_title),
                                        style = TextStyleSpec.BodyEmphasized
                                    )
                                ),
                                subtitle = AttributedTextSpec(
                                    AttributedText(
                                        text = ResourceText(R.string.peak_refer_subtitle),
                                        color = ColorSpec.SystemSuccessRegular,
                                        style = TextStyleSpec.BodyEmphasized
                                    )
                                ),
                                backgroundColor = ColorSpec.SystemSuccessLight,
                                onClick = referralClick
                            )
                        )
                    }
                    // The coming soon banner does not depend on peakPayBanner and, when present,
                    // is always added last.
                    val comingSoon = result.earningsBalance.comingSoonBanner
                    if (comingSoon != null) {
                        // A tap does nothing when the banner has no deep link URL.
                        val delightClicked: () -> Unit = {
                            comingSoon.deepLinkUrl?.let { deeplink ->
                                processInput(EarningsEvent.BannerDeeplinkClicked(deeplink))
                            }
                        }
                        add(
                            OpportunitiesBannerSpec(
                                key = OpportunitiesBannerSpec.BannerKey.COMING_SOON,
                                icon = ResourceImage(
                                    resId = R.drawable.ic_coming_soon,
                                    contentScale = ContentScale.Fit,
                                    onClick = delightClicked
                                ),
                                title = AttributedTextSpec(
                                    AttributedText(
                                        text = comingSoon.title.toTextSpec(),
                                        style = TextStyleSpec.BodyEmphasized
                                    )
                                ),
                                subtitle = comingSoon.subtitle?.let {
                                    AttributedTextSpec(
                                        AttributedText(
                                            text = it.toTextSpec(),
                                            color = ColorSpec.SystemSuccessRegular,
                                            style = TextStyleSpec.BodyEmphasized
                                        )
                                    )
                                },
                                backgroundColor = null,
                                onClick = delightClicked
                            )
                        )
                    }
                },
                hasPeakPayOpportunityBanner = result.earningsBalance.peakPayBanner != null
            )
            is EarningsResult.AddPriorWeeklyEarnings -> currentState.copy(
                priorWeeklyEarnings = currentState.priorWeeklyEarnings + result.priorWeeklyEarnings,
                hasMoreWeeklyEarnings = result.hasMore
            )
            is EarningsResult.ShowToast -> {
                // The toast spec stays in state until another copy replaces it, since no branch
                // here clears it.
                currentState.copy(toastSpec = ToastEffectSpec(result.message))
            }
            is EarningsResult.SetPaginationLoading -> {
                currentState.copy(isPaginationLoading = result.isLoading)
            }
            is EarningsResult.AddPeakPayCoachmark -> {
                // Only the PEAK_PAY banner is patched. If banners have not loaded yet, only the
                // flag changes, and LoadData later applies the coachmark through that flag.
                currentState.copy(
                    showPeakPayCoachmark = true,
                    opportunities = currentState.opportunities.map { banner ->
                        if (banner.key == OpportunitiesBannerSpec.BannerKey.PEAK_PAY) {
                            banner.copy(coachmarkSpec = peakPayCoachmarkSpec)
                        } else {
                            banner
                        }
                    }
                )
            }
            is EarningsResult.CompletePeakPayCoachmark -> {
                // This reverses AddPeakPayCoachmark: it clears the flag and gives the peak pay
                // banner the default coachmark, so later reloads keep it hidden.
                currentState.copy(
                    showPeakPayCoachmark = false,
                    opportunities = currentState.opportunities.map { banner ->
                        if (banner.key == OpportunitiesBannerSpec.BannerKey.PEAK_PAY) {
                            banner.copy(coachmarkSpec = DEFAULT_OPPORTUNITY_BANNER_COACHMARK)
                        } else {
                            banner
                        }
                    }
                )
            }
            else -> currentState
        }
    }

    // Prompt row plus call-to-action row shown to shoppers who have not completed a batch yet.
    private fun toInAppRedirectSpec(onEvent: (EarningsEvent) -> Unit): InAppRedirectSpec {
        // The content row shows the emphasized title label followed by the body label, both placed
        // through leading.
        val contentBuilder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        val titleLabel = contentBuilder.label(ResourceText(R.string.in_app_redirect_earnings_title))
        contentBuilder.leading(
            titleLabel,
            contentBuilder.label(ResourceText(R.string.in_app_redirect_earnings_body))
        )
        // Both rows are built with an empty id.
        val content = contentBuilder.build("")
        val actionBuilder = RowBuilder(
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            ActionLabelStyle
        )
        // Tapping the action sends StartShoppingClicked, which eventToResults turns into the
        // StartShopping route.
        actionBuilder.action(
            actionBuilder.label(ResourceText(R.string.in_app_redirect_cta_earnings)),
            { onEvent(EarningsEvent.StartShoppingClicked) },
            null
        )
        val action = actionBuilder.build("")
        return InAppRedirectSpec(content, action)
    }

    /**
     * The debit card banner becomes a payment method row with the Mastercard icon, the banner's
     * title and subtitle rows, and a sign-up action label. An eyebrow is added only when overline
     * is non-null.
     */
    private fun EarningsDebitCardBanner.toRowSpec(): PaymentMethodRowSpec {
        return rowSpec(
            id = "debit_card_banner",
            iconSlot = PaymentIcons.ICMastercard,
            text = title.toTextSpec(),
            subtitle = subtitleRows,
            action = ResourceText(PaymentRowR.string.ic_payment_method_ic_debit_card_sign_up),
            eyebrow = overline?.let { text ->
                PaymentMethodRowSpec.EyebrowSpec(
                    text = ValueText(text).withAttributes(
                        color = ColorSpec.SystemSuccessDark,
                        textStyleSpec = TextStyleSpec.BodyEmphasized
                    ),
                    backgroundColor = ColorSpec.SystemSuccessLight
                )
            },
            onClickAction = { toDebitCardBannerClick() }
        )
    }

    /**
     * When deepLinkUrl is null the click does nothing. Otherwise it reaches BannerDeeplinkClicked
     * and opens as a deep link route.
     */
    private fun EarningsDebitCardBanner.toDebitCardBannerClick() {
        deepLinkUrl?.let { url ->
            processInput(EarningsEvent.BannerDeeplinkClicked(url))
        }
    }
}
