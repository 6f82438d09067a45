/*
 * Shows a refund-reason survey for one order item and passes the shopper's answer on to the refund
 * flow. Batch, delivery and item ids come from intent extras and go into the Dagger component
 * before the view model is first used. From onCreate, each view state rebuilds the radio list, the
 * optional free-text input and the refund button's enabled flag, but a state with shouldFinish set
 * sends a response analytics event instead of rendering. From each onStart, a screen-load event
 * and throttled button clicks feed the view model, and a GoToBatchScreen effect hands the refund
 * to the mark-found controller.
 */
package com.instacart.shopper.picking.item.refundsurvey

import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.analytics.ISAnalyticsAsyncExtras
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderFactory
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.communication.chat.addChatMenuItem
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.refundsurvey.impl.R
import com.instacart.shopper.picking.item.refundsurvey.impl.databinding.ActivityItemRefundSurveyV2Binding
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.topnav.badged.menu_items.BadgedMenuItemController
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class ItemRefundSurveyActivity() :
  BaseActivity<ItemRefundSurveyComponent.Parent>(),
  BatchSupportable,
  Trackable {

  override val batchSupportType = BatchSupportType.ORDER_ITEM_REFUND

  /**
   * Lazy NONE takes no lock, which relies on every access being on the main thread, as
   * setContentView, the lifecycle callbacks and the main-thread view-state subscriber all are.
   */
  private val binding by lazy(NONE) { ActivityItemRefundSurveyV2Binding.inflate(layoutInflater) }

  // Cleared when the lifecycle reaches the given event
  private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
  /**
   * Because this is cleared at ON_STOP, the subscription made in onStart is dropped at each stop
   * and made again at the next start, so clicks are never wired twice.
   */
  private val uiDisposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it) }

  @Inject
  lateinit var factory: ISViewModelFactory<ItemRefundSurveyVm>
  /**
   * The factory is passed as a lambda because it is a lateinit field, so it is read only on first
   * access to viewModel, which must come after inject.
   */
  private val viewModel: ItemRefundSurveyVm by ViewModelDelegate(ItemRefundSurveyVm::class.java, { factory }, false)

  @Inject
  lateinit var analyticsApi: AnalyticsApi
  @Inject
  lateinit var analyticsFactory: ISAnalyticsDataBuilderFactory
  @Inject
  lateinit var omega: OmegaStateTransitioner
  @Inject
  lateinit var chatController: BadgedMenuItemController<MenuBatchId>
  @Inject
  lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory

  /**
   * Re-reads the intent on every access, giving -1 when the extra is absent or not numeric.
   */
  private val batchId: Long
    get() = longExtra(KEY_BATCH_ID)

  private val orderItemId: Long
    get() = longExtra(KEY_ORDER_ITEM_ID)

  // Extras may carry the id as a Long or as a numeric String; -1 when missing or unparsable
  private fun longExtra(key: String): Long {
    val extras = intent.extras
    // Tries a Long first, then a String: for "42" the Long cast gives null, the String parses to
    // 42; for "abc" both fail and the result is -1.
    return extras?.get(key) as? Long
      ?: (extras?.get(key) as? String)?.toLongOrNull()
      ?: -1L
  }

  /**
   * Ids are read into locals first and passed as they are, so a missing extra reaches the
   * component and the BatchId as -1.
   */
  override fun inject(savedInstanceState: Bundle?, parent: ItemRefundSurveyComponent.Parent) {
    val batchId = batchId
    val deliveryId = longExtra(KEY_DELIVERY_ID)
    val orderItemId = orderItemId

    DaggerItemRefundSurveyComponent
      .factory()
      .create(parent, OmegaStateTransitionerModule(BatchId(batchId), null, this), deliveryId, orderItemId)
      .inject(this)
  }

  /**
   * Subscriptions made in onCreate go to disposables and live until destroy; the one made in
   * onStart goes to uiDisposables and ends at stop.
   */
  override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
      binding.navigationLayout.apply {
        setNavigationIcon(Icons.ArrowLeft)
        setCollapsed(true)
        setLiftOnScroll(true)
        setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val chatToolbarItem = addChatMenuItem()
        // Tied to disposables, so the chat badge stays hooked up until the activity is destroyed.
        chatController.hookUpMenuItem(chatToolbarItem, disposables, MenuBatchId(batchId))
      }

      viewModel
        .viewState
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
          onError = { e ->
            showIDSError(e)
          },
          onNext = { state ->
            val otherText = state.otherText
            val selectedRefundReason = state.selectedRefundReason
            if (state.shouldFinish) {
              // The position comes from indexOf, so picking the third reason gives 2, and no
              // selection gives -1.
              val properties = mapOf(
                "refund_reason" to selectedRefundReason?.reasonString,
                "refund_reason_option_position" to state.refundReasons.indexOf(selectedRefundReason),
                "refund_reason_other" to otherText
              )
              val builder = analyticsFactory.forTracking(REFUND_SURVEY_RESPONSE_EVENT)
              builder.properties.put("extras", ISAnalyticsAsyncExtras(intent))
              // A missing event_state extra is sent as an empty value rather than being left out.
              builder.properties.put("event_state", intent.getStringExtra("event_state") ?: "")
              builder.properties.put("order_item_id", orderItemId)
              builder.with(properties)
              analyticsApi.track(
                AnalyticsEvent(
                  "ItemRefundSurveyActivity",
                  REFUND_SURVEY_RESPONSE_EVENT,
                  builder.build()
                )
              )
              // Returning here skips the rebuild below, so the list and the button keep whatever
              // the last rendered state showed.
              return@subscribeBy
            }
            binding.epoxyRecyclerview.withModels {
              val headerRow = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
              headerRow.leading(headerRow.label(getString(R.string.is_refund_reason_prompt_text).toTextSpec()))
              val header = ComposeEpoxyModel(headerRow.build(""), false) { spec -> DsRow(spec) }
              header.id("header")
              add(header)

              state.refundReasons.forEach { reason ->
                val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                row.leading(
                  row.label(resources.getString(reason.displayStringId).toTextSpec()),
                  DsRowSpec.LeadingOption.Radio(reason == state.selectedRefundReason) {
                    viewModel.processInput(ItemRefundSurveyEvent.ReasonSelectedEvent(reason))
                  }
                )
                ComposeEpoxyModel(row.build(""), false) { spec -> DsRow(spec) }.also {
                  // The model id is the reason string, so each reason needs a distinct string to
                  // keep the row ids unique.
                  it.id(reason.reasonString)
                  add(it)
                }
              }

              // The free-text input is only added while Other is selected, so picking another
              // reason removes it from the list.
              if (state.selectedRefundReason == RefundReason.Other) {
                InputEpoxyModel(
                  text = state.otherText,
                  minHeight = resources.getDimensionPixelSize(R.dimen.multiple_line_input_height),
                  hint = getString(R.string.please_explain_why),
                  inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                  imeOptions = EditorInfo.IME_ACTION_DONE,
                  errorMessage = null
                ).also { model ->
                  model.id("onboarding-updateEmail-confirm")
                  // Every edit goes to the view model; the text shown comes back through
                  // state.otherText on the next render.
                  model.onTextChange = { text ->
                    viewModel.processInput(ItemRefundSurveyEvent.OtherTextEvent(text))
                  }
                  // Pressing Done on the keyboard sends the same refund event as the button,
                  // without the 500 ms throttle that the button clicks go through.
                  model.onEditorAction = {
                    viewModel.processInput(ItemRefundSurveyEvent.RefundClickedEvent())
                  }
                  add(model)
                }
              }
            }
            binding.btnRefund.isEnabled =
              selectedRefundReason != null && !(selectedRefundReason == RefundReason.Other && otherText.isBlank())
          }
        )
        .addTo(disposables)

      // For GoToBatchScreen the controller is built with no activity, and this activity is passed
      // to refundOrderItem instead; with no selected reason, the reason is sent blank.
      viewModel
        .viewEffects
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { effect ->
            when (effect) {
              is ItemRefundSurveyEffect.GoToBatchScreen -> itemMarkFoundControllerFactory.create(
                activity = null,
                disposables = disposables,
                batchId = effect.batchId,
                deliveryId = effect.deliveryId,
                orderItemId = effect.orderItemId,
                transitioner = omega
              ).refundOrderItem(
                activity = this@ItemRefundSurveyActivity,
                orderItemId = effect.orderItemId,
                action = OrderItemAction.REFUNDED,
                reason = effect.selectedReason?.reasonString ?: ""
              )
            }
          },
          { e ->
            throw IllegalStateException(e.toString())
          }
        )
        .addTo(disposables)
    }

    // ScreenLoadEvent is emitted right away on every start, so the view model also gets a load
    // event after each return from the background.
    override fun onStart(owner: LifecycleOwner) {
      // throttleFirst passes the first click and drops the others for 500 ms, so a double tap
      // yields one RefundClickedEvent; stream errors are passed to ISLogThrowableAction.
      Observable
        .merge(
          Observable.just(ItemRefundSurveyEvent.ScreenLoadEvent()),
          binding
            .btnRefund
            .button
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .map { ItemRefundSurveyEvent.RefundClickedEvent() }
        )
        .subscribe(viewModel::processInput, ISLogThrowableAction(this@ItemRefundSurveyActivity))
        .addTo(uiDisposables)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Edge-to-edge is turned on before super.onCreate, and the padding set after setContentView
    // keeps the content and the multi-line input clear of the system bars and the keyboard.
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.systemBarsPaddingWithImePadding()
  }

  /**
   * The survey event name is the first argument and the payload the second, with the intent extras
   * as properties, or an empty map when there are none.
   */
  override fun screenEvent(payload: String): AnalyticsEvent {
    return AnalyticsEvent(
      REFUND_SURVEY_EVENT,
      payload,
      intent?.extras?.toMap() ?: emptyMap()
    )
  }

  private companion object {
    const val KEY_BATCH_ID = "batch_id"
    const val KEY_DELIVERY_ID = "order_delivery_id"
    const val KEY_ORDER_ITEM_ID = "order_item_id"

    private const val CLIENT_DESTINATION = "batch.picking.item_replacement_refund"
    private const val REFUND_SURVEY_EVENT = "refund.survey"
    /**
     * This resolves to "batch.picking.item_replacement_refund.refund_survey_response", the event
     * name sent when the survey finishes.
     */
    private const val REFUND_SURVEY_RESPONSE_EVENT = "$CLIENT_DESTINATION.refund_survey_response"
  }
}
