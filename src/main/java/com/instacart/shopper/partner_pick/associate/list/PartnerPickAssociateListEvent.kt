package com.instacart.shopper.partner_pick.associate.list

sealed class PartnerPickAssociateListEvent {
    // Events without data are equal when they are of the same class
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Plain classes like this use the base equals, so repeated instances compare equal.
     */
    class ScreenLoad : PartnerPickAssociateListEvent()
    data class SearchQueryChanged(val query: String) : PartnerPickAssociateListEvent()
    data class ViewAssociate(val associate: PartnerPickAssociateRow): PartnerPickAssociateListEvent()
    class AddAssociate: PartnerPickAssociateListEvent()
    class InfoClick: PartnerPickAssociateListEvent()
}
