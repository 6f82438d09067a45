package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsRouterImp
import com.instacart.shopper.log.legacy.Timber

import io.reactivex.rxjava3.functions.Function

public class `DaggerISAppComponent$StoreStatusComponentFactory`(@JvmField public val iSAppComponentImpl: Any) :
    Function<Any, Any> {
  public override fun apply(t: Any): Any {
      // t must be a Throwable; any other input fails this cast before anything is logged.
      Timber.e(`ISAnomalyDebugUtil$inspectAppStorageAsync$3$$ExternalSyntheticOutline0`.m("Fallback due to error: ", t as Throwable)
      )
      iSAppComponentImpl as CheckoutSelfPaddingSmsRouterImp
      // The returned value is always the static fallback, whatever error came in.
      return CheckoutSelfPaddingSmsRouterImp.fallback()
    }
}
