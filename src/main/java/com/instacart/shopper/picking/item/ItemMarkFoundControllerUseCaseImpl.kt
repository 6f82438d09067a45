/*
 * Implements the item mark-found controller use case; it holds the picking util router and adds no
 * members.
 */
package com.instacart.shopper.picking.item

import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.picking.utils.ItemMarkFoundControllerUseCase

class ItemMarkFoundControllerUseCaseImpl(internal val router: PickingUtilRouterImpl) : ItemMarkFoundControllerUseCase {


}
