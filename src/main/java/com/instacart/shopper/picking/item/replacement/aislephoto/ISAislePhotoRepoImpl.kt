/*
 * Decides whether to offer the aisle photo step for an order item, reading a stored per-item
 * setting.
 */
package com.instacart.shopper.picking.item.replacement.aislephoto

import com.instacart.shopper.dao.setting.OrderItemSettingsDao
import com.instacart.shopper.dao.setting.OrderItemSettingsDaoImpl
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.demo.DemoModeApi

import io.reactivex.rxjava3.core.Single

class ISAislePhotoRepoImpl(
  val settingsDao: OrderItemSettingsDaoImpl,
  val demoModeApi: DemoModeApi
) {
  /**
   * Emits true only outside demo mode, when the item has no OOS friction and the setting is unset;
   * a null stored value counts as not yet presented.
   */
  fun isAislePhotoEnabled(item: ISOrderItem): Single<Boolean> {
    return settingsDao
        .forId(item.id)
        .get(OrderItemSettingsDao.WAS_AISLE_PHOTO_PRESENTED)
        .map { (it.value as Boolean?) ?: false }
        .map { alreadyPresented -> !demoModeApi.isDemoMode && !item.hasOosFriction && !alreadyPresented }
  }
}
