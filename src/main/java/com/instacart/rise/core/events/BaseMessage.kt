/*
 * Maps each IBaseProp child to its protobuf form, unchecked-cast to T; a null list yields an empty
 * list.
 */
package com.instacart.rise.core.events

abstract class BaseMessage : IBaseMessage {
  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> protoRepeatedFromArrayIBaseProp(children: List<*>?): List<T> {
      return children?.let { it.map { child -> (child as IBaseProp).toProtobuf() as T } } ?: emptyList()
    }
  }
}
