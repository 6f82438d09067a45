/*
 * Shows the screen for a VoIP call and turns taps into view-model inputs. In onCreate it builds
 * the layout, renders the view model's state and effects, wires the three buttons and asks for the
 * microphone permission. The permission result reads the launching intent and sends one starting
 * input: accept a pending invite, start a new call, or observe the current call. onStart and
 * onStop hold and release a proximity screen-off wake lock kept on the injected manager. The
 * subscriptions sit in a composite that is cleared on destroy.
 */
package com.instacart.shopper.voip.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_voipimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.voip.VoIPCallProximityWakeLockManager
import com.instacart.shopper.voip.VoIPComponent
import com.instacart.shopper.voip.VoiceCallTarget
import com.instacart.shopper.voip.impl.R
import com.instacart.shopper.voip.impl.databinding.ActivityVoipCallBinding
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VoIPCallActivity : BaseActivity<VoIPComponent>(), Trackable {
    /**
     * Built without synchronization, on the first access in onCreate, so it must only be touched
     * from the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityVoipCallBinding.inflate(layoutInflater) }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<VoIPCallVM>
    /**
     * The factory is read through a lambda, so it is only needed once injection has set vmFactory.
     */
    private val viewModel: VoIPCallVM by ViewModelDelegate(VoIPCallVM::class.java, { vmFactory }, false)

    @Inject
    lateinit var wakeLockManager: VoIPCallProximityWakeLockManager

    override fun inject(extras: Bundle?, component: VoIPComponent) {
        component.inject(this)
    }

    // Disposed automatically when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            enableEdgeToEdgeShopper()
            setContentView(binding.root)
            binding.root.systemBarsPadding()

            val team: Team? = Codeowner_sharedshopper_voipimpl.CODEOWNER
            // The !! throws if a non-null team has no entry in teamTimberLoggers.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // An error is only logged, and under RxJava it also ends the stream, so the screen
            // stops updating after the first failure.
            disposables += viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        binding.voipProgressBar.isVisible = state.isLoading
                        binding.voipMuteButton.renderButton(state.isMuteEnabled)
                        binding.voipSpeakerButton.renderButton(state.isSpeakerEnabled)
                    },
                    { error -> logger.e(error) },
                )

            // CloseActivity is the only effect handled, and it finishes the screen.
            disposables += viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is CloseActivity -> finish()
                        }
                    },
                    { error -> logger.e(error) },
                )

            binding.voipMuteButton.setOnClickListener { viewModel.processInput(ToggleMute) }
            binding.voipSpeakerButton.setOnClickListener { viewModel.processInput(ToggleSpeaker) }
            binding.voipEndCallButton.setOnClickListener { viewModel.processInput(EndCall) }

            // The close drawable is mutated so changes to its state don't spread to other users of
            // the same drawable.
            setSupportActionBar(binding.voipToolbar)
            supportActionBar?.title = ""
            supportActionBar?.setHomeAsUpIndicator(
                AppCompatResources.getDrawable(
                    this@VoIPCallActivity, R.drawable.ic_close_white
                )?.mutate()
            )

            // The hardware volume keys then change the call stream rather than the media stream.
            volumeControlStream = AudioManager.STREAM_VOICE_CALL

            // The call flow starts only in the permission callback, so nothing reaches the view
            // model until the user answers. The request runs again on every onCreate, including
            // after recreation.
            requestRecordAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            val manager = wakeLockManager
            val powerManager = manager.powerManager
            try {
                // This runs inside a try, so an unsupported level or a failure to create the lock
                // leaves the call without a proximity lock.
                if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                    val lock = powerManager.newWakeLock(
                        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                        manager.context.packageName + ":voip_proximity_screen_off",
                    )
                    // With reference counting off, one release frees the lock however many times
                    // it was acquired.
                    lock.setReferenceCounted(false)
                    // The one-hour timeout frees the lock even if onStop is never reached.
                    lock.acquire(TimeUnit.HOURS.toMillis(1L))
                    // Replace any previously held lock; release failures are ignored.
                    try {
                        manager.wakeLock?.release()
                    } catch (e: Exception) {
                    }
                    // Stored on the shared manager so that onStop can release it.
                    manager.wakeLock = lock
                }
            } catch (e: Exception) {
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            val manager = wakeLockManager
            try {
                manager.wakeLock?.release()
            } catch (e: Exception) {
            }
            // Clearing the field stops a later onStart or onStop from releasing a lock twice.
            manager.wakeLock = null
        }
    }

    /**
     * Registered while the activity is constructed, since result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val requestRecordAudioPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) {
            Toast.makeText(this, R.string.voip_permission_denied, Toast.LENGTH_LONG).show()
            finish()
            return@registerForActivityResult
        }

        // A pending-invite flag takes priority, and any delivery id or target in the intent is
        // ignored.
        if (intent.getBooleanExtra("accept_pending_call_invite", false)) {
            viewModel.processInput(AcceptCallInvite)
            return@registerForActivityResult
        }

        // -1 marks a missing id. A new call needs both a real id and a target, otherwise the
        // screen only observes the existing call state.
        val orderDeliveryId = intent.getLongExtra("order_delivery_id", -1L)
        // From API 33 the typed getSerializable is used. Older versions cast instead, so a value
        // of the wrong type becomes null.
        val target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("target", VoiceCallTarget::class.java)
        } else {
            intent.extras?.getSerializable("target") as? VoiceCallTarget
        }
        if (orderDeliveryId != -1L && target != null) {
            viewModel.processInput(
                StartNewCall(
                    orderDeliveryId = orderDeliveryId,
                    target = target,
                ),
            )
        } else {
            viewModel.processInput(ObserveCallState)
        }
    }

    override fun screenEvent(screenName: String): AnalyticsEvent =
        AnalyticsEvent(
            event = "shopper.voice_call",
            action = screenName
        )

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The close icon goes through the back dispatcher, so any registered back callbacks
            // run before the screen closes.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("WrongConstant")
    private companion object {
        /**
         * An enabled button gets a black icon on the enabled background, and a disabled one a
         * white icon on the disabled background.
         */
        private fun ImageView.renderButton(enabled: Boolean) {
            if (enabled) {
                imageTintList = ColorStateList.valueOf(Color.BLACK)
                setBackgroundResource(R.drawable.voip_button_background_enabled)
            } else {
                imageTintList = ColorStateList.valueOf(Color.WHITE)
                setBackgroundResource(R.drawable.voip_button_background_disabled)
            }
        }
    }
}
