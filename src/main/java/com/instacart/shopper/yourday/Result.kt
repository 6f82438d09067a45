/*
 * Sealed results whose base equality compares only the runtime class.
 */
package com.instacart.shopper.yourday

sealed class Result {
    /**
     * Because the base equals is not final, this data class generates its own equality over
     * response.
     */
    data class LoadResult(val response: YourDayResponse) : Result()
    class BackToDashboard : Result()

    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
