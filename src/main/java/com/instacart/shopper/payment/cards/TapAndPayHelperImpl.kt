package com.instacart.shopper.payment.cards

import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient

internal class TapAndPayHelperImpl(wrapper: ContextThemeWrapper) : TapAndPayHelper {
   /**
    * Created once per helper; the OnSubscribe classes reach the Tap and Pay API through this
    * client.
    */
   val tapAndPayClient: TapAndPayClient = TapAndPay.getClient(wrapper)
}
