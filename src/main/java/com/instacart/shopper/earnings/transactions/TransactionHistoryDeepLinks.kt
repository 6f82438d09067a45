/*
 * Exposes a static deep-link entry that builds an Intent opening the transaction history activity;
 * @Keep stops code shrinking from removing it.
 */
package com.instacart.shopper.earnings.transactions

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.instacart.shopper.navigation.ShopperDeepLink

object TransactionHistoryDeepLinks {

    @JvmStatic
    @Keep
    @ShopperDeepLink
    fun transactionHistory(context: Context) = Intent(context, TransactionHistoryActivity::class.java)
}
