/*
 * Shows a vertical list of zones and returns the one the shopper picks to the calling activity. On
 * create, one load event and every adapter click are merged into a single stream for the view
 * model. The load event carries the current zone id from the launching intent. State emissions
 * refresh the list. A zone-selected effect sets RESULT_OK with the chosen id and finishes the
 * activity. All three subscriptions share one CompositeDisposable tied to ON_DESTROY, and stream
 * errors go to the team logger.
 */
package com.instacart.shopper.best.times.zoneselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.best.times.BestTimesComponent
import com.instacart.shopper.best.times.BestTimesModule
import com.instacart.shopper.best.times.impl.databinding.IsActivityBestTimesZonesBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_best_timesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R
import com.telvaren.coreui.extensions.ISActionBarExt
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class BestTimesZonesActivity : BaseActivity<BestTimesComponent.Parent>() {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<BestTimesZonesVM>

    /**
     * The factory is read through the lambda, so vmFactory must be injected before viewModel is
     * first touched.
     */
    private val viewModel: BestTimesZonesVM by ViewModelDelegate(BestTimesZonesVM::class.java, { vmFactory }, false)
    private val zoneSelectionAdapter = ZoneSelectionAdapter()

    private val disposable = CompositeDisposable()

    init {
        // Registered in init so the composite is already bound to ON_DESTROY before onCreate adds
        // any subscription.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    /**
     * Inflated on first access in onCreate; NONE skips locking, so it is used from the main thread
     * only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        IsActivityBestTimesZonesBinding.inflate(layoutInflater)
    }

    override fun inject(savedInstanceState: Bundle?, overrides: BestTimesComponent.Parent) {
        overrides.bestTimesComponent().create(BestTimesModule()).injectBestTimesZonesActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)
        // Pads the root so content drawn edge-to-edge stays clear of the status and navigation
        // bars.
        binding.rootView.systemBarsPadding()

        supportActionBar?.let {
            ISActionBarExt.setIndicator(
                it,
                R.drawable.is_back_black,
                displayShowTitleEnabled = false
            )
        }

        val inputs = binding.bestTimesZones
        inputs.adapter = zoneSelectionAdapter
        inputs.layoutManager = LinearLayoutManager(inputs.context, RecyclerView.VERTICAL, false)

        // Emits once on subscribe; a missing current_zone_id extra falls back to 0.
        val loadEventSource = Observable.just<BestTimesZonesEvent>(
            BestTimesZonesEvent.LoadEvent(currentZoneId = intent.getLongExtra("current_zone_id", 0))
        )

        // The when has one branch because ClickEvent has a single subtype here; each tap maps to a
        // selection event with that zone id.
        val adapterSource = zoneSelectionAdapter.clickRelay.map {
            when (it) {
                is ZoneSelectionAdapter.ClickEvent.SelectedZone -> BestTimesZonesEvent.ZoneSelectedEvent(
                    selectedZoneId = it.zoneId
                )
            }
        }

        // Logger of this module's code owner team, or the default Timber logger
        val team = Codeowner_sharedshopper_best_timesimpl.CODEOWNER
        // The !! throws if a non-null team has no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Merge delivers the load event first, then clicks as they come; an error ends the input
        // stream and is only logged.
        disposable += Observable.merge(loadEventSource, adapterSource)
            .subscribe(viewModel::processInput) { logger.e(it) }

        // Switched to the main thread because render updates the RecyclerView adapter.
        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::render, ::error)

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onEffect, ::error)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar Up button goes through the back dispatcher, so any registered back
                // callbacks run as they would for the system back key.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun render(state: BestTimesZonesState) {
        // Each state replaces the shown list with state.items; loading and error are not rendered
        // here.
        zoneSelectionAdapter.submitList(state.items)
    }

    private fun onEffect(effect: BestTimesZonesEffect) {
        when (effect) {
            is BestTimesZonesEffect.ZoneSelectedEffect -> {
                val resultIntent = Intent().apply {
                    putExtra("selected_zone_id", effect.selectedZoneId)
                }
                // The result must be set before finish so the caller gets RESULT_OK and
                // selected_zone_id.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * Shared error handler for the state and effect streams, logged with a fixed message.
     */
    private fun error(e: Throwable) {
        val team = Codeowner_sharedshopper_best_timesimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e, "Unexpected BestTimesZonesVM error")
    }

    companion object
}
