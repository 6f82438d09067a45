package com.alvotia.internal

/**
 * This exception is thrown when a data collection is disabled.
 *
 * @property collection The name of the data collection that is disabled.
 */
public class DataCollectionDisabledException(public val collection: String) :
    DataException("Data Exception: collection disabled for $collection") {
    /**
     * Equality depends only on collection; message and stack trace are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataCollectionDisabledException) return false

        if (collection != other.collection) return false

        return true
    }

    /**
     * Kept consistent with equals by hashing the same single field.
     */
    override fun hashCode(): Int {
        return collection.hashCode()
    }
}
