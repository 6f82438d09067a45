package com.instacart.telvaren.v2.schedule

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.view.ISStandardAlertDialog
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.driver.ISDriver
import java.util.Date

class ISPickupHoursActivityPresenter(
  val activity: ISPickupHoursActivity,
  val featureApi: ISFeatureApi,
  val eventReceiver: ISPickupHoursActivity
) {
  var shiftDayAvailabilities: ISShiftDayAvailabilities? = null
  var buttonsContainer: LinearLayout? = null
  var endShiftButton: Button? = null
  var cancelShiftButton: Button? = null
  var dayDate: Date? = null
  var selectedZoneId: Long = 0
  var shiftProposalId: Long? = null

  fun getReliabilityImpactString(driver: ISDriver): String {
    // Used both to pick the plural form and as its first format argument in the non-LSO message.
    val maxReliabilityIncident = if (featureApi.hasLso()) Int.MAX_VALUE else 24
    return if (featureApi.hasLso()) {
      activity.getString(R.string.is_schedule_reliability_lso)
    } else {
      val base = activity.resources.getString(
        R.string.is_reliabilityIncidents_threshold,
        driver.shopperMetrics.t30ReliabilityIncidents,
        driver.shopperMetrics.t30ReliabilityIncidentsAllowed
      )
      val detail = if (driver.isPartTime) {
        activity.resources.getString(R.string.is_reliabilityIncidents_detail_employee)
      } else {
        activity.resources.getString(R.string.is_reliabilityIncidents_detail_contractor)
      }
      // The threshold sentence is followed by the employee detail when isPartTime is set,
      // otherwise by the contractor detail.
      var fullDetails = base + detail
      // The over-max text is added once incidents reach the allowed count: 3 of 3 adds it, 2 of 3
      // does not.
      if (driver.shopperMetrics.t30ReliabilityIncidents >= driver.shopperMetrics.t30ReliabilityIncidentsAllowed) {
        fullDetails += activity.resources.getQuantityString(
          R.plurals.is_reliabilityIncidents_overMax,
          driver.shopperMetrics.t30ReliabilityIncidents,
          driver.shopperMetrics.t30ReliabilityIncidents
        )
      }
      activity.resources.getQuantityString(
        R.plurals.is_schedule_confirmReliability,
        maxReliabilityIncident,
        maxReliabilityIncident,
        fullDetails
      )
    }
  }

  /**
   * Invoked to show dialog to notify the user about the possible reliability impact
   * and when they can edit a shift that is early/late
   */
  fun showEditDownShiftConfirmationDialog(driver: ISDriver) {
    val reliabilityImpactString = getReliabilityImpactString(driver)
    // Choosing not to edit only dismisses the dialog and posts nothing.
    val dontEditListener = View.OnClickListener { }
    val editListener = View.OnClickListener {
      eventReceiver.postEvent(ISPickupHoursBaseEvent.ISEditDownShiftConfirmedEvent)
    }
    // No dialog is built for a finishing activity; the listeners made above are then simply
    // dropped.
    if (activity.isFinishing) {
      return
    }
    val dialog = ISStandardAlertDialog(activity)
    dialog.withTitle(R.string.is_late_shift_edit)
    dialog.iconLayout.visibility = View.GONE
    dialog.withDescription(reliabilityImpactString)
    val btnPrimary = dialog.btnPrimary
    btnPrimary.setText(R.string.is_dont_edit_shift)
    btnPrimary.setOnClickListener { view ->
      dialog.dismiss()
      dontEditListener.onClick(view)
    }
    val btnSecondary = dialog.btnSecondary
    btnSecondary.setText(R.string.is_edit_shift)
    btnSecondary.setOnClickListener { view ->
      dialog.dismiss()
      editListener.onClick(view)
    }
    dialog.show()
  }

  companion object {
    @JvmStatic
    fun canUseSickTime(day: ISShiftDay?): Boolean {
      // True when any shift of the day allows sick time; a null day or null shifts list gives
      // false.
      return day?.shifts?.firstOrNull { it.canUseSickTime } != null
    }
  }
}
