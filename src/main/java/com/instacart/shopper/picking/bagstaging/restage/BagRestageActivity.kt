/*
 * Builds the screen that lists, for each order in a batch, its bag count and code plus each bag
 * location with its labels, and offers a slider that sends an unassign request. inject reads the
 * batch, delivery and screen extras to build the Dagger component, and the lifecycle observer then
 * sets up the view and the subscriptions. UI events travel through a relay into the view model.
 * View states come back to render, and view effects come back as an error display or a navigation
 * that finishes this activity. The initial LoadEvent is sent only after both subscriptions exist,
 * so its results are observed.
 */
package com.instacart.shopper.picking.bagstaging.restage

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.EpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.shopper.bag.BagLabel
import com.instacart.shopper.ids.shopper.bag.BagLabelSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagstagingimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.bagstaging.BagStagingAnalyticsImpl
import com.instacart.shopper.picking.bagstaging.BagStagingSharedComponent
import com.instacart.shopper.picking.bagstaging.impl.R
import com.instacart.shopper.picking.bagstaging.impl.databinding.ActivityStagingBagRestageBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.fulfillment_utils.R as FulfillmentUtilsR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Implementing Trackable means screenEvent supplies this screen's analytics event.
 */
class BagRestageActivity : BaseActivity<BagStagingSharedComponent.Parent>(), Trackable {

  /**
   * Created on first access, which happens in the observer's onCreate. It is unsynchronized
   * because it is only used from the main thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityStagingBagRestageBinding.inflate(layoutInflater)
  }

  @Inject
  lateinit var vmFactory: ISViewModelFactory<BagRestageVM>
  /**
   * The factory is passed as a lambda, so vmFactory is read only when the delegate needs it. The
   * view model must therefore not be accessed before inject has run, or the lateinit field throws.
   */
  private val viewModel by ViewModelDelegate(BagRestageVM::class.java, { vmFactory }, false)
  @Inject
  lateinit var intentProvider: DefaultIntentProvider
  @Inject
  lateinit var analytics: BagStagingAnalyticsImpl
  /**
   * A PublishRelay keeps no past values, so any event accepted before the processInput
   * subscription exists is dropped.
   */
  private val events = PublishRelay.create<BagRestageEvent>()
  // Cleared when the activity is destroyed.
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * This is read from the intent on each access. It accepts either a Long extra or a numeric
   * String extra: "42" gives 42, while "abc" or a missing extra gives -1.
   */
  private val batchId: Long
    get() = ((intent.extras?.get("batch_id") as? Long)
      ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
      ?: -1L)

  /**
   * An unknown or missing screen_key leaves initialScreen null. The transitioner config flag is
   * true only when the screen is RestageOrderDeliveries. The delivery id is parsed in the same way
   * as batchId, with -1 as the fallback.
   */
  override fun inject(savedInstanceState: Bundle?, component: BagStagingSharedComponent.Parent) {
    val screenKey = intent.getStringExtra("screen_key")
    val initialScreen = OmegaState.Screen.entries.firstOrNull { it.key == screenKey }
    val deliveryId = (intent.extras?.get("order_delivery_id") as? Long)
      ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
      ?: -1L
    component.bagStagingSharedComponent()
      .create(
        OmegaStateTransitionerModule(
          BatchId(batchId),
          initialScreen,
          this,
          OmegaStateTransitionerConfig(
            initialScreen == OmegaState.Screen.RestageOrderDeliveries
          )
        ),
        deliveryId
      )
      .inject(this)
  }

