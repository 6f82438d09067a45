package com.instacart.shopper.delivery

import com.instacart.shopper.dao.setting.SettingsDao
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.data.orderitem.ISOrderItem

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the items for the given order with the current client settings saved for that order
 */
class OrderItemsAndSettingsCombiner(
  private val delivery: ISOrderDelivery) : BiFunction<Any, Any, ISOrderDelivery> {

  /**
   * Adds the items and the current settings to the given delivery
   */
  override fun apply(orderItems: Any, entry: Any): ISOrderDelivery {
    // Both casts throw ClassCastException on other types. List elements stay unchecked.
    entry as SettingsDao.Entry<*>
    orderItems as List<*>

    // A null settings value falls back to default settings. Items go into a new mutable list.
    return delivery.copy(
        orderItems = (orderItems as List<ISOrderItem>).toMutableList(),
        clientSettings = ((entry.value as OrderDeliveryClientSettings?) ?: OrderDeliveryClientSettings())
    )
  }
}
