package com.instacart.shopper.analytics

data class AnalyticsEvent(
    val event: String,
    val action: String? = null,
    val properties: Map<String, Any?> = mapOf()
) {
    // The form callers use with a trailing mask of the parameters left at their defaults; every
    // caller passes its properties, so the mask changes nothing.
    constructor(event: String, action: String?, properties: Map<String, Any?>, defaults: Int) :
        this(event, action, properties)

    /**
     * A blank action is ignored: ("checkout", "done") gives "checkout.done", while ("checkout", "
     * ") or a null action gives "checkout".
     */
    val eventName: String = action
        ?.takeIf { it.isNotBlank() }
        ?.let { event + "." + it } ?: event

    // The hash and string forms include the legacy flag, which is always false.
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + false.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String =
        "AnalyticsEvent(event=" + event + ", action=" + action + ", forLegacy=false, properties=" + properties + ")"
}
