/*
 * Runs the referral history screen as an MVI view model. ScreenLoad events fetch referrals, group
 * them into status sections and emit Loading followed by Content or Error. OpenHelp events become
 * an EffectResult. resultsToEffects takes effects out of Content results. updateStateWithResult
 * folds each result into ReferralHistoryVS, keeping the loading and error flags next to the total
 * earned and the section list.
 */
package com.instacart.shopper.referrals

import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable

class ReferralsHistoryVM(
    val referralApi: ReferralsRepoApiImpl,
    val translator: ReferralsHistoryTranslator
) : ISMviVM<ReferralHistoryEvent, ReferralHistoryResult, ReferralHistoryVS, ReferralHistoryVE>(ReferralHistoryVS()) {

    override fun eventToResults(event: Observable<ReferralHistoryEvent>): Observable<ISLce<ReferralHistoryResult>> {
        return Observable.mergeArray(
            event.ofType(ReferralHistoryEvent.ScreenLoad::class.java)
                .flatMap {
                    // Emitted ahead of the request so isLoading turns true before any response
                    // arrives.
                    val loadingObs = Observable.just<ISLce<ReferralHistoryResult>>(ISLce.Loading(loadingPacket = null))

                    // An error from the endpoint surfaces through onErrorReturn as an Error state.
                    val data = referralApi.endpoint.referrals()
                        .map(ReferralsDataExtractor)
                        .toObservable()
                        .map {
                            // A missing total falls back to the literal "$0" text, not a number.
                            var totalEarning = it.totalPaid?.amount ?: "$0"

                            // This list fixes the section order: completed, then active, then
                            // expired. A referral whose status matches none of their apiStr values
                            // appears in no section.
                            val statuses = listOf(Status.COMPLETED, Status.ACTIVE, Status.EXPIRED)
                            val referrals = arrayListOf<ReferralsHistorySection>()

                            for (status in statuses) {
                                // A null referrals list makes items null, so that status gets no
                                // header.
                                val items = it.referrals?.filter { referral -> referral.status == status.apiStr }
                                    ?.map { referral ->
                                        val name = referral.name ?: ""
                                        val bonus = referral.bonusAmount ?: ""

                                        val message = referral.message
                                        val zone = referral.zone

                                        // With zone "Denver" and message "Paid" this gives
                                        // "Denver, Paid". With a null or empty zone, criteria
                                        // takes the zone's place.
                                        val shortMessage =
                                            if (!zone.isNullOrEmpty()) {
                                                "$zone, $message"
                                            } else {
                                                "${referral.criteria}, $message"
                                            }

                                        ReferralsHistorySection.Referral(
                                            status = status,
                                            name = name,
                                            amount = bonus,
                                            message = shortMessage,
                                            zone = zone ?: ""
                                        )
                                    }

                                // Empty statuses are skipped entirely, so no header appears
                                // without rows under it.
                                if (items != null && items.isNotEmpty()) {
                                    referrals += ReferralsHistorySection.Header(translator.resources.getString(status.headerStrRes))
                                    // Dividers go only between rows: three items give item,
                                    // divider, item, divider, item.
                                    items.forEachIndexed { index, item ->
                                        if (index != 0 && index != items.size) {
                                            referrals += ReferralsHistorySection.Divider
                                        }
                                        referrals += item
                                    }
                                }
                            }

                            // The cast widens Content to ISLce<ReferralHistoryResult> so the Error
                            // from onErrorReturn fits the same stream type.
                            ISLce.Content(ReferralHistoryResult.ShowReferrals(totalEarning, referrals)) as ISLce<ReferralHistoryResult>
                        }
                        .onErrorReturn { e -> ISLce.Error(null, e) }

                    // concatArray keeps Loading ahead of the data. Because the outer operator is
                    // flatMap, repeated ScreenLoad events run their requests side by side, and
                    // their results may interleave.
                    Observable.concatArray(loadingObs, data)
                },
            event.ofType(ReferralHistoryEvent.OpenHelp::class.java)
                .map { ISLce.Content(ReferralHistoryResult.EffectResult(ReferralHistoryVE.OpenHelpEffect())) }
        )
    }

    /**
     * Only Content results carrying an EffectResult produce an effect. ShowReferrals, Loading and
     * Error produce nothing here.
     */
    override fun resultsToEffects(results: Observable<ISLce<ReferralHistoryResult>>): Observable<ReferralHistoryVE> {
        return results
            .ofType(ISLce.Content::class.java)
            .concatMap {
                val payload = it.contentPacket as ReferralHistoryResult
                when (payload) {
                    is ReferralHistoryResult.EffectResult -> Observable.just(payload.effect)
                    else -> Observable.empty()
                }
            }
    }

    /**
     * Error keeps the previous bonusAmount and referrals and sets only the throwable. Loading
     * clears any earlier error.
     */
    override fun updateStateWithResult(state: ReferralHistoryVS, result: ISLce<ReferralHistoryResult>): ReferralHistoryVS {
        return when (result) {
            is ISLce.Content -> {
                when (val payload = result.contentPacket) {
                    is ReferralHistoryResult.ShowReferrals -> {
                        state.copy(bonusAmount = payload.bonusAmount, referrals = payload.referrals)
                    }
                    else -> state
                }.copy(isLoading = false, error = null)
            }
            is ISLce.Loading -> {
                state.copy(isLoading = true, error = null)
            }
            is ISLce.Error -> {
                state.copy(isLoading = false, error = result.throwable)
            }
        }
    }
}
