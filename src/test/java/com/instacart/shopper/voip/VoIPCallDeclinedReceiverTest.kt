package com.instacart.shopper.voip

import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Looper
import android.os.Parcel
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.ISApplication
import com.twilio.voice.CallInvite
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * An incoming call rings with a notification whose decline action is a broadcast to
 * VoIPCallDeclinedReceiver; tapping it declines the invite and takes the notification away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class VoIPCallDeclinedReceiverTest {

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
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
    fun declineActionDeclinesTheInvite() {
        val app = RuntimeEnvironment.getApplication()
        val manager = ComponentHolder.requireComponent(VoIPComponent::class.java).voipCallManager()
        // The device's part: the default ringtone plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
            ShadowMediaPlayer.MediaInfo())
        // The Twilio SDK's part: it reads a call push into an invite and hands it to the manager's listener.
        val invite = Parcel.obtain().run {
            writeStringArray(arrayOf("customer", "shopper", "CA1", "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.e30.sig", "MS1", null))
            writeInt(0)
            writeInt(0)
            setDataPosition(0)
            CallInvite.CREATOR.createFromParcel(this).also { recycle() } as CallInvite
        }
        manager.messageListener.onCallInvite(invite)
        val notifications = app.getSystemService(NotificationManager::class.java)
        val ringing = notifications.activeNotifications.single().notification

        // The shopper taps Decline.
        ringing.actions.single { it.title.toString() == app.getString(com.instacart.shopper.voip.impl.R.string.incoming_voice_call_notification_decline) }
            .actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(app).broadcastIntents.firstOrNull { it.component?.className == VoIPCallDeclinedReceiver::class.java.name })

        assertNull("the invite is declined", manager.currentInvite)
        assertEquals("the ringing notification is gone", 0, notifications.activeNotifications.size)
    }
}
