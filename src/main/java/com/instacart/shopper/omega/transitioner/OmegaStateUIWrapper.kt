package com.instacart.shopper.omega.transitioner

import android.app.Activity
import androidx.activity.ComponentActivity
import io.reactivex.rxjava3.core.Completable

/**
 * The loading and error UI that the transitioner puts over its activity while a move runs. Loading
 * is the tagged OmegaStateLoadingFragment, added and removed on the UI thread.
 */
class OmegaStateUIWrapper {

    fun showLoading(activity: Activity) {
        activity.runOnUiThread(AddLoadingFragmentRunnable(activity))
    }

    fun hideLoading(activity: Activity) {
        activity.runOnUiThread(RemoveLoadingFragmentRunnable(activity))
    }

    /**
     * Completes when the non-cancelable error dialog is dismissed.
     */
    fun showError(activity: ComponentActivity, error: Throwable): Completable =
        Completable.create(ErrorConfirmationSubscriber(activity, error))

    inner class HideLoadingRunnable(private val activity: Activity) : Runnable {
        override fun run() {
            hideLoading(activity)
        }
    }
}
