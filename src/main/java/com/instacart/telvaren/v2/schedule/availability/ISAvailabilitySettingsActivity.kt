/*
 * Shows and edits the availability preferences passed in the launching intent: maximum hours per
 * day, hours per week, and whether multiple shifts per day are allowed. onCreate reads the
 * settings, binds the views and fills them through updateForm. Every user change, whether from a
 * list dialog in onClick or from the switch in onCheckedChanged, writes into the shared mSettings
 * object and then calls saveSettings. saveSettings refreshes the form, serializes the whole object
 * to a map and sends it to the availability endpoint on an IO thread, with a toast on success.
 */
package com.instacart.telvaren.v2.schedule.availability

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.communication.chat.R as ChatR
import com.instacart.shopper.core.utils.android.ext.getDrawableMutated
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.data.schedule.ISSettings
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.ISResultCompleted
import com.telvaren.coreui.R as CoreUiR

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.DecimalFormat

import javax.inject.Inject

class ISAvailabilitySettingsActivity: ISBaseActivity(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Inject
    lateinit var serializer: MoshiSerializer
    @Inject
    lateinit var availabilityRepoApi: AvailabilityRepoApiImpl

    lateinit var mSettings: ISSettings

    lateinit var mMaxHoursPerDayLayout: View
    lateinit var mMaxHoursPerDayTextView: TextView
    lateinit var mHoursPerWeekLayout: View
    lateinit var mHoursPerWeekTextView: TextView
    lateinit var mMultipleShiftsPerDaySwitch: SwitchCompat
    lateinit var dml: ISDialogManagerLifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first in onCreate, so the injected fields are set before any later step
        // uses them.
        ISApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_availability_settings)

        val extras = intent.extras
        if (extras != null) {
            // The `!!` throws if the "settings" extra exists but holds no ISSettings.
            mSettings = extras.getParcelableCompat("settings", ISSettings::class.java)!!
        }

        dml = ISDialogManagerLifecycle(this)

        supportActionBar!!.setTitle(R.string.title_preferences)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // The back arrow is tinted with the green filter from the shared color filter cache.
        val d = this.getDrawableMutated(CoreUiR.drawable.is_back_black, null, mLazyColorFilterCache.get().greenColorFilter)
        supportActionBar!!.setHomeAsUpIndicator(d)

        mMaxHoursPerDayLayout = findViewById(R.id.availability_settings_max_hours_per_day_layout)
        mMaxHoursPerDayTextView = findViewById(R.id.availability_settings_max_hours_per_day_textview)
        mHoursPerWeekLayout = findViewById(R.id.availability_settings_hours_per_week_layout)
        mHoursPerWeekTextView = findViewById(R.id.availability_settings_hours_per_week_textview)
        mMultipleShiftsPerDaySwitch = findViewById(R.id.availability_settings_multiple_shifts_per_day_switch)

        // Both rows share onClick, which branches on the view id; the switch listener is attached
        // in updateForm instead.
        mMaxHoursPerDayLayout.setOnClickListener(this)
        mHoursPerWeekLayout.setOnClickListener(this)

        updateForm()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ChatR.menu.is_chat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the split-shift flag changes, but saveSettings sends the entire settings object.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        mSettings.isAllowSplitShifts = (isChecked)
        saveSettings()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.availability_settings_max_hours_per_day_layout) {
            // "#.#" keeps at most one decimal, so 8.0 shows as "8" and 7.5 as "7.5".
            val formatter = DecimalFormat("#.#")

            // Labels keep the order of hoursPerDayOptions, so the dialog index i maps straight
            // back to option i.
            val options = Array(mSettings.hoursPerDayOptions.size, { formatter.format(mSettings.hoursPerDayOptions[it]) })

            dml.showListDialog(
                    getString(R.string.text_hours_perday),
                    options,
                    DialogInterface.OnClickListener { _, i ->
                            mSettings.hoursPerDay = mSettings.hoursPerDayOptions[i]
                            saveSettings()
                    })
        } else if (v.id == R.id.availability_settings_hours_per_week_layout) {
            // hoursPerWeekOptions maps a stored value to its label; the labels are listed, and the
            // chosen label is turned back into a value by findHoursPerWeek.
            val options = mSettings.hoursPerWeekOptions.values.toTypedArray()
            dml.showListDialog(
                    getString(R.string.text_hours_perweek),
                    options,
                    DialogInterface.OnClickListener { _, i ->
                            mSettings.hoursPerWeek = mSettings.findHoursPerWeek(options[i])
                            saveSettings()
                    })
        }
    }

    /**
     * The form is refreshed before the request, so the screen shows the new choice even if the
     * save fails; errors go to ISLogThrowableAction.
     */
    fun saveSettings() {
        updateForm()

        val map = serializer.toMap(mSettings)

        // Adding the subscription to mUiDisposables ties the request to the screen's UI
        // disposables.
        mUiDisposables.add(availabilityRepoApi
            .availabilityEndpoint
            .putAvailabilitySettings(@Suppress("UNCHECKED_CAST") (map as Map<String, Any>))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ISResultCompleted> {
                toast(getString(R.string.text_preferences_have_been_saved))
            }, ISLogThrowableAction(this))
        )
    }

    fun updateForm() {
        // The listener is detached while isChecked is set in code, so the change does not fire
        // onCheckedChanged and start another save; it is reattached right after.
        mMultipleShiftsPerDaySwitch.setOnCheckedChangeListener(null)
        mMultipleShiftsPerDaySwitch.isChecked = mSettings.isAllowSplitShifts
        mMultipleShiftsPerDaySwitch.setOnCheckedChangeListener(this)

        // A value of 0.0 counts as not chosen and shows the "choose" prompt.
        mMaxHoursPerDayTextView.text = if (mSettings.hoursPerDay == 0.0) getString(R.string.text_choose) else DecimalFormat("#.#")
                .format(mSettings.hoursPerDay)

        // If hoursPerWeek is not a key in the options map, the "choose" prompt is shown.
        mHoursPerWeekTextView.text = mSettings.hoursPerWeekOptions[mSettings.hoursPerWeek] ?: getString(R.string.text_choose)
    }

}
