/*
 * Outcomes the screen can receive: token saved, account verification launch, an error with
 * optional title and message, or a driver to display.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import com.instacart.shopper.data.driver.ISDriver

sealed class ISAddDirectDepositResult {
    /**
     * Equality is by type only, so any two instances compare equal and hash alike.
     */
    class SaveToken : ISAddDirectDepositResult() { override fun equals(other: Any?) = other is SaveToken; override fun hashCode() = SaveToken::class.java.hashCode() }
    class LaunchAccountVerify : ISAddDirectDepositResult() { override fun equals(other: Any?) = other is LaunchAccountVerify; override fun hashCode() = LaunchAccountVerify::class.java.hashCode() }
    data class ShowError(val errorTitle: String?, val errMsg: String?): ISAddDirectDepositResult()
    data class ShowDirectDepositView(val driver: ISDriver): ISAddDirectDepositResult()
}
