package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb

/**
 * Holds the database handle shared by the inbox message actions and mappers.
 */
internal class InboxMessageDaoImpl(
  val db: ISSqlDelightDb
)
