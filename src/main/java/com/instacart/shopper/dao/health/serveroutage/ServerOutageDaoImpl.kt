package com.instacart.shopper.dao.health.serveroutage

import android.annotation.SuppressLint
import com.instacart.shopper.dao.ISSqlDelightDb

/**
 * Does not implement DbPurgeable, so the DaoDbPurgeable lint check is suppressed.
 */
@SuppressLint("DaoDbPurgeable")
class ServerOutageDaoImpl(val db: ISSqlDelightDb)
