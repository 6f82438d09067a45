package com.instacart.shopper.localization

import java.util.ArrayList

/**
 * Takes the trimmed second comma-separated field of each entry, in input order; an entry with no
 * comma throws IndexOutOfBoundsException.
 */
fun getRegionCodes( regions: Array<String>):ArrayList<String>{
    val regionCodes = ArrayList<String>(regions.size)
    for (item in regions){
        val pair = item.split(",")
        val code = pair[1].trim()
        regionCodes.add(code)
    }
    return regionCodes
}
