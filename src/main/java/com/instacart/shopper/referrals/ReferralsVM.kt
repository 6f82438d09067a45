/*
 * Turns referral screen events into results, one-shot view effects and screen state. Every event
 * stream is merged in eventToResults, and each wraps its result in ISLce.Content. resultsToEffects
 * turns copy, share and plain effect results into ReferralVE values. updateStateWithResult changes
 * state only when the screen-load result arrives. The copy, share and history taps also send an
 * analytics event before their result is emitted.
 */
package com.instacart.shopper.referrals

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.data.R
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.referrals.ReferralResult.CopyCodeResult
import com.instacart.shopper.referrals.ReferralResult.EffectResult
import com.instacart.shopper.referrals.ReferralResult.ScreenLoadResult
import com.instacart.shopper.referrals.ReferralResult.SendInvitesClickedResult
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class ReferralsVM(
    val context: ContextThemeWrapper,
    val driverRepo: ISDriverRepoApi,
    val analytics: ReferralsAnalyticsImpl,
    val referralApi: ReferralsRepoApiImpl
) : ISMviVM<ReferralEvent, ReferralResult, ReferralVS, ReferralVE>(ReferralVS()) {

    /**
     * Each event type has its own branch, and the branches are merged. A load or a click needing
     * driver data starts a new fetch, while help clicks map straight to effects.
     */
    override fun eventToResults(events: Observable<ReferralEvent>): Observable<ISLce<ReferralResult>> {
        return Observable.mergeArray(
            events.ofType(ReferralEvent.ScreenLoad::class.java)
                .flatMap {
                    // zip emits only after both the driver and the referrals call produce a value,
                    // and it emits one combined result. Because the outer operator is flatMap,
                    // overlapping loads all complete. An error in either call ends the zipped
                    // stream.
                    Observable.zip(
                        driverRepo.singleDriver().toObservable(),
                        referralApi.getReferrals()
                            .toObservable()
                            .map { CollectionExt.isNotEmptyNorNull(it.referrals) },
                        { driver, hasReferrals ->
                            ISLce.Content(ScreenLoadResult(driver, hasReferrals))
                        }
                    )
                },

            events.ofType(ReferralEvent.HelpCenterClicked::class.java)
                .map {
                    // No data is fetched here; the effect is passed through resultsToEffects
                    // unchanged.
                    ISLce.Content(EffectResult(ReferralVE.OpenHelpCenterEffect()))
                } ,

            events.ofType(ReferralEvent.HelpArticleClicked::class.java)
                .map {
                    ISLce.Content<EffectResult>(
                        EffectResult(
                            ReferralVE.OpenHelpArticleEffect(it.articleUrl)
                        )
                    )
                },

            events.ofType(ReferralEvent.CopyCodeClicked::class.java)
                .switchMap {
                    // switchMap drops a lookup still in flight when a new tap arrives, so only the
                    // latest tap is tracked and copied.
                    driverRepo.singleDriver()
                        .toObservable()
                        .map { driver ->
                            // track
                            analytics.analyticsApi.track(
                                referralsEvent(
                                    "refer",
                                    "copy_cta_tap",
                                    StringExt.isNotBlankNorNull(driver.referralSmsText)
                                )
                            )

                            // A null referral code is copied as an empty string.
                            ISLce.Content(CopyCodeResult(driver.referralCode ?: ""))
                        }
                },
            events.ofType(ReferralEvent.ShareInvitesClicked::class.java)
                .switchMap {
                    driverRepo.singleDriver()
                        .toObservable()
                        .map { driver ->
                            // track
                            analytics.analyticsApi.track(
                                referralsEvent(
                                    "refer",
                                    "share_cta_tap",
                                    StringExt.isNotBlankNorNull(driver.referralSmsText)
                                )
                            )

                            // Server-provided SMS text wins. Without it, the localized template is
                            // filled with referralSmsUrl, which may itself be null.
                            val shareText = driver.referralSmsText
                                ?: context.getString(
                                    com.instacart.shopper.referrals.impl.R.string.referral_shareText,
                                    driver.referralSmsUrl
                                )
                            ISLce.Content(SendInvitesClickedResult(shareText))
                        }
                },
            events.ofType(ReferralEvent.SeeHistoryClicked::class.java)
                .switchMap {
                    driverRepo.singleDriver()
                        .toObservable()
                        .map { driver ->
                            // track
                            analytics.analyticsApi.track(
                                referralsEvent(
                                    "refer",
                                    "history_cta_tap",
                                    StringExt.isNotBlankNorNull(driver.referralSmsText)
                                )
                            )

                            // History navigation is sent as a generic EffectResult, so it needs no
                            // extra case in resultsToEffects.
                            ISLce.Content(EffectResult(ReferralVE.NavigateToReferralHistory))
                        }
                }
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<ReferralResult>>): Observable<ReferralVE> {
        // Only Content results can yield effects. concatMap keeps the effects in the same order as
        // their results.
        return results.ofType(ISLce.Content::class.java)
            .concatMap {
                // ScreenLoadResult falls into the else branch and emits no effect, because it only
                // feeds state.
                when(val effectReq = it.contentPacket as ReferralResult) {
                    is CopyCodeResult -> Observable.just(ReferralVE.CopyCodeEffect(effectReq.referralCode))
                    is SendInvitesClickedResult -> Observable.just(ReferralVE.OpenShareIntent(effectReq.shareText))
                    is EffectResult -> Observable.just(effectReq.effect)
                    else -> Observable.empty()
                }
            }
    }

    /**
     * Any result other than Content, or a packet other than ScreenLoadResult, returns the current
     * state unchanged.
     */
    override fun updateStateWithResult(state: ReferralVS, result: ISLce<ReferralResult>): ReferralVS {
        return when(result) {
            is ISLce.Content<*> -> {
                when (val packet = result.contentPacket) {
                    is ScreenLoadResult -> {
                        val driver = packet.driver
                        val hasReferrals = packet.hasReferrals

                        // Each text uses the first non-null value: the introduction field, then
                        // the plain bonus field, then a bundled string. For example, a driver with
                        // only referralBonusTitle set shows that title.
                        val introTitle = driver.referralBonusIntroductionTitle
                            ?: driver.referralBonusTitle
                            ?: context.resources.getString(R.string.is_referral_bonusTitle)

                        val introDetails = driver.referralBonusIntroductionDetails
                            ?: driver.referralBonusDetails
                            ?: context.resources.getString(R.string.is_referral_bonusDetails)

                        // A fresh state replaces the old one, so any field not set here goes back
                        // to its ReferralVS default. The help article flag follows whether the SMS
                        // text is non-blank.
                        ReferralVS(
                            title = introTitle,
                            details = introDetails,
                            showHelpCenterArticle = StringExt.isNotBlankNorNull(driver.referralSmsText),
                            hasReferrals = hasReferrals,
                            referralCode = driver.referralCode ?: ""
                        )
                    }
                    else -> state
                }
            }
            else -> state
        }
    }
}
