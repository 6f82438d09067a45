package com.instacart.shopper.selfie_checks.dynamic.analytics

// Returns a copy of the buffer with a key/value entry inserted at the given index.
internal fun insertEntryAtIndex(buffer: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
    buffer.copyInto(newBuffer, endIndex = keyIndex)
    // Moves the tail two slots right, leaving keyIndex and keyIndex + 1 free; e.g. size 4 with
    // keyIndex 2 gives size 6.
    buffer.copyInto(newBuffer, keyIndex + 2, keyIndex, buffer.size)
    newBuffer[keyIndex] = key
    newBuffer[keyIndex + 1] = value
    return newBuffer
}

// Returns a copy of the buffer without the key/value entry at the given index.
internal fun removeEntryAtIndex(keyIndex: Int, buffer: Array<Any?>): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
    buffer.copyInto(newBuffer, endIndex = keyIndex)
    // Moves the tail left over the removed key/value pair.
    buffer.copyInto(newBuffer, keyIndex, keyIndex + 2, buffer.size)
    return newBuffer
}

// Returns a copy of the buffer without the node at the given index.
internal fun removeNodeAtIndex(nodeIndex: Int, buffer: Array<Any?>): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, endIndex = nodeIndex)
    buffer.copyInto(newBuffer, nodeIndex, nodeIndex + 1, buffer.size)
    return newBuffer
}

// Extracts the 5-bit segment of the value starting at the given shift.
fun indexSegment(index: Int, shift: Int): Int {
    // shr binds tighter than and, so this is (index shr shift) and 31; e.g. index 69 with shift 5
    // gives 2.
    return index shr shift and 0x1f
}

/**
 * Null or non-numeric strings become -1 instead of throwing.
 */
fun String?.normalized(): Long = this?.toLongOrNull() ?: -1L
