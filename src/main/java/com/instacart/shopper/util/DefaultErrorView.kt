/*
 * Gives ErrorView implementers a default showError that shows the error's title and message in an
 * alert with one OK action. The call is moved onto the main thread before any UI work.
 */
package com.instacart.shopper.util

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.dialog.DialogManagerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@Deprecated("Eliminate this in favor of pageNavigation.navigate(DialogNavigationParams")
interface DefaultErrorView : ErrorView, DialogManagerProvider {

    override fun showError(content: ISErrorContent) {
        // Calls from other threads re-post the same call to the Android main thread and return, so
        // the alert is only built and shown on the main thread.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            AndroidSchedulers.mainThread().scheduleDirect { showError(content) }
            return
        }
        // Works when the implementer is an activity or a fragment. A fragment detached from its
        // activity yields null.
        val activity = (this as? FragmentActivity) ?: (this as? Fragment)?.activity
        // When no activity is found, the error is dropped without any alert or log.
        activity?.let {
            val alert = Alert.description(Text.value(content.message(getResources())))
            alert.primaryAction(Text.fromResource(R.string.ok))

            alert.title(Text.value(content.title(getResources())))

            alert.build().show(it)
        }
    }

}
