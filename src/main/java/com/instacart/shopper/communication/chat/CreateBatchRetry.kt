package com.instacart.shopper.communication.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Decides when message polling runs again: each completed poll is followed by another after a
 * pause, as long as the view model holds a valid topic id.
 */
internal class CreateBatchRetry(
  private val vm: ISChatVM,
) : Function<Observable<Any>, ObservableSource<*>> {
  override fun apply(completions: Observable<Any>): ObservableSource<*> {
    return completions
      .delay(5, TimeUnit.SECONDS, Schedulers.io())
      .filter(TopicIdPresentPredicate(vm))
  }
}
