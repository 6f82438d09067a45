/*
 * Holds a context, intent provider and WorkManager; cancelAllWork defers cancelling all
 * WorkManager work to each subscription and completes once the call returns, without observing the
 * returned Operation.
 */
package com.instacart.telvaren.v2.auth

import androidx.appcompat.view.ContextThemeWrapper
import androidx.work.impl.WorkManagerImpl

import com.instacart.shopper.navigation.DefaultIntentProvider

import io.reactivex.rxjava3.core.Completable

class LogoutHelperImpl constructor(
    val context: ContextThemeWrapper,
    val intentProvider: DefaultIntentProvider,
    val workManager: WorkManagerImpl
) {
    /**
     * Asks WorkManager to cancel all of this app's work.
     */
    fun cancelAllWork(): Completable = Completable.fromAction { workManager.cancelAllWork() }
}
