/*
 * Screen host whose inject step assembles its own object graph. It reads the batch id from the
 * launch intent and builds a state machine component that starts at the ScanBagCollection screen
 * for that batch. It then builds the orientation content map and its OrientationsImpl, and wraps
 * them in a StageBagsLifecycleObserver. lifecycleObserver() only returns the observer stored by
 * inject, so it must be called after inject has run.
 */
package com.instacart.shopper.automate.staging

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.google.common.collect.ImmutableMap
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.shopping.list.impl.R
import com.telvaren.mvi.ISViewModelFactory

class StageBagsActivity : BaseActivity<StageBagsComponent.Parent>() {
  /**
   * Set only in inject; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var stageBagsLifecycleObserver: StageBagsLifecycleObserver

  override fun lifecycleObserver(): LifecycleObserver {
    return stageBagsLifecycleObserver
  }

  /**
   * The steps run in this order because the state machine component and the orientations both
   * depend on the app component taken from the parent's stage-bags component.
   */
  override fun inject(savedInstanceState: Bundle?, component: StageBagsComponent.Parent) {
    val stageBagsComponent = component
      .stageBagsComponent()
    // Accepts the batch_id extra as a Long, else as a String parsed to Long, else falls back to
    // -1. Example: a String "42" gives 42 and "abc" gives -1. An Int extra also gives -1, because
    // the Long cast fails and it is not a String.
    val batchId = BatchId(
      intent.extras
        ?.get("batch_id")
        ?.let { it as? Long }
        ?: (
            intent.extras
              ?.get("batch_id")
              ?.let { it as? String }
              ?.toLongOrNull()
            ?: -1L
        )
    )
    // This cast throws ClassCastException if the parent's stage-bags component is not the
    // application graph's.
    val appComponent = (stageBagsComponent as DaggerISAppComponent.StageBagsComponentFactory).`this$0`
    // The transitioner module hands this component the batch id, the ScanBagCollection starting
    // screen and this activity; its stageBagsVMProvider later backs the view model factory.
    val stateMachineComponent = DaggerISAppComponent.StageBagsComponent_8f3e33bcImpl(
      appComponent,
      OmegaStateTransitionerModule(batchId, OmegaState.Screen.ScanBagCollection, this)
    )

    // Orientation content keyed by orientation id; tooltips are shown above their anchor
    val tooltipDisplay = Coachmark.Display.ABOVE
    // The expected size 37 equals the number of entries put below. build() rejects duplicate keys
    // with IllegalArgumentException, so each orientation id must appear only once. The tooltip
    // entries resolve their text from the app context here at inject time, so they use the locale
    // in effect then.
    val orientationsById = ImmutableMap.builderWithExpectedSize<String, OrientationData>(37)
      .put("drive_and_pick_dashboard", appComponent.provideMixedMultibatchIntroOrientation())
      .put("picking", appComponent.providePickingOrientation())
      .put("chat_intro_batch", appComponent.provideChatIntroOrientation())
      .put("picking_mixed_cart", appComponent.provideMixedCartRxOrientation())
      .put("no_timer", appComponent.provideNoTimerOrientation())
      .put("item_quality", appComponent.provideItemQualityOrientation())
      .put("picking_multibatch", appComponent.provideMultiBatchOrientation())
      .put("esl_flash_picking", appComponent.provideEslFlashOrientation())
      .put("scannable_weighted_item", appComponent.provideScannableItemWeightOrientation())
      .put(
        "add_on_item_tooltip",
        OrientationData.ToolTip(appComponent.context().getString(R.string.learn_more_add_on_tooltip), tooltipDisplay)
      )
      .put("delivering", appComponent.deliveringOrientation())
      .put("delivering_group_order", appComponent.deliveringGroupOrderOrientation())
      .put("delivering_shop_only", appComponent.deliveringShopOnlyOrientation())
      .put("delivery_door_2", appComponent.provideDeliveryDoorOrientation())
      .put("unattended_delivery", appComponent.provideCustomerMiaOrientation())
      .put("certified_delivery_signature", appComponent.provideDeliverySignatureOrientation())
      .put("delivery_delivering_bag_stage", appComponent.provideItemBagStageOrientation())
      .put("confirm_handoff", appComponent.provideDeliveryHandOff())
      .put("txn_platform_reconciliation_survey_intro", appComponent.providesReconciliationIntroOrientation())
      .put("receipt_photo", appComponent.provideReceiptPhotoOrientation())
      .put("select_replacement", appComponent.provideSelectReplacementOrientation())
      .put(
        "ultrafast_bag_staging",
        StageBagsOrientation_BagStagingOrientationFactory.bagStagingOrientation(appComponent.context())
      )
      .put("engagement_batch_list_in_map_redesign", appComponent.blimRedesignNewUser())
      .put("success_safety_toolkit_blim", appComponent.safetyToolkit())
      .put("atw_orbits_v2", appComponent.atwOrbits())
      .put("work_eval_hiding_batches_full_screen", appComponent.hidingBatches())
      .put("delivery_returns_2_policy", appComponent.deliveryReturns2Policy())
      .put("checkout_barcode_compliance", appComponent.provideIntroCheckoutOrientations())
      .put("checkout_qr_scan", appComponent.provideIntroQRScanOrientation())
      .put("cashout_tips", appComponent.providesCashoutTipsOrientation())
      .put("item_weight", appComponent.provideItemWeightOrientation())
      .put("metrics_shopping_quality", appComponent.shoppingQuality())
      .put("stow_details", appComponent.stowDetailsOrientation())
      .put("stow_complete", appComponent.stowCompleteOrientation())
      .put("p2l_popup_shopping_list_1", appComponent.pickToLightEducation())
      .put(
        "p2l_manual_shopping_list_2",
        OrientationData.ToolTip(
          appComponent.context()
            .getString(com.instacart.shopper.picking.pick.to.light.R.string.pick_to_light_tooltip_text),
          tooltipDisplay
        )
      )
      .put(
        "p2l_auto_shopping_list",
        OrientationData.ToolTip(
          appComponent.context()
            .getString(com.instacart.shopper.picking.pick.to.light.R.string.pick_to_light_tooltip_text_aisle_items),
          tooltipDisplay
        )
      )
      .build()

    // The completed-repo provider's value is cast to ISOrientationCompletedRepoApi, which throws
    // ClassCastException if it is bound to another type; the other arguments come straight from
    // the app component.
    val orientations = OrientationsImpl(
      orientationsById,
      appComponent.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
      appComponent.provideOrientationsRelayProvider.get(),
      appComponent.iSTrueTimeImpl(),
      appComponent.orientationAnalyticsImpl()
    )
    // Storing the observer last means lifecycleObserver() returns it only after the whole graph is
    // built; the view model factory draws on the state machine component made above for this
    // batch.
    stageBagsLifecycleObserver = StageBagsLifecycleObserver(
      activity = this,
      orientations = orientations,
      factory = ISViewModelFactory(stateMachineComponent.stageBagsVMProvider)
    )
  }
}
