/*
 * Results name the same actions as the list events, but ScreenLoad carries loaded data instead of
 * acting as a bare trigger. The class-based equals covers AddAssociate and InfoClick, which hold
 * no data.
 */
package com.instacart.shopper.partner_pick.associate.list

sealed class PartnerPickAssociateListResult {
    // Results without data are equal when they are of the same class
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Holds the full, unfiltered rows plus the ranking flag.
     */
    data class ScreenLoad(
        val associates: List<PartnerPickAssociateRow>,
        val rankedAssociates: Boolean
    ): PartnerPickAssociateListResult()
    data class SearchQueryChanged(val query: String) : PartnerPickAssociateListResult()
    data class ViewAssociate(val row: PartnerPickAssociateRow) : PartnerPickAssociateListResult()
    class AddAssociate : PartnerPickAssociateListResult()
    class InfoClick : PartnerPickAssociateListResult()
}
