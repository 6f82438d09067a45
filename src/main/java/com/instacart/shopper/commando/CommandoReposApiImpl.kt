package com.instacart.shopper.commando

import com.instacart.shopper.dao.commando.CommandoDaoImpl
import io.reactivex.rxjava3.core.Observable

class CommandoReposApiImpl(
  @JvmField val commandDao: CommandoDaoImpl
) {
  /** The stored commando record; a default (empty) record while none is stored. */
  fun stream(): Observable<CommandoEntity> = commandDao.stream().map(CommandoEntityFirstOrDefault)
}
