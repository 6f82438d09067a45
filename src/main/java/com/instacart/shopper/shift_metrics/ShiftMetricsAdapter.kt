/*
 * Shows the end-of-shift summary as ViewPager pages: picking, tip, delivery and an always-present
 * referral page, each included only when the shift metrics call for it. Nothing is shown until
 * onDriverLoaded stores a driver and triggers a refresh, because getCount returns zero before
 * that. getCount decides how many pages exist, getViewType maps each position to a page kind, and
 * instantiateItem inflates that page, fills it from the shared shiftMetrics and driver, and adds
 * it to the container.
 */
package com.instacart.shopper.shift_metrics

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISShiftMetrics
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.instacart.shopper.shift.metrics.impl.R
import com.telvaren.coreui.extensions.getDrawable

class ShiftMetricsAdapter(
  val shiftMetrics: ISShiftMetrics,
  val eventReceiver: ISEventReceiver<ISShiftMetricsBaseEvent>,
  val analyticsApi: AnalyticsApi,
  val resources: Resources,
  val intentProvider: IntentProvider,
  val activity: FragmentActivity
) : PagerAdapter() {

  /**
   * Null until onDriverLoaded runs. While it is null the adapter reports no pages, and the
   * referral texts read from it would be null.
   */
  var driver: ISDriver? = null

  /**
   * Sets the loaded driver and refreshes the pages, whose count and texts depend on it.
   */
  fun onDriverLoaded(driver: ISDriver) {
    // The field must be set before notifyDataSetChanged, because the pager then re-reads getCount,
    // which depends on it.
    this.driver = driver
    notifyDataSetChanged()
  }

  /**
   * Returns the inflated page itself as the page key, so isViewFromObject can match it by identity
   * and destroyItem can remove it directly.
   */
  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val context = container.context
    val viewType = getViewType(position)
    val view = when (viewType) {
      // Picking page
      0 -> {
        val view = LayoutInflater.from(context)
          .inflate(R.layout.page_shift_metrics_picking, null, false)
        val pageView = view as ISShiftMetricsPickingPageView
        val driver = this.driver
        pageView.mStopWatchView.setShiftMetrics(shiftMetrics)
        val pageResources = pageView.resources
        val hasDelivery = shiftMetrics.hasDelivery
        // Falls back to a generic shopper string when no driver is loaded.
        val firstName = if (driver != null) {
          driver.firstName
        } else {
          pageView.context.getString(R.string.text_shopper)
        }
        pageView.mHeaderTextView.text = when (shiftMetrics.shiftRating) {
          ISShiftMetrics.ShopperShiftRating.GREAT ->
            pageResources.getString(R.string.is_shiftMetrics_messageGreat, firstName)
          ISShiftMetrics.ShopperShiftRating.GOOD ->
            pageResources.getString(R.string.is_shiftMetrics_messageGood, firstName)
          // OK and every other rating put a gap into the message. OK measures against
          // thresholdGood and the others against thresholdOk; for example, metricValue 12 with
          // thresholdGood 10 yields 2.
          ISShiftMetrics.ShopperShiftRating.OK ->
            pageResources.getString(
              if (hasDelivery) R.string.is_shiftMetrics_messageOk_delivery
              else R.string.is_shiftMetrics_messageOk_picking,
              firstName,
              shiftMetrics.metricValue - shiftMetrics.thresholdGood
            )
          else ->
            pageResources.getString(
              if (hasDelivery) R.string.is_shiftMetrics_messageBad_delivery
              else R.string.is_shiftMetrics_messageBad_picking,
              firstName,
              shiftMetrics.metricValue - shiftMetrics.thresholdOk
            )
        }
        pageView.mMetricTextView.setText(R.string.text_shift_store_speed)
        // A bad shift is measured against the "ok" threshold, any other against the "good" one
        val target = if (shiftMetrics.shiftRating == ISShiftMetrics.ShopperShiftRating.BAD) {
          shiftMetrics.thresholdOk
        } else {
          shiftMetrics.thresholdGood
        }
        // Both strings get the same target value; only the wording depends on whether the shift
        // had deliveries.
        pageView.mAverageTextView.text = if (shiftMetrics.hasDelivery) {
          pageResources.getString(R.string.is_shiftMetrics_targetDelivery, target)
        } else {
          pageResources.getString(R.string.is_shiftMetrics_targetPicking, target)
        }
        pageView.mFooterView.setShiftMetrics(shiftMetrics)
        view
      }
      // Tip page
      2 -> {
        val view = LayoutInflater.from(context)
          .inflate(R.layout.page_shift_metrics_tip, null, false)
        (view as ISShiftMetricsTipPageView).apply {
          setEventReceiver(eventReceiver)
          setShiftMetrics(shiftMetrics)
        }
        view
      }
      // Referral page
      3 -> {
        // The referral view event below is tracked each time this page is instantiated.
        val view = LayoutInflater.from(context)
          .inflate(R.layout.page_shift_metrics_referral, null, false)

        // Finds a required child of the referral layout, or throws a NullPointerException naming
        // the missing ID's resource name, so a layout mismatch fails here.
        fun <T : View> requireChild(id: Int): T =
          ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
              "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val icon = requireChild<ImageView>(R.id.is_shiftFeedback_icon)
        val button = requireChild<Button>(R.id.is_shiftMetricsReferral_button)
        val headerText = requireChild<DesignTextView>(R.id.is_shiftMetricsReferral_headerText)
        val text = requireChild<DesignTextView>(R.id.is_shiftMetricsReferral_text)
        val root = view as LinearLayout

        // Opens the referrals dashboard and then finishes the hosting activity, which closes the
        // shift metrics screen.
        button.setOnClickListener {
          val intent = intentProvider.intentFor(Route.Referrals.Dashboard())
          activity.startActivity(intent)
          activity.finish()
        }
        // Uses the driver's own title when present and the default string otherwise; with no
        // driver the text is set to null.
        headerText.text = driver?.let {
          it.referralBonusTitle ?: resources.getString(DataR.string.is_referral_bonusTitle)
        }
        text.text = driver?.let {
          it.referralBonusDetails ?: resources.getString(DataR.string.is_referral_bonusDetails)
        }
        icon.setImageDrawable(getDrawable(R.drawable.ic_coupled_avocados, icon))

        // Analytics: referral page view
        analyticsApi.track(
          AnalyticsEvent(event = "shopper_referral_view",
            properties = mapOf(
              "placement" to "end_shift",
              "event_type" to "action",
              "event_name" to "shopper_referral_view"
            )
          )
        )
        root
      }
      // Delivery page
      else -> {
        val view: ISShiftMetricsDeliveryPageView =
          View.inflate(context, R.layout.page_shift_metrics_delivery, null) as ISShiftMetricsDeliveryPageView
        view.setShiftMetrics(shiftMetrics)
        view
      }
    }
    container.addView(view)
    return view
  }

  /**
   * obj is the view that instantiateItem returned and added to the container.
   */
  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View)
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view === obj
  }

  /**
   * Counts one page each for picking, delivery and a tip (tipId of zero or more), plus the
   * referral page. For example, picking and delivery without a tip gives 3.
   */
  override fun getCount(): Int {
    if (driver == null) {
      return 0
    }
    var count = 0
    if (shiftMetrics.hasPicking) {
      count++
    }
    if (shiftMetrics.hasDelivery) {
      count++
    }
    if (shiftMetrics.tipId > -1) {
      count++
    }
    // Always show the referral card
    count++
    return count
  }

  /**
   * Kinds are 0 picking, 1 delivery, 2 tip and 3 referral. The last position is always referral.
   * Position 0 is picking when the shift had picking, position 1 is tip when a tip exists, and any
   * other position is delivery. For example, with picking, delivery and a tip, positions 0 to 3
   * map to picking, tip, delivery and referral.
   */
  fun getViewType(position: Int): Int {
    if (position == count - 1) {
      return 3
    }
    return if (position == 0 && shiftMetrics.hasPicking) {
      0
    } else if (position == 1 && shiftMetrics.tipId > -1) {
      2
    } else {
      1
    }
  }
}
