package com.instacart.telvaren.v2.push

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.instacart.shopper.common.ShoppingConfiguration.EnvType
import com.instacart.shopper.data.auth.AccessToken
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import com.sun.net.httpserver.HttpServer
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Firebase hands a push message to the messaging service of a signed-in shopper: the app marks the
 * push read on the server and shows it as a notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, shadows = [FirebaseMessagingServiceImplTest.TwilioVoice::class], instrumentedPackages = ["com.twilio.voice"])
class FirebaseMessagingServiceImplTest {

    /**
     * Twilio's part: its native library, which tells its own call messages from others, can't load on
     * the JVM. Its call messages carry a twi_message_type; no other message is its own.
     */
    @Implements(Voice::class)
    class TwilioVoice {
        companion object {
            @JvmStatic
            @Implementation
            fun handleMessage(context: Context, data: Map<String, String>, listener: MessageListener): Boolean =
                data["twi_message_type"] in setOf("twilio.voice.call", "twilio.voice.cancel")
        }
    }

    /** The backend's stand-in on 127.0.0.1: it records the requests. */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        backend.stop(0)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        ComponentHolder.components.clear()
        synchronized(Timber.FOREST) {
            Timber.FOREST.clear()
            Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
        }
        com.instacart.telvaren.v2.resetWorkManager()
    }

    @Test
    fun showsThePushAndMarksItRead() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        // The base-URL setting and a signed-in shopper; the graph rebuilt on them, as AppStartTest does.
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java).tokenStoreImplProvider.get().token =
            AccessToken(System.currentTimeMillis(), "token", System.currentTimeMillis() + 3_600_000, "bearer")
        app.logout()

        // Firebase starts the service and hands it the message.
        val service = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shopper@fcm")
            .addData("shopper_push_id", "42")
            .addData("message", """{"body":"Your next batch is ready"}""")
            .build())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        while ((notifications.allNotifications.isEmpty() || requests.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val shown = notifications.allNotifications.map { shadowOf(it).contentText?.toString() }
        println("FirebaseMessagingServiceImpl: shown $shown, the backend was asked $requests")
        assertTrue("the push is shown: $shown", "Your next batch is ready" in shown)
        assertTrue("the push is marked read: $requests", "PATCH /pushes/42/read.json" in requests)
    }
}