  /**
   * All view setup and subscriptions happen in this observer's onCreate, not in the activity's own
   * onCreate override.
   */
  override fun lifecycleObserver(): LifecycleObserver {
    return object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        setContentView(binding.root)

        binding.root.systemBarsPadding()

        binding.topNav.apply {
          title = resources.getString(R.string.bag_staging_return_bags)
          navigationIcon = Icons.ArrowLeft
          setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        val team = Codeowner_sharedshopper_picking_bagstagingimpl.CODEOWNER
        // When a team is set, its logger must be present in teamTimberLoggers, or the !! throws.
        val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // An exception thrown by processInput ends up in the error consumer and is only logged. After
        // that, this subscription stops forwarding further events.
        events.subscribe(
          viewModel::processInput,
          { logger.w(it) }
        ).addTo(disposables)

        // States are rendered on the main thread. A stream error is logged, and it is passed to
        // ISErrorController only when this activity is an ErrorView. After an error the
        // subscription ends, so later states are not rendered.
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe(
          ::render,
          { e ->
            val reference = WeakReference<Context>(this@BagRestageActivity)
            TimberLogger.w(e)
            val context = reference.get()
            if (context is ErrorView) {
              ISErrorController.handleError(e, context)
            }
          }
        ).addTo(disposables)

        // ErrorEffect shows an error in place. NavigateEffect opens the route's intent and leaves
        // this screen.
        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe(
          { effect ->
            when (effect) {
              is BagRestageEffect.ErrorEffect -> this@BagRestageActivity.showIDSError(effect.throwable)
              is BagRestageEffect.NavigateEffect -> {
                startActivity(intentProvider.intentFor(effect.route))
                // Finishing removes this screen from the back stack, so going back does not return
                // to it.
                finish()
              }
            }
          },
          { e ->
            val reference = WeakReference<Context>(this@BagRestageActivity)
            TimberLogger.w(e)
            val context = reference.get()
            if (context is ErrorView) {
              ISErrorController.handleError(e, context)
            }
          }
        ).addTo(disposables)

        // This must stay after the three subscriptions. Otherwise the load event, or the state it
        // produces, could go unobserved.
        events.accept(BagRestageEvent.LoadEvent())
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Edge-to-edge is enabled before super.onCreate, so it is in place before the content view is
    // set in the lifecycle observer.
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
  }

  private fun render(state: BagRestageState) {
    // While loading, only the progress view shows, and the slider and list are hidden. Once
    // loading is done, this is reversed.
    binding.loading.isGone = !state.isLoading
    binding.sliderContainer.isVisible = !state.isLoading
    binding.content.isVisible = !state.isLoading

    binding.slider.setContent(!state.isLoading) {
      Slider(
        spec = SliderSpec(
          text = ResourceText(
            resource = R.string.bag_staging_unassign
          ),
          loading = state.isUnassignInProgress,
          onSlideCompleted = remember(this@BagRestageActivity) {
            {
              events.accept(BagRestageEvent.UnassignEvent())
            }
          }
        ),
        modifier = Modifier.padding(vertical = 12.dp)
      )
    }

    // withModels rebuilds the whole model list from the current state on every render.
    binding.content.withModels {
      buildRows(model = this, state = state)
    }
  }

  /**
   * The order of models is: one instruction row, then for each order a divider and a bag count
   * row, then for each bag item a location row, its labels and an 8dp spacer. IDs include the
   * indices, so they stay unique. For example, order 1, item 2 gives "bag_location_1_2".
   */
  private fun buildRows(model: EpoxyController, state: BagRestageState) {
    with(model) {

      val instructionSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
        leading(
          label(
            text = ResourceText(resource = R.string.bag_staging_return_bags_instruction),
            style = TextStyleSpec.BodyRegular
          )
        )
      }.build("")
      val instructionModel = ComposeEpoxyModel(instructionSpec, false) { spec: DsRowSpec ->
        DsRow(spec = spec)
      }
      instructionModel.id("instruction")
      add(instructionModel)

      state.orderStates.forEachIndexed { index, orderState ->

        val dividerModel = ComposeEpoxyModel(Unit, false) { _: Unit ->
          Divider()
        }
        dividerModel.id("divider_$index")
        add(dividerModel)

        val bagCountSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
          // A null count becomes 0 and a null code becomes empty. With 3 bags and code "A", the
          // plural is chosen for 3 and formatted with (3, "A").
          val bagCount = orderState.bagCount ?: 0
          val bagCode = orderState.bagCode.orEmpty()

          leading(
            label(
              text = PluralsText(
                resource = FulfillmentUtilsR.plurals.formatted_bags_code,
                qty = bagCount,
                formatArgs = listOf(bagCount, bagCode),
                zero = null
              ),
              style = TextStyleSpec.BodyRegular
            )
          )
        }.build("")
        val bagCountModel = ComposeEpoxyModel(bagCountSpec, false) { spec: DsRowSpec ->
          DsRow(spec = spec)
        }
        bagCountModel.id("bag_count_and_code_$index")
        add(bagCountModel)

        orderState.bagItems.forEachIndexed { startIndex, items ->

          val locationSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            leading(
              label(
                text = ValueText(items.name),
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale80
              )
            )

            // The trailing label shows bagCountStr as given, in a lighter gray than the leading
            // location name.
            trailing(
              label(
                text = ValueText(items.bagCountStr),
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale60
              )
            )
          }.build("")
          val locationModel = ComposeEpoxyModel(locationSpec, false) { spec: DsRowSpec ->
            DsRow(spec = spec)
          }
          locationModel.id("bag_location_${index}_$startIndex")
          add(locationModel)

          // The labels list is the model's data, so a change to the list is what marks this row as
          // changed.
          val labelsModel = ComposeEpoxyModel(items.bagLabels, false) { _: List<BagLabelSpec> ->
            BagLabel(
              specList = items.bagLabels,
              enableCheckmark = false,
            )
          }
          labelsModel.id("bag_labels_${index}_$startIndex")
          add(labelsModel)

          val spaceModel = ComposeEpoxyModel(Unit, false) { _: Unit ->
            Spacer(Modifier.height(8.dp))
          }
          spaceModel.id("bag_location_space_${index}_$startIndex")
          add(spaceModel)
        }
      }
    }
  }

  override fun screenEvent(location: String): AnalyticsEvent {
    // Fails with UninitializedPropertyAccessException when called before injection.
    analytics
    // batch_id comes from batchId, so it is -1 when the intent lacks a usable value.
    return AnalyticsEvent(
      event = "batch.picking.bag_staging_restage",
      action = location,
      properties = mapOf("batch_id" to batchId)
    )
  }
}
