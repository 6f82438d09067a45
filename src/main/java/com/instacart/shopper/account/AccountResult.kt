/*
 * Account screen MVI results; RemoveAlert carries no data.
 */
package com.instacart.shopper.account

import com.instacart.shopper.mvi.MviResult

abstract class AccountResult : MviResult()
{
    class RemoveAlert : AccountResult()
}
