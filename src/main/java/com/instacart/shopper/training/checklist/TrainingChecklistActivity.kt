/*
 * Shows a training checklist screen, with behaviour chosen per training type by a strategy that is
 * picked from the "training_type" extra while injecting. The type, the options parsed from the
 * deep link and the strategy are passed into a component that injects the view model factory and
 * intent provider. On each resume, UI events from the relay are merged with an initial load event
 * and fed to the view model. View states go to the Epoxy controller, and effects open sheets,
 * links or the info screen, or close the screen. Subscriptions are collected in one composite that
 * is tied to the ON_PAUSE event.
 */
package com.instacart.shopper.training.checklist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_trainingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.training.TrainingEvent
import com.instacart.shopper.training.checklist.strategy.AlcoholChecklistStrategy
import com.instacart.shopper.training.checklist.strategy.BigAndBulkyChecklistStrategy
import com.instacart.shopper.training.checklist.strategy.FoodSafetyChecklistStrategy
import com.instacart.shopper.training.checklist.strategy.GenericChecklistStrategy
import com.instacart.shopper.training.checklist.strategy.TrainingChecklistStrategy
import com.instacart.shopper.training.TrainingEffect
import com.instacart.shopper.training.impl.databinding.ActivityTrainingBinding
import com.instacart.shopper.training.info.TrainingInfoActivity
import com.instacart.shopper.training.internal.asAnalyticsProp
import com.instacart.shopper.training.internal.trainingEvent
import com.telvaren.coreui.design.LocalImage
import com.telvaren.coreui.extensions.setup
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject

class TrainingChecklistActivity : BaseActivity<TrainingChecklistComponent.Parent>(), Trackable {

