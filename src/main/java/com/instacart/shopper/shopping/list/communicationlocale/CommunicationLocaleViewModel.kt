/*
 * Decides whether to show a sheet naming customers whose communication locale differs from the
 * shopper's, and sends that out as a one-off effect. A CheckCommunicationLocale event starts a
 * single batch fetch on the IO scheduler. The fetch continues only when a roulette flag is on and
 * a stored preference string passes a filter built from the batch. Each passing value records the
 * batch id and builds the sheet's names and language, wrapped in ISLce. resultsToEffects then
 * turns content into the presentation effect and errors into a logged Error effect, while the view
 * state is never changed.
 */
package com.instacart.shopper.shopping.list.communicationlocale

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.locale.getDisplayLanguage
import com.instacart.shopper.locale.isShopperAndCustomerLocaleSame
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.NoWhenBranchMatchedException

class CommunicationLocaleViewModel(
    private val batchRepo: ISBatchRepoApi,
    private val sharedPreferences: PreferenceStore,
    private val inStoreRoulette: InStoreRouletteImpl
) : ISMviVM<CommunicationLocaleEvent, CommunicationLocaleResult, CommunicationLocaleViewState, CommunicationLocaleEffect>(CommunicationLocaleViewState.EMPTY) {

    override fun eventToResults(observable: Observable<CommunicationLocaleEvent>): Observable<ISLce<CommunicationLocaleResult>> {
        // switchMap drops any lookup still running when a newer check event arrives. A missing
        // batch or a disabled flag ends the inner stream with no emission, so no sheet is shown.
        val launches = observable.ofType(CommunicationLocaleEvent.CheckCommunicationLocale::class.java)
            .switchMap { batchId ->
                batchRepo.batchOnce(batchId.batchId, true)
                    .subscribeOn(Schedulers.io())
                    .flatMapMaybe { it.value?.let { batch -> Maybe.just(batch) } ?: Maybe.empty() }
                    .filter { inStoreRoulette.hasQuebecEnabled() }
                    .flatMapObservable { batch ->
                        val date = sharedPreferences.observeString("communication_preference_locale_sheet")
                            .filter(AgeUtilImpl(batch))
                        // Writes this batch's id back to the same key being observed. The stored
                        // value is therefore replaced each time the sheet is emitted, and the
                        // AgeUtilImpl filter sees that new value.
                        date.doOnNext { sharedPreferences.setString("communication_preference_locale_sheet", batch.id.toString()) }
                            .map {
                                // Keeps only deliveries whose locale differs from the shopper's.
                                // If every locale matches, the sheet still opens, with no names.
                                val orderDeliveries = batch.orderDeliveries.mapNotNull { orderDelivery ->
                                    when {
                                        //if customer and shopper has different locales
                                        !isShopperAndCustomerLocaleSame(orderDelivery.communicationLocale()) -> orderDelivery
                                        else -> null
                                    }
                                }
                                // Names come from every kept delivery that has a first name. For
                                // deliveries A (Ana), B (no user) and C (Luc), the list is [Ana,
                                // Luc].
                                val customerFirstName = orderDeliveries.filter { it.user?.firstName != null }.mapNotNull { it.user?.firstName }
                                // The language comes only from the last named delivery, C in the
                                // example above, even when the named customers use different
                                // locales.
                                val customerCommunicationLocaleLanguage = getDisplayLanguage(orderDeliveries.lastOrNull { it.user?.firstName != null }?.communicationLocale())

                                CommunicationLocaleResult.EffectResult(CommunicationLocaleEffect.PresentCommunicationLocaleSheet(ArrayList(customerFirstName), customerCommunicationLocaleLanguage))
                            }
                    }
                    .map { ISLce.Content(it) as ISLce<CommunicationLocaleResult> }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // Merging one source gives that source back unchanged.
        return Observable.mergeArray(launches)
    }

    override fun resultsToEffects(lceResults: Observable<ISLce<CommunicationLocaleResult>>): Observable<CommunicationLocaleEffect> {
        return Observable.merge<CommunicationLocaleEffect>(
            lceResults.ofType(ISLce.Content::class.java)
                .flatMap { contentLce ->
                        when (val effectResult = contentLce.contentPacket as CommunicationLocaleResult) {
                            is CommunicationLocaleResult.EffectResult -> {
                                // EffectResult is the only result type produced above, so each
                                // content packet maps to exactly one effect.
                                Observable.just(effectResult.effect)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }

                },
            lceResults.ofType(ISLce.Error::class.java)
                .flatMap { errorLce ->
                    val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
                    // Logs through the team logger when a code owner is set, and otherwise through
                    // the default TimberLogger.
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!! as TimberLogger
                    } else {
                        TimberLogger.Companion
                    }
                    logger.e(errorLce.throwable, "Communication locale sheet error. Notify In-Store")
                    Observable.just(CommunicationLocaleEffect.Error(errorLce.throwable))
                }
            )
    }

    override fun updateStateWithResult(
        viewState: CommunicationLocaleViewState,
        partialStateChange: ISLce<CommunicationLocaleResult>
    ): CommunicationLocaleViewState {
        // State never changes. Results reach the UI only as effects.
        return viewState
    }
}
