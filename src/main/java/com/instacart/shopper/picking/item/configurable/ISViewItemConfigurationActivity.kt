/*
 * Shows an order item's unit configurations as a flat scrolling list. inject reads the order item
 * id from the intent and builds the view model factory. onCreate sets up the toolbar and adapter,
 * subscribes to the view model's state and then sends one LoadEvent. Each state is flattened into
 * list models and replaces the adapter's contents. Errors from either stream are logged and, when
 * the activity is an ErrorView, passed to the error controller. Both subscriptions share one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.instacart.shopper.picking.item.configurable

import android.content.Context
import android.os.Bundle
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.picking.item.configurable.listmodels.ISConfigurableItemComponentListModel
import com.instacart.shopper.picking.item.configurable.listmodels.ISConfigurableItemDivListModel
import com.instacart.shopper.picking.item.configurable.listmodels.ISConfigurableItemListModel
import com.instacart.shopper.picking.item.configurable.listmodels.ISConfigurableItemSpacerListModel
import com.instacart.shopper.picking.item.impl.R
import com.instacart.shopper.picking.item.impl.databinding.IsActivityViewItemConfigurationBinding
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.dynamicadapter.ISDynamicRecyclerAdapter
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class ISViewItemConfigurationActivity : BaseActivity<ISViewItemConfigurationComponent.Parent>() {

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IsActivityViewItemConfigurationBinding.inflate(layoutInflater) }

    private val disposable = CompositeDisposable()

    /**
     * Must be assigned in inject before viewModel is first read, because the delegate's lambda
     * reads it and a lateinit read before assignment throws.
     */
    internal lateinit var vmFactory: ISViewModelFactory<ISViewItemConfigurationVM>

    private val viewModel: ISViewItemConfigurationVM by ViewModelDelegate(
        ISViewItemConfigurationVM::class.java,
        { vmFactory },
        false
    )

    private val calculator = ISConfigurableItemListCalculator()

    private val adapter = ISDynamicRecyclerAdapter()

    override fun inject(savedInstance: Bundle?, parent: ISViewItemConfigurationComponent.Parent) {
        val componentFactory = parent.viewItemConfigurationComponent()
        // Accepts the id as a Long extra or as a numeric String, so "42" becomes 42L. A missing or
        // non-numeric value becomes -1L.
        val orderItemId = intent.extras?.get("order_item_id") as? Long
            ?: intent.extras?.get("order_item_id")?.let { it as? String }?.toLongOrNull() ?: -1L
        val appComponent = componentFactory.iSAppComponentImpl
        val vmProvider = DaggerISAppComponent.ISViewItemConfigurationComponentImpl(appComponent, orderItemId)
            .iSViewItemConfigurationVMProvider
        vmFactory = ISViewModelFactory(vmProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.systemBarsPadding()

        setSupportActionBar(binding.isViewItemConfigurationToolbar)

        supportActionBar?.apply {
            setIndicator(CoreUiR.drawable.ic_close_black_24dp)
            setTitle(R.string.text_item_details)
        }

        binding.isViewItemConfigurationToolbar.setNavigationOnClickListener { finish() }

        binding.isItemConfigurationContent.adapter = adapter

        // This subscription is made before LoadEvent is sent below, so the state produced by the
        // load reaches it.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                adapter.replace(ArrayList(buildList {
                    // A state with no order item, or with null unitConfigurations, replaces the
                    // list with an empty one.
                    val orderItem = state.orderItem
                    if (orderItem != null) {
                        val unitConfigurations = orderItem.unitConfigurations
                        // For each unit, the list gets a header, a divider, one row per component
                        // and a spacer unless it is the last unit. For example, units with 2 and 1
                        // components give header, div, comp, comp, spacer, header, div, comp.
                        unitConfigurations?.forEachIndexed { index, unitConfiguration ->
                            add(ISConfigurableItemListModel(orderItem, index))
                            add(ISConfigurableItemDivListModel())
                            val componentConfigurations = unitConfiguration.componentConfigurations ?: emptyList()
                            for (componentConfiguration in componentConfigurations) {
                                // A null option name is shown as an empty row, not skipped.
                                add(ISConfigurableItemComponentListModel(componentConfiguration.configOptionItemName ?: ""))
                            }
                            // Separate consecutive units, but not after the last one
                            if (index != unitConfigurations.size - 1) {
                                add(ISConfigurableItemSpacerListModel())
                            }
                        }
                    }
                }))
            }, { e ->
                val reference = WeakReference<Context>(this)
                TimberLogger.w(e)
                val context = reference.get()
                // The error is only shown when the activity implements ErrorView. Otherwise it is
                // just logged.
                if (context is ErrorView) {
                    ISErrorController.handleError(e, context)
                }
            })
            .addTo(disposable)

        // just emits once, so the load is requested once per onCreate, including after recreation.
        Observable.just(ISViewItemConfigurationEvent.LoadEvent)
            .subscribe(viewModel::processInput) { e ->
                val reference = WeakReference<Context>(this)
                TimberLogger.w(e)
                val context = reference.get()
                if (context is ErrorView) {
                    ISErrorController.handleError(e, context)
                }
            }
            .addTo(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear disposes both subscriptions, so no state or error callbacks reach the destroyed
        // activity.
        disposable.clear()
    }

    companion object
}
