/*
 * Listens for push notification events while an activity is resumed, and sends the user back to
 * the home screen when an app upgrade is required. onResume subscribes on the main thread and adds
 * the subscription to a CompositeDisposable that onPause clears. As a result, only the foreground
 * activity reacts, and each resume and pause pair owns one subscription. Stream errors are logged
 * and, when the activity can show errors, passed to the shared error controller.
 */
package com.instacart.telvaren.v2.lifecycleobservers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.update.UndismissibleByAppOutOfDate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference

class PushNotificationObserver(
    private val pushNotificationHelper: PushNotificationHelper
) : DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    @SuppressLint("RxSubscribeOnError")
    override fun onResume(owner: LifecycleOwner) {
        // Owners that are not activities get no subscription, because starting an activity here
        // needs the Activity as its context.
        if (owner is Activity) {
            pushNotificationHelper.notifications
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { notification ->
                        // Show upgrade mandatory screen IF the upgrade activity is already displayed
                        // we avoid showing the screen, to prevents infinite loop
                        if (notification is PushNotificationEvent.AppUpgradeRequired
                                && owner !is UndismissibleByAppOutOfDate) {
                            Intent(owner, ISHomeActivity::class.java)
                                .apply {
                                    // With CLEAR_TOP, if the home activity is already in the task,
                                    // the activities above it are finished rather than a new copy
                                    // being stacked on top.
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    putExtra("app_launch", false)
                                }
                                .also { owner.startActivity(it) }
                        }
                    },
                    onError = { e ->
                        val weakRef = WeakReference<Activity>(owner)
                        TimberLogger.w(e)
                        when (val activity = weakRef.get()) {
                            is ErrorView -> ISErrorController.handleError(e, activity)
                        }
                    }
                )
                .addTo(disposables)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Without this, each resume would add another subscription, and one upgrade event would
        // launch the home screen once for every stacked subscription.
        disposables.clear()
    }
}
