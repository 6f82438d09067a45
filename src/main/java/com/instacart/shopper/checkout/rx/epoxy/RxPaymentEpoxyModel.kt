/*
 * Renders a checkout payment card with a title, a hint and a primary button. bind fills the texts,
 * then either enables the button with the action label and the click listener or disables it with
 * the waiting label. bind then starts a three-second timer on the io scheduler that, on the main
 * thread, enables the button with the action label whatever showNextButton is. Timer subscriptions
 * go into disposable, and onViewDetachedFromWindow clears it, which cancels a timer still pending
 * for a detached view.
 */
package com.instacart.shopper.checkout.rx.epoxy

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.shopper.checkout.rx.impl.R
import com.instacart.shopper.core.utils.android.ext.setTextIfDifferent
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_rximpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * As a data class, equality and copy cover only the six constructor values, so clickListener and
 * disposable play no part in comparing two models.
 */
data class RxPaymentEpoxyModel(
  val showNextButton: Boolean,
  val copayRequired: Boolean,
  val title: String,
  val hint: String,
  @StringRes val primaryButtonResId: Int,
  @StringRes val waitingResId: Int
) : EpoxyViewModel<ConstraintLayout>(R.layout.epoxy_rx_checkout_paymentcard) {

  /**
   * Defaults to a no-op; assign the real listener before bind, since bind and the timer read the
   * value current at that time.
   */
  var clickListener: View.OnClickListener = View.OnClickListener {}

  /**
   * clear, not dispose, is used on it, so it stays usable and a later bind can add new timers.
   */
  val disposable = CompositeDisposable()

  private val checkoutCardHint by bindView<TextView>(R.id.checkout_card_hint)
  private val checkoutCardPrimaryBtn by bindView<Button>(R.id.checkout_card_primary_btn)
  private val checkoutCardTitle by bindView<TextView>(R.id.checkout_card_title)

  override fun bind() {
    checkoutCardTitle.setTextIfDifferent(title)
    checkoutCardHint.setTextIfDifferent(hint)

    checkoutCardPrimaryBtn.apply {
      // When false, the button shows the waiting text, is disabled, and gets no listener from this
      // branch.
      if (showNextButton) {
        isEnabled = true
        text = resources.getString(primaryButtonResId)
        setOnClickListener(clickListener)
      } else {
        isEnabled = false
        text = resources.getString(waitingResId)
      }
    }

    // Every bind adds one more timer, so repeated binds before detach stack timers that all
    // re-enable the button.
    setupTimer(checkoutCardPrimaryBtn)
  }

  // Enables the primary button after a short delay.
  private fun setupTimer(checkoutCardPrimaryBtn: Button) {
    Flowable.timer(3, TimeUnit.SECONDS, Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        checkoutCardPrimaryBtn.apply {
          isEnabled = true
          text = resources.getString(primaryButtonResId)
          setOnClickListener(clickListener)
        }
      }, { error ->
        val team = Codeowner_sharedshopper_checkout_rximpl.CODEOWNER
        // A non-null codeowner selects that team's logger from the map; otherwise the shared
        // TimberLogger logs.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(error, "Error showing the primary button")
      })
      .addTo(disposable)
  }

  override fun onViewDetachedFromWindow(view: ConstraintLayout) {
    disposable.clear()
  }
}
