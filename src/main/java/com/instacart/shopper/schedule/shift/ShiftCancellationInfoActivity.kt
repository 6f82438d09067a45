/*
 * Shows the information screen a shopper sees before cancelling a shift: it turns clicks into
 * `ShiftCancellationInfoViewModel` events and draws the screen from the view model's `viewState`.
 * The view model's lazy factory reads `endpoint`, so `inject` must assign it before `viewModel` is
 * first accessed. If it isn't, the lateinit access throws. The `viewEffects` stream is observed
 * only between `onResume` and `onPause`. Each effect opens `ShiftCancellationActivity` with the
 * shift date and cancellation type. An OK result from that screen is passed back to this
 * activity's caller, and this screen finishes.
 */
package com.instacart.shopper.schedule.shift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.getStringExtraOrFinish
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ActivityShiftCancellationInfoBinding
import com.instacart.shopper.schedule.models.CancellationType
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.R as CoreR
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.views.renderError
import com.telvaren.mvi.ISLce
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.LazyThreadSafetyMode

class ShiftCancellationInfoActivity : BaseActivity<ScheduleComponent.Parent>() {

    /**
     * Inflated on first access with no synchronization, so it should be read only on the main
     * thread, as every use here is.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityShiftCancellationInfoBinding.inflate(layoutInflater)
    }

    /**
     * Holds subscriptions that live from `onCreate` until `onDestroy`.
     */
    private val onCreateDisposables = CompositeDisposable()
    /**
     * Holds subscriptions that live from `onResume` until the next `onPause`; they are cleared,
     * not disposed, so the container can be reused.
     */
    private val onResumeDisposables = CompositeDisposable()
    private lateinit var endpoint: ShiftEndpoint

