package com.instacart.telvaren.v2.schedule

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.view.ISStandardAlertDialog
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.data.batch.shift.ISShiftDay
import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailabilities
import com.instacart.shopper.data.batch.shift.ISShiftDayAvailability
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
  var claimedHours: Double = 0.0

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

  /**
   * Asks before cancelling the day's hours. Cancelling posts a cancel that is not sick leave; a
   * day whose shifts allow sick time also offers cancelling as sick leave.
   */
  fun showCancelShowDialog(driver: ISDriver, shiftDay: ISShiftDay?, shiftBlocks: List<List<ISShiftDayAvailability>>?) {
    if (activity.isFinishing) {
      return
    }
    val dialog = ISStandardAlertDialog(activity)
    dialog.withTitle(R.string.is_schedule_confirmCancel)
    dialog.iconLayout.visibility = View.GONE
    dialog.withDescription(getReliabilityImpactString(driver))
    dialog.btnPrimary.setText(if (shiftBlocks.isNullOrEmpty()) R.string.is_schedule_cancelHours else R.string.is_cancel_all_hours)
    dialog.btnPrimary.setOnClickListener(
      ISPickupHoursAdaptersPresenter.dismissThenClick(dialog, CancelShiftNotConfirmedClickListener(this))
    )
    if (canUseSickTime(shiftDay)) {
      dialog.btnSecondary.setText(R.string.is_schedule_confirmSicknessV2)
      dialog.btnSecondary.setOnClickListener(
        ISPickupHoursAdaptersPresenter.dismissThenClick(dialog, CancelShiftConfirmedClickListener(this))
      )
    } else {
      dialog.btnSecondary.visibility = View.GONE
    }
    dialog.show()
  }

  /**
   * Asks before ending the current shift early. Ending posts an end that is not sick leave;
   * keeping the shift only closes the dialog.
   */
  fun showEndShiftDialog(driver: ISDriver) {
    if (activity.isFinishing) {
      return
    }
    val dialog = ISStandardAlertDialog(activity)
    dialog.withTitle(R.string.is_schedule_endHoursEarly)
    dialog.iconLayout.visibility = View.GONE
    dialog.withDescription(getReliabilityImpactString(driver))
    dialog.btnPrimary.setText(R.string.is_schedule_dontEndEarly)
    dialog.btnPrimary.setOnClickListener(ISPickupHoursAdaptersPresenter.dismissOnClick(dialog))
    dialog.btnSecondary.setText(R.string.is_schedule_endEarly)
    dialog.btnSecondary.setOnClickListener(
      ISPickupHoursAdaptersPresenter.dismissThenClick(dialog, EndShiftNotConfirmedClickListener(this))
    )
    dialog.show()
  }

  /**
   * After a save: the cancel button shows while claimed hours remain and the driver may cancel,
   * the end button while the current shift can end, and the container while either shows.
   */
  fun updateSecondaryButtonText(claimedHours: Double, currentShift: ISShift?, canCancel: Boolean) {
    this.claimedHours = claimedHours
    cancelShiftButton?.isVisible = canCancel && claimedHours > 0.0
    endShiftButton?.isVisible = currentShift?.canEnd == true
    buttonsContainer?.isVisible = cancelShiftButton?.isVisible == true || endShiftButton?.isVisible == true
  }

  companion object {
    // Result extra holding the zone id the driver asked to be waitlisted for.
    const val USER_WAITLISTED_FOR_HOUR_KEY = "user_waitlisted_for_hour"

    @JvmStatic
    fun canUseSickTime(day: ISShiftDay?): Boolean {
      // True when any shift of the day allows sick time; a null day or null shifts list gives
      // false.
      return day?.shifts?.firstOrNull { it.canUseSickTime } != null
    }
  }
}
