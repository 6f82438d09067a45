/*
 * Turns a shopping-list header model into a header section composable. The model decides whether a
 * customer badge and an add-on info icon are passed. Icon clicks and tooltip display are forwarded
 * to the consumer as shopping-list events.
 */
package com.instacart.shopper.shopping.list

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.data.orderitem.HeaderInfoIconType
import com.instacart.shopper.shopping.list.epoxy.HeaderSectionCompose
import com.instacart.shopper.shopping.list.epoxy.InfoIconConfig

internal class SectionHeaderCompose(
    private val model: ShoppingListItemModel.Header,
    private val consumer: (ShoppingListEvent) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {

        // The badge icon is passed only when the header is grouped by customer; otherwise takeIf
        // yields null and customerBadge is null.
        val icon: IdentifierIcons? = model.takeIf { it.groupedByCustomer }?.badgeIcon
        // A click sends ClickAddOnInfoIcon and tooltip display sends HeaderTooltipShown; the View
        // handed to onInfoIconShow is ignored.
        val infoIconConfig = InfoIconConfig(
            onClick = { consumer(ShoppingListEvent.ClickAddOnInfoIcon()) },
            onInfoIconShow = { _: View -> consumer(ShoppingListEvent.HeaderTooltipShown()) }
        )
        // The info icon config is built on every composition, but it is passed only when the
        // header's info icon type is ADD_ON_ITEM; any other type passes null.
        HeaderSectionCompose(
            text = model.text,
            customerBadge = icon,
            infoIconConfig = infoIconConfig.takeIf { model.infoIcon == HeaderInfoIconType.ADD_ON_ITEM },
            showTooltip = model.showTooltip
        )
    }
}
