/*
 * Collects how many units of a scanned item were found and returns that count to the caller. It
 * reads the customer name, barcode and ordered quantity from the intent. It builds the Dagger
 * subcomponent from them and injects the view model factory. On create it renders the Compose
 * screen from the view model's state stream and sends screen input to processInput. It listens for
 * effects, and a Next effect sets an OK result and finishes.
 */
package com.instacart.shopper.automate.picking.item.quantity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_pickingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class QuantityFoundActivity : BaseActivity<QuantityFoundComponent.Parent>() {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<QuantityFoundVM>

    /**
     * The factory is read through a lambda, so inject must have set the lateinit vmFactory before
     * the view model is first accessed; otherwise the field access throws.
     */
    private val viewModel: QuantityFoundVM by ViewModelDelegate(QuantityFoundVM::class.java, { vmFactory }, false)
    /**
     * Registers the bag with LifecycleDisposable for ON_DESTROY; the effect subscription below is
     * added to it.
     */
    private val disposables = CompositeDisposable().apply { LifecycleDisposable(this@QuantityFoundActivity, Lifecycle.Event.ON_DESTROY, this) }

    override fun inject(savedInstanceState: Bundle?, parent: QuantityFoundComponent.Parent) {
        val customerName = intent.getStringExtra("customer_name")!!
        val barcode = intent.extras?.getParcelableCompat("barcode", ScannedBarcode::class.java)!!
        val quantity = intent.getIntExtra("ordered_quantity", -1)
        parent.quantityFoundComponent().create(customerName, barcode, quantity).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            setContent {
                // The initial state repeats the intent values with foundQuantity 0, so the screen
                // can render before viewState first emits. Stream errors go to showIDSError.
                QuantityFoundScreen(
                    state = viewModel.viewState.subscribeAsState(
                        initial = QuantityFoundState(
                            orderedQuantity = intent.getIntExtra("ordered_quantity", -1),
                            foundQuantity = 0,
                            barcode = intent.extras?.getParcelableCompat("barcode", ScannedBarcode::class.java)!!,
                            customerName = intent.getStringExtra("customer_name")!!
                        ),
                        onError = { showIDSError(it) }
                    ).value,
                    eventConsumer = viewModel::processInput
                )
            }
            // Errors go to the code owner's team logger, or the default logger when no team is set
            val team: Team? = Codeowner_sharedshopper_automate_pickingimpl.CODEOWNER
            // The !! throws if teamTimberLoggers has no entry for the team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Effects are handled on the main thread because setResult and finish act on the
            // activity.
            viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
                val result = Intent()
                when (effect) {
                    is QuantityFoundEffect.Next -> {
                        // For example, Next(barcode, 3) returns found_quantity 3 with the barcode
                        // under RESULT_OK.
                        setResult(RESULT_OK, result
                            .putExtra("barcode", effect.barcode)
                            .putExtra("found_quantity", effect.found)
                        )
                        finish()
                    }
                }
            }, { logger.e(it) }).also(disposables::add)
        }
    }

    companion object
}
