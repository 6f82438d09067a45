package com.instacart.rx

import com.jakewharton.rxrelay3.Relay

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.processors.MulticastProcessor
import io.reactivex.rxjava3.processors.UnicastProcessor

/**
 * Relay that buffers events emitted while it has no observers and delivers them to the next observer.
 */
class CacheRelay<T : Any> : Relay<T>() {

  private val processor = MulticastProcessor.create<T>(Flowable.bufferSize())

  private val buffer = UnicastProcessor.create<T>()

  init {
    // Feeds the processor from an unbounded queue so it accepts events while nobody is subscribed.
    buffer.subscribe(processor)
  }

  /**
   * With no observers, the item is queued and held for the next subscriber.
   */
  override fun accept(value: T) {
    buffer.onNext(value)
  }

  override fun hasObservers(): Boolean = processor.hasSubscribers()

  /**
   * Items queued while nobody was subscribed go to the first observer. Later observers only see
   * newer items.
   */
  override fun subscribeActual(observer: Observer<in T>) {
    processor.toObservable().subscribe(observer)
  }

  companion object {
    @JvmStatic
    fun <T : Any> create(): CacheRelay<T> = CacheRelay()
  }
}
