/*
 * Shows one day of a shopper schedule and lets the user pick a store location, toggle hour blocks,
 * save, join a waitlist or open shift cancellation. Each user action goes into its own RxJava
 * relay. All relays, plus a one-time load event, are merged into one stream that feeds the view
 * model's processInput. The view model answers on two streams: viewState redraws the toolbar,
 * progress bar and an Epoxy list, and viewEffects opens sheets, screens or a toast. Sheets feed
 * the user's choices back through the same relays, and the day shown comes from a Date extra that
 * injection also receives.
 */
package com.instacart.shopper.schedule.shift.day

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.ext.toStringServerFormatDateOnly
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.TMRowEpoxyModel
import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.schedule.DaggerScheduleComponent.ScheduleComponentImpl
import com.instacart.shopper.schedule.DaggerScheduleComponent.ShiftComponentImpl
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ShiftDayBinding
import com.instacart.shopper.schedule.shift.ShiftCancellationInfoActivity
import com.instacart.trailmix.TMRow
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import java.util.TimeZone
import com.instacart.design.R as DesignR
import com.telvaren.coreui.R as CoreUiR

/**
 * Needs its launching intent to carry a Date under "datetime", because the date getter reads it on
 * every access and both inject and the toolbar title use it.
 */
internal class ShiftDayActivity : BaseActivity<ScheduleComponent.Parent>() {

