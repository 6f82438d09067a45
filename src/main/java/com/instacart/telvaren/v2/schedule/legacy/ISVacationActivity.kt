/*
 * Screen where a driver sets, changes, cancels or ends a single vacation. onCreate finds the views
 * and picks the subtitle from the driver record. It also starts with an empty ISVacation draft.
 * onStart builds and binds an ISVacationPresenter. renderContent stores the loaded container and
 * may replace the draft with the first stored vacation. The shared state in mVacation and
 * mVacationContainer drives updateViews, setButton and onClick. Date picks edit a new draft (id 0)
 * locally, while picks on a stored vacation need confirmation and are saved at once. The main
 * button confirms one of three actions: return from vacation, cancel, or save the draft.
 */
package com.instacart.telvaren.v2.schedule.legacy

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.schedule.vacation.ISVacationContainer
import com.instacart.telvaren.v2.schedule.vacation.ISVacationPresenter
import com.instacart.telvaren.v2.schedule.vacation.VacationRepoApiImpl
import com.instacart.telvaren.v2.widget.ISDatePickerDialog
import com.instacart.shopper.communication.chat.R as ChatR
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.schedule.ISVacation
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.telvaren.coreui.R as CoreUiR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Activity that handles taps on the start row, end row and main button itself through onClick.
 */
class ISVacationActivity : ISBaseActivity(), View.OnClickListener {

    @Inject
    lateinit var driverProvider: DriverProvider
    /**
     * Either the local draft or the first stored vacation. An id of 0 marks a draft that has not
     * been stored yet, and the date picker branches on it.
     */
    lateinit var mVacation: ISVacation
    /**
     * Stays null until renderContent runs. While null, the screen behaves as if the driver is not
     * on vacation and has nothing stored.
     */
    var mVacationContainer: ISVacationContainer? = null
    lateinit var mButton: Button
    lateinit var mStartLayout: View
    lateinit var mStartDateTextView: TextView
    lateinit var mEndLayout: View
    lateinit var mEndDateTextView: TextView
    lateinit var mTitleTextView: TextView
    lateinit var mVacationImageView: ImageView
    lateinit var mSubtitleTextView: TextView

    @Inject
    lateinit var vacationRepoApi: VacationRepoApiImpl

    @Inject
    lateinit var mApplication: ISApplication

    lateinit var mPresenter: ISVacationPresenter

    /**
     * Tells the date picker which of the two draft dates a pick writes to.
     */
    enum class VacationRowType(val leftTextResId: Int, val rightTextResId: Int) {
        START_DATE(R.string.text_vacation_start_left, R.string.text_vacation_start_right),
        END_DATE(R.string.text_vacation_end_left, R.string.text_vacation_end_right)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper(SystemBarForegroundColor.Dark, SystemBarForegroundColor.Dark)
        // Injection runs before super.onCreate, so driverProvider, vacationRepoApi and
        // mApplication are set before any later step reads them.
        ISApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_vacation)
        findViewById<View>(R.id.vacation_root).systemBarsPadding()

        supportActionBar!!.setTitle(R.string.title_set_vacation)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        val upArrow = ISContextExt.getDrawableMutated(
            this,
            CoreUiR.drawable.is_back_black,
            null,
            mLazyColorFilterCache.get().greenColorFilter
        )
        supportActionBar!!.setHomeAsUpIndicator(upArrow)

        mVacationImageView = findViewById(R.id.set_vacation_imageview)
        mTitleTextView = findViewById(R.id.set_vacation_title_textview)
        mStartLayout = findViewById(R.id.set_vacation_start_date_layout)
        mStartDateTextView = findViewById(R.id.set_vacation_start_date_textview)
        mEndLayout = findViewById(R.id.set_vacation_end_layout)
        mEndDateTextView = findViewById(R.id.set_vacation_end_date_textview)
        mButton = findViewById(R.id.set_vacation_button)
        mSubtitleTextView = findViewById(R.id.set_vacation_subtitle)

        mStartLayout.setOnClickListener(this)
        mEndLayout.setOnClickListener(this)
        mButton.setOnClickListener(this)

        // The subtitle text depends on whether the driver is applicable for variable wages. A
        // failure is only logged, leaving the subtitle as the layout defines it.
        mUiDisposables.add(
            driverProvider.singleDriver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isApplicableForVariableWages) {
                            mSubtitleTextView.text = mApplication.getString(R.string.text_set_vacation_dates_subtitle_fss)
                        } else {
                            mSubtitleTextView.text = mApplication.getString(R.string.text_set_vacation_dates_subtitle_iss)
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )

        // Every screen starts with an empty draft. renderContent replaces it only when a stored
        // vacation exists.
        mVacation = ISVacation()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(ChatR.menu.is_chat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()

        // The presenter is rebuilt on every start, and onStop clears its disposables, so each
        // return to the screen binds afresh. setButton runs here so the button is disabled until
        // dates or a container arrive.
        mPresenter = ISVacationPresenter(this, vacationRepoApi)
        mPresenter.bind()
        setButton()
    }

