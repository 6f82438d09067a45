/*
 * Holds the services used for batch trigger notifications: the application, lifecycle, true time,
 * media player, push renderer and intent provider. It declares no methods. All fields except
 * trueTime are internal, so other code in the module can read them.
 */
package com.instacart.shopper.automate.batch.trigger

import android.app.Application
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.notification.DefaultPushRenderer

class BatchTriggerNotifyRepoImpl(
    internal val app: Application,
    internal val appLifecycle: AppLifecycle,
    private val trueTime: ISTrueTimeImpl,
    internal val mediaPlayerApi: MediaPlayerApi,
    internal val pushRenderer: DefaultPushRenderer,
    internal val intentProvider: DefaultIntentProvider,
)
