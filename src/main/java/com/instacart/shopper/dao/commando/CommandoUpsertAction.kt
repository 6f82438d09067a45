/*
 * Writes one CommandoEntity through upsertCommando when run, for CommandoDaoImpl.save to defer.
 */
package com.instacart.shopper.dao.commando

import com.instacart.shopper.commando.CommandoEntity
import io.reactivex.rxjava3.functions.Action

class CommandoUpsertAction(val impl: CommandoDaoImpl, val entity: CommandoEntity): Action  {
    override fun run() {
        // The Int key widens to Long here and narrows back in CommandoDboMapper.
        impl.db.commandoDboQueries.upsertCommando(primary_key = entity.primaryKey.toLong(),
                timestamp_string = entity.timestampString,
                timestamp = entity.timestamp,
                random = entity.random,
                sig = entity.sig)
    }
}
