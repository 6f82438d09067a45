/*
 * Shows one dashboard card as an information card: an icon, a title, an information title and
 * body, and an optional call-to-action button. `binding` is assigned in `onFinishInflate`, so
 * `setCard` works only after the layout has been inflated. When the card has no icon URL, a
 * bundled drawable is loaded instead. The button's click hands the card to the presenter's
 * `handleUrl`.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellInformationCardBinding
import com.instacart.shopper.picking.utils.R

class ISInformationCardCell : ConstraintLayout, ISCardCellIFace<ISDashboardCardListener> {

  private lateinit var binding: CellInformationCardBinding

  var card: ISDashboardCard? = null
    private set

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Until this runs, `binding` is uninitialized, and any `setCard` call would throw.
    binding = CellInformationCardBinding.bind(this)
  }

  override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter?) {
    this.card = card

    val iconUrl = card.iconUrl
    if (iconUrl != null) {
      binding.cardTitle.startImage1.load(iconUrl)
    } else {
      binding.cardTitle.startImage1.load(R.drawable.ic_carrot)
    }

    binding.cardTitle.startLabel1.text = card.title
    binding.cardInfo.startLabel1.text = card.data?.informationTitle
    binding.cardInfo.startLabel2.text = card.data?.informationBody

    card.buttonText?.let {
      binding.cardCta.setButtonText(it)
    }

    // The button shows only when `buttonText` is non-null, so a null `buttonText` hides any text
    // left from an earlier bind.
    binding.cardCta.isVisible = card.buttonText != null
    // The presenter is nullable here, so with no presenter a tap does nothing.
    binding.cardCta.setOnClickListener { presenter?.handleUrl(card) }
  }
}
