/*
 * Converts item attribute preferences between the app's local models and the backend protobuf
 * types, in both directions. A preference value holds several optional fields: banana or avocado
 * ripeness, or slice thickness for five deli meats. The value converters check those fields in one
 * fixed order and build the other side with only the first non-null field set. They hand each
 * field to a per-enum mapper for ripeness or thickness. The enum mappers translate named values
 * one to one and pass UNKNOWN through while logging an error, and a value with no field set is
 * logged and becomes null.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.DeliSliceThicknessValue
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RipenessValue
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreference as IcItemAttributePreference
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreferenceValue as IcItemAttributePreferenceValue

/**
 * Only the preference value is carried over. If it has none of the handled fields, the proto
 * preference is still built, with a null preference_value, rather than failing.
 */
internal fun ItemAttributePreference.toProtoType(): IcItemAttributePreference {
    return IcItemAttributePreference(
        preference_value = preferenceValue.let { value ->
            when {
                // Order matters here: only the first non-null field in this order survives. For
                // example, a value with both avocado ripeness and deli ham thickness becomes a
                // proto holding only avocado_ripeness.
                value.yellowBananaRipeness != null ->
                    IcItemAttributePreferenceValue(
                        yellow_banana_ripeness = value.yellowBananaRipeness!!.toProtoType()
                    )

                value.avocadoRipeness != null ->
                    IcItemAttributePreferenceValue(
                        avocado_ripeness = value.avocadoRipeness.toProtoType()
                    )

                value.deliTurkeyThickness != null ->
                    IcItemAttributePreferenceValue(
                        deli_turkey_thickness = value.deliTurkeyThickness.toProtoType()
                    )

                value.deliHamThickness != null ->
                    IcItemAttributePreferenceValue(
                        deli_ham_thickness = value.deliHamThickness.toProtoType()
                    )

                value.deliChickenThickness != null ->
                    IcItemAttributePreferenceValue(
                        deli_chicken_thickness = value.deliChickenThickness.toProtoType()
                    )

                value.deliBeefThickness != null ->
                    IcItemAttributePreferenceValue(
                        deli_beef_thickness = value.deliBeefThickness.toProtoType()
                    )

                value.deliSalamiThickness != null ->
                    IcItemAttributePreferenceValue(
                        deli_salami_thickness = value.deliSalamiThickness.toProtoType()
                    )

                else -> {
                    val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    // The value's toString is attached to the log so that the unmapped content can
                    // be seen. The else branch then produces null.
                    logger.tag("[RpcValidation] [preference_picker]").e(
                        "Unhandled local ItemAttributePreferenceValue for toProtoType",
                        LogValue("unhandled_value", value.toString()),
                    )
                    null
                }
            }
        }
    )
}

/**
 * Maps each local ripeness to its RIPENESS_VALUE_ proto constant. The when is an expression over
 * the enum, so it must cover every local value, and adding one fails compilation until it gets a
 * branch here.
 */
internal fun com.instacart.shopper.data.orderitem.RipenessValue.toProtoType(): RipenessValue {
    return when (this) {
        com.instacart.shopper.data.orderitem.RipenessValue.NOT_RIPE -> RipenessValue.RIPENESS_VALUE_NOT_RIPE
        com.instacart.shopper.data.orderitem.RipenessValue.ALMOST_RIPE -> RipenessValue.RIPENESS_VALUE_ALMOST_RIPE
        com.instacart.shopper.data.orderitem.RipenessValue.RIPE -> RipenessValue.RIPENESS_VALUE_RIPE
        // UNKNOWN is still sent to the backend rather than dropped, and an error is logged each
        // time this happens.
        com.instacart.shopper.data.orderitem.RipenessValue.UNKNOWN -> {
            val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("[RpcValidation] [preference_picker]").e("Sending RIPENESS_VALUE_UNKNOWN to backend")
            RipenessValue.RIPENESS_VALUE_UNKNOWN
        }
    }
}

/**
 * Reverse of the local-to-proto ripeness mapping. Being exhaustive over the proto enum, it needs a
 * new branch whenever that enum gains a constant.
 */
