/*
 * Shows a dismissible service message about the listed customers. The title's plural form follows
 * the number of customer first names, and the close icon sends a dismiss event to the consumer.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources

import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.picking.utils.concatenateCustomerNamesString
import com.instacart.shopper.shopping.list.impl.R

internal class ServiceMessageRow(
    private val model: ShoppingListItemModel.ServiceMessage,
    private val eventConsumer: (ShoppingListEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // Resources come from the composition local, so string lookups use the composition's
        // current resources.
        val resources = LocalResources.current
        // The name count picks the plural form; for example, one name selects the singular title.
        // The names are copied into a new ArrayList, and the string built from them by
        // concatenateCustomerNamesString becomes the format argument.
        ServiceMessage(
            ServiceMessageSpec(
                title = resources.getQuantityString(
                    R.plurals.lce_todo_title,
                    model.customerFirstNames.size,
                    concatenateCustomerNamesString(ArrayList(model.customerFirstNames), resources)
                ),
                message = resources.getString(R.string.lce_todo_message),
                icon = ServiceMessageSpec.Icon.Close,
                onClick = { eventConsumer(ShoppingListEvent.DismissServiceMessageEvent()) }
            )
        )
    }
}
