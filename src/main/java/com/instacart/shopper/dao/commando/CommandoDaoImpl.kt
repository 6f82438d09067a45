package com.instacart.shopper.dao.commando

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.commando.CommandoEntity
import io.reactivex.rxjava3.core.Completable

/**
 * Holds the database handle that the commando actions and mappers use.
 */
class CommandoDaoImpl(val db: ISSqlDelightDb) {

    /** Stores the entity through the upsert action, once subscribed. */
    fun save(entity: CommandoEntity): Completable = Completable.fromAction(CommandoUpsertAction(this, entity))
}
