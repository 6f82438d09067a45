/*
 * Shows a screen where the shopper confirms a shift cancellation by completing a slider,
 * optionally typing a message first. The shift date and cancellation type are read from the
 * launching intent's extras when the slide is completed. A completed slide builds a request and
 * calls the injected endpoint. Loading, content and error states then pass to present, which
 * redraws the slider; on success it also toasts, sets RESULT_OK and finishes. Each subscription is
 * held in one composite disposable that onDestroy disposes.
 */
package com.instacart.shopper.schedule.shift

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.getStringExtraOrFinish
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ActivityShiftCancellationBinding
import com.instacart.shopper.schedule.models.CancellationType
import com.instacart.shopper.schedule.models.ShiftCancellationRequest
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import com.telvaren.coreui.R as CoreUiR

class ShiftCancellationActivity : BaseActivity<ScheduleComponent.Parent>(){

    /**
     * Assigned only in inject. Being lateinit, reading it before inject has run throws.
     */
    lateinit var endpoint: ShiftEndpoint

    /**
     * NONE skips locking. The binding is read from onCreate, the slider callback and present, and
     * present runs on the main thread after observeOn.
     */
    private val binding: ActivityShiftCancellationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShiftCancellationBinding.inflate(layoutInflater)
    }
    /**
     * Collects every cancellation subscription so that onDestroy can dispose them together, and no
     * result is presented after destruction.
     */
    private val onCreateDisposables: CompositeDisposable = CompositeDisposable()

    private val dateIntent by lazy { getStringExtraOrFinish("INTENT_SHIFT_DATE") }
    /**
     * Uses the typed getSerializable overload on API 33 and up, and the deprecated untyped one
     * below that. A missing or wrongly typed extra makes the safe cast null, so the !! throws on
     * first access, which happens when the slide completes.
     */
    private val cancellationTypeIntent by lazy {
        val extras = intent.extras
        val serializable = extras?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("INTENT_CANCELLATION_TYPE", CancellationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("INTENT_CANCELLATION_TYPE")
            }
        }
        (serializable as? CancellationType)!!
    }

    override fun inject(savedState: Bundle?, parent: ScheduleComponent.Parent) {
        // Builds the schedule component from the parent, then the shift subcomponent with two
        // nulls and the resources, and keeps only its endpoint.
        endpoint = DaggerScheduleComponent.factory().create(parent).shiftComponent()
            .create(null, null, resources).shiftEndpoint()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        val actionBar = supportActionBar
        // The title and close indicator are set only when the activity has an action bar.
        actionBar?.let {
            actionBar.setTitle(R.string.shift_cancellation_activity_title)
            actionBar.setIndicator(CoreUiR.drawable.is_close_black)
        }
        binding.shiftCancellationUserMessage.requestFocus()
        // The first slider is enabled and not loading. Later redraws come only from present.
        binding.shiftCancellationCancelSlider.setContent {
            ShiftCancellationSlider(
                true,
                false
            )
        }
    }

    override fun onDestroy() {
        onCreateDisposables.dispose()
        super.onDestroy()
    }

    /**
     * The up or close button goes through the back dispatcher, so it acts exactly like back.
     * Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * A slide does nothing unless the slider is enabled and not loading. present draws it disabled
     * and loading while a request runs, which blocks a second submission.
     */
    @Composable
    private fun ShiftCancellationSlider(enabled: Boolean, loading: Boolean) {
        Slider(
            SliderSpec(
                ResourceText(R.string.cancel_shift),
                loading = loading,
                onSlideCompleted = {
                    if (enabled && !loading) {
                        val events = Observable.just(
                            CancelShiftEvent(
                                dayToCancel = dateIntent,
                                cancellationType = cancellationTypeIntent,
                                reason = binding.shiftCancellationUserMessage.text.toString(),
                            )
                        )

                        val shiftEndpoint = endpoint
                        // The cancellation type sets the request flags. SickPay gives (date, true,
                        // reason, false), WaitlistForgiveness gives (date, false, reason, true),
                        // and any other type leaves both flags false. onErrorReturn turns a failed
                        // call into an Error state, so it reaches present instead of onFatalError.
                        // observeOn moves all states to the main thread before present touches
                        // views.
                        events
                            .switchMap {
                                // Emit the loading state first, then the result of the cancellation
                                Observable.concat(
                                    Observable.just<ISLce<FinishEffect>>(ISLce.Loading()),
                                    shiftEndpoint.cancelShift(
                                        ShiftCancellationRequest(
                                            it.dayToCancel,
                                            it.cancellationType == CancellationType.SickPay,
                                            it.reason,
                                            it.cancellationType == CancellationType.WaitlistForgiveness,
                                        )
                                    )
                                        .andThen(Single.just(FinishEffect))
                                        .map<ISLce<FinishEffect>> { effect -> ISLce.Content(effect) }
                                        .toObservable()
                                )
                                    .onErrorReturn { t ->
                                        ISLce.Error(throwable = t)
                                    }
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { present(it) },
                                { onFatalError(it) })
                            .addTo(onCreateDisposables)
                    }
                }
            ),
            modifier = Modifier.padding(0.dp, 12.dp),
        )
    }

    private fun present(lce: ISLce<FinishEffect>) {
        val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
        // Uses the team logger when a codeowner is set. The !! throws if teamTimberLoggers has no
        // entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("Presenting: $lce")
        when (lce) {
            is ISLce.Error -> {
                // Re-enables the slider so the shopper can retry, then shows the error.
                binding.shiftCancellationCancelSlider.setContent {
                    ShiftCancellationSlider(true, false)
                }
                showError(lce.throwable)
            }
            is ISLce.Loading -> {
                binding.shiftCancellationCancelSlider.setContent {
                    ShiftCancellationSlider(
                        false,
                        true
                    )
                }
            }
            is ISLce.Content -> {
                binding.shiftCancellationCancelSlider.setContent {
                    ShiftCancellationSlider(
                        true,
                        false
                    )
                }
                // On success the slider is redrawn enabled, a confirmation toast appears, and
                // RESULT_OK tells the caller the shift was cancelled before the screen closes.
                toast(
                    R.string.shift_cancelled,
                    R.drawable.checkmark_blue
                )
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
