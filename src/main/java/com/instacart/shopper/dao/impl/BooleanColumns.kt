package com.instacart.shopper.dao.impl

// SQLite has no boolean type: the query classes store a Boolean as 1 or 0 in an INTEGER column.

internal fun Long.asBoolean(): Boolean = this == 1L

internal fun Boolean.asLong(): Long = if (this) 1L else 0L
