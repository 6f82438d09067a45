/*
 * Shows a two-column grid of waitlist hours for one shift day, zone and role, driven by a view
 * model that turns a stream of UI events into screen states. inject copies the needed dependencies
 * out of the app component, and onCreate sets up the toolbar and grid. Each onResume reads and
 * checks the intent extras, then gets the view model through a factory. It merges load,
 * item-click, save and error-acknowledged events into one stream and draws every resulting state
 * onto the dialogs, list and titles, or finishes.
 */
package com.instacart.telvaren.v2.schedule

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.instacart.telvaren.databinding.IsActivitySelectWaitlistHoursBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.getDrawableMutated
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.log.TimberLogger
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import dagger.Lazy
import dagger.internal.DoubleCheck
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Date
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.core.utils.android.R as UtilsR
import com.telvaren.coreui.R as CoreUiR

class ISSelectWaitlistHoursActivity : ISBaseActivity() {

    /**
     * Set in inject and handed to the view model factory in onResume.
     */
    lateinit var pickupHoursApi: PickupHoursApiImpl
    /**
     * Read in onCreate to tint the back arrow, so it must be set by inject before then.
     */
    lateinit var lazyColorFilterCache: Lazy<ISColorFilterCache>

    /**
     * Inflated on first access, which happens in onCreate; NONE skips locking because only the
     * main thread touches it.
     */
    private val binding: IsActivitySelectWaitlistHoursBinding by lazy(LazyThreadSafetyMode.NONE) { IsActivitySelectWaitlistHoursBinding.inflate(layoutInflater) }
    /**
     * One adapter lives for the whole activity; its click listener is replaced on each onResume so
     * clicks feed the newest relay.
     */
    private val adapter = ISSelectWaitlistHoursAdapter(DiffCallback)

