/*
 * Defines the fifty-one US jurisdictions (the states plus DC), each with a display name and a
 * postal code, and turns loose user text into one of them through parse. parse is the only lookup
 * shown, and it accepts either form of the name.
 */
package com.instacart.shopper.data.driver

/**
 * A US state (or the District of Columbia): its full name and its two-letter postal
 * abbreviation.
 */
enum class ISGeographicalState(val fullName: String, val abbreviation: String) {
    /**
     * The constants are alphabetical by full name, with DC filed under "District of Columbia".
     * values() and ordinal follow this order, so inserting or moving a constant shifts every later
     * ordinal.
     */
    ALABAMA("Alabama", "AL"),
    ALASKA("Alaska", "AK"),
    ARIZONA("Arizona", "AZ"),
    ARKANSAS("Arkansas", "AR"),
    CALIFORNIA("California", "CA"),
    COLORADO("Colorado", "CO"),
    CONNECTICUT("Connecticut", "CT"),
    DELAWARE("Delaware", "DE"),
    DISTRICT_OF_COLUMBIA("District of Columbia", "DC"),
    FLORIDA("Florida", "FL"),
    GEORGIA("Georgia", "GA"),
    HAWAII("Hawaii", "HI"),
    IDAHO("Idaho", "ID"),
    ILLINOIS("Illinois", "IL"),
    INDIANA("Indiana", "IN"),
    IOWA("Iowa", "IA"),
    KANSAS("Kansas", "KS"),
    KENTUCKY("Kentucky", "KY"),
    LOUISIANA("Louisiana", "LA"),
    MAINE("Maine", "ME"),
    MARYLAND("Maryland", "MD"),
    MASSACHUSETTS("Massachusetts", "MA"),
    MICHIGAN("Michigan", "MI"),
    MINNESOTA("Minnesota", "MN"),
    MISSISSIPPI("Mississippi", "MS"),
    MISSOURI("Missouri", "MO"),
    MONTANA("Montana", "MT"),
    NEBRASKA("Nebraska", "NE"),
    NEVADA("Nevada", "NV"),
    NEW_HAMPSHIRE("New Hampshire", "NH"),
    NEW_JERSEY("New Jersey", "NJ"),
    NEW_MEXICO("New Mexico", "NM"),
    NEW_YORK("New York", "NY"),
    NORTH_CAROLINA("North Carolina", "NC"),
    NORTH_DAKOTA("North Dakota", "ND"),
    OHIO("Ohio", "OH"),
    OKLAHOMA("Oklahoma", "OK"),
    OREGON("Oregon", "OR"),
    PENNSYLVANIA("Pennsylvania", "PA"),
    RHODE_ISLAND("Rhode Island", "RI"),
    SOUTH_CAROLINA("South Carolina", "SC"),
    SOUTH_DAKOTA("South Dakota", "SD"),
    TENNESSEE("Tennessee", "TN"),
    TEXAS("Texas", "TX"),
    UTAH("Utah", "UT"),
    VERMONT("Vermont", "VT"),
    VIRGINIA("Virginia", "VA"),
    WASHINGTON("Washington", "WA"),
    WEST_VIRGINIA("West Virginia", "WV"),
    WISCONSIN("Wisconsin", "WI"),
    WYOMING("Wyoming", "WY");

    companion object {
        /**
         * The state named by raw, given as its abbreviation or its full name in any case and with
         * surrounding spaces; null for anything else.
         */
        fun parse(raw: String): ISGeographicalState? {
            // Only outer whitespace is stripped. Inner spacing must match exactly, so "New  York"
            // with two spaces returns null.
            val value = raw.trim()
            // This is a linear scan over all entries. No abbreviation equals any full name, so at
            // most one entry can match. For example, " ny " and "NEW YORK" both give NEW_YORK. ""
            // and "N.Y." give null.
            return values().firstOrNull {
                it.abbreviation.equals(value, ignoreCase = true) || it.fullName.equals(value, ignoreCase = true)
            }
        }
    }
}
