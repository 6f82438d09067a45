/*
 * Displays one week of shifts as an Epoxy list inside a RecyclerView that injects its own
 * dependencies. While attached, three relays carry load, day-click and past-shifts-click events
 * into the view model's processInput. Each view state rebuilds every row on the main thread, and
 * each view effect starts an activity from a route. All subscriptions sit in disposables between
 * attach and detach, and a load event is sent on attach and on every resume of the host lifecycle.
 */
package com.instacart.shopper.schedule.shift.week

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.epoxy.EpoxyRecyclerView
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ErrorEpoxyModel
import com.instacart.shopper.ids.epoxy.models.TMRowEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The delegation casts context, so the view can only be built with a context that is both a
 * ViewModelStoreOwner and a LifecycleOwner; any other context makes the constructor throw
 * ClassCastException.
 */
class ShiftWeekView constructor(
  context: Context,
  attrs: AttributeSet?
) : EpoxyRecyclerView(context, attrs, 0),
  ISInjectable<ScheduleComponent.Parent>,
  ViewModelStoreOwner by context as ViewModelStoreOwner,
  LifecycleOwner by context as LifecycleOwner,
  DefaultLifecycleObserver {

  @Inject internal lateinit var intentProvider: IntentProvider
  @Inject internal lateinit var vmFactory: ISViewModelFactory<ShiftWeekVM>
  /**
   * The factory goes in as a lambda rather than a value because vmFactory is lateinit, and reading
   * it before inject has run would throw.
   */
  private val viewModel: ShiftWeekVM by ViewModelDelegate(ShiftWeekVM::class.java, { vmFactory }, false)
  /**
   * PublishRelay keeps no history, so any event accepted while no subscription exists (before
   * attach or after detach) is lost.
   */
  private val shiftDayClickSubject = PublishRelay.create<ShiftWeekEvent.ShiftDayClickEvent>()
  private val loadEventSubject = PublishRelay.create<ShiftWeekEvent.ShiftWeekLoadEvent>()
  private val viewPastShiftsClickSubject = PublishRelay.create<ShiftWeekEvent.ViewPastShiftsClickEvent>()
  /**
   * Emptied with clear rather than dispose on detach, so the same container can take new
   * subscriptions if the view is attached again.
   */
  private val disposables = CompositeDisposable()

  init {
    create(null)
  }

  override fun componentContext(): Context = context.applicationContext

  override fun inject(bundle: Bundle?, parent: ScheduleComponent.Parent) {
    DaggerScheduleComponent.factory().create(parent)
      .shiftComponent()
      .create(null, null, resources)
      .inject(this)
  }

  // Logger registered for this module's code owner, falling back to the default one.
  private fun teamLogger(): Logger {
    val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
  }

  private fun error(e: Throwable) {
    teamLogger().a(e, null)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Keeps the first tap and drops any tap within the next 500 ms; taps at 0, 200 and 600 ms let
    // through 0 and 600, which then arrive on the io scheduler.
    val viewPastShiftsClicks = viewPastShiftsClickSubject
      .throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.io())

    val logger = teamLogger()
    // An error from processInput is logged at warning level and ends this subscription, so later
    // events are not forwarded until the next attach.
    Observable.merge(
      loadEventSubject,
      shiftDayClickSubject,
      viewPastShiftsClicks
    )
      .subscribe(
        viewModel::processInput,
        { t -> logger.w(t) }
      )
      .addTo(disposables)

    // Every state rebuilds the whole model list, and the fixed ids let Epoxy diff one build
    // against the next.
    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { state ->
          withModels {
            // The spinner is added next to the other rows, not in place of them, so a state can
            // show loading and content together.
            if (state.loading) {
              add(ComposeEpoxyModel(Unit, true) { CircularProgressIndicator() }.id("loading"))
            }

            state.error?.let {
              val errorModel = ErrorEpoxyModel(it)
              errorModel.id("error")
              // Retry sends a load event back through the same relay used on attach and resume.
              errorModel.retryClicks = {
                loadEventSubject.accept(ShiftWeekEvent.ShiftWeekLoadEvent)
              }
              add(errorModel)
            }

            // getQuantityString uses totalHours both to choose the plural form and as the format
            // argument, so 1 and 5 hours can read differently.
            state.header?.let { header ->
              val hoursText = context.resources.getQuantityString(
                R.plurals.hours,
                header.totalHours,
                header.totalHours
              )
              val timeOffHeader = state.timeOffHeader
              // A divider appears under the summary row only when a time-off row follows it.
              val placement =
                if (timeOffHeader != null) TMRow.RowDividerPlacement.BOTTOM else TMRow.RowDividerPlacement.NONE
              add(TMRowEpoxyModel(header.dateRange, hoursText, dividerPlacement = placement).id("header"))

              timeOffHeader?.let { timeOff ->
                add(
                  TMRowEpoxyModel(
                    resources.getString(R.string.approved_time_off),
                    "",
                    timeOff.dateRange,
                    "",
                    resources.getString(R.string.not_scheduled_to_work)
                  ).id("time off header")
                )
              }

              add(ComposeEpoxyModel(Unit, false) { Spacer(Modifier.height(16.dp)) }.id("header space"))
            }

            state.days?.forEach { dayRow ->
              when (dayRow) {
                is DayRow.ShiftWeekDayRow -> {
                  // A non-null waitlistRowData selects the waitlist layout, but both layouts send
                  // the same click event.
                  val isWaitlist = dayRow.waitlistRowData != null
                  if (isWaitlist) {
                    add(ShiftWeekDayWaitlistEpoxyModel(dayRow).apply {
                      // Rows are keyed by title, so two days with equal titles would share an
                      // Epoxy id.
                      id(dayRow.title)
                      clicks = { shiftDayClickSubject.accept(ShiftWeekEvent.ShiftDayClickEvent(it)) }
                    })
                  } else {
                    add(ShiftWeekDayEpoxyModel(dayRow).apply {
                      id(dayRow.title)
                      clicks = { shiftDayClickSubject.accept(ShiftWeekEvent.ShiftDayClickEvent(it)) }
                    })
                  }
                }
                is DayRow.TimeOffDayRow -> {
                  add(TimeOffDayEpoxyModel(dayRow).id(dayRow.title))
                }
              }
            }
            // The past-shifts row is appended on every build, even while loading or after an
            // error.
            val viewPastShiftsEpoxyModel = ViewPastShiftsEpoxyModel {
              viewPastShiftsClickSubject.accept(ShiftWeekEvent.ViewPastShiftsClickEvent)
            }
            viewPastShiftsEpoxyModel.id(PAST_SHIFTS_MODEL_ID)
            add(viewPastShiftsEpoxyModel)
          }
        },
        { t -> error(t) }
      )
      .addTo(disposables)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { effect ->
          when(effect) {
            is ShiftWeekEffect.ShiftDayClickEffect -> context.startActivity(intentProvider.intentFor(effect.route))
            is ShiftWeekEffect.ViewPastShiftEffect -> context.startActivity(intentProvider.intentFor(effect.route))
          }
        },
        { t -> error(t) }
      )
      .addTo(disposables)

    // Sent only after the merge subscription exists, since the relay would otherwise drop it.
    this.loadEventSubject.accept(ShiftWeekEvent.ShiftWeekLoadEvent)
    // Adding the observer while the host is already resumed delivers onResume at once, which sends
    // a second load event.
    lifecycle.addObserver(this)
  }

  override fun onDetachedFromWindow() {
    // The observer is removed before clearing so that a resume cannot emit into relays with no
    // subscriber.
    lifecycle.removeObserver(this)
    disposables.clear()

    super.onDetachedFromWindow()
  }

  override fun onResume(owner: LifecycleOwner) {
    loadEventSubject.accept(ShiftWeekEvent.ShiftWeekLoadEvent)
  }
}

/**
 * Fixed id so Epoxy sees the past-shifts row as the same item across builds.
 */
const val PAST_SHIFTS_MODEL_ID = "PAST_SHIFTS_MODEL_ID"
