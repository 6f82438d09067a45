/*
 * Runs picking training checks when an activity is created and turns the resulting effects into
 * UI. In onCreate it first subscribes to the view model's effect stream on the main thread. It
 * then reads the batch and order delivery ids from the activity intent and sends an orientations
 * check and an education check. trigger handles each effect by launching the sequential batch
 * intro, showing orientations (plus replacement or refund sheets when the intent flags them),
 * showing picking education, or showing an error. The subscriptions last until the activity
 * reaches ON_DESTROY.
 */
package com.instacart.shopper.picking.training

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_trainingpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.orientation.OrientationData.Image
import com.instacart.shopper.orientation.OrientationData.Sheet
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.training.TrainingEffect.EducationEffect
import com.instacart.shopper.picking.training.TrainingEffect.LaunchSequentialBatchIntro
import com.instacart.shopper.picking.training.TrainingEffect.OrientationsEffect
import com.instacart.shopper.picking.training.TrainingEvent.CheckEducation
import com.instacart.shopper.picking.training.TrainingEvent.CheckOrientations
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shopping.sequential.batches.SequentialBatchesIntroRoute
import com.instacart.shopper.util.batch.ISPSEducationApi
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class PickingTrainingLifecycleObserver(
    val activity: ComponentActivity,
    val orientations: OrientationsImpl,
    val educationFactory: ISPSEducationApi.Factory,
    val intentProvider: DefaultIntentProvider,
    factory: ISViewModelFactory<PickingTrainingViewModel>
) : DefaultLifecycleObserver {

    /**
     * Fetched from the activity's view model store under a fixed key, so the same instance comes
     * back when the activity is recreated across configuration changes.
     */
    val trainingViewModel: PickingTrainingViewModel = ViewModelProvider(
        activity.viewModelStore,
        factory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + PickingTrainingViewModel::class.java.canonicalName,
        PickingTrainingViewModel::class.java
    )
    /**
     * Created on first use, which is the first time an education effect arrives.
     */
    private val educationApi: ISPSEducationApi by lazy { educationFactory.create(activity) }

    override fun onCreate(owner: LifecycleOwner) {
        val disposable = CompositeDisposable()
        // Disposes the subscriptions when the activity is destroyed
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposable)
        // Effects are delivered on the main thread because trigger starts activities and shows UI.
        // Under the Rx contract, an error ends the subscription, and no later effects are handled.
        trainingViewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    val team: Team? = Codeowner_sharedshopper_picking_trainingpublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(e, "Shopper training error. Notify In-Store")
                },
                onNext = ::trigger
            ).addTo(disposable)
        // Runs after the subscription is set up, so effects produced in answer to these checks
        // reach trigger.
        recheckTraining()
    }

    /**
     * Can be called again to rerun both checks against the activity's current intent.
     */
    fun recheckTraining() {
        val intent = activity.intent
        // Ids may arrive either as Long or as String extras
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        // The orientations check is sent before the education check, and both use the same batch
        // id.
        trainingViewModel.processInput(CheckOrientations(batchId, orderDeliveryId))
        trainingViewModel.processInput(CheckEducation(batchId))
    }

    private fun trigger(effect: TrainingEffect) {
        when (effect) {
            is LaunchSequentialBatchIntro -> {
                activity.startActivity(intentProvider.intentFor(SequentialBatchesIntroRoute("sequential_batches_intro")))
            }

            is OrientationsEffect -> {
                val orientationIds = effect.orientationIds
                val resources = activity.resources
                val intent = activity.intent

                // Falls back to a generic localized customer label when the effect has no name.
                // The name fills the replacement and refund titles.
                val customerName = effect.customerName
                    ?: resources.getString(com.instacart.shopper.picking.utils.R.string.customer_cap)

                val customOrientations = mutableMapOf<String, Sheet>().apply {
                    // Both flags may be set, and then the map holds both sheets, keyed
                    // confirm_replacement and confirm_refund. With neither flag set, the map is
                    // empty.
                    if (intent.extras?.getBooleanValue("replacement", false) == true) {
                        put(
                            "confirm_replacement", Sheet(
                                illustration = Image.Resource(R.drawable.orientation_confirm_replacement),
                                title = resources.getString(
                                    R.string.orientation_confirmReplacement_title,
                                    customerName
                                ),
                                description = resources.getString(R.string.orientation_confirmReplacement_description),
                                closeText = resources.getString(com.telvaren.fulfillment_utils.R.string.is_got_it),
                            )
                        )
                    }
                    if (intent.extras?.getBooleanValue("refund", false) == true) {
                        put(
                            "confirm_refund", Sheet(
                                illustration = Image.Resource(R.drawable.orientation_confirm_refund),
                                title = resources.getString(
                                    R.string.orientation_confirmRefund_title,
                                    customerName
                                ),
                                description = resources.getString(R.string.orientation_confirmRefund_description),
                                closeText = resources.getString(com.telvaren.fulfillment_utils.R.string.is_got_it),
                            )
                        )
                    }
                }
                // The custom sheets are passed along with the ids from the effect.
                orientations.show(activity, orientationIds, customOrientations)
            }

            is EducationEffect -> {
                educationApi.showPickingEducationMaybe(effect.batch, effect.orderDeliveries)
            }

            is TrainingEffect.Error -> {
                // The error is nullable and is passed through unchanged.
                activity.showIDSError(effect.error)
            }
        }
    }
}
