/*
 * Switches the help center screen between its loading, content and error views. Showing loading
 * starts an eight-second timer that swaps the spinner for the error view, and any later call
 * cancels that timer.
 */
package com.instacart.shopper.help_center.internal

import android.annotation.SuppressLint
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.help.center.impl.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class LoadingState(private val activity: BaseActivity<*>) {
  private var disposable: Disposable? = null

  /**
   * The views are looked up lazily, so the activity's layout must be set before the first show
   * call.
   */
  private val loadingState: ProgressBar by lazy {
    activity.findViewById(R.id.is_helpCenter_loadingState)
  }

  private val errorState: View by lazy {
    activity.findViewById(R.id.is_helpCenter_error)
  }

  private val contentState: View by lazy {
    activity.findViewById(R.id.is_helpCenter_content)
  }

  @SuppressLint("RxDefaultScheduler")
  fun show(visible: Boolean) {
    loadingState.isVisible = visible
    contentState.isVisible = !visible
    errorState.isVisible = false

    // Disposing the previous timer first keeps a stale timeout from showing the error after
    // loading was hidden or restarted.
    disposable?.dispose()
    disposable = when (visible) {
      true -> Single.timer(8, TimeUnit.SECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { _, _ ->
          loadingState.isVisible = false
          errorState.isVisible = true
        }
      else -> {
        null
      }
    }
  }
}
