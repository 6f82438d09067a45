package com.instacart.rise.core.events

import com.squareup.wire.Message

abstract class BaseMessage<T : Message<T, *>> : IBaseMessage<T> {
  companion object {
    @JvmStatic
    fun protoRepeatedFromArrayIBaseProp(children: ArrayList<IBaseProp<*>>?): List<*> {
      // A null children list yields an empty list, never null.
      return children?.let { it.map { child -> child.toProtobuf() } } ?: emptyList<Any>()
    }
  }
}
