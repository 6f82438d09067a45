package com.instacart.shopper.dao.commando

import com.instacart.shopper.dao.ISSqlDelightDb

/**
 * Holds the database handle that the commando actions and mappers use.
 */
class CommandoDaoImpl(val db: ISSqlDelightDb)
