package com.instacart.shopper.batch_accept_iss.picking

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.batch.accept.iss.impl.databinding.IsActivityBatchAcceptPickingBinding
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSEffectHandler
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSEvent
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSState
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent
import com.instacart.shopper.batch_accept_iss.picking.epoxy.BatchAcceptPickingEpoxyController
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_accept_issimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class BatchAcceptPickingActivity : BaseActivity<BatchAcceptISSComponent.Parent>(),
    BatchAcceptTakeoverDisabledActivity, Trackable {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IsActivityBatchAcceptPickingBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<BatchAcceptPickingVM>
    /**
     * The factory is passed as a lambda so the lateinit field is read only after injection.
     */
    private val viewModel: BatchAcceptPickingVM by ViewModelDelegate(BatchAcceptPickingVM::class.java, { vmFactory }, false)

    private val disposable = CompositeDisposable()
    /**
     * PublishRelay keeps no history, so events accepted before the merge below subscribes are
     * dropped. The controller and the Dagger component share this relay.
     */
    private val events = PublishRelay.create<BatchAcceptISSEvent>()
    private val controller: BatchAcceptPickingEpoxyController by lazy {
        BatchAcceptPickingEpoxyController(
            this,
            events
        )
    }
    private lateinit var menuItemDecline: MenuItem

    @Inject
    lateinit var effectHandler: BatchAcceptISSEffectHandler

    @Inject
    lateinit var analyticsApi: AnalyticsApi

    override fun inject(savedInstanceState: Bundle?, injector: BatchAcceptISSComponent.Parent) {
        // The batch id extra may arrive either as a Long or as a numeric String.
        val batchId = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
        DaggerBatchAcceptISSComponent.factory()
            .create(this, injector, events, batchId)
            .inject(this)
    }

    init {
        // Registered in init so the disposable is cleared on ON_DESTROY whatever happens in
        // onCreate.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
        // An empty callback consumes every back press, so the system back gesture never leaves
        // this screen.
        onBackPressedDispatcher.addCallback(this) {}
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent(
            "epi.batch_accept_picking",
            screenName,
            mapOf("batch_id" to (intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L))
        )
    }

    private fun error(throwable: Throwable) {
        val team = Codeowner_sharedshopper_batch_accept_issimpl.CODEOWNER
        // A non-null owner must have an entry in teamTimberLoggers, or this throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable, "Unexpected VM error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        binding.isBatchAcceptPickingTopBar.apply {
            setCollapsed(true)
            setLiftOnScroll(true)
            // Hidden until a state supplies a decline button or a pause icon.
            menuItemDecline = addMenuItem(R.string.is_take_break).setVisible(false)
        }
        binding.isBatchAcceptPickingRecycler.setAdapter(controller.adapter)
        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any state other than Picking throws here. RxJava then ends this subscription and
                // passes the exception to error().
                val viewState = it as BatchAcceptISSState.Picking
                binding.isBatchAcceptPickingTopBar.setTitle(viewState.warehouseName)
                binding.isBatchAcceptPickingPrimaryBtn.setButtonText(resources.getString(
                    R.string.is_accept_format,
                    "${viewState.secondsLeftToAccept / 60}:${viewState.secondsOnlyLabel}"
                ))
                binding.isBatchAcceptPickingPrimaryBtn.setLoading(viewState.loading)

                viewState.declineBtn?.let { declineBtn ->
                    menuItemDecline.isVisible = true
                    menuItemDecline.title = declineBtn.text
                    menuItemDecline.setOnMenuItemClickListener {
                        events.accept(
                            BatchAcceptISSEvent.DeclineBatch(
                                declineBtn.type,
                                true
                            )
                        )
                        // Returning true marks the click as handled.
                        true
                    }
                }

                // This uses the same menu item as the decline button. When both are present, the
                // pause title, icon and listener replace the decline ones because this runs later.
                viewState.pauseIcon?.let { pauseIcon ->
                    menuItemDecline.isVisible = true
                    menuItemDecline.title = pauseIcon.title
                    menuItemDecline.apply {
                        setIcon(com.instacart.shopper.picking.view.R.drawable.is_pause);
                        setOnMenuItemClickListener {
                            events.accept(
                                BatchAcceptISSEvent.StartActivityForDeepLinkAndFinish(
                                    pauseIcon
                                )
                            )
                            true
                        }
                    }
                }

                controller.setData(viewState.rows)
            }, {
                error(it)
            })

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(effectHandler::trigger, {
                error(it)
            })

        disposable += Observable.mergeArray(
            events,
            binding.isBatchAcceptPickingPrimaryBtn.clicks()
                .map {
                    BatchAcceptISSEvent.TransitionBatch(false)
                },
        ).subscribe({
            viewModel.processInput(it)
        }, {
            error(it)
        })

        // This relay is already merged into the stream above, so the view model gets ScreenLoad
        // once, after the subscription exists.
        events.accept(BatchAcceptISSEvent.ScreenLoad())
    }
}
