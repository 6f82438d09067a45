/*
 * Hosts the report-issue screen. It reads the batch, order delivery and reason type from the
 * launching intent, builds the view-model factory from them, and wires the view model to an Epoxy
 * list and a submit button. Input flows one way: a one-off screen-load event, events the list
 * controller pushes into the shared relay, and button clicks are merged and passed to
 * processInput. Output comes back as view states, which set the button and list rows, and as
 * effects, which finish the screen or route elsewhere. vmFactory is lateinit, so inject must have
 * run before the view model is first read.
 */
package com.instacart.shopper.picking.reportissue

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_reportissueimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.picking.reportissue.impl.databinding.ActivityReportIssueBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign

internal class ReportIssueActivity : BaseActivity<ReportIssueComponent.Parent>() {

    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when the view
     * model is first accessed.
     */
    private val viewModel: ReportIssueVM by ViewModelDelegate(ReportIssueVM::class.java, { vmFactory }, false)

    /**
     * NONE skips locking; the binding is inflated on first use, which is setContentView in
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityReportIssueBinding.inflate(layoutInflater) }
    /**
     * Shared with the controller so list rows can emit events; a relay never sends error or
     * complete, so it cannot end the merged input stream.
     */
    private val events: PublishRelay<ReportIssueEvent> = PublishRelay.create()
    /**
     * Handed to LifecycleDisposable with ON_DESTROY, so every subscription added below is disposed
     * when the activity is destroyed.
     */
    private val disposable: CompositeDisposable =
        CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    private lateinit var vmFactory: ISViewModelFactory<ReportIssueVM>
    private lateinit var intentProvider: IntentProvider
    private val controller = ReportIssueEpoxyController(events)

    override fun inject(b: Bundle?, parent: ReportIssueComponent.Parent) {
        // Extras may hold a Long or a numeric String, e.g. "42" gives 42L; a missing or unparsable
        // value such as "abc" falls back to -1L.
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // Parsed the same way as batchId, with -1L standing for "no order delivery".
        val orderDeliveryId = (intent.extras?.get("order_delivery_id") as? Long)
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        // A -1 order delivery id is passed as null, while batchId passes through unchanged;
        // reason_type must be present and match a ReportIssueType name exactly, or valueOf or !!
        // throws during injection.
        vmFactory = DaggerReportIssueComponent.factory()
            .create(
                parent,
                batchId,
                if (orderDeliveryId != -1L) orderDeliveryId else null,
                ReportIssueType.valueOf(intent.getStringExtra("reason_type")!!),
            )
            .factory()
        // Used later to turn a RouteTo effect's route into an intent.
        intentProvider = parent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // Edge-to-edge is enabled before the content is set, then the root is padded so the
            // content clears the system bars and the keyboard.
            enableEdgeToEdgeShopper()
            setContentView(binding.root)
            binding.root.systemBarsPaddingWithImePadding()

            binding.isReportIssueRecycler.setController(controller)

            binding.isReportIssueToolbar.apply {
                navigationIcon = Icons.Close
                setNavigationOnClickListener {
                    // Going through the dispatcher lets any registered back callbacks handle the
                    // close icon too.
                    onBackPressedDispatcher.onBackPressed()
                }
                setTitle(R.string.is_reportIssue_title)
            }

            // Observed on the main thread because each state touches views; an error is shown to
            // the user and ends this subscription.
            viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        binding.isReportIssueButton.apply {
                            buttonText = resources.getString(it.buttonResId)
                            isEnabled = it.buttonEnabled
                        }
                        controller.setData(it.items)
                    },
                    { showIDSError(it) }
                )
                .addTo(disposable)

            viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            is ReportIssueEffect.Finish -> {
                                // Finish reports RESULT_OK to the caller before closing.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                            is ReportIssueEffect.RouteTo -> {
                                startActivity(intentProvider.intentFor(it.route))
                                // Finishing after starting the route keeps this screen off the
                                // back stack behind the new one.
                                finish()
                            }
                        }
                    },
                    { showIDSError(it) }
                )
                .addTo(disposable)

            // Input errors go to the code owner's logger, or the default one when there is none.
            val team = Codeowner_sharedshopper_picking_reportissueimpl.CODEOWNER
            // The !! throws if a code owner is set but has no entry in teamTimberLoggers.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            // ScreenLoad is emitted as soon as this subscribes, so the view model loads once per
            // onCreate; an error is only logged, and it ends the whole input stream.
            disposable += Observable.mergeArray(
                Observable.just(ReportIssueEvent.ScreenLoad()),
                events,
                binding.isReportIssueButton.clicks()
                    .map { ReportIssueEvent.SubmitForm() }
            ).subscribe(
                viewModel::processInput,
                { logger.w(it) }
            )

            controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Keeps the newest row in view: with 5 items after an insert, it scrolls to
                    // position 4; it does nothing when no layout manager is set.
                    binding.isReportIssueRecycler.layoutManager?.scrollToPosition(controller.adapter.itemCount - 1)
                }
            })
        }
    }


}
