/*
 * Holds a time factory and a hash map from Long keys to time records.
 */
package com.instacart.shopper.guarantee.offer

class BatchSeenSourceImpl {
    val timeFactory = object : TimeFactory {}
    val map: MutableMap<Long, TimeRecord<Long>> = HashMap()
}
