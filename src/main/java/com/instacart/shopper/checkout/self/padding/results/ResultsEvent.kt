/*
 * Result screen events each carry a name. Only PrimaryAction supplies properties; ViewAppear and
 * ViewDisappear always use the empty default map.
 */
package com.instacart.shopper.checkout.self.padding.results

sealed class ResultsEvent(val name: String, val properties: Map<String, Any?> = emptyMap()) {
    class ViewAppear(name: String) : ResultsEvent(name)
    class ViewDisappear(name: String) : ResultsEvent(name)
    class PrimaryAction(name: String, properties: Map<String, Any?>) : ResultsEvent(name, properties)
}
