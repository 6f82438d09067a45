/*
 * Declares a Boolean settings key stored under a fixed name with the shared boolean serializer;
 * JvmName sets the Java class name for this top-level value.
 */
@file:JvmName("ConnectOrdersApiImplKt")

package com.instacart.shopper.picking.connect_orders

import com.instacart.shopper.dao.setting.SettingsDao
import com.instacart.shopper.dao.setting.SettingsSerializers

val SEEN_LIMITED_CUSTOMER_ENGAGEMENT_MESSAGE = SettingsDao.Key<Boolean>(
    "seen_limited_customer_engagement_message",
    SettingsSerializers.BOOLEAN
)
