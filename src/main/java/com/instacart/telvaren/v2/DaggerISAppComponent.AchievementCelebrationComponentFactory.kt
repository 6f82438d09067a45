package com.instacart.telvaren.v2

import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEndpoint
import com.instacart.shopper.health.vaccine_stipend.letter.EmploymentProofActivity
import io.reactivex.rxjava3.functions.Function

/**
 * The Unit input is ignored, and each apply call fetches the letter again.
 */
class `DaggerISAppComponent$AchievementCelebrationComponentFactory`(
  @JvmField val iSAppComponentImpl: Any
) : Function<Unit, Any> {
  override fun apply(value: Unit): Any {
    // Throws ClassCastException if the held object is not an EmploymentProofActivity.
    val vaccineStipendEndpoint: VaccineStipendEndpoint =
        (iSAppComponentImpl as EmploymentProofActivity).vaccineStipendEndpoint
    return vaccineStipendEndpoint.getVaccineStipendLetter()
  }
}
