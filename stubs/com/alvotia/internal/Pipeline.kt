// Stands in for the device-signal SDK's Pipeline: the writer of the error table on its database.
package com.alvotia.internal

class Pipeline(schema: TableSchema) : TableWriter(schema, ErrorTable) {
    val database: TableSchema get() = schema
    val store: TableSchema get() = schema
}
