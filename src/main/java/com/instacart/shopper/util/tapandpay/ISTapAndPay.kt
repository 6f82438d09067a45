/*
 * Holds a TapAndPay client, obtained once from the given activity when this wrapper is built.
 */
package com.instacart.shopper.util.tapandpay

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient

class ISTapAndPay(activity: AppCompatActivity) {
    val tapAndPayClient: TapAndPayClient = TapAndPay.getClient(activity)
}
