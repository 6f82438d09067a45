package com.instacart.shopper.dao.commando

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.commando.CommandoEntity
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the database handle that the commando actions and mappers use.
 */
class CommandoDaoImpl(val db: ISSqlDelightDb) {

    /** Stores the entity through the upsert action, once subscribed. */
    /** The stored record (at most one row), again on every change. */
    fun stream(): Observable<List<CommandoEntity>> =
        db.commandoDboQueries.selectCommando().asObservable(Schedulers.io()).mapToList().map(CommandoDboMapper(this))

    fun save(entity: CommandoEntity): Completable = Completable.fromAction(CommandoUpsertAction(this, entity))
}
