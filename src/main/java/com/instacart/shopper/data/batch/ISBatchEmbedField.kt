/*
 * Names the batch sub-resources by their wire strings and joins the ones outside a given set into
 * one comma-separated value.
 */
package com.instacart.shopper.data.batch

enum class ISBatchEmbedField(
        val value: String,
    ) {
        ORDER_DELIVERIES("order_deliveries"),
        WAREHOUSE("warehouse"),
        WAREHOUSE_LOCATION("warehouse_location"),
        SUGGESTED_WAREHOUSE_LOCATION("suggested_warehouse_location"),
        WAREHOUSE_LOCATIONS("warehouse_locations"),
        ZONE("zone"),
        SHOPPER("shopper"),
        EARNINGS("earnings"),
        ;

        companion object {
            private val ALL = entries.toSet()

            /**
             * The result keeps declaration order: for {EARNINGS, SHOPPER} it is the first six
             * values, ending in zone, and an empty set gives all eight.
             */
            fun buildEmbedParam(params: Set<ISBatchEmbedField>): String = (ALL - params).joinToString(",") { it.value }
        }
    }
