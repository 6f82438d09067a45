/*
 * Holds the per-order-item settings DAO that is read for flow completion.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.dao.setting.OrderItemSettingsDaoImpl

class SourcedImagesFlowCompletionRepoImpl(
    val settingsDao: OrderItemSettingsDaoImpl,
)
