/*
 * Declares the purgeable order-item settings DAO and four Boolean flag keys, each stored as text
 * through the shared boolean serializer.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.dao.utils.DbPurgeable

interface OrderItemSettingsDao : DbPurgeable{

    companion object{
        /**
         * Key is a data class, so two keys are equal when both name and serializer are equal.
         */
        @JvmField val WAS_AISLE_PHOTO_PRESENTED = SettingsDao.Key("was_aisle_photo_presented", SettingsSerializers.BOOLEAN)
        @JvmField val OUT_OF_STOCK_PHOTO_SENT = SettingsDao.Key("out_of_stock_photo_sent", SettingsSerializers.BOOLEAN)
        @JvmField val HAS_COMPLETED_PARTIAL_REPLACEMENT_FLOW = SettingsDao.Key("has_completed_partial_replacement_flow",
            SettingsSerializers.BOOLEAN)
        @JvmField val HAS_COMPLETED_SOURCED_IMAGES_FLOW = SettingsDao.Key("has_completed_sourced_images_flow", SettingsSerializers.BOOLEAN)
    }
}
