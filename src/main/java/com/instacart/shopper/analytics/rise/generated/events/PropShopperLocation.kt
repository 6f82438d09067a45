/*
 * Holds one latitude/longitude pair as an immutable value with equality and converts it to the
 * proto location message field for field.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.instacart.shopper.analytics.rise.generated.protos.PropShopperLocation as ProtoPropShopperLocation

class PropShopperLocation(
    val shopperLocationLatitude: Double,
    val shopperLocationLongitude: Double,
) : BaseMessage(), IBaseProp {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PropShopperLocation) return false
        // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.hashCode and keeping equal objects at equal hashes.
        if (shopperLocationLatitude.compareTo(other.shopperLocationLatitude) != 0) return false
        if (shopperLocationLongitude.compareTo(other.shopperLocationLongitude) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: for (1.0, 2.0) the result is hash(1.0) * 31 + hash(2.0), with any Int overflow
        // wrapping silently.
        var result = shopperLocationLatitude.hashCode()
        result = result * 31 + shopperLocationLongitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "PropShopperLocation(shopperLocationLatitude=$shopperLocationLatitude, shopperLocationLongitude=$shopperLocationLongitude)"
    }

    override fun toProtobuf(): ProtoPropShopperLocation = ProtoPropShopperLocation(
        shopper_location_latitude = shopperLocationLatitude,
        shopper_location_longitude = shopperLocationLongitude,
    )

}
