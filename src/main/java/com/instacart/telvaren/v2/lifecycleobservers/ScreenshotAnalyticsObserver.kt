/*
 * Sends a "batch.screenshot" analytics event whenever a file is created in the public
 * Pictures/Screenshots directory, but only while the observed lifecycle is resumed. onResume
 * records the owner and starts the file observer on the io scheduler. onPause clears that pending
 * work, stops the observer if it exists, and drops the owner. The file observer is built once, on
 * first resume, and is reused across later pause/resume cycles. lifecycleOwner is the state shared
 * with the observer's callback, which reads it to name the screen.
 */
package com.instacart.telvaren.v2.lifecycleobservers

import android.os.Environment
import android.os.FileObserver
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class ScreenshotAnalyticsObserver constructor(
    private val context: ContextThemeWrapper,
    private val analyticsApi: ISAnalyticsApi
) : DefaultLifecycleObserver {

    private val disposable = CompositeDisposable()
    /**
     * The value is null when the platform returns no Pictures directory, so every start and stop
     * call below becomes a no-op.
     */
    private val fileObserver = lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)?.let {
            ScreenshotFileObserver(it.resolve("Screenshots").absolutePath)
        }
    }

    var lifecycleOwner: LifecycleOwner? = null

    override fun onPause(owner: LifecycleOwner) {
        disposable.clear()
        // The isInitialized check keeps a pause that comes before any resume from creating the
        // observer and touching storage on the main thread.
        if (fileObserver.isInitialized()) {
            fileObserver.value?.stopWatching()
        }
        lifecycleOwner = null
    }

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        Completable.fromAction { fileObserver.value?.startWatching() }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    TimberLogger.e(it)
                }
            )
            .addTo(disposable)
    }

    private inner class ScreenshotFileObserver(path: String) : FileObserver(path,
        FileObserver.CREATE) {
        override fun onEvent(event: Int, path: String?) {
            // The event is a bit mask, so CREATE is tested with a bitwise and rather than
            // equality.
            if (event and FileObserver.CREATE != 0) {
                analyticsApi.track(
                    ISAnalyticsDataBuilder("batch.screenshot")
                        .apply {
                            // The value is null when an event arrives after onPause has cleared
                            // the owner.
                            properties["screen"] = lifecycleOwner?.javaClass?.simpleName
                        }
                )

                TimberLogger.d("analytics onEvent $event $path")
            }
        }
    }
}
