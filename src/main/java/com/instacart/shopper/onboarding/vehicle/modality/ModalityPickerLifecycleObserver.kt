/*
 * Connects the modality picker activity's layout to its view model. On create it subscribes to the
 * view model's state and effect streams on the main thread, then sends a load event. Each content
 * state rebuilds the Epoxy list and sets up the top bar and footer. An error state shows an error
 * and finishes the activity. Action effects go to the shared action handlers. The view model store
 * and lifecycle are the activity's, so the view model and the disposables share the activity's
 * lifetime.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.design.compose.atoms.Divider as DsDividerCompose
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.epoxy.EpoxyModel
import com.instacart.design.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_vehicle_modalityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandlers
import com.instacart.shopper.onboarding.utils.renderers.setRender
import com.instacart.shopper.onboarding.utils.renderers.setRenderOrHide
import com.instacart.shopper.onboarding.vehicle.modality.impl.databinding.ActivityModalityPickerBinding
import com.instacart.shopper.onboarding.vehicle.modality.views.ModalityPickerSelectionCardEpoxyModel
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ModalityPickerLifecycleObserver(
  val activity: ModalityPickerActivity,
  val binding: ActivityModalityPickerBinding,
  val actionHandlers: RenderActionHandlers,
  factory: ISViewModelFactory<ModalityPickerVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

  val disposables = CompositeDisposable().apply {
    // Inside apply, this is the composite, which is handed to LifecycleDisposable with ON_DESTROY
    // and this observer, whose lifecycle is the activity's.
    LifecycleDisposable(this@ModalityPickerLifecycleObserver, Lifecycle.Event.ON_DESTROY, this)
  }

  /**
   * Because viewModelStore delegates to the activity, the view model comes from the activity's
   * store, built by the given factory.
   */
  private val vm by ViewModelDelegate<ModalityPickerLifecycleObserver, ModalityPickerVM>(ModalityPickerVM::class.java, {
    factory
  }, false)

  override val viewModelStore: ViewModelStore
    get() = activity.viewModelStore

  override val lifecycle: Lifecycle
    get() = activity.lifecycle

  /**
   * Both subscriptions are made before LoadEvent is sent, so states and effects caused by the load
   * reach subscribers that are already attached.
   */
  override fun onCreate(owner: LifecycleOwner) {
    // Item animations are turned off because every content state replaces the whole model list.
    binding.contentBody.itemAnimator = null
    // Errors go to the code owner's logger when one is registered
    val team: Team? = Codeowner_sharedshopper_onboarding_vehicle_modalityimpl.CODEOWNER
    // The non-null assertion throws if the team has no entry in teamTimberLoggers.
    val stateLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    disposables += vm.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ state ->
        binding.contentGroup.isVisible = state.screen is ISLce.Content
        // Both flags come from the same state, so an error state hides both the content and the
        // loader.
        binding.loading.isVisible = state.screen is ISLce.Loading

        when (val screen = state.screen) {
          is ISLce.Content -> {
            // If contentRender is null, neither the message nor the cards are added, and the list
            // is set empty.
            val content = screen.contentPacket.contentRender

            val models = mutableListOf<EpoxyModel<*>>()
            if (content?.message != null) {
              val messageRender = content.message
              val messageView = RowBuilder(
                R.style.ds_body_medium_1,
                R.style.ds_body_medium_2,
                R.style.ds_body_small_2,
                TextColor.PRIMARY
              ).apply {
                leading(
                  label(
                    messageRender.text,
                    TextColor.toTextColor(ResourceColor(R.color.ds_system_grayscale_60)),
                    messageRender.fontStyle
                  )
                )
              }.build("")

              models.add(
                DsRowEpoxyModel(messageView).id("message")
              )
            }

            if (content?.cards != null) {
              val cards = content.cards

              // Dividers go only between cards. For example, three cards give card, divider_1,
              // card, divider_2, card, which is five models.
              cards.forEachIndexed { index, render ->
                if (index != 0) {
                  models.add(
                    ComposeEpoxyModel(Unit, false) { DsDividerCompose() }.id("divider_$index")
                  )
                }
                models.add(ModalityPickerSelectionCardEpoxyModel(render))
              }
            }
            // setModels replaces the whole list each time rather than appending to it.
            binding.contentBody.setModels(models)
            binding.topNavBar.apply {
              val topBarRender = screen.contentPacket.topBarRender
              // Without a top bar render, the bar is collapsed and set to lift on scroll.
              if (topBarRender != null) {
                setRender(topBarRender)
              } else {
                setCollapsed(true)
                setLiftOnScroll(true)
              }
            }
            binding.footerButtons.setRenderOrHide(screen.contentPacket.footerRender)
          }
          is ISLce.Error -> {
            // finish is passed as the callback, so the activity closes when showIDSError invokes
            // it.
            activity.showIDSError(screen.throwable) {
              activity.finish()
            }
          }
          // The loader's visibility is already set above.
          is ISLce.Loading -> Unit
        }
      }, {
        // In RxJava an onError ends the subscription, so after an error is logged no further
        // states are rendered.
        stateLogger.e(it)
      })

    val effectsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Only ActionEffect is acted on; its action is forwarded to actionHandlers.
        when (it) {
          is ActionEffect -> actionHandlers.handleAction(it.action)
        }
      }, {
        effectsLogger.e(it)
      })
  
    // Every onCreate sends a fresh LoadEvent.
    vm.processInput(LoadEvent())
  }
}
