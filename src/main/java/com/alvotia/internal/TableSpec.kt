package com.alvotia.internal

/**
 * A table of the SDK's database: its name, its key and value columns, and the SQL that drops and
 * creates it.
 */
interface TableSpec {
    val tableName: String
    val valueColumn: String
    val keyColumn: String
    val dropSql: String
    val createSql: String
}
