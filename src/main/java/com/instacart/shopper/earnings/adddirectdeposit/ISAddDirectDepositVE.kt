/*
 * One-off view effect to launch account verification; any two instances compare equal by type.
 */
package com.instacart.shopper.earnings.adddirectdeposit

sealed class ISAddDirectDepositVE  {
    class LaunchAccountVerify : ISAddDirectDepositVE() { override fun equals(other: Any?): Boolean { return other is LaunchAccountVerify }; override fun hashCode(): Int { return LaunchAccountVerify::class.java.hashCode() } }
}
