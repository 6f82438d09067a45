// Stands in for the device-signal SDK's ErrorTable, the table of stored error reports: one row per
// report, its key (time, then a random part, so keys sort oldest first) and its JSON. The SDK hides
// its table and column names; these are placeholders made from the class name.
package com.alvotia.internal

object ErrorTable : TableSpec {
    override val tableName: String = "ErrorTable"
    override val keyColumn: String = "ErrorTable_key"
    override val valueColumn: String = "ErrorTable_value"
    override val dropSql: String = "DROP TABLE IF EXISTS $tableName"
    override val createSql: String =
        "CREATE TABLE IF NOT EXISTS $tableName ($keyColumn TEXT PRIMARY KEY, $valueColumn TEXT NOT NULL)"
}
