/*
 * Turns screen-load events into a repository fetch of one associate's performance and reduces the
 * outcome into screen state. Each load emits Loading first, then either Content carrying a
 * ScreenLoad result or Error. Errors also become Error effects. The reducer keeps the last loaded
 * content and only changes the loading flag.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import android.content.res.Resources
import com.instacart.design.icon.Icon
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.PartnerPickRepo
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class PartnerPickMetricsAssociateVM(
    private val repo: PartnerPickRepo,
    private val resources: Resources,
    @Named("associate_id")
    private val associateId: Long,
    @Named("associate_name")
    private val associateName: String?,
) : ISMviVM<PartnerPickMetricsAssociateEvent, PartnerPickMetricsAssociateResult, PartnerPickMetricsAssociateState, PartnerPickMetricsAssociateEffect>(
    PartnerPickMetricsAssociateState()
) {

    override fun eventToResults(events: Observable<PartnerPickMetricsAssociateEvent>): Observable<ISLce<PartnerPickMetricsAssociateResult>> {
        return Observable.mergeArray(
            events.ofType(PartnerPickMetricsAssociateEvent.ScreenLoad::class.java)
                .switchMap {
                    val op = repo.fetchAssociatePerformance(associateId)
                        .toObservable()
                        .map {
                            // Without an associate name, the title falls back to the generic
                            // performance string and no back arrow is shown.
                            val title = associateName ?: resources.getString(R.string.text_performance)
                            val navIcon = if (associateName != null) Icon.ARROW_LEFT else null
                            PartnerPickMetricsAssociateResult.ScreenLoad(
                                title = title,
                                toolbarIcon = navIcon,
                                performance = it
                            )
                        }
                        .map<ISLce<PartnerPickMetricsAssociateResult>> { ISLce.Content(it) }
                        .onErrorReturn { throwable ->
                            ISLce.Error(throwable = throwable)
                        }
                    // Loading is emitted before the fetch result. onErrorReturn turns a failed
                    // fetch into an Error item, so the event stream itself does not end.
                    Observable.concatArray(
                        Observable.just<ISLce<PartnerPickMetricsAssociateResult>>(ISLce.Loading()),
                        op,
                    )
                }
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<PartnerPickMetricsAssociateResult>>): Observable<PartnerPickMetricsAssociateEffect> {
        // Each Error result gives one Error effect. Loading and Content results give none.
        return results.ofType(ISLce.Error::class.java)
            .map { PartnerPickMetricsAssociateEffect.Error(it.throwable) }
    }

    override fun updateStateWithResult(
        previousState: PartnerPickMetricsAssociateState,
        result: ISLce<PartnerPickMetricsAssociateResult>,
    ): PartnerPickMetricsAssociateState {
        // loading is true only for a Loading result. Content and Error both clear it, and Error
        // keeps the previous title and performance.
        var state = previousState.copy(
            loading = result is ISLce.Loading,
        )
        when (result) {
            is ISLce.Content -> {
                state = when (val packet = result.contentPacket) {
                    is PartnerPickMetricsAssociateResult.ScreenLoad -> state.copy(
                        title = packet.title,
                        toolbarIcon = packet.toolbarIcon,
                        performance = packet.performance,
                    )
                }
            }
            else -> {
                // no-op
            }
        }
        return state
    }
}
