/*
 * Turns the current row of a SqlCursor into whatever the supplied 60-argument function returns.
 * The single invoke reads columns 0 through 59 in order and converts each raw value before handing
 * all of them, by position, to mapper. Long and Double columns pass through as read, integer flags
 * become Booleans, and text columns are decoded by the matching adapter on
 * queries.database.OrderItemDboAdapter. The arguments carry no names, so the column order here
 * must match the parameter order the mapper expects, index by index, as it does for
 * SelectByInFlightIdRowFactory.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

/**
 * Reads one row of the in-flight order item query and passes its 60 columns, decoded, to [mapper].
 */
internal class SelectByInFlightIdCursorMapper(
  private val mapper: FunctionN<Any>,
  private val queries: OrderItemDboQueriesImpl
) : Lambda<Any>(1), Function1<SqlCursor, Any> {
  /**
   * Columns read with !! must never be NULL, because a NULL there throws NullPointerException
   * before mapper runs. Flag columns are compared with 1L, so a stored 1 becomes true and any
   * other value, such as 0 or 2, becomes false. Columns 22 and 37 keep NULL as null instead of
   * turning it into false. Text columns 4, 16, 17 and 41 are always decoded, while the other
   * decodes run inside let, so a NULL column yields null and its adapter is never called. Column
   * 48 is passed on as a raw nullable Long.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper(
    cursor.getLong(0 + 0)!!,
    cursor.getLong(0 + 1)!!,
    cursor.getLong(0 + 2)!!,
    cursor.getLong(0 + 3)!!,
    queries.database.OrderItemDboAdapter.itemAdapter.decode(cursor.getString(0 + 4)!!),
    cursor.getDouble(0 + 5)!!,
    cursor.getDouble(0 + 6)!!,
    cursor.getDouble(0 + 7),
    cursor.getDouble(0 + 8),
    cursor.getString(0 + 9)?.let { queries.database.OrderItemDboAdapter.picked_atAdapter.decode(it) },
    cursor.getString(0 + 10),
    cursor.getString(0 + 11),
    cursor.getString(0 + 12),
    cursor.getString(0 + 13)?.let {
        // When column 13 is NULL the let block is skipped and null is passed at position 13, so
        // this adapter never receives a null string. A non-null value is decoded before mapper is
        // called, so if decode throws, no result is built for the row.
        queries.database.OrderItemDboAdapter.recently_found_item_infoAdapter.decode(it)
    },
    cursor.getString(0 + 14)?.let { queries.database.OrderItemDboAdapter.statusAdapter.decode(it) },
    cursor.getString(0 + 15)?.let { queries.database.OrderItemDboAdapter.picked_viaAdapter.decode(it)
        },
    queries.database.OrderItemDboAdapter.scansAdapter.decode(cursor.getString(0 + 16)!!),
    queries.database.OrderItemDboAdapter.order_item_changesAdapter.decode(cursor.getString(0 + 17)!!),
    cursor.getString(0 + 18)?.let { queries.database.OrderItemDboAdapter.substituteAdapter.decode(it)
        },
    cursor.getLong(0 + 19)!!,
    cursor.getLong(0 + 20)!!,
    cursor.getString(0 + 21)?.let { queries.database.OrderItemDboAdapter.unit_configurationsAdapter.decode(it)
        },
    cursor.getLong(0 + 22)?.let { it == 1L },
    cursor.getString(0 + 23)?.let { queries.database.OrderItemDboAdapter.order_aheadAdapter.decode(it)
        },
    cursor.getLong(0 + 24)!! == 1L,
    cursor.getLong(0 + 25)!! == 1L,
    cursor.getLong(0 + 26)!! == 1L,
    cursor.getLong(0 + 27)!! == 1L,
    cursor.getLong(0 + 28)!! == 1L,
    cursor.getLong(0 + 29)!! == 1L,
    cursor.getLong(0 + 30)!! == 1L,
    cursor.getLong(0 + 31)!! == 1L,
    cursor.getLong(0 + 32)!! == 1L,
    cursor.getLong(0 + 33)!! == 1L,
    cursor.getLong(0 + 34)!! == 1L,
    cursor.getDouble(0 + 35),
    cursor.getString(0 + 36)?.let { queries.database.OrderItemDboAdapter.retailer_stock_levelAdapter.decode(it)
        },
    cursor.getLong(0 + 37)?.let { it == 1L },
    cursor.getString(0 + 38)?.let { queries.database.OrderItemDboAdapter.balance_on_hand_promptAdapter.decode(it)
        },
    cursor.getString(0 + 39)?.let { queries.database.OrderItemDboAdapter.unfound_flowAdapter.decode(it)
        },
    cursor.getLong(0 + 40)!! == 1L,
    queries.database.OrderItemDboAdapter.nearby_item_imagesAdapter.decode(cursor.getString(0 + 41)!!),
    cursor.getString(0 + 42)?.let { queries.database.OrderItemDboAdapter.shelf_visualizationAdapter.decode(it)
        },
    cursor.getString(0 + 43)?.let { queries.database.OrderItemDboAdapter.order_item_change_flowAdapter.decode(it)
        },
    cursor.getString(0 + 44)?.let { queries.database.OrderItemDboAdapter.original_item_rowAdapter.decode(it)
        },
    cursor.getString(0 + 45)?.let { queries.database.OrderItemDboAdapter.substitute_item_rowAdapter.decode(it)
        },
    cursor.getLong(0 + 46)!! == 1L,
    cursor.getString(0 + 47)?.let { queries.database.OrderItemDboAdapter.synchronized_atAdapter.decode(it)
        },
    cursor.getLong(0 + 48),
    cursor.getLong(0 + 49)!! == 1L,
    cursor.getString(0 + 50)?.let { queries.database.OrderItemDboAdapter.partial_replacement_flowAdapter.decode(it)
        },
    cursor.getLong(0 + 51)!! == 1L,
    cursor.getString(0 + 52)?.let { queries.database.OrderItemDboAdapter.preference_picker_flowAdapter.decode(it)
        },
    cursor.getLong(0 + 53)!! == 1L,
    cursor.getString(0 + 54)?.let { queries.database.OrderItemDboAdapter.validation_rulesAdapter.decode(it)
        },
    cursor.getString(0 + 55)?.let { queries.database.OrderItemDboAdapter.store_view_featuresAdapter.decode(it)
        },
    cursor.getString(0 + 56)?.let { queries.database.OrderItemDboAdapter.substitute_validation_rulesAdapter.decode(it)
        },
    cursor.getString(0 + 57)?.let { queries.database.OrderItemDboAdapter.bin_assignment_flowAdapter.decode(it)
        },
    cursor.getString(0 + 58)?.let { queries.database.OrderItemDboAdapter.bin_assignmentAdapter.decode(it)
        },
    cursor.getString(0 + 59)?.let { queries.database.OrderItemDboAdapter.multi_scan_flowAdapter.decode(it)
        }
  )
}
