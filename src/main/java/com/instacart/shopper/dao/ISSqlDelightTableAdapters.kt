/*
 * Builds the per-column adapter sets that SqlDelight needs for the BatchDbo and OrderDeliveryDbo
 * tables, converting structured column values through Moshi JSON adapters.
 * ISCustomSqlDelightAdapter wraps a ready-made JsonAdapter, such as the RFC 3339 date adapter, an
 * EnumJsonAdapter or TimeZoneJsonAdapter. ISEntitySqlDelightAdapter, ISListSqlDelightAdapter and
 * ISMapSqlDelightAdapter each take the shared Moshi instance and an element class. Every call
 * builds a fresh set of adapter objects, and the ISMapSqlDelightAdapter ones may create their
 * Moshi adapters at once, depending on isMoshiLazyInitEnabled. Arguments are positional, so their
 * order must match the parameter order of each generated Adapter constructor exactly.
 */
package com.instacart.shopper.dao

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.OrderDeliveryDbo
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchEarnings
import com.instacart.shopper.data.batch.ISBatchMetrics
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISCard
import com.instacart.shopper.data.batch.ISClubMembership
import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.batch.ISPaymentInstructions
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.delivery.BeansApiData
import com.instacart.shopper.data.delivery.CancelDeliveryOptions
import com.instacart.shopper.data.delivery.DeliveryType
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrder
import com.instacart.shopper.data.delivery.ISOrderDeliveryAddress
import com.instacart.shopper.data.delivery.ISOrderDeliveryProperties
import com.instacart.shopper.data.delivery.ISPosReceipt
import com.instacart.shopper.data.delivery.ISUser
import com.instacart.shopper.data.delivery.IdVerificationConfiguration
import com.instacart.shopper.data.delivery.ItemRestrictionDetail
import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.delivery.OrderDeliveryRestrictions
import com.instacart.shopper.data.delivery.OrderSplit
import com.instacart.shopper.data.delivery.ShopToBagConfig
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.data.orderitem.ISSampleItem
import com.instacart.shopper.data.prescription.RxPickingProcess
import com.instacart.shopper.moshi.adapter.TimeZoneJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

/**
 * Passes 23 adapters in BatchDbo.Adapter's parameter order. Several neighbours share a type:
 * ISWarehouseLocation appears twice as an entity and three times as a list, and three columns use
 * Rfc3339DateJsonAdapter. A misplaced argument can therefore still compile yet bind to the wrong
 * column. BatchModifier and LabelGenerationTemplate go through EnumJsonAdapter.create with no
 * fallback, so an unknown stored name fails to decode. Int::class.javaObjectType gives the boxed
 * java.lang.Integer class rather than primitive int, which a generic List element type requires.
 */
fun batchDboAdapter(
        moshi: Moshi
) = BatchDbo.Adapter(
        ISCustomSqlDelightAdapter(
                Rfc3339DateJsonAdapter()
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISBatchType::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISCard::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                BatchDeclineBtn::class.java
        ), ISCustomSqlDelightAdapter(
                Rfc3339DateJsonAdapter()
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISBatchEarnings::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISBatchMetrics::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISDriver::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISWarehouseLocation::class.java
        ), ISCustomSqlDelightAdapter(
                Rfc3339DateJsonAdapter()
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISWarehouse::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISWarehouseLocation::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISWarehouseLocation::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISWorkflow::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISZone::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISWarehouse::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISWarehouseLocation::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISWarehouseLocation::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISClubMembership::class.java
        ),
        ISCustomSqlDelightAdapter(
                EnumJsonAdapter.create(ISBatch.BatchModifier::class.java)
        ),
        ISCustomSqlDelightAdapter(
                EnumJsonAdapter.create(ISBatch.LabelGenerationTemplate::class.java)
        ),
        ISListSqlDelightAdapter(
                moshi,
                String::class.java
        ),
        ISListSqlDelightAdapter(
                moshi,
                Int::class.javaObjectType
        )
)

/**
 * Passes 29 adapters in OrderDeliveryDbo.Adapter's parameter order. ISDriver is used both as an
 * entity and as a list, and three date columns share Rfc3339DateJsonAdapter, so the type alone
 * does not tell which slot a column takes. Both ISMapSqlDelightAdapter columns are String-keyed.
 * One holds ISEducationScreen values; the other uses Any::class.java, so Moshi's Object adapter
 * decodes its values into maps, lists, strings, doubles, booleans or null. TimeZoneJsonAdapter is
 * passed by reference rather than constructed, so the same instance serves every call.
 */
fun orderDeliveryDboAdapter(
        moshi: Moshi
) = OrderDeliveryDbo.Adapter(
        ISEntitySqlDelightAdapter(
                moshi,
                ISOrderDeliveryAddress::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISBagLocation::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                CancelDeliveryOptions::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISCheckoutProcess::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISTrackingCard::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISOrder::class.java
        ), ISCustomSqlDelightAdapter(
                Rfc3339DateJsonAdapter()
        ), ISEntitySqlDelightAdapter(
                moshi,
                DeliveryType::class.java
        ), ISCustomSqlDelightAdapter(
                Rfc3339DateJsonAdapter()
        ), ISMapSqlDelightAdapter(
                moshi,
                ISEducationScreen::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                IdVerificationConfiguration::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                MultiscanConfiguration::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISPaymentInstructions::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISDriver::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISPosReceipt::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISOrderDeliveryProperties::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                OrderDeliveryRestrictions::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                RxPickingProcess::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISSampleItem::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ISDriver::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ShopToBagConfig::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISUser::class.java
        ),
        ISCustomSqlDelightAdapter(
                Rfc3339DateJsonAdapter()
        ), ISCustomSqlDelightAdapter(
                TimeZoneJsonAdapter
        ), ISEntitySqlDelightAdapter(
                moshi,
                ISWorkflow::class.java
        ), ISMapSqlDelightAdapter(
                moshi,
                Any::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                OrderSplit::class.java
        ), ISEntitySqlDelightAdapter(
                moshi,
                BeansApiData::class.java
        ), ISListSqlDelightAdapter(
                moshi,
                ItemRestrictionDetail::class.java
        )
)
