package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.bypass.action_required.ISPSBypassActionRequiredVM
import io.reactivex.rxjava3.functions.Function

public class `DaggerISAppComponent$ModalityPickerComponentFactory`(
  // Holds the ISPSBypassActionRequiredVM whose packet is computed on each list emission.
  public val iSAppComponentImpl: Any,
) : Function<List<@JvmSuppressWildcards Any>, Any> {
  /**
   * The emitted list is never read; each emission only triggers a fresh computePacket() on the
   * held view model.
   */
  public override fun apply(
    predicate: List<@JvmSuppressWildcards Any>
  ): Any {
    return (iSAppComponentImpl as ISPSBypassActionRequiredVM).computePacket()
  }
}