    override fun onStop() {
        super.onStop()
        // Only the presenter's subscriptions are cleared here; mUiDisposables is not touched by
        // this method.
        mPresenter.disposable.clear()
    }

    /**
     * Hides the progress dialog and stores the container. It adopts the first vacation only when
     * the list is non-empty, so with two stored vacations only the first is shown. With an empty
     * or null list the current draft, including any locally picked dates, is kept.
     */
    fun renderContent(container: ISVacationContainer) {
        dialogManagerLifecycle.dialogManager?.hideProgressDialog()
        mVacationContainer = container
        val vacations = container.vacations
        if (CollectionExt.isNotEmptyNorNull(vacations)) {
            this.mVacation = vacations!![0]
        }

        updateViews()
    }

    fun renderError(throwable: Throwable) {
        dialogManagerLifecycle.dialogManager?.hideProgressDialog()

        // The weak reference points at this activity. The error controller is called only when the
        // activity is also an ErrorView.
        val weakRef = WeakReference(this)

        TimberLogger.w(throwable)
        val context: Context? = weakRef.get()
        if (context != null && context is ErrorView) {
            ISErrorController.handleError(
                throwable,
                context
            )
        }
    }

    /**
     * The image is in colour when the driver is on vacation or has any stored vacation, and grey
     * otherwise, including before any container has loaded.
     */
    fun updateViews() {
        mVacationImageView.setImageResource(
            if (mVacationContainer != null &&
                (mVacationContainer!!.onVacation || CollectionExt.isNotEmptyNorNull(
                    mVacationContainer!!.vacations
                ))
            ) R.drawable.vacation_color else R.drawable.vacation_grey
        )

        // Title precedence: currently on vacation wins, then stored vacation dates, then the
        // default prompt to set dates.
        var resId = R.string.text_set_your_vacation_dates
        mVacationContainer?.let {
            resId = if (it.onVacation) {
                R.string.text_you_are_currently_on_vacation
            } else {
                if (CollectionExt.isNotEmptyNorNull(it.vacations))
                    R.string.text_you_have_vacation_dates_set else resId
            }
        }
        mTitleTextView.setText(resId)
        val startsAt = this.mVacation._startsAt
        // A null date shows the placeholder text. Otherwise the pattern gives weekday, month, day
        // and year in the device's default locale.
        mStartDateTextView.text = if (startsAt == null) resources.getString(R.string.text_set_date) else DateExt.toStringFormat(
            startsAt,
            "EEE, MMM d, yyyy",
            locale = Locale.getDefault()
        )
        val endsAt = this.mVacation._endsAt
        mEndDateTextView.text = if (endsAt == null) resources.getString(R.string.text_set_date) else DateExt.toStringFormat(
            endsAt,
            "EEE, MMM d, yyyy",
            locale = Locale.getDefault()
        )

        setButton()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.set_vacation_start_date_layout) {
            // The start date can be no earlier than one day from now. Its maximum is the current
            // end date, so the start cannot be moved past the end.
            val minimum = DateExt.add(Date(), Calendar.DATE, 1)
            showDatePicker(
                minimum,
                this.mVacation._endsAt,
                this.mVacation._startsAt,
                getString(R.string.text_set_startdate),
                VacationRowType.START_DATE
            )
        } else if (v.id == R.id.set_vacation_end_layout) {
            // The end date's minimum is the chosen start date, or one day from now if no start is
            // set. No maximum is passed.
            var date = this.mVacation._startsAt
            if (date == null) {
                date = DateExt.add(Date(), Calendar.DATE, 1)
            }
            showDatePicker(
                date,
                null,
                this.mVacation._endsAt,
                getString(R.string.text_set_enddate),
                VacationRowType.END_DATE
            )
        } else if (v.id == R.id.set_vacation_button) {
            val dialogManager = this.dialogManagerLifecycle.dialogManager
            // The order of checks matters. An active vacation must get the return dialog rather
            // than the cancel dialog, and both confirm into deleteVacation for mVacation.id.
            if (mVacationContainer != null && mVacationContainer!!.onVacation) {
                dialogManager?.showDialog(
                    getString(R.string.title_return_from_vacation),
                    getString(R.string.text_return_from_vacation_confirmation),
                    { _, _ -> deleteVacation() },
                    null
                )
            } else if (mVacationContainer != null && CollectionExt.isNotEmptyNorNull(
                    mVacationContainer!!.vacations
                )
            ) {
                dialogManager?.showDialog(
                    getString(R.string.title_cancel_vacation),
                    getString(R.string.text_cancel_vacation_confirmation),
                    { _, _ -> deleteVacation() },
                    null
                )
            } else if (this.mVacation._startsAt != null && this.mVacation._endsAt != null) {
                val startsAt = this.mVacation._startsAt
                val endsAt = this.mVacation._endsAt
                dialogManager?.showDialog(
                    getString(R.string.title_set_vacation),
                    getString(
                        R.string.text_set_vacation_confirmation,
                        if (startsAt == null) resources.getString(R.string.text_set_date) else DateExt.toStringFormat(
                            startsAt,
                            "EEE, MMM d, yyyy",
                            locale = Locale.getDefault()
                        ),
                        if (endsAt == null) resources.getString(R.string.text_set_date) else DateExt.toStringFormat(
                            endsAt,
                            "EEE, MMM d, yyyy",
                            locale = Locale.getDefault()
                        )
                    ),
                    { _, _ -> saveVacation() },
                    null
                )
            } else {
                // A draft with a missing date gets an error instead of a dialog.
                showError(ISErrorContent(getString(R.string.text_vacation_error)))
            }
        }
    }

    fun setButton() {
        // The label defaults to setting dates. It changes to return or cancel once a container
        // shows an active or stored vacation.
        var resId = R.string.text_set_vacation_dates
        var enabled = true
        // The button is disabled only when the driver is not on vacation, no vacation is stored and
        // one of the two dates is still missing.
        if (mVacationContainer != null && (mVacationContainer!!.onVacation || CollectionExt.isNotEmptyNorNull(
                mVacationContainer!!.vacations
            ))
        ) {
            resId = if (mVacationContainer!!.onVacation)
                R.string.text_return_from_vacation
            else
                R.string.text_cancel_vacation_dates
        } else if (this.mVacation._startsAt == null || this.mVacation._endsAt == null) {
            enabled = false
        }
        mButton.setText(resId)
        mButton.setEnabled(enabled)
    }

    fun showDatePicker(
        minDate: Date,
        maxDate: Date?,
        selectedDate: Date?,
        title: String,
        rowType: VacationRowType
    ) {
        // No picker is shown once the activity is finishing.
        if (isFinishing) {
            return
        }
        // The calendar first holds minDate to build the dialog, then moves to selectedDate if one
        // exists. The picker therefore opens on the current value, or on the minimum when nothing
        // is set.
        val cal = Calendar.getInstance()
        cal.time = minDate
        val datePickerDialog = ISDatePickerDialog(this, CoreUiR.style.ISTheme_Dialog,
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val selectedCalendar = Calendar.getInstance()
                // Only year, month and day are set, so the resulting Date keeps the current time
                // of day.
                selectedCalendar.set(year, month, day)
                val selectedDate1 = selectedCalendar.time
                // A new vacation is only edited locally; an existing one is saved after confirmation.
                if (this@ISVacationActivity.mVacation.id == 0L) {
                    when (rowType) {
                        ISVacationActivity.VacationRowType.START_DATE -> this@ISVacationActivity.mVacation._startsAt = selectedDate1
                        ISVacationActivity.VacationRowType.END_DATE -> this@ISVacationActivity.mVacation._endsAt = selectedDate1
                    }
                    this@ISVacationActivity.updateViews()
                } else if (this@ISVacationActivity.mVacation._startsAt != null && this@ISVacationActivity.mVacation._endsAt != null) {
                    dialogManagerLifecycle.dialogManager?.showDialog(
                        getString(R.string.title_change_vacation),
                        getString(R.string.text_modify_vacation_confirmation),
                        { dialog, which ->
                            when (rowType) {
                                ISVacationActivity.VacationRowType.START_DATE -> this@ISVacationActivity.mVacation._startsAt = selectedDate1
                                ISVacationActivity.VacationRowType.END_DATE -> this@ISVacationActivity.mVacation._endsAt = selectedDate1
                            }
                            this@ISVacationActivity.saveVacation()
                        },
                        DialogInterface.OnClickListener { _, _ -> this@ISVacationActivity.updateViews() })
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        )
        // The bounds are applied to the picker before updateDate moves it to the selected date.
        datePickerDialog.datePicker.minDate = minDate.time
        if (maxDate != null) {
            datePickerDialog.datePicker.maxDate = maxDate.time
        }
        if (selectedDate != null) {
            cal.setTime(selectedDate)
        }
        datePickerDialog.datePicker.updateDate(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.setTitle(title)
        datePickerDialog.show()
    }

    /**
     * Deletes the vacation with mVacation.id on the io scheduler and handles the result on the
     * main thread. The progress dialog shows on subscribe and is hidden in doFinally on both
     * success and error. Success shows a toast and closes the screen, while an error goes to the
     * error controller.
     */
    fun deleteVacation() {
        mUiDisposables.add(vacationRepoApi.vacationsEndpoint.deleteVacation(mVacation.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                dialogManagerLifecycle.dialogManager?.showProgressDialog()
            }
            .doFinally {
                dialogManagerLifecycle.dialogManager?.hideProgressDialog()
            }
            .subscribe(
                Action {
                    ISActivityExt.toast(
                        this,
                        getString(R.string.text_vacation_canceled)
                    )
                    finish()
                },
                Consumer { throwable -> ISErrorController.handleError(throwable, this) })
        )
    }

    fun saveVacation() {
        // Both dates are required before anything is sent. Otherwise the same error as the main
        // button's fallback is shown.
        if (mVacation._startsAt == null || mVacation._endsAt == null) {
            showError(ISErrorContent(getString(R.string.text_vacation_error)))
            return
        }
        // The draft goes to the presenter's createOrUpdateVacation; this activity does not handle
        // the result itself.
        mPresenter.createOrUpdateVacation(mVacation)
    }
}
