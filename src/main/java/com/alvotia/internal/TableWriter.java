/*
 * Base class for writing to one SQLite table described by a TableSpec. deleteRows removes every
 * row whose key column matches any of the given strings, using a single DELETE ... IN statement.
 * insertRow adds one row from ContentValues.
 */
package com.alvotia.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TableWriter {
    public final TableSchema schema;
    public final TableSpec table;

    public TableWriter(TableSchema detectorSchema, TableSpec detectorTable) {
        this.schema = detectorSchema;
        this.table = detectorTable;
    }

    public final void deleteRows(SQLiteDatabase database, List list) {
        // An empty list issues no statement at all.
        if (list.isEmpty()) return;
        ArrayList quoted = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            // Single quotes are doubled so a value cannot end the SQL literal.
            quoted.add("'" + String.valueOf(value).replace("'", "''") + "'");
        }
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(this.table.getTableName()).append(" WHERE ")
                .append(this.table.getKeyColumn()).append(" IN (");
        StringBuilder values = new StringBuilder();
        int size = quoted.size();
        for (int i = 0; i < size; i++) {
            values.append((String) quoted.get(i));
            if (i < quoted.size() - 1) {
                values.append(",");
            }
        }
        // For ["a", "b'c"] the statement becomes DELETE FROM <table> WHERE <key> IN ('a','b''c');
        // a null element becomes the literal 'null' through String.valueOf.
        database.execSQL(sql.append(values.toString()).append(");").toString());
    }

    public final boolean insertRow(SQLiteDatabase database, ContentValues row) {
        // An empty ContentValues returns false without touching the database; otherwise success
        // means insert did not return -1.
        return !row.keySet().isEmpty() && database.insert(this.table.getTableName(), null, row) >= 0L;
    }
}
