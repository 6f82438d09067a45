/*
 * Singleton TableSpec that supplies a table's name, its key and value column names, and drop and
 * create SQL, all built from LazyRegistry strings read at class load.
 */
package com.alvotia.internal;

public final class TableSchema2 implements TableSpec {
    public static final TableSchema2 INSTANCE = new TableSchema2();
    public static final String TABLE_NAME = (String) LazyRegistry.SCHEMA2_TABLE_NAME.getValue();
    /**
     * Used only in the create statement; no getter exposes it.
     */
    public static final String COLUMN_PRIMARY = (String) LazyRegistry.SCHEMA2_COLUMN_PRIMARY.getValue();
    public static final String COLUMN_VALUE = (String) LazyRegistry.SCHEMA2_COLUMN_VALUE.getValue();
    public static final String COLUMN_KEY = (String) LazyRegistry.SCHEMA2_COLUMN_KEY.getValue();

    @Override // com.alvotia.internal.TableSpec
    public final String getTableName() {
        return TABLE_NAME;
    }

    @Override // com.alvotia.internal.TableSpec
    public final String getValueColumn() {
        return COLUMN_VALUE;
    }

    @Override // com.alvotia.internal.TableSpec
    public final String getKeyColumn() {
        return COLUMN_KEY;
    }

    @Override // com.alvotia.internal.TableSpec
    public final String getDropSql() {
        // IF EXISTS makes this a no-op when the table is absent.
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    @Override // com.alvotia.internal.TableSpec
    public final String getCreateSql() {
        // Example with table t, key k, primary p and value v: CREATE TABLE IF NOT EXISTS t (_id
        // INTEGER PRIMARY KEY,k TEXT,p TEXT,v INTEGER). Names are joined unquoted, so each must be
        // a valid SQL identifier.
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sb.append(TABLE_NAME);
        sb.append(" (_id INTEGER PRIMARY KEY,");
        sb.append(COLUMN_KEY);
        sb.append(" TEXT,");
        sb.append(COLUMN_PRIMARY);
        sb.append(" TEXT,");
        sb.append(COLUMN_VALUE);
        sb.append(" INTEGER)");
        return sb.toString();
    }
}