    override fun inject(savedInstanceState: Bundle?, application: ApplicationParent) {
        // The cast to the concrete component exposes its provider fields; any other component type
        // throws ClassCastException here.
        val component = application.selectWaitlistHoursComponent().iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        analyticsApi = component.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
        demoModeApi = component.demoModeApiImplProvider.get()
        featureApi = component.iSFeatureApiImpl()
        driverRepoApi = component.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
        communicationRepo = component.communicationRepoImplProvider.get()
        // DoubleCheck.lazy calls the provider at most once per Lazy, on the first get(); this Lazy
        // and lazyColorFilterCache wrap the provider separately.
        mLazyColorFilterCache = DoubleCheck.lazy(dagger.internal.Provider { component.iSColorFilterCacheImplProvider.get() })
        batchRepoLazy = DoubleCheck.lazy(dagger.internal.Provider { component.iSBatchRepoApiImplProvider.get() })
        intentProvider = component.intentProvider()
        chatController = component.chatControllerImpl()
        pickupHoursApi = component.pickupHoursApiImpl()
        lazyColorFilterCache = DoubleCheck.lazy(dagger.internal.Provider { component.iSColorFilterCacheImplProvider.get() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarPrimaryLayout.isToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val backDrawable = getDrawableMutated(CoreUiR.drawable.is_back_black, null, lazyColorFilterCache.get().greenColorFilter)
        supportActionBar?.setHomeAsUpIndicator(backDrawable)
        supportActionBar?.title = null

        // Two spans per row give the two-column grid.
        binding.isSelectWaitlistHoursList.layoutManager = GridLayoutManager(this, 2)
        binding.isSelectWaitlistHoursList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // API 33+ uses the typed getSerializable, older versions the deprecated one; a missing key
        // or a non-Date value both end as null.
        val intentDate = intent?.extras?.let { extras ->
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable("shift_day", Date::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("shift_day")
            }
            serializable as? Date
        }
        // getLong returns 0 for a missing key, so the 0L fallback only applies when there are no
        // extras; this id is not validated below.
        val intentWarehouseLocationId = intent?.extras?.getLong("warehouse_location_id") ?: 0L
        // Null only when extras are absent; a missing zone_id key yields 0, which is why the check
        // below also rejects 0L.
        val intentZoneId = intent?.extras?.getLong("zone_id")
        val intentRoleKey = intent?.extras?.getString("role_key")

        // Example: extras with shift_day and role_key but no zone_id give zoneId 0, so the screen
        // logs, toasts and closes.
        if (intentDate == null || intentZoneId == null || intentZoneId == 0L || intentRoleKey == null) {
            val error = IllegalArgumentException("One of the intent properties is null: day $intentDate warehouseLocationId $intentWarehouseLocationId zoneId $intentZoneId roleKey $intentRoleKey")
            TimberLogger.e(error)
            toast(ErrorsR.string.error_unknown)
            finish()
            return
        }

        val factory = ISWaitlistVmFactory(
                applicationContext as Application,
                pickupHoursApi,
                intentWarehouseLocationId,
                intentZoneId,
                intentRoleKey,
                intentDate)
        // The provider returns the existing view model for this activity if there is one, so the
        // factory only builds it the first time.
        val viewModel: ISSelectWaitlistHoursVM = ViewModelProvider(this, factory)[ISSelectWaitlistHoursVM::class.java]
        val uiEvents = PublishRelay.create<ISSelectWaitlistHoursItemClickEvent>()
        adapter.onClickListener = { item -> uiEvents.accept(ISSelectWaitlistHoursItemClickEvent(item)) }
        // just emits once per subscription, so every onResume asks the view model to load again.
        val onLoad = Observable.just(ISSelectWaitlistHoursLoadEvent)
        val onErrorAcknowledged = PublishRelay.create<ISSelectWaitlistHoursErrorAcknowledgedEvent>()
        val allUiEvents = Observable.mergeArray(
                onLoad,
                onErrorAcknowledged,
                uiEvents,
                binding.isSelectWaitlistHoursSaveButton.clicks().map { ISSelectWaitlistHoursSaveEvent }
        )

        // UI events become results, results become states; observeOn moves view updates onto the
        // main thread.
        viewModel.render(viewModel.toResults(allUiEvents))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appState ->
                    if (appState.showLoading) {
                        dialogManagerLifecycle.dialogManager?.showProgressDialog()
                    } else {
                        dialogManagerLifecycle.dialogManager?.hideProgressDialog()
                    }
                    val error = appState.error
                    // Every state that carries an error opens a dialog; tapping OK sends the
                    // acknowledged event back into the same stream.
                    if (error != null) {
                        dialogManagerLifecycle.dialogManager?.showDialogOkOnly(
                                error.title(resources),
                                error.message(resources),
                                getString(UtilsR.string.ok),
                                DialogInterface.OnClickListener { _, _ -> onErrorAcknowledged.accept(ISSelectWaitlistHoursErrorAcknowledgedEvent) },
                                true)
                    }
                    // A null item list leaves the adapter's current list untouched.
                    appState.items?.let {
                        adapter.submitList(it)
                    }
                    binding.isSelectWaitlistHoursTitle.text = appState.title
                    binding.isSelectWaitlistHoursSubtitle.text = appState.subtitle
                    // The view model signals completion through the state, for example after a
                    // save.
                    if (appState.finish) {
                        this.finish()
                    }
                }, { throwable ->
                    // Log the failure and let the screen show it if it can display errors
                    val contextReference = WeakReference<Context>(this)
                    // An error ends this subscription, so no later events are handled until the
                    // next onResume subscribes again.
                    TimberLogger.w(throwable)
                    val context = contextReference.get()
                    // The error is only handed to ISErrorController when the activity implements
                    // ErrorView; otherwise it is only logged.
                    if (context is ErrorView) {
                        ISErrorController.handleError(throwable, context)
                    }
                }).addTo(mUiDisposables)
    }
}
