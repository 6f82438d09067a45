/*
 * Pairs an order item with its replacement options and reports whether the customer chose specific
 * replacements. The Default case is both Serializable and Parcelable, so it can be passed between
 * Android components.
 */
package com.instacart.shopper.picking.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.ext.isNotEmptyNorNull
import java.io.Serializable

sealed interface OrderItemWithReplacements {
    val orderItem: ISOrderItem
    val replacements: ISOrderItemReplacementsPayload
    val isCustomersChoiceReplacement: Boolean

    data class Default(
        override val orderItem: ISOrderItem,
        override val replacements: ISOrderItemReplacementsPayload = ISOrderItemReplacementsPayload()
    ) : Serializable, Parcelable, OrderItemWithReplacements {
        override val isCustomersChoiceReplacement: Boolean
            get() {
                // Both conditions must hold. A replacement policy of no_replacements gives false
                // even when the customer made selections, and the selections must also pass
                // isNotEmptyNorNull.
                return "no_replacements" != orderItem.replacementPolicy
                    && replacements.customerSelectedReplacements.isNotEmptyNorNull()
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the item first and the replacements second. createFromParcel reads them back in
         * the same order, so the two methods must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(orderItem, flags)
            dest.writeParcelable(replacements, flags)
        }

        companion object CREATOR : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // readParcelable returns a nullable value, so the !! throws NullPointerException
                // when the parcel holds no item or payload, instead of building a Default with
                // nulls.
                return Default(
                    parcel.readParcelable(Default::class.java.classLoader)!!,
                    parcel.readParcelable(Default::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }
}
