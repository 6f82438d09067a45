/*
 * Drives the screen for creating or editing a time-off request. `inject` builds the shift
 * component from the request id in the intent. `onCreate` sends retry and save clicks to the view
 * model as events and redraws every view from each view state. `onResume` handles one-shot effects
 * until `onPause`. Date rows open a picker and send the chosen date back as an edit event, so the
 * view model holds all form state.
 */
package com.instacart.shopper.schedule.shift

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isGone
import com.instacart.design.R as DesignR
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.localization.getLongDateString
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ActivityTimeOffCreateOrEditBinding
import com.instacart.shopper.schedule.shift.TimeOffCreateOrEditViewModel.Companion.Effect
import com.instacart.shopper.schedule.shift.TimeOffCreateOrEditViewModel.Companion.Event
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.views.renderError
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class TimeOffCreateOrEditActivity : BaseActivity<ScheduleComponent.Parent>() {

	/**
	 * Holds the subscriptions made in `onCreate`. It is disposed only in `onDestroy`.
	 */
	private val onCreateDisposables = CompositeDisposable()
	/**
	 * Holds effect subscriptions. It is cleared rather than disposed on pause, so that `onResume`
	 * can add to it again.
	 */
	private val onResumeDisposables = CompositeDisposable()

	/**
	 * The lazy has no synchronization, so its first read must come from a single thread.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityTimeOffCreateOrEditBinding.inflate(layoutInflater)
	}

	@Inject
	lateinit var factory: ISViewModelFactory<TimeOffCreateOrEditViewModel>
	/**
	 * The factory lambda reads the injected field, so `viewModel` must not be touched before
	 * `inject` has run.
	 */
	private val viewModel: TimeOffCreateOrEditViewModel by ViewModelDelegate(
		TimeOffCreateOrEditViewModel::class.java,
		{ factory },
		false,
	)

	override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
		val shiftComponentFactory = DaggerScheduleComponent.factory()
			.create(parent)
			.shiftComponent()

		// An unparsable request id closes the screen
		val requestId = intent.getStringExtra("REQUEST_ID_INTENT_KEY")?.let { value ->
			value.toLongOrNull() ?: run {
				scheduleLogger().a(
					IllegalStateException("Couldn't parse value of REQUEST_ID_INTENT_KEY: $value"),
					null,
				)
				finish()
				// After `finish` the lambda still returns null, so injection goes on without an
				// id.
				null
			}
		}

		// The resulting `requestId` and `resources` go to the shift component, which fills in
		// `factory`.
		shiftComponentFactory
			.create(null, requestId, resources)
			.inject(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdgeShopper()
		super.onCreate(savedInstanceState)
		setContentView(binding.rootView)
		binding.rootView.systemBarsPadding()

		supportActionBar?.run {
			// A non-null request id in the view model selects the edit title. Otherwise the create
			// title is used.
			title = with(viewModel) {
				if (requestId != null) {
					res.getString(R.string.edit_time_off_request)
				} else {
					res.getString(R.string.request_time_off)
				}
			}

			setIndicator(CoreUiR.drawable.is_close_black)
		}

		// Both click streams feed the same events consumer. A stream error is only logged, which
		// ends the merged subscription.
		Observable.merge(
			binding.timeOffCreateOrEditErrorView.retryClicksTo { Event.Refresh },
			binding.timeOffCreateOrEditBottomButtons.clicks().map { Event.Save },
		).subscribe(viewModel.events, scheduleLogger()::w)
			.addTo(onCreateDisposables)

		// Every state redraws every view, including the error, the loading spinner, the button,
		// the header and both dates.
		viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ state ->
				scheduleLogger().d("Render: $state")

				with(binding) {
					timeOffCreateOrEditErrorView.renderError(state.error)

					timeOffCreateOrEditLoading.isGone = !state.isLoading

					timeOffCreateOrEditBottomButtons.apply {
						setButtonText(state.saveButtonText)
						isEnabled = state.isSaveEnabled
					}

					timeOffCreateOrEditHeader.startLabel1.text = state.title
					timeOffCreateOrEditHeader.startLabel2.text = state.description

					timeOffCreateOrEditStartDate.apply {
						startLabel2.renderDateSelection(state.startDate)

						// The listener captures this state's date. Because it is set again on
						// every render, the picker always opens at the latest value.
						setOnClickListener {
							showDatePickerDialog(this@TimeOffCreateOrEditActivity, state.startDate) {
								viewModel.events.accept(Event.Edit.EditStartDate(it))
							}
						}
					}

					timeOffCreateOrEditEndDate.apply {
						startLabel2.renderDateSelection(state.endDate)

						setOnClickListener {
							showDatePickerDialog(this@TimeOffCreateOrEditActivity, state.endDate) {
								viewModel.events.accept(Event.Edit.EditEndDate(it))
							}
						}
					}
				}
			}, this::onFatalError)
			.addTo(onCreateDisposables)
	}

	override fun onDestroy() {
		// Disposes the create-time subscriptions. This stops rendering and click events for good.
		onCreateDisposables.dispose()
		super.onDestroy()
	}

	override fun onPause() {
		// Cleared on each pause, so effects are handled only between resume and pause.
		onResumeDisposables.clear()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()

		viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				when (it) {
					is Effect.Error -> {
						showError(it.error)
					}
					is Effect.Saved -> {
						toast(it.toast, CoreUiR.drawable.ic_checkmark_circle_green)
						// Skips a second `finish` if the screen is already closing.
						if (!isFinishing) {
							finish()
						}
					}
				}
			}, scheduleLogger()::w)
			.addTo(onResumeDisposables)
	}

	override fun onSupportNavigateUp(): Boolean {
		// Makes the close indicator behave like the back action.
		onBackPressedDispatcher.onBackPressed()
		return true
	}

	companion object {

		/** Logger of this module's code owner team, or the default one when no team is set. */
		private fun scheduleLogger(): Logger {
			val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
			return if (team != null) {
				// `!!` throws if the map has no logger for that team.
				teamTimberLoggers[team]!!
			} else {
				TimberLogger
			}
		}

		/**
		 * A null date shows the select prompt in subtitle style. Otherwise it shows the long date,
		 * formatted in UTC, in body style.
		 */
		private fun TextView.renderDateSelection(date: Date?) {
			val dateText = date?.let { getLongDateString(it, TimeZone.getTimeZone("UTC")) }

			// The style is reset on each call because the same view is drawn again for every
			// state.
			setTextAppearance(DesignR.style.ds_body_large_1)

			text = if (dateText != null) {
				dateText
			} else {
				// Overrides the body style only when no date is chosen.
				setTextAppearance(DesignR.style.ds_subtitle_large)
				resources.getString(R.string.select)
			}
		}
	}
}