  private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTrainingBinding.inflate(layoutInflater) }
  private val viewModel: TrainingChecklistVM by ViewModelDelegate(TrainingChecklistVM::class.java, { vmFactory }, false)
  private val disposable = CompositeDisposable()
  private val eventsRelay = PublishRelay.create<TrainingEvent>()
  private val controller = TrainingChecklistEpoxyController(eventsRelay)

  @Inject internal lateinit var intentProvider: DefaultIntentProvider
  @Inject internal lateinit var vmFactory: ISViewModelFactory<TrainingChecklistVM>
  private var strategy: TrainingChecklistStrategy? = null
  /**
   * A missing extra gives an empty string, which matches no strategy branch in inject.
   */
  private val type by lazy { intent.getStringExtra("training_type") ?: "" }
  /**
   * Turns the query of the "deep_link_uri" extra into a map, so "...?a=1&b=2" gives {a=1, b=2}.
   * When a key repeats, only the value returned by getQueryParameter is kept. With no extras or no
   * URI, the map is empty.
   */
  private val options by lazy {
    intent.extras
        ?.let { bundle ->
          bundle.getString("deep_link_uri")?.let { Uri.parse(it) }?.let { uri ->
            uri.queryParameterNames.mapNotNull { key -> uri.getQueryParameter(key)?.let { key to it } }.toMap()
          }
        } ?: emptyMap()
  }

  init {
    LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, disposable)
  }

  override fun inject(savedState: Bundle?, parent: TrainingChecklistComponent.Parent) {
    // Each known type builds its strategy and injects it through the strategy subcomponent before
    // the checklist component is created, because that component receives the strategy.
    strategy = intent.extras
        ?.let { bundle ->
          val strategyComponent = parent.trainingChecklistStrategy()
          when {
            bundle.getString("training_type", "") == "food_safety" ->
              FoodSafetyChecklistStrategy().also { strategyComponent.inject(it) }
            bundle.getString("training_type", "") == "big_bulky" ->
              BigAndBulkyChecklistStrategy().apply { optedIn = true }.also { strategyComponent.inject(it) }
            bundle.getString("training_type", "") == "alcohol" ->
              AlcoholChecklistStrategy().also { strategyComponent.inject(it) }
            bundle.getString("training_type", "") == "compliance_flow" ->
              GenericChecklistStrategy().also { strategyComponent.inject(it) }
            else -> null
          }
        }
       ?: run {
         // Unknown types log the bundle contents and finish. The early return skips the component
         // injection, so the lateinit fields stay unset on this path.
         teamLogger().e("Unable to determine strategy from extras: ${intent.extras?.let { BundleExt.toMap(it) }}")
         finish()
         return
       }
    parent.trainingChecklistComponent()
      .create(
        type = type,
        options = options,
        strategy = strategy!!
      ).inject(this)
    // Runs after injection, so the strategy's own dependencies are already set.
    strategy?.setupToolbar(binding.toolbar, this)
  }

  override fun onCreate(savedState: Bundle?) {
    // Edge-to-edge is enabled before super.onCreate, and padding for the system bars is applied to
    // the root once it is attached.
    enableEdgeToEdgeShopper()
    super.onCreate(savedState)
    setContentView(binding.rootView)
    binding.rootView.systemBarsPadding()

    // The strategy gives a string resource id, which is resolved here. The result is null when
    // there is no strategy or no title.
    val toolbarTitle = strategy?.getScreenTitle()?.run(this::getString)
    binding.toolbar.setup(
        title = toolbarTitle.orEmpty(),
        onBackPressedDispatcher = onBackPressedDispatcher
    )

    // With no title, the toolbar starts collapsed and lifts as the list scrolls.
    if (toolbarTitle == null) {
      binding.toolbar.setLiftOnScroll(true)
      binding.toolbar.setCollapsed(true)
    }

    binding.trainingChecklistContent.adapter = controller.adapter
  }

  override fun onResume() {
    super.onResume()

    // The load event is emitted on every subscription, so each resume asks the view model to load
    // again. Relay events sent while nothing is subscribed are lost.
    Observable.mergeArray(eventsRelay, Observable.just(TrainingEvent.LoadScreenEvent))
        .subscribe(viewModel::processInput) { throwable ->
          val contextReference = WeakReference<Context>(this)

          TimberLogger.w(throwable)
          val context = contextReference.get()
          // Errors reach the shared error controller only when this activity is an ErrorView.
          // Otherwise they are only logged.
          if (context is ErrorView) {
            ISErrorController.handleError(throwable, context)
          }
        }
        .addTo(disposable)

    viewModel
        .viewState
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(controller::setData) { e ->
          error(e)
        }
        .addTo(disposable)

    viewModel
        .viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ effect ->
          when (effect) {
            is TrainingEffect.ShowInfoSheetEffect -> this.showInfoSheet { }
            is TrainingEffect.ScreenClosedEffect -> finish()
            is TrainingEffect.NavigateToLinkEffect -> {
              // The intent is launched through resultListener so that its result can update the
              // strategy.
              intentProvider.intentFor(route = effect.route).let(resultListener::launch)
            }
            is TrainingEffect.OpenTrainingInfoEffect -> {
              val infoIntent = Intent(this, TrainingInfoActivity::class.java)
              infoIntent.putExtra("content_data", effect.contentData)
              infoIntent.putExtra("training_type", type)
              // Options are passed in their analytics form, the same form used by screenEvent.
              infoIntent.putExtra("options", options.asAnalyticsProp())
              startActivity(infoIntent)
            }
          }
        }) { e ->
          error(e)
        }
        .addTo(disposable)
  }

  override fun screenEvent(screenViewType: String): AnalyticsEvent {
    // Every screen view is reported as a "dashboard" training event for this type and its options.
    return trainingEvent(action = "dashboard", trainingType = type, options = options.asAnalyticsProp(), category = screenViewType)
  }

  /**
   * Registered as a field initializer, which is before the activity starts, as
   * registerForActivityResult requires. Only RESULT_OK is handled: the strategy takes the returned
   * data, then the info sheet is shown and closing it finishes the screen.
   */
  private val resultListener =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
          strategy?.updateWithIntent(result.data)
          this.showInfoSheet { this.finish() }
        }
      }

  // Logger of the team owning this screen, falling back to the default logger.
  private fun teamLogger(): Logger {
    val team = Codeowner_sharedshopper_trainingimpl.CODEOWNER
    // When a team is set, the lookup uses !!, so a team with no entry in teamTimberLoggers throws.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
  }

  private fun error(throwable: Throwable) {
    teamLogger().e(throwable, "Unexpected error on Training Checklist screen")
  }

  private fun showInfoSheet(onClose: () -> Unit) {
    // When there is no strategy or no sheet skeleton, nothing is shown and onClose is never
    // called. So on the result path the screen then stays open.
    val sheetSkeleton = strategy?.getInformationSheetSkeleton() ?: return

    val sheetDescription = Label(Text.fromResource(sheetSkeleton.descriptionId))
    InformationSheetBuilder()
        .apply {
          dismissOnOutsideTouch = true
          description = sheetDescription
          // Every text on the sheet comes from string resource ids in the strategy's skeleton. The
          // close action runs the caller's onClose.
          closeAction(Label(Text.fromResource(sheetSkeleton.closeActionNameId)), onClose)
          title = Label(Text.fromResource(sheetSkeleton.titleId))
        }
        .illustration(LocalImage(sheetSkeleton.illustrationResId))
        .build()
        .show(this)
  }
}
