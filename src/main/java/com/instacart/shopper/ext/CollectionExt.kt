package com.instacart.shopper.ext

/**
 * Filters out all values in the Map that are null
 */
fun <K, V : Any> Map<out K, V?>.filterNotNullValues(): Map<K, V> {
    // Builds a new map; the receiver is never modified.
    val destination = mutableMapOf<K, V>()
    forEach { (k, v) -> if (v != null) destination[k] = v }
    return destination
}

/**
 * Performs a traditional interspersing of an item
 */
fun <T> List<T>.intersperse(item: T): List<T> {
    return when {
        // Lists of zero or one element are returned as is, not copied.
        size <= 1 -> this
        else -> {
            val result = mutableListOf<T>()
            forEachIndexed { index, element ->
                result.add(element)
                // No separator follows the last element: [a, b, c] with x gives [a, x, b, x, c].
                if (index < lastIndex) {
                    result.add(item)
                }
            }
            return result
        }
    }
}

/**
 * Returns whether or not a list is empty or null
 */
fun List<*>?.isEmptyOrNull(): Boolean {
    return this == null || isEmpty()
}

/**
 * Returns whether or not a list is not empty nor null
 */
fun <T> Collection<T>?.isNotEmptyNorNull(): Boolean {
    return this != null && this.isNotEmpty()
}

/**
 * Convert Map to a Map that can be serialized to JSON
 */
fun Map<*, *>.jsonSafeMap(): Map<*, *> {
    // Null values stay null and keys are kept unchanged.
    return mapValues {
        it.value?.jsonSafeValue()
    }
}

/**
 * Convert any nested Map to a Map that can be serialized to JSON
 */
@Suppress("UNCHECKED_CAST")
fun Any.jsonSafeValue(): Any {
    // Float widens to Double and Short to Int; any type not listed becomes its toString().
    return when (this) {
        is String, is Boolean, is Int, is Long, is Float, is Double, is Short -> {
            when (this) {
                is Float -> toDouble()
                is Short -> toInt()
                else -> this
            }
        }
        is Map<*, *> -> jsonSafeMap()
        is List<*> -> map { it?.jsonSafeValue() }
        else -> toString()
    }
}

/**
 * Replaces the value at a given index with the given value
 */
fun <T> List<T>.replaceAt(index: Int, value: T): List<T> {
    // index must be in 0 until size or subList throws; [a, b, c].replaceAt(1, x) gives [a, x, c].
    val subListPre = subList(0, index)
    val subListPost = subList(index + 1, size)
    return subListPre + value + subListPost
}

/**
 * The functions above under the CollectionExt name, for callers that call them as CollectionExt.name(receiver, ...).
 */
object CollectionExt {
    @JvmStatic fun <K, V : Any> filterNotNullValues(map: Map<out K, V?>): Map<K, V> = map.filterNotNullValues()

    @JvmStatic fun <T> intersperse(list: List<T>, item: T): List<T> = list.intersperse(item)

    @JvmStatic fun isEmptyOrNull(list: List<*>?): Boolean = list.isEmptyOrNull()

    @JvmStatic fun <T> isNotEmptyNorNull(collection: Collection<T>?): Boolean = collection.isNotEmptyNorNull()

    @JvmStatic fun jsonSafeMap(map: Map<*, *>): Map<*, *> = map.jsonSafeMap()

    @JvmStatic fun <T> replaceAt(index: Int, list: List<T>, value: T): List<T> = list.replaceAt(index, value)
}