internal fun RipenessValue.toMobileType(): com.instacart.shopper.data.orderitem.RipenessValue {
    return when (this) {
        RipenessValue.RIPENESS_VALUE_NOT_RIPE -> com.instacart.shopper.data.orderitem.RipenessValue.NOT_RIPE
        RipenessValue.RIPENESS_VALUE_ALMOST_RIPE -> com.instacart.shopper.data.orderitem.RipenessValue.ALMOST_RIPE
        RipenessValue.RIPENESS_VALUE_RIPE -> com.instacart.shopper.data.orderitem.RipenessValue.RIPE
        // An UNKNOWN from the backend is kept as local UNKNOWN instead of failing, so the
        // preference still arrives, but each occurrence is logged as an error.
        RipenessValue.RIPENESS_VALUE_UNKNOWN -> {
            val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("[RpcValidation] [preference_picker]").e("Received RIPENESS_VALUE_UNKNOWN from backend")
            com.instacart.shopper.data.orderitem.RipenessValue.UNKNOWN
        }
    }
}

/**
 * Follows the ripeness pattern for slice thickness: VERY_THIN, THIN and MEDIUM map one to one, and
 * UNKNOWN is sent on with an error log.
 */
internal fun com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.toProtoType(): DeliSliceThicknessValue {
    return when (this) {
        com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.VERY_THIN ->
            DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_VERY_THIN

        com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.THIN ->
            DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_THIN

        com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.MEDIUM ->
            DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_MEDIUM

        com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.UNKNOWN -> {
            val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("[RpcValidation] [preference_picker]").e("Sending DELI_SLICE_THICKNESS_VALUE_UNKNOWN to backend")
            DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_UNKNOWN
        }
    }
}

/**
 * Proto-to-local thickness mapping. A received UNKNOWN is logged and kept as local UNKNOWN, so
 * callers must tolerate that value.
 */
internal fun DeliSliceThicknessValue.toMobileType(): com.instacart.shopper.data.orderitem.DeliSliceThicknessValue {
    return when (this) {
        DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_VERY_THIN ->
            com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.VERY_THIN

        DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_THIN ->
            com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.THIN

        DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_MEDIUM ->
            com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.MEDIUM

        DeliSliceThicknessValue.DELI_SLICE_THICKNESS_VALUE_UNKNOWN -> {
            val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("[RpcValidation] [preference_picker]").e("Received DELI_SLICE_THICKNESS_VALUE_UNKNOWN from backend")
            com.instacart.shopper.data.orderitem.DeliSliceThicknessValue.UNKNOWN
        }
    }
}

/**
 * Mirror of the value conversion in toProtoType: it checks the proto fields in the same order and
 * returns a local value with only the first non-null field set. For example, a proto carrying only
 * deli_beef_thickness set to DELI_SLICE_THICKNESS_VALUE_THIN yields ItemAttributePreferenceValue
 * with deliBeefThickness set to THIN. The result is nullable, unlike the local-to-proto side,
 * which always returns a preference.
 */
internal fun IcItemAttributePreferenceValue.toMobileType(): ItemAttributePreferenceValue? {
    return when {
        this.yellow_banana_ripeness != null ->
            ItemAttributePreferenceValue(
                yellowBananaRipeness = this.yellow_banana_ripeness!!.toMobileType()
            )

        this.avocado_ripeness != null ->
            ItemAttributePreferenceValue(
                avocadoRipeness = this.avocado_ripeness!!.toMobileType()
            )

        this.deli_turkey_thickness != null ->
            ItemAttributePreferenceValue(
                deliTurkeyThickness = this.deli_turkey_thickness!!.toMobileType()
            )

        this.deli_ham_thickness != null ->
            ItemAttributePreferenceValue(
                deliHamThickness = this.deli_ham_thickness!!.toMobileType()
            )

        this.deli_chicken_thickness != null ->
            ItemAttributePreferenceValue(
                deliChickenThickness = this.deli_chicken_thickness!!.toMobileType()
            )

        this.deli_beef_thickness != null ->
            ItemAttributePreferenceValue(
                deliBeefThickness = this.deli_beef_thickness!!.toMobileType()
            )

        this.deli_salami_thickness != null ->
            ItemAttributePreferenceValue(
                deliSalamiThickness = this.deli_salami_thickness!!.toMobileType()
            )

        else -> {
            // Reached when none of the seven fields is set. The error is logged with the proto's
            // toString, and callers receive null, so they must handle a missing preference value.
            val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("[RpcValidation] [preference_picker]").e(
                "Unhandled ItemAttributePreferenceValue",
                LogValue("unhandled_value", this.toString()),
            )
            null
        }
    }
}
