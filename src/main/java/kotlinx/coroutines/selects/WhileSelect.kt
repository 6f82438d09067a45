/*
 * Runs select repeatedly, building a fresh select from builder each pass, until the chosen clause
 * yields false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package kotlinx.coroutines.selects

import kotlin.coroutines.coroutineContext

public suspend inline fun whileSelect(
    crossinline builder: SelectBuilder<Boolean>.() -> Unit
) {
    do {
        val select = SelectImplementation<Boolean>(coroutineContext)
        builder(select)
        val result = select.doSelect()
    } while (result)
}
