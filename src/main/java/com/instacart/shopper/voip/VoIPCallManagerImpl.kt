/*
 * Runs the app's single VoIP call flow. Twilio message callbacks store an incoming invite and post
 * a ringing notification with accept and decline actions. Call callbacks turn connection events
 * into CallState values pushed to a BehaviorRelay. setActiveCall swaps in a new Call,
 * disconnecting any previous one, and posts an ongoing-call notification. Every notification
 * change goes through updateNotification, which creates both channels on demand, replaces the one
 * notification slot, and starts or stops a looping ringtone together with a screen wake lock held
 * in the shared ringer wake-lock manager. A disconnect clears currentCall, shows a toast and
 * removes the notification.
 */
package com.instacart.shopper.voip

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.PowerManager
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.instacart.design.R.color
import com.instacart.design.icon.Icon
import com.instacart.shopper.log.Codeowner_sharedshopper_voipimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.voip.impl.R
import com.instacart.shopper.voip.impl.R.drawable
import com.instacart.shopper.voip.ui.VoIPCallActivity
import com.jakewharton.rxrelay3.BehaviorRelay
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener

import java.util.concurrent.TimeUnit

class VoIPCallManagerImpl(
    val context: ContextThemeWrapper,
    twilioWrapper: TwilioWrapperImpl,
    val notificationManager: NotificationManagerCompat,
    val wakeLockManager: VoIPCallRingerWakeLockManager,
    val audioManager: AudioManager
) : VoIPCallManager {

    /**
     * Starts as Connecting so subscribers always receive a state at once, since BehaviorRelay
     * replays its latest value to each new subscriber.
     */
    val currentCallStateRelay = BehaviorRelay.createDefault<VoIPCallManager.CallState>(
        VoIPCallManager.CallState.Connecting
    )

    /**
     * Set by setActiveCall and cleared when a Disconnected state is handled; the failure and
     * disconnect callbacks compare against it to drop events from a replaced call.
     */
    @Volatile
    var currentCall: Call? = null
    /**
     * Set by onCallInvite and cleared by declineCurrentInvite; a later invite overwrites an
     * earlier one here.
     */
    @Volatile
    var currentInvite: CallInvite? = null

    /**
     * Resets the relay to Connecting first, so observers do not keep the previous call's final
     * state while the new call starts.
     */
    fun setActiveCall(call: Call) {
        currentCallStateRelay.accept(VoIPCallManager.CallState.Connecting)

        // Once the new call is stored, a late onDisconnected from the old call fails the identity
        // check in the listener and is ignored.
        currentCall?.disconnect()
        currentCall = call

        val from = call.from
        // Uses the no-name title when the caller identity is null, empty or only whitespace.
        val title = if (from.isNullOrBlank()) {
            context.getString(R.string.ongoing_voice_call_notification_title_empty)
        } else {
            context.getString(R.string.ongoing_voice_call_notification_title, call.from)
        }
        val openActivityIntent = Intent(context, VoIPCallActivity::class.java).apply {
            // Sends false for the accept flag, unlike the incoming-call accept action, which sends
            // true.
            putExtra("accept_pending_call_invite", false)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val notification = NotificationCompat.Builder(
            context,
            NOTIFICATION_CHANNEL_ID_ONGOING_CALL
        )
            .setContentTitle(title)
            .setContentText(context.getString(R.string.ongoing_voice_call_notification_content))
            .setSmallIcon(drawable.ic_wifi_call)
            .setPriority(NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setColor(ContextCompat.getColor(context, color.ds_brand_primary_regular))
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    openActivityIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setOngoing(true)
            .build()
        // Replaces whatever was shown, including an incoming-call notification, and stops any
        // ringing because startRing is false.
        updateNotification(notification, startRing = false)
    }

    /**
     * Reports false when there is no active call.
     */
    override val isCurrentCallMuted: Boolean get() = currentCall?.isMuted ?: false

    override val isCurrentCallSpeakerphone: Boolean get() = audioManager.isSpeakerphoneOn

    /**
     * Returns early when no invite is pending; clearing the field before reject makes a second
     * call, such as from onCancelledCallInvite after a user decline, do nothing.
     */
    fun declineCurrentInvite() {
        val invite = currentInvite
            ?: return
        currentInvite = null

        logger().d("Declining the current call invite: $invite")

        invite.reject(context)

        // With no arguments this only cancels the notification, releases the wake lock and stops
        // the ringer.
        updateNotification()
    }

    /**
     * Owns the notification slot and the ringing side effects. It creates any missing channel,
     * always cancels NOTIFICATION_ID and reposts only when a notification is given. startRing true
     * acquires a wake lock and starts the ringer, and false releases the lock and rewinds the
     * ringer.
     */
    @SuppressLint("MissingPermission")
    fun updateNotification(notification: Notification? = null, startRing: Boolean = false) {
        // Both channels are checked on every call, so either channel id can be posted to no matter
        // which path runs first.
        if (notificationManager.getNotificationChannelCompat(NOTIFICATION_CHANNEL_ID_INCOMING_CALL)
                == null
        ) {
            NotificationChannelCompat.Builder(
                NOTIFICATION_CHANNEL_ID_INCOMING_CALL,
                NotificationManagerCompat.IMPORTANCE_MAX
            )
                .setName(
                    context.getString(R.string.incoming_voice_call_notification_channel_title)
                )
                .build()
                .also(notificationManager::createNotificationChannel)
        }
        if (notificationManager.getNotificationChannelCompat(NOTIFICATION_CHANNEL_ID_ONGOING_CALL)
                == null
        ) {
            NotificationChannelCompat.Builder(
                NOTIFICATION_CHANNEL_ID_ONGOING_CALL,
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            )
                .setName(
                    context.getString(R.string.ongoing_voice_call_notification_channel_title)
                )
                .build()
                .also(notificationManager::createNotificationChannel)
        }
        // Because cancel always runs first, passing a null notification leaves nothing shown.
        notificationManager.cancel(NOTIFICATION_ID)
        if (notification != null) {
            notificationManager.notify(NOTIFICATION_ID, notification)
        }

        if (startRing) {
            // Wakes the screen for up to a minute while ringing; failures are ignored
            try {
                // The new lock is acquired before the old one is released, so the screen stays
                // awake between back-to-back invites.
                val lock = wakeLockManager.powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK,
                    wakeLockManager.context.packageName + ":voip_ringing"
                )
                // Not reference counted, so one release frees it however often acquire ran.
                lock.setReferenceCounted(false)
                // Times out after 60,000 ms even if never released.
                lock.acquire(TimeUnit.MINUTES.toMillis(1L))
                try {
                    wakeLockManager.wakeLock?.release()
                } catch (e: Exception) {
                }
                wakeLockManager.wakeLock = lock
            } catch (e: Exception) {
            }
            // Runs even if the wake lock step threw; the first access to ringer, here or in the
            // stop branch, creates the MediaPlayer.
            ringer.start()
        } else {
            try {
                wakeLockManager.wakeLock?.release()
            } catch (e: Exception) {
            }
            wakeLockManager.wakeLock = null
            // pause followed by seekTo(0) rewinds, so the next start plays the ringtone from the
            // beginning; nothing is done when it is not playing.
            if (ringer.isPlaying) {
                ringer.pause()
                ringer.seekTo(0)
            }
        }
    }

    /**
     * Only Disconnected has side effects: it logs any error, shows a toast, drops the call and
     * clears the notification before publishing, so subscribers see Disconnected after cleanup.
     */
    private fun setCallState(state: VoIPCallManager.CallState) {
        when (state) {
            is VoIPCallManager.CallState.Disconnected -> {
                val exception = state.exception
                if (exception != null) {
                    // IO errors are logged at DEBUG and all other errors at ERROR.
                    logger().log(
                        if (exception.isIOError()) Logger.Level.DEBUG else Logger.Level.ERROR,
                        exception,
                        null
                    )
                }

                // A null exception means a normal hang-up, shown as finished rather than as an
                // error.
                val msg = if (exception != null) R.string.voice_call_error else R.string.voice_call_finished
                Toast.makeText(context, msg, Toast.LENGTH_LONG)
                    .show()

                currentCall?.disconnect()
                // With currentCall null, later callbacks from any call pass the identity check in
                // the listener.
                currentCall = null
                updateNotification()
            }
            else -> logger().d("Current call state: $state")
        }

        currentCallStateRelay.accept(state)
    }

    /**
     * Inner classes, so their callbacks can read and update this manager's call, invite and relay.
     */
    val callListener = InnerCallListener()

    val messageListener = InnerMessageListener()

    inner class InnerCallListener : Call.Listener {

        override fun onCallQualityWarningsChanged(
            call: Call,
            currentWarnings: Set<Call.CallQualityWarning>,
            previousWarnings: Set<Call.CallQualityWarning>
        ) {
            logger().d("Call quality warnings: $currentWarnings")
        }

        override fun onConnectFailure(call: Call, error: CallException) {
            val active = currentCall
            // Drops failures from a call other than the active one; when no call is active, the
            // failure is still published.
            if (active != null && active !== call) return
            setCallState(VoIPCallManager.CallState.Disconnected(error))
        }

        override fun onConnected(call: Call) {
            // Connected, reconnect and ringing events are not checked against currentCall, unlike
            // the failure and disconnect callbacks.
            setCallState(VoIPCallManager.CallState.Connected)
        }

        override fun onDisconnected(
            call: Call,
            error: CallException?
        ) {
            val active = currentCall
            if (active != null && active !== call) return
            setCallState(VoIPCallManager.CallState.Disconnected(error))
        }

        override fun onReconnected(call: Call) {
            setCallState(VoIPCallManager.CallState.Connected)
        }

        // Reconnecting and ringing both map to Connecting, so observers cannot tell them apart.
        override fun onReconnecting(call: Call, callException: CallException) {
            setCallState(VoIPCallManager.CallState.Connecting)
        }

        override fun onRinging(call: Call) {
            setCallState(VoIPCallManager.CallState.Connecting)
        }
    }

    inner class InnerMessageListener : MessageListener {
        /**
         * Stores the invite, then posts an incoming-call notification. Its accept action opens the
         * call activity with the accept flag true, and its decline action broadcasts to
         * VoIPCallDeclinedReceiver. Passing startRing true wakes the screen and starts ringing.
         */
        override fun onCallInvite(callInvite: CallInvite) {
            currentInvite = callInvite

            val acceptIntent = Intent(context, VoIPCallActivity::class.java).apply {
                putExtra("accept_pending_call_invite", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val acceptAction = NotificationCompat.Action(
                Icon.APPROVED.resId,
                context.getString(R.string.incoming_voice_call_notification_accept),
                PendingIntent.getActivity(
                    context,
                    0,
                    acceptIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            // Unlike the accept intent, this is a broadcast PendingIntent and carries only
            // FLAG_IMMUTABLE.
            val declineIntent = Intent(context, VoIPCallDeclinedReceiver::class.java)
            val declineAction = NotificationCompat.Action(
                Icon.CLOSE.resId,
                context.getString(R.string.incoming_voice_call_notification_decline),
                PendingIntent.getBroadcast(
                    context,
                    0,
                    declineIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            val from = callInvite.from
            val title = if (from.isNullOrBlank()) {
                context.getString(R.string.incoming_voice_call_notification_title_empty)
            } else {
                context.getString(R.string.incoming_voice_call_notification_title, callInvite.from)
            }
            updateNotification(
                NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_INCOMING_CALL)
                    .setContentTitle(title)
                    .setSmallIcon(drawable.ic_wifi_call)
                    .setPriority(NotificationManagerCompat.IMPORTANCE_MAX)
                    .setColor(
                        ContextCompat.getColor(
                            context,
                            color.ds_brand_primary_regular
                        )
                    )
                    .addAction(acceptAction)
                    .addAction(declineAction)
                    .setOngoing(true)
                    .build(),
                startRing = true
            )
        }

        /**
         * Handled like a decline: any stored invite is rejected and cleared, and the notification,
         * ringer and wake lock are stopped.
         */
        override fun onCancelledCallInvite(invite: CancelledCallInvite, error: CallException?) {
            error?.also {
                val level = if (it.isIOError()) Logger.Level.DEBUG else Logger.Level.ERROR
                logger().log(level, it, "Incoming call failed.")
            }
            declineCurrentInvite()
        }
    }

    /**
     * Created once on first use and reused for later invites; isLooping keeps it ringing until it
     * is paused.
     */
    private val ringer by lazy {
        MediaPlayer.create(
            context,
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ).apply {
            isLooping = true
        }
    }

    companion object {

        /**
         * Incoming and ongoing notifications share this id, so posting one replaces the other.
         */
        private const val NOTIFICATION_ID = 1297
        private const val NOTIFICATION_CHANNEL_ID_ONGOING_CALL = "ongoing_voice_call"
        private const val NOTIFICATION_CHANNEL_ID_INCOMING_CALL = "incoming_voice_call"

        // Logger of the owning team, or the default one when no team is set
        private fun logger(): Logger {
            val team: Team? = Codeowner_sharedshopper_voipimpl.CODEOWNER
            return if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger.Companion
            }
        }
    }
}
