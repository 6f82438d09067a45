/*
 * Carries a shopper's derived attributes (admin flag, zone, warehouse and location ids, roles,
 * picker role, country and currency) as immutable values and turns them into the proto message
 * through toProtobuf. Equality, hashing and toString cover the same eight fields, so two instances
 * built from identical inputs compare and hash alike. countryId and currencyCode may be null and
 * pass through to the proto as null.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.instacart.shopper.analytics.rise.generated.protos.PropShopperDerivedData as ProtoPropShopperDerivedData

class PropShopperDerivedData(
    val isAdmin: Boolean,
    val primaryZoneId: Long,
    val warehouseId: Long,
    val warehouseLocationId: Long,
    val roles: List<String>,
    val partnerPickerRole: PropPartnerPickerRole,
    val countryId: Long?,
    val currencyCode: String?,
) : BaseMessage(), IBaseProp {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PropShopperDerivedData) return false
        if (isAdmin != other.isAdmin) return false
        if (primaryZoneId != other.primaryZoneId) return false
        if (warehouseId != other.warehouseId) return false
        if (warehouseLocationId != other.warehouseLocationId) return false
        // List equality is element-wise and order-sensitive, so the same roles in a different
        // order make two objects unequal.
        if (roles != other.roles) return false
        if (partnerPickerRole != other.partnerPickerRole) return false
        if (countryId != other.countryId) return false
        if (currencyCode != other.currencyCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with the multiply-by-31 scheme over exactly the fields equals
        // checks, so equal objects always get equal hashes; a null country or currency adds 0.
        var result = isAdmin.hashCode()
        result = result * 31 + primaryZoneId.hashCode()
        result = result * 31 + warehouseId.hashCode()
        result = result * 31 + warehouseLocationId.hashCode()
        result = result * 31 + roles.hashCode()
        result = result * 31 + partnerPickerRole.hashCode()
        result = result * 31 + (countryId?.hashCode() ?: 0)
        result = result * 31 + (currencyCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PropShopperDerivedData(isAdmin=$isAdmin, primaryZoneId=$primaryZoneId, warehouseId=$warehouseId, warehouseLocationId=$warehouseLocationId, roles=$roles, partnerPickerRole=$partnerPickerRole, countryId=$countryId, currencyCode=$currencyCode)"
    }

    /**
     * Maps each field to its snake_case proto counterpart; only partnerPickerRole needs
     * converting, through its toProtoEnum.
     */
    override fun toProtobuf(): ProtoPropShopperDerivedData = ProtoPropShopperDerivedData(
        is_admin = isAdmin,
        primary_zone_id = primaryZoneId,
        warehouse_id = warehouseId,
        warehouse_location_id = warehouseLocationId,
        roles = roles,
        partner_picker_role = partnerPickerRole.toProtoEnum(),
        country_id = countryId,
        currency_code = currencyCode,
    )
}
