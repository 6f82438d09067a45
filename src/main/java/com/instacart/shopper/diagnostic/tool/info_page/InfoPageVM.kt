/*
 * Drives the info page through an MVI pipeline that starts from an empty state. A ScreenLoad event
 * yields the store restrictions title and body, which replace the state. A Dismiss event yields a
 * result carrying a Dismiss effect, which is emitted as an effect and leaves the state unchanged.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.diagnostic.tool.impl.R
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable

class InfoPageVM : MviVM<InfoPageEvent, InfoPageResult, InfoPageState, InfoPageEffect>(InfoPageState()) {
    override fun eventToResults(events: Observable<InfoPageEvent>): Observable<InfoPageResult> {
        // Both event streams are merged, so their results interleave in arrival order.
        return Observable.mergeArray(
            events.ofType(InfoPageEvent.ScreenLoad::class.java).flatMap {
                val title = ResourceText(R.string.store_restrictions_title)
                val content = ResourceText(R.string.store_restrictions_body)

                Observable.just(InfoPageResult.ScreenLoadResult(title, content))
            },
            events.ofType(InfoPageEvent.Dismiss::class.java).map { InfoPageResult.EffectResult(
                InfoPageEffect.Dismiss()) },
        )
    }

    override fun resultsToEffects(results: Observable<InfoPageResult>): Observable<InfoPageEffect> {
        // concatMap keeps effects in result order, and every result other than EffectResult maps
        // to an empty stream.
        return results.concatMap { result: InfoPageResult? ->
            when(result) {
                is InfoPageResult.EffectResult -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: InfoPageState,
        result: InfoPageResult
    ): InfoPageState {
        // ScreenLoadResult builds a fresh state from its fields, discarding the previous one.
        return when (result) {
            is InfoPageResult.ScreenLoadResult -> InfoPageState(
                title = result.title,
                content = result.content,
            )
            is InfoPageResult.EffectResult -> state
        }
    }
}
