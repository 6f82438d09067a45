/*
 * Holds one shared instance of each setting serializer for keys to reference. Each entity
 * serializer takes an id string and a Java Type. The id is what SettingsDaoImpl stores with each
 * row and looks up when reading.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.data.batch.BatchClientSettings
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.data.driver.ISDriver
import com.squareup.moshi.Types

internal object SettingsSerializers {
    val BOOLEAN = BooleanSettingSerializer()
    val INT = IntSettingSerializer()
    val LONG = LongSettingSerializer()
    val STRING = StringSettingSerializer()
    val DATE = DateSettingSerializer()
    /**
     * Types.arrayOf builds the reflective String[] type, which a plain class literal cannot
     * express for the generic array.
     */
    val STRING_ARRAY = EntitySettingSerializer<Array<String>>(
        id = "string_array",
        type = Types.arrayOf(String::class.java)
    )
    val DRIVER = EntitySettingSerializer<ISDriver>(
        id = "driver",
        type = ISDriver::class.java
    )
    val BATCH_CLIENT_SETTINGS = EntitySettingSerializer<BatchClientSettings>(
        id = "batch_client_settings",
        type = BatchClientSettings::class.java)

    val DELIVERY_CLIENT_SETTINGS = EntitySettingSerializer<OrderDeliveryClientSettings>(
            id = "delivery_client_settings",
            type = OrderDeliveryClientSettings::class.java)

    /**
     * ALL lists eight of the instances above, in declaration order.
     */
    val ALL = listOf(
        BOOLEAN,
        INT,
        LONG,
        STRING,
        DATE,
        STRING_ARRAY,
        BATCH_CLIENT_SETTINGS,
        DELIVERY_CLIENT_SETTINGS
        )
}
