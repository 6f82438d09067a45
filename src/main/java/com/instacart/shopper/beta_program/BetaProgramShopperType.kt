/*
 * Shopper types for the beta program, each paired with the tag used when it is logged.
 */
package com.instacart.shopper.beta_program

enum class BetaProgramShopperType(val tag: String) {
    BUG_REPORTING("bug_reporting"),
    NON_BUG_REPORTING("non_bug_reporting");

    /**
     * BUG_REPORTING yields the pair ("beta_program_shopper_type", "bug_reporting").
     */
    fun logAttribute() = "beta_program_shopper_type" to tag
}
