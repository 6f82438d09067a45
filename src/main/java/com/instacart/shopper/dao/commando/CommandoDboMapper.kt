/*
 * Turns the rows read for the stored record into CommandoEntity values, one per row and in row
 * order, for each list CommandoDaoImpl.stream emits.
 */
package com.instacart.shopper.dao.commando

import com.instacart.shopper.commando.CommandoEntity
import com.instacart.shopper.data.CommandoDbo
import io.reactivex.rxjava3.functions.Function

class CommandoDboMapper(val impl: CommandoDaoImpl): Function<List<CommandoDbo>, List<CommandoEntity>> {
    override fun apply(t: List<CommandoDbo>): List<CommandoEntity> {
        return t.map { dbo ->
            with(dbo) {
                // primary_key comes back as Long and is narrowed with toInt, the reverse of the
                // toLong in CommandoUpsertAction.
                CommandoEntity(primaryKey = primary_key.toInt(),
                        random = random,
                        sig = sig,
                        timestampString = timestamp_string,
                        timestamp = timestamp)
            }
        }
    }
}
