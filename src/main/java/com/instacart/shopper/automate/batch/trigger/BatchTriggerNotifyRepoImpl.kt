package com.instacart.shopper.automate.batch.trigger

import android.app.Application
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.notification.DefaultPushRenderer

/**
 * Holds the application, lifecycle, time, sound and push collaborators as private fields.
 */
class BatchTriggerNotifyRepoImpl(
    private val app: Application,
    private val appLifecycle: AppLifecycle,
    private val trueTime: ISTrueTimeImpl,
    private val mediaPlayerApi: MediaPlayerApi,
    private val pushRenderer: DefaultPushRenderer,
    private val intentProvider: DefaultIntentProvider,
)
