/*
 * Holds everything needed to pick one order item: how the shopper enters it, its location code,
 * its display details, its product type and its validation flags. InputType is sealed, so a `when`
 * over it can cover every case without an else branch: barcode scan, quantity, weight, and two
 * combined forms. Each combined form wraps the simpler cases instead of repeating their fields.
 */
package com.instacart.shopper.automate.picking

data class Item(
    val orderItemId: Long,
    val inputType: InputType,
    val locationCode: String,
    val productDetails: ProductDetails,
    val productType: ProductType,
    val validation: Validation,
) {

    enum class ProductType {
        Normal,
        LooseWeight,
        VariablePackage,
        VariableEach,
    }

    sealed interface InputType {

        data class BarcodeScan(
            val productCodes: List<String>,
            val quantityOrdered: Double,
        ) : InputType

        data class Quantity(val quantityOrdered: Double, val hint: String) : InputType

        data class Weight(
            val hint: String,
            val weightOrdered: Double,
            val costUnit: CostUnit,
        ) : InputType {
            enum class CostUnit {
                LB, KG, G
            }
        }

        /**
         * Keeps a complete Weight and a complete Quantity, each with its own hint, so code that
         * handles the single cases can be reused.
         */
        data class WeightAndQuantity(val weight: Weight, val quantity: Quantity) : InputType

        data class BarcodeScanAndWeight(
            val barcodeScan: BarcodeScan,
            val weight: Weight,
        ) : InputType
    }

    data class ProductDetails(
        val displayName: String,
        val displaySize: String,
        val imageUrl: String,
    )

    data class Validation(
        val isReplacement: Boolean,
        val isSnapEligible: Boolean,
        val isEbtFunded: Boolean,
    ) {
        /**
         * No-argument constructor that sets every flag to false.
         */
        constructor() : this(
            isReplacement = false,
            isSnapEligible = false,
            isEbtFunded = false,
        )
    }
}
