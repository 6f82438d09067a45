package com.instacart.shopper.schedule.shift

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable

/**
 * Interface exposing the required view functions
 * for a list view to render loading, content and error states
 */
interface LceRecyclerView<Event : Any> {
  fun setLoading(loading: Boolean)
  fun setError(throwable: Throwable?)
  /**
   * The interface separates fatal errors from recoverable setError states.
   */
  fun onFatalError(throwable: Throwable)

  /**
   * Stream of Event values the view emits to request a retry.
   */
  val retryEvent: Observable<Event>
  val recyclerView: RecyclerView
  val context: Context
  fun startActivity(intent: Intent)
}
