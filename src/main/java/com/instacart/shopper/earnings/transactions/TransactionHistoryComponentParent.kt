/*
 * Lets a parent Dagger component supply the factory for the transaction history component.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.telvaren.v2.DaggerISAppComponent

interface TransactionHistoryComponent {
    interface Parent {
      fun transactionHistoryComponent(): DaggerISAppComponent.TransactionHistoryComponent_7b157825Factory
    }
}