    /**
     * Assigned in inject; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ISViewModelFactory<ShiftDayVM>

    /**
     * The factory is passed as a lambda, so vmFactory is read only when the delegate asks for it,
     * not at construction, when it is not yet set.
     */
    private val viewModel by ViewModelDelegate(ShiftDayVM::class.java, { vmFactory }, false)
    /**
     * Inflated on first use; NONE skips locking, and every use of the binding here runs on the
     * main thread, in onCreate or after observeOn(mainThread).
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ShiftDayBinding.inflate(layoutInflater) }

    /**
     * One relay per user action; onCreate merges them all into the input stream, so an accept call
     * anywhere in this class reaches processInput.
     */
    private val warehouseLocationsClickEvent = PublishRelay.create<ShiftDayEvent.WarehouseLocationsClickEvent>()
    private val warehouseLocationClickEvent = PublishRelay.create<ShiftDayEvent.WarehouseLocationClickEvent>()
    private val cancelClickEvent = PublishRelay.create<ShiftDayEvent.CancelClickEvent>()
    private val timeBlockClickEvent = PublishRelay.create<ShiftDayEvent.TimeBlockRowClickEvent>()
    private val saveClickEvent = PublishRelay.create<ShiftDayEvent.SaveClickEvent>()
    private val waitlistConfirmedClickEvent = PublishRelay.create<ShiftDayEvent.WaitlistConfirmedEvent>()
    /**
     * Every subscription made in onCreate is added to this set, and the set is handed to
     * LifecycleDisposable with ON_DESTROY.
     */
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Recomputed from the intent on every read rather than cached.
     */
    private val date: Date
        get() {
            val extras = intent.extras
            val serializable = when {
                extras == null -> null
                // From API 33 the typed overload is used; older versions use the untyped call, and
                // the safe cast below checks its result.
                Build.VERSION.SDK_INT >= 33 -> extras.getSerializable("datetime", Date::class.java)
                else -> extras.getSerializable("datetime")
            }
            // Throws NullPointerException when extras are missing, the key is absent, or the
            // stored value is not a Date.
            return (serializable as? Date)!!
        }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires; a RESULT_OK reply closes this screen as well.
     */
    private val shiftCancelInfoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) finish()
        }

    /**
     * Builds the shift-scoped component for this screen's date, passing null as its second
     * argument, and takes the ShiftDayVM provider from it.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
        val shiftComponent: ShiftComponentImpl = ScheduleComponentImpl(parent)
            .shiftComponent()
            .create(date, null, resources)
        // Wraps the provider so the view model delegate can create ShiftDayVM through vmFactory.
        vmFactory = ISViewModelFactory(shiftComponent.shiftDayVMProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to the lazy binding, so the layout is inflated here.
        setContentView(binding.root)

        // Toolbar setup
        binding.shiftDayToolbar.apply {
            // Adds the save menu item; its enabled flag and click handler are reset on each view
            // state below.
            inflateMenu(R.menu.save)
            // The short weekday name is produced with UTC passed as the time zone, not the device
            // zone.
            title = getShortDayOfTheWeekString(date, TimeZone.getTimeZone("UTC"))
            // The !! throws if the close drawable cannot be loaded; the icon is tinted with the
            // brand primary color.
            navigationIcon = AppCompatResources.getDrawable(this@ShiftDayActivity, CoreUiR.drawable.is_close_black)!!.apply {
                setTint(ContextCompat.getColor(this@ShiftDayActivity, DesignR.color.ds_brand_primary_regular))
            }
            // Closing through the navigation icon finishes without saving anything.
            setNavigationOnClickListener { finish() }
        }

        // When CODEOWNER is non-null, teamTimberLoggers must hold an entry for it or the !!
        // throws; otherwise TimberLogger is used.
        val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Observable.just emits the load event as soon as the merged stream is subscribed, so
        // ShiftDayLoadEvent(null) reaches the view model before any click. flatMap then merges
        // every relay into one stream in arrival order, and errors are logged with logger.w.
        listOf(
            Observable.just(ShiftDayEvent.ShiftDayLoadEvent(null)),
            warehouseLocationsClickEvent,
            warehouseLocationClickEvent,
            cancelClickEvent,
            timeBlockClickEvent,
            saveClickEvent,
            waitlistConfirmedClickEvent,
        ).let { Observable.fromIterable(it) }
            .flatMap { it }
            .subscribe({ viewModel.processInput(it) }) { logger.w(it) }
            .addTo(disposable)

        // Each emitted state redraws the whole screen on the main thread; an error on the stream
        // itself is shown with showIDSError and ends this subscription.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    state.error?.let { showIDSError(it) }
                    // Progress visibility follows state.loading on every emission.
                    if (state.loading) {
                        binding.shiftDayProgress.show()
                    } else {
                        binding.shiftDayProgress.hide()
                    }
                    // Save stays tappable only while the current state allows it.
                    binding.shiftDayToolbar.menu.findItem(R.id.save).isEnabled = state.saveEnabled
                    // The listener is replaced on every state, so a save tap sends the rows of the
                    // latest rendered state. timeBlockRows and warehouseLocationRow must be
                    // non-null at that moment or the !! throws.
                    binding.shiftDayToolbar.setOnMenuItemClickListener {
                        if (it.itemId == R.id.save) {
                            saveClickEvent.accept(
                                ShiftDayEvent.SaveClickEvent(
                                    timeBlockRows = state.timeBlockRows!!,
                                    warehouseLocation = state.warehouseLocationRow!!,
                                    scheduledShiftRow = state.scheduledShiftRow,
                                    waitlistedHoursRow = state.waitlistedHoursRow,
                                    waitlistNotificationPeriod = state.waitlistNotificationPeriod,
                                ),
                            )
                            // true marks the click as handled; any other item returns false.
                            true
                        } else {
                            false
                        }
                    }
                    // withModels rebuilds the list from scratch for each state, and Epoxy diffs
                    // models by id. Add order is display order: waitlist banner, location, shift,
                    // block header, blocks, then the empty notice. Each section appears only when
                    // its state field is non-null.
                    binding.shiftDayList.withModels {
                        // waitlisted hours
                        state.waitlistedHoursRow?.let { waitlistHoursRow ->
                            add(
                                TMRowEpoxyModel(
                                    startImageResource = R.drawable.waitlist_icon,
                                    backgroundResource = DesignR.color.ds_aqua_10,
                                    startLabel1 = getString(R.string.waitlist_header, waitlistHoursRow.formattedTimeBlocks),
                                    startLabel1TextAppearance = R.style.WaitListHoursHeaderStyle,
                                    endLabel1 = getString(
                                        R.string.waitlisted_message,
                                        waitlistHoursRow.notificationPeriod,
                                    ),
                                    endLabel1TextAppearance = R.style.WaitListedHoursMessageStyle,
                                ).id("waitlisted hours row"),
                            )
                            // Adds a 40dp gap under the waitlist banner.
                            add(
                                ComposeEpoxyModel(Unit, false) {
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 16.dp)
                                            .height(40.dp),
                                    )
                                }.id("waitlisted_hours_row_space"),
                            )
                        }

                        // location
                        state.warehouseLocationRow?.let { warehouseLocationRow ->
                            val selectedWarehouseLocation = warehouseLocationRow.selectedWarehouseLocation
                            // Shows the name and address of the currently selected location.
                            add(
                                TMRowEpoxyModel(
                                    startLabel1 = selectedWarehouseLocation.name,
                                    endLabel1 = selectedWarehouseLocation.address,
                                    endImageResource =
                                    if (warehouseLocationRow.canChangeWarehouseLocation) {
                                        // The chevron appears only when the location can be
                                        // changed.
                                        R.drawable.chevron_down
                                    } else {
                                        // 0 is passed in place of a drawable resource when the
                                        // location is fixed.
                                        0
                                    },
                                    dividerPlacement = TMRow.RowDividerPlacement.BOTTOM,
                                ).apply {
                                    id("warehouse location row")
                                    // Without a click listener the row is inert, so a fixed
                                    // location cannot open the picker.
                                    if (warehouseLocationRow.canChangeWarehouseLocation) {
                                        clickListener = View.OnClickListener {
                                            // Sends the whole row to the view model; the picker
                                            // itself opens on WarehouseLocationClickEffect below.
                                            warehouseLocationsClickEvent
                                                .accept(
                                                    ShiftDayEvent.WarehouseLocationsClickEvent(
                                                        warehouseLocationRow,
                                                    ),
                                                )
                                        }
                                    }
                                },
                            )
                        }

                        // shift
                        state.scheduledShiftRow?.let { scheduledShiftRow ->
                            val textStyle =
                                if (scheduledShiftRow.cancellationEnabled) {
                                    // Interactive style when cancellation is allowed, secondary
                                    // otherwise; it is applied to the cancel row below.
                                    DesignR.style.ds_body_large_1_interactive_primary
                                } else {
                                    DesignR.style.ds_body_large_1_secondary
                                }
                            // totalHours both selects the plural form and fills it in; in English,
                            // 1 picks the "one" form and 5 picks "other" with 5 inserted.
                            add(
                                TMRowEpoxyModel(
                                    startLabel1 = getString(R.string.your_shift),
                                    endLabel1 = scheduledShiftRow.formattedTimeBlocks,
                                    startLabel2 = resources.getQuantityString(
                                        R.plurals.hours,
                                        scheduledShiftRow.totalHours,
                                        scheduledShiftRow.totalHours,
                                    ),
                                    dividerPlacement = TMRow.RowDividerPlacement.BOTTOM,
                                ).id("scheduled shift row"),
                            )
                            add(
                                TMRowEpoxyModel(
                                    startLabel1 = getString(R.string.cancel_shift),
                                    startLabel1TextAppearance = textStyle,
                                ).apply {
                                    // The id is fixed, so Epoxy keeps this row stable across
                                    // states while its style and listener change.
                                    id("shift cancellation row")
                                    // The row is only clickable while cancellation is enabled.
                                    if (scheduledShiftRow.cancellationEnabled) {
                                        clickListener = View.OnClickListener {
                                            // CancelClickEvent is an object, so every tap sends
                                            // the same instance with no data.
                                            cancelClickEvent.accept(ShiftDayEvent.CancelClickEvent)
                                        }
                                    }
                                },
                            )
                        }

                        // time block reminder
                        state.timeBlockHeaderRow?.let { timeBlockHeaderRow ->
                            add(
                                ComposeEpoxyModel(Unit, false) {
                                    // Adds a 40dp gap before the block header.
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 16.dp)
                                            .height(40.dp),
                                    )
                                }.id("minimum shift reminder space"),
                            )
                            // The when has no else branch and still compiles, so TimeBlockType has
                            // exactly these two values. minimumShift picks the plural and is
                            // inserted, in the same way as totalHours above.
                            add(
                                TMRowEpoxyModel(
                                    startLabel1 =
                                    when (timeBlockHeaderRow.type) {
                                        TimeBlockType.OPEN_HOUR -> getString(R.string.select_hours_to_add)
                                        TimeBlockType.WAITLIST_HOUR -> getString(R.string.waitlist_hours)
                                    },
                                    endLabel1 =
                                    resources.getQuantityString(
                                        R.plurals.shift_split_reminder,
                                        timeBlockHeaderRow.minimumShift,
                                        timeBlockHeaderRow.minimumShift,
                                    ),
                                ).id("minimum shift reminder row"),
                            )
                        }

                        // time blocks
                        state.timeBlockRows?.forEach { timeBlockRow ->
                            add(
                                TMRowEpoxyModel(
                                    startLabel1 = timeBlockRow.formattedTimeBlock,
                                    startLabel1TextAppearance = DesignR.style.ds_body_large_2,
                                    startImageResource =
                                    if (timeBlockRow.checked) {
                                        // Checked blocks show the selected checkbox, all others
                                        // the deselected one.
                                        CoreUiR.drawable.tm_checkbox_selected
                                    } else {
                                        CoreUiR.drawable.tm_checkbox_deselected
                                    },
                                    endLabel1 =
                                    when (timeBlockRow.type) {
                                        // Only waitlist blocks get an end label; other blocks get
                                        // empty text and appearance 0.
                                        TimeBlockType.WAITLIST_HOUR -> getString(R.string.waitlist)
                                        else -> ""
                                    },
                                    endLabel1TextAppearance =
                                    when (timeBlockRow.type) {
                                        TimeBlockType.WAITLIST_HOUR -> DesignR.style.ds_body_large_2
                                        else -> 0
                                    },
                                ).apply {
                                    // The formatted text doubles as the Epoxy id, so every block's
                                    // text must be unique within one build.
                                    id(timeBlockRow.formattedTimeBlock)
                                    clickListener = View.OnClickListener {
                                        // Sends the row exactly as rendered in this state,
                                        // including its checked flag.
                                        timeBlockClickEvent.accept(ShiftDayEvent.TimeBlockRowClickEvent(timeBlockRow))
                                    }
                                },
                            )
                        }

                        // no more time blocks available
                        state.emptyOpenHourTimeBlockRow?.let {
                            // Shown whenever the state holds this row; the row's contents are not
                            // read.
                            add(
                                TMRowEpoxyModel(
                                    startLabel1 = getString(R.string.no_more_hours_available),
                                    startLabel1TextAppearance = DesignR.style.ds_body_large_2_secondary,
                                ).id("empty open hour time block row"),
                            )
                        }
                    }
                },
                { showIDSError(it) },
            )
            .addTo(disposable)

        // Effects are one-off actions handled on the main thread; an error on the stream is shown
        // and ends this subscription.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is ShiftDayEffect.WarehouseLocationClickEffect -> {
                            // One sheet action per location; tapping it sends that location back
                            // as WarehouseLocationClickEvent.
                            val actions = effect.warehouseLocations.map { location ->
                                ActionSheet.Action(
                                    label = Label(Text.value(location.name), TextColor.ACTION),
                                    icon = null,
                                ) {
                                    warehouseLocationClickEvent
                                        .accept(ShiftDayEvent.WarehouseLocationClickEvent(location))
                                }
                            }

                            // The counts below only log and never block the sheet. One location
                            // logs the two-item warning, five log only the error, and six log both
                            // the error and the five-item warning.
                            if (actions.size > 4) {
                                // Same logger choice as in onCreate, with the same !! rule for a
                                // missing team entry.
                                val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.e(IllegalArgumentException("Shopper has more than 4 warehouse locations"))
                            }

                            val footerAction = Label(Text.fromResource(R.string.cancel))
                            val title = Label(Text.fromResource(R.string.select_a_store_location))
                            if (actions.size < 2) {
                                Log.w("Action Sheet", "Please use at least two items")
                            }
                            if (actions.size > 5) {
                                Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
                            }
                            // Shows the sheet with every built action, whatever the counts above.
                            ActionSheet(actions, title, footerAction, {}, true).show(this@ShiftDayActivity)
                        }

                        // Confirms the save with a toast, then closes the screen.
                        ShiftDayEffect.SaveClickEffect -> {
                            toast(R.string.hours_saved, R.drawable.checkmark_blue)
                            finish()
                        }

                        is ShiftDayEffect.CancelClickEffect -> {
                            // Passes the date as a date-only server string; if that screen returns
                            // RESULT_OK, shiftCancelInfoResult closes this one too.
                            shiftCancelInfoResult.launch(
                                Intent(this@ShiftDayActivity, ShiftCancellationInfoActivity::class.java)
                                    .putExtra("INTENT_SHIFT_DATE", effect.date.toStringServerFormatDateOnly()),
                            )
                        }

                        is ShiftDayEffect.WaitlistConfirmationRequestEffect -> {
                            // Asks for confirmation before saving waitlist hours; touching outside
                            // dismisses the sheet without sending anything.
                            val builder = ConfirmationSheetBuilder()
                            builder.dismissOnOutsideTouch = true
                            builder.title = Label(Text.fromResource(R.string.waitlist_confirm_title))
                            // Reuses the waitlisted message, filled with the notification period
                            // from the pending save.
                            builder.description = Label(
                                Text.value(
                                    getString(
                                        R.string.waitlisted_message,
                                        effect.save.waitlistNotificationPeriod,
                                    ),
                                ),
                            )
                            // Confirm wraps the held SaveClickEvent in WaitlistConfirmedEvent, so
                            // the save carries the same rows the user tapped on.
                            builder.confirmAction(Label(Text.fromResource(R.string.waitlist_confirm))) {
                                waitlistConfirmedClickEvent.accept(
                                    ShiftDayEvent.WaitlistConfirmedEvent(effect.save),
                                )
                            }
                            // Cancel only closes the sheet; no event is sent.
                            builder.cancelAction(Label(Text.fromResource(R.string.cancel))) {}
                            // The sheet is shown on this activity and reports back only through
                            // waitlistConfirmedClickEvent.
                            builder.build().show(this@ShiftDayActivity)
                        }
                    }
                },
                { showIDSError(it) },
            )
            .addTo(disposable)
    }
}
