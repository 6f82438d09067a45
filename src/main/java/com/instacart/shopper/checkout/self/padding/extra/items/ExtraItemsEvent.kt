/*
 * Defines named events that carry an optional property map, with one subclass per user or view
 * action. Six subclasses take their name from the caller, while ClosePopup fixes its name and
 * derives its single property.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

abstract class ExtraItemsEvent(
    val name: String,
    val properties: Map<String, Any> = emptyMap()
) {

    class Redirect(name: String, properties: Map<String, Any>) : ExtraItemsEvent(name,
        properties
    )

    class ShowItemsClick(name: String) : ExtraItemsEvent(name)

    class ViewAppear(name: String) : ExtraItemsEvent(name)

    class ViewDisappear(name: String) : ExtraItemsEvent(name)

    /**
     * A true stayButton gives action_type "stay" and false gives "leave", always under the fixed
     * name close_popup_action.
     */
    class ClosePopup(stayButton: Boolean) : ExtraItemsEvent("close_popup_action",
        mapOf(
            "action_type" to if (stayButton) "stay" else "leave"
        )
    )
    class CloseClick(name: String) : ExtraItemsEvent(name)

    class ResolveClick(name: String, properties: Map<String, Any>) : ExtraItemsEvent(name,
        properties
    )

}
