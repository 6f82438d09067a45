/*
 * Defines the shop-to-bag checkout analytics events, each a name suffix plus a property map. The
 * base class prepends a fixed prefix to the suffix, and the secondary constructors build the map
 * from nothing or from key-value pairs.
 */
package com.instacart.shopper.checkout.shop2bag

sealed class Shop2BagAnalyticsEvent(name: String, val properties: Map<String, Any?>) {
    constructor(name: String) : this(name, emptyMap())
    constructor(name: String, vararg params: Pair<String, Any?>) : this(name, params.toMap())

    /**
     * For example, Next(step) yields "batch.checkout.shop_to_bag.next" with current_step set to
     * that step's analyticsName.
     */
    val event = "batch.checkout.shop_to_bag.$name"

    // Events without state of their own compare by type only.
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    /**
     * Hashes the class name to match the class-only equality; the data-class subtypes generate
     * field-based equals and hashCode of their own.
     */
    override fun hashCode(): Int = javaClass.name.hashCode()

    class CantScanCode(name: String) : Shop2BagAnalyticsEvent(name)

    data class Next(val currentStep: Shop2BagStep) : Shop2BagAnalyticsEvent("next", "current_step" to currentStep.analyticsName)
    data class Back(val currentStep: Shop2BagStep) : Shop2BagAnalyticsEvent("back", "current_step" to currentStep.analyticsName)
    class BarcodedHasLoaded(name: String, properties: Map<String, Any?>) : Shop2BagAnalyticsEvent(name, properties)
    data class View(val steps: List<Shop2BagStep>) : Shop2BagAnalyticsEvent("view", mapOf("steps" to steps.map(Shop2BagStep::analyticsName)))

    class Dismiss(name: String) : Shop2BagAnalyticsEvent(name)

    class Complete(name: String) : Shop2BagAnalyticsEvent(name)

    /**
     * Success, Failure and Timeout all emit "tax_suppression", and only the status string passed
     * in tells them apart.
     */
    sealed class TaxSuppression(result: String) : Shop2BagAnalyticsEvent("tax_suppression", "status" to result) {
        class Success(result: String) : TaxSuppression(result)
        class Failure(result: String) : TaxSuppression(result)
        class Timeout(result: String) : TaxSuppression(result)
    }

    sealed class SkipPayment(result: String) : Shop2BagAnalyticsEvent("skip_payment", "status" to result) {
        class Success(result: String) : SkipPayment(result)
        class Failure(result: String) : SkipPayment(result)
        class Timeout(result: String) : SkipPayment(result)
    }
}
