/*
 * Demo events; equality is by runtime class, so any two DemoRefreshEvent instances are equal and
 * hash alike.
 */
package com.instacart.shopper.demo

sealed class DemoEvent {
    data class DemoOrderSelectedEvent(val id: Long) : DemoEvent()
    class DemoRefreshEvent : DemoEvent()

    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
