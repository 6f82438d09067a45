/*
 * Shows one dashboard card as a message card that can be tapped and, optionally, dismissed. The
 * constructor injects analytics and location dependencies, `onFinishInflate` creates the binding,
 * and `setCard` fills the views and sets the row's tap behaviour. Cards that carry an inbox
 * message open that message through the presenter. Other cards go to `handleUrl`. A dismiss
 * listener supplied through `setOnDismissListener` is used by the close button and by taps. For
 * the card with identifier "off_hour_card", render and click analytics events are sent, each
 * carrying the last known location.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil.load
import com.instacart.telvaren.v2.model.dashboard.CardType
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalytics.Prop
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderFactory
import com.instacart.shopper.dashboard.DashboardComponent
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.CellMessageCardBinding
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.scopes.ComponentHolder
import javax.inject.Inject

class ISMessageCardCell : LinearLayout, ISCardCellIFace<ISMessageCardCell.Listener>, ISDismissable {
  private lateinit var binding: CellMessageCardBinding

  var card: ISDashboardCard? = null
    private set
  private var onDismissListener: ISOnDismissListener? = null
  /**
   * These three fields are filled during construction and are used only to send the off-hours
   * analytics events.
   */
  @Inject internal lateinit var analyticsApi: ISAnalyticsApi
  @Inject internal lateinit var locationClient: LocationClient
  @Inject internal lateinit var analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactory

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    // Injection happens before inflation completes, so the injected fields are ready before
    // `setCard` can be called.
    ComponentHolder.requireComponent(DashboardComponent.Parent::class.java).dashboardComponent().create().inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    binding = CellMessageCardBinding.bind(this)
    // Extend the touch area of the close button.
    touchDelegateForViews(binding.cellMessageCardCloseImagebutton)
    binding.cellMessageCardMessageTextview.maxLines = 2
  }

  override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter) {
    this.card = card
    // A recycled cell must not dismiss through the previous card's listener; the adapter sets a
    // new one after this call for dismissable cards only.
    onDismissListener = null

    binding.cellMessageCardIconImageview.load(card.iconUrl)

    val cardDataMessage = card.data?.message
    // Cards whose dismissable id contains "ShopperAppRelease" are shown like cards without a message.
    if (cardDataMessage != null && card.dismissableId?.contains("ShopperAppRelease") != true) {
      // When the message has no subject, the card title is used instead.
      binding.cellMessageCardTitleTextview.text = cardDataMessage.subject ?: card.title
      val messageBodyHtml = cardDataMessage.body
      // An HTML body is rendered with legacy mode. Without one, the card's plain `detailText` is
      // shown.
      val formattedBody: CharSequence? = if (messageBodyHtml != null) {
        Html.fromHtml(messageBodyHtml, Html.FROM_HTML_MODE_LEGACY, null, null)
      } else {
        card.detailText
      }
      binding.cellMessageCardMessageTextview.text = formattedBody
      // In this branch, a tap dismisses whenever a listener is set, even when the card has no
      // `dismissableId`.
      setOnClickListener {
        trackOffHoursAnalytics(clicked = true)
        presenter.onInboxMessageSelected(cardDataMessage.id)
        if (onDismissListener != null) {
          onDismissListener!!.onDismiss()
        }
      }
    } else {
      binding.cellMessageCardTitleTextview.text = card.title
      binding.cellMessageCardMessageTextview.text = card.detailText
      // Here the card is dismissed on tap only when it has a `dismissableId`.
      setOnClickListener {
        trackOffHoursAnalytics(clicked = true)
        presenter.handleUrl(card)
        if (card.dismissableId != null) {
          onDismissListener?.onDismiss()
        }
      }
    }
    // The render event is sent on every `setCard` call, so rebinding the same card records it
    // again.
    trackOffHoursAnalytics(clicked = false)

    // The first matching case wins. For example, a card with an empty `buttonText` and type
    // `order_issues` gets the review-issues string. A card with data and no button text leaves the
    // tap text and its visibility as they were. Any other card has the tap text hidden, but it
    // still takes up space.
    when {
        !card.buttonText.isNullOrEmpty() -> {
          binding.cellMessageCardTapTextview.text = card.buttonText
          binding.cellMessageCardTapTextview.visibility = View.VISIBLE
        }
        card.type == CardType.order_issues -> {
          binding.cellMessageCardTapTextview.setText(R.string.text_tapto_reviewissues)
          binding.cellMessageCardTapTextview.visibility = View.VISIBLE
        }
        card.data != null -> { /* Cards with data keep the tap text as it is */
        }
      else -> binding.cellMessageCardTapTextview.visibility = View.INVISIBLE
    }

    // The close button's click handler is attached only in `setOnDismissListener`.
    binding.cellMessageCardCloseImagebutton.isVisible = card.dismissableId != null

    // The title is read back from the view, which by now holds the subject or the title. It is
    // hidden when that text is null or empty.
    val titleText = binding.cellMessageCardTitleTextview.text
    binding.cellMessageCardTitleTextview.isVisible = !titleText.isNullOrEmpty()

  }

  override fun setOnDismissListener(listener: ISOnDismissListener) {
    onDismissListener = listener
    binding.cellMessageCardCloseImagebutton.setOnClickListener {
      listener.onDismiss()
    }
  }

  /**
   * For clicks this sends the clicked event. Otherwise it sends the status event with action
   * "render". Both carry type "offline" and the last location.
   */
  private fun trackOffHoursAnalytics(clicked: Boolean) {
    if (card?.identifier == "off_hour_card") {
      val builder: ISAnalyticsDataBuilder = if (clicked) {
        analyticsDataBuilderFactory.forTracking("batch.dashboard_card.clicked")
      } else {
        analyticsDataBuilderFactory.forTracking("batch.dashboard_card.status")
          .also { it.with(Prop("action") to "render") }
      }
      builder.with(Prop("type") to "offline")
      builder.with(locationClient.getLastLocation())
      analyticsApi.track(builder)
    }
  }

  /**
   * `setCard` calls `onInboxMessageSelected` directly on the presenter, not through a `Listener`
   * instance.
   */
  interface Listener : ISDashboardCardListener {
    fun onInboxMessageSelected(messageId: Long)
  }
}
