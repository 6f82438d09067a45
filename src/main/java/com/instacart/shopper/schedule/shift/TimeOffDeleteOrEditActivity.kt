/*
 * Shows one time-off request and lets the shopper either edit it or cancel it. inject supplies the
 * endpoint and intent provider. onCreate then fills the delete button's labels from intent extras
 * and subscribes to two click streams, which share one CompositeDisposable that is cleared in
 * onDestroy. Edit opens the create-or-edit route for the parsed request id and closes this screen.
 * Delete asks for confirmation, calls the endpoint, and turns the call into loading, error or
 * content states that drive a spinner, an error display, or a toast followed by finish.
 */
package com.instacart.shopper.schedule.shift

import android.os.Bundle
import androidx.core.view.isVisible
import com.instacart.design.atoms.Text
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.getStringExtraOrFinish
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.dialog.ConfirmDialogViewState
import com.instacart.shopper.dialog.confirmationDialog
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.deeplinks.TimeOffCreateOrEditRoute
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ActivityTimeOffDeleteOrEditBinding
import com.instacart.shopper.schedule.models.Message
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISLce
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.LazyThreadSafetyMode

class TimeOffDeleteOrEditActivity : BaseActivity<ScheduleComponent.Parent>() {
    companion object {
        /**
         * The extra must be a string that holds a number, because requestId parses it with
         * toLongOrNull.
         */
        internal const val REQUEST_ID_INTENT_KEY = "REQUEST_ID_INTENT_KEY"
        internal const val HEADER_INTENT_KEY = "HEADER_INTENT_KEY"
        internal const val SUBHEADER_INTENT_KEY = "SUBHEADER_INTENT_KEY"

        // Falls back to -1 when the extra is missing or not a number.
        private fun TimeOffDeleteOrEditActivity.requestId(): Long {
            val requestIdExtra = intent.getStringExtra(REQUEST_ID_INTENT_KEY)
            requestIdExtra?.toLongOrNull()?.let { return it }
            val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
            // Uses the team's logger when a code owner is set, and the plain TimberLogger
            // otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // The failure is reported but not thrown, so callers still get -1 and carry on with
            // it.
            logger.a(IllegalStateException("Couldn't parse value of $REQUEST_ID_INTENT_KEY: $requestIdExtra"), null)
            return -1L
        }
    }

    /**
     * Built on first use with no locking; every access here is from onCreate or a main-thread
     * observer.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTimeOffDeleteOrEditBinding.inflate(layoutInflater) }

    lateinit var endpoint: ShiftEndpoint
    lateinit var intentProvider: IntentProvider
    /**
     * Holds both click subscriptions so that onDestroy can drop them together.
     */
    val onCreateDisposables = CompositeDisposable()

    override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
        // Builds a new schedule component from the parent; only the endpoint and the intent
        // provider are kept from it.
        val component = DaggerScheduleComponent.factory()
            .create(parent)
            .shiftComponent()
            .create(null, null, resources)
        endpoint = component.shiftEndpoint()
        intentProvider = component.intentProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Edge-to-edge is enabled before super.onCreate, so the root view is padded here to keep
        // content clear of the system bars.
        binding.root.systemBarsPadding()

        supportActionBar?.apply {
            setTitle(R.string.time_off_request)
            setIndicator(CoreUiR.drawable.is_back_black)
        }

        // Header and subheader come from the launching intent and label the delete button.
        binding.timeOffDeleteOrEditDeleteButton.startLabel1.text = getStringExtraOrFinish(HEADER_INTENT_KEY)
        binding.timeOffDeleteOrEditDeleteButton.startLabel2.text = getStringExtraOrFinish(SUBHEADER_INTENT_KEY)

        val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        binding.timeOffDeleteOrEditEditButton.clicks()
            .subscribe({
                // requestId is read at click time, so a missing or non-numeric extra opens the
                // edit route with -1.
                startActivity(intentProvider.intentFor(TimeOffCreateOrEditRoute(requestId())))
                // Finishing removes this screen, so leaving the edit screen does not return here.
                finish()
            }, { logger.w(it) })
            .addTo(onCreateDisposables)

        // Each click goes through the confirmation dialog first; with switchMap, a new click
        // replaces any dialog still pending.
        binding.timeOffDeleteOrEditDeleteButton.clicks()
            .switchMap(
                confirmationDialog {
                    ConfirmDialogViewState(
                        Text.fromResource(R.string.confirm_cancel_request),
                        confirmCopy = Text.fromResource(R.string.cancel_request),
                        cancelCopy = Text.fromResource(CoreUtilsR.string.go_back),
                    )
                }
            )
            .switchMap {
                // Emits Loading first and then Content on success. An error becomes an Error item
                // instead of ending the outer stream, so the button still works after a failed
                // delete. A new confirmation drops an in-flight delete.
                endpoint
                    .deleteTimeOffRequest(requestId())
                    .map<ISLce<ISResultData<Message>>> { ISLce.Content(it) }
                    .toObservable()
                    .startWithItem(ISLce.Loading())
                    .onErrorReturn { ISLce.Error(throwable = it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The spinner shows only for Loading, so an Error or Content item hides it again.
                binding.timeOffDeleteOrEditLoading.isVisible = it is ISLce.Loading
                (it as? ISLce.Error)?.throwable?.let { throwable -> showError(throwable) }
                (it as? ISLce.Content)?.contentPacket?.data?.let { message ->
                    toast(message.message ?: getString(R.string.request_canceled), CoreUiR.drawable.ic_checkmark_circle_green)
                    finish()
                }
            }, { onFatalError(it) })
            .addTo(onCreateDisposables)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so no subscriber touches the binding once the activity
        // is torn down.
        onCreateDisposables.dispose()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the back dispatcher, so it acts like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
