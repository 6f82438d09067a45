/*
 * Shows the digital scales education screen and reports the shopper's choice back to the caller as
 * an activity result. inject reads the batch id from the launch intent and builds a subcomponent
 * that fills vmFactory, which the lazily created view model needs. After creation, the Compose
 * scaffold sends user input to the view model. View effects coming back set the result and finish
 * the activity.
 */
package com.instacart.shopper.picking.digital.scales

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_digital_scalesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class DigitalScalesEducationActivity : BaseActivity<DigitalScalesEducationComponent.Parent>() {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<DigitalScalesEducationVM>

    /**
     * Resolved lazily through a lambda, so vmFactory is read only after inject has set it.
     */
    private val viewModel: DigitalScalesEducationVM by ViewModelDelegate(
        DigitalScalesEducationVM::class.java,
        { vmFactory },
        false
    )

    private val disposables = CompositeDisposable()

    init {
        // Set up at construction, so the container is handed over with ON_DESTROY before onCreate
        // adds any subscription.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(bundle: Bundle?, component: DigitalScalesEducationComponent.Parent) {
        // The batch id may arrive either as a Long or as a numeric String.
        val batchId = with(intent) {
            // A missing extra or a String that does not parse both fall back to -1L; for example
            // "42" gives 42 and "abc" gives -1.
            when (val id = extras?.get("batch_id")) {
                is Long -> id
                is String -> id.toLongOrNull() ?: -1L
                else -> -1L
            }
        }
        component.digitalScalesEducationComponent()
            .create(batchId)
            .inject(this)
    }

    override fun lifecycleObserver() = onCreateObserver {
        setContent {
            // The view_type extra must match an enum constant name exactly; when it is absent,
            // ORIENTATION is shown.
            val type =
                intent.getStringExtra("view_type")
                    ?.let { DigitalScalesEducationViewType.valueOf(it) }
                    ?: DigitalScalesEducationViewType.ORIENTATION
            DigitalScalesEducationScaffold(type, viewModel::processInput)
        }

        val team: Team? = Codeowner_sharedshopper_picking_digital_scalesimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because the handlers set the result and finish
        // the activity.
        val disposable = viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = logger::e,
                onNext = {
                    when (it) {
                        is DigitalScalesEffect.Continue -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        is DigitalScalesEffect.EnterWeightManually -> {
                            // The result is still RESULT_OK, so the caller tells this case apart
                            // by the show_weight_manually action on the returned Intent.
                            setResult(Activity.RESULT_OK, Intent("show_weight_manually"))
                            finish()
                        }
                    }
                }
            )
        disposable.addTo(disposables)
    }
}
