/*
 * Picks the first entity of a list, or a new default CommandoEntity when the list is empty.
 */
package com.instacart.shopper.commando

import io.reactivex.rxjava3.functions.Function

internal object CommandoEntityFirstOrDefault : Function<List<CommandoEntity>, CommandoEntity> {
  override fun apply(entities: List<CommandoEntity>): CommandoEntity {
    return entities.firstOrNull() ?: CommandoEntity()
  }
}
