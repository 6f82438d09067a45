/*
 * Translates each task result into at most one one-shot screen effect, so the effect stream
 * carries only navigation and closing triggered by the user. Loaded tasks, loading and errors emit
 * nothing.
 */
package com.instacart.telvaren.inbox.task

import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object EffectMapper : Function<ISLce<TaskResult>, Observable<out TaskEffect>> {

  override fun apply(loadingUpdate: ISLce<TaskResult>): Observable<out TaskEffect> =
    when (loadingUpdate) {
      is ISLce.Content -> when (val content = loadingUpdate.contentPacket) {
        is TaskClickResult -> Observable.just(
          RouteEffect(
            Route.DeepLink(content.task.ctaLink)
          )
        )
        CloseClickResult -> Observable.just(
          CloseClickEffect
        )
        HelpClickResult -> Observable.just(
          RouteEffect(Route.HelpCenter.Screen("tasks"))
        )
        is LoadTaskResult -> Observable.empty<TaskEffect>()
      }
      is ISLce.Loading,
      is ISLce.Error -> Observable.empty<TaskEffect>()
    }
}