    /**
     * `ViewModelProvider` returns an instance that is already stored for this activity. The
     * factory runs only when none exists, so the resources, endpoint and `INTENT_SHIFT_DATE` extra
     * are read only when the view model is first built.
     */
    private val viewModel: ShiftCancellationInfoViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ShiftCancellationInfoViewModel(resources, endpoint, getStringExtraOrFinish("INTENT_SHIFT_DATE")) as T
            }
        }).get(ShiftCancellationInfoViewModel::class.java)
    }

    /**
     * Registered when the activity is constructed, which the Activity Result API requires before
     * the activity is started. Any result other than `RESULT_OK` leaves this screen open.
     */
    private val shiftCancelResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun inject(extras: Bundle?, component: ScheduleComponent.Parent) {
        // Builds a schedule component from the parent component and takes its shift endpoint,
        // which the view model factory passes on.
        endpoint = DaggerScheduleComponent.factory().create(component).shiftComponent().create(null, null, resources).shiftEndpoint()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)
        supportActionBar?.let {
            it.setTitle(R.string.cancel_shift)
            it.setIndicator(CoreR.drawable.is_close_black)
        }

        // Merges the two radio rows, the continue button and the error view's retry into one
        // stream of view model events.
        val events = Observable.merge(
            binding.shiftCancellationInfoRadioButtonSickPay.clicks().map { ShiftCancellationInfoViewModel.Event.SelectCancellationTypeEvent(CancellationType.SickPay) },
            binding.shiftCancellationInfoRadioButtonAttendancePoints.clicks().map { ShiftCancellationInfoViewModel.Event.SelectCancellationTypeEvent(CancellationType.AttendancePoints) },
            binding.shiftCancellationInfoBottomButtons.clicks().map { ShiftCancellationInfoViewModel.Event.ContinueEvent },
            binding.shiftCancellationInfoErrorView.retryClicksTo { ShiftCancellationInfoViewModel.Event.RefreshEvent }
        )
        // Use the team's logger when a code owner is set, otherwise the default one
        val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // An error in the merged click stream is only logged as a warning. It also ends this
        // subscription, so later clicks are no longer delivered.
        events.subscribe(viewModel::processInput) { logger.w(it) }
            .addTo(onCreateDisposables)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Non-error states pass null, which lets the error view clear itself.
                binding.shiftCancellationInfoErrorView.renderError((it as? ISLce.Error)?.throwable)

                binding.shiftCancellationInfoLoading.isVisible = it is ISLce.Loading
                val state = it.content()

                // The forgiveness row and the warning container are shown as alternatives: one is
                // visible and the other hidden.
                if (state?.forgiveness != null) {
                    binding.shiftCancellationInfoForgiveness.isVisible = true
                    binding.shiftCancellationInfoWarningContainer.isVisible = false

                    binding.shiftCancellationInfoForgiveness.startLabel1.text = it.content()?.forgiveness?.title
                    binding.shiftCancellationInfoForgiveness.startLabel2.text = it.content()?.forgiveness?.description
                } else {
                    binding.shiftCancellationInfoForgiveness.isVisible = false
                    binding.shiftCancellationInfoWarningContainer.isVisible = true
                }

                // With no content, for example while loading, continue stays disabled.
                binding.shiftCancellationInfoBottomButtons.isEnabled = it.content()?.isContinueEnabled ?: false
                binding.shiftCancellationInfoWarning.isVisible = it.content()?.warning != null
                binding.shiftCancellationInfoWarning.startLabel1.text = it.content()?.warning
                binding.shiftCancellationInfoDescription.startLabel1.text = it.content()?.description
                binding.shiftCancellationInfoAttendancePoints.isVisible = it.content()?.attendancePointsRow != null
                binding.shiftCancellationInfoAttendancePoints.startLabel1.text = it.content()?.attendancePointsRow?.title
                binding.shiftCancellationInfoAttendancePoints.startLabel2.text = it.content()?.attendancePointsRow?.subtitle
                binding.shiftCancellationInfoPointsTypeRadioButtons.isVisible = it.content()?.radioButtons != null

                // The checked radio row follows `selected`. For example, `selected == SickPay`
                // checks the sick-pay row and unchecks the attendance row. If `radioButtons` is
                // null, both rows are unchecked and their labels are empty.
                binding.shiftCancellationInfoRadioButtonSickPay.setRadioButtonState(
                    isSelected = it.content()?.radioButtons?.selected == CancellationType.SickPay,
                    titleSubtitle = it.content()?.radioButtons?.sickDay
                )
                binding.shiftCancellationInfoRadioButtonAttendancePoints.setRadioButtonState(
                    isSelected = it.content()?.radioButtons?.selected == CancellationType.AttendancePoints,
                    titleSubtitle = it.content()?.radioButtons?.attendancePoints
                )

                binding.shiftCancellationInfoAttendancePointsBar.render(it.content()?.attendanceStatus)
            }, {
                // A failure in the state stream is passed to `onFatalError`.
                onFatalError(it)
            })
            .addTo(onCreateDisposables)
    }

    /**
     * Fills a row's title and subtitle, which become empty when `titleSubtitle` is null, and
     * switches its icon between checked and unchecked.
     */
    private fun TMRow.setRadioButtonState(isSelected: Boolean, titleSubtitle: ShiftCancellationInfoViewModel.TitleSubtitle?) {
        startLabel1.text = titleSubtitle?.title
        startLabel2.text = titleSubtitle?.subtitle
        startImage1.setImageResource(if (isSelected) CoreR.drawable.ic_radio_button_checked_24px else CoreR.drawable.ic_radio_button_unchecked_24px)
    }

    override fun onDestroy() {
        // Disposed rather than cleared, because the activity is not reused after this.
        onCreateDisposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops effects while paused, so no navigation starts from a background screen; `onResume`
        // subscribes again.
        onResumeDisposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each effect starts the cancellation screen through `shiftCancelResult`, passing on the
        // day and type that the effect carries.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val dayToCancel: String = it.dayToCancel
                shiftCancelResult.launch(
                    Intent(this@ShiftCancellationInfoActivity, ShiftCancellationActivity::class.java)
                        .putExtra("INTENT_SHIFT_DATE", dayToCancel)
                        .putExtra("INTENT_CANCELLATION_TYPE", it.cancellationType)
                )
            }, {
                onFatalError(it)
            })
            .addTo(onResumeDisposables)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's close indicator behave like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
