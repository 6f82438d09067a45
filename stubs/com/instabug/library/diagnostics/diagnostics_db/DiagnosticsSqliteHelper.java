// Stand-in for the bug-reporting SDK's diagnostics database helper: opens the diagnostics database
// file; the SDK's diagnostics tables are not created here, so reads and writes on them fail and are
// reported by the callers as they already handle a failed statement.
package com.instabug.library.diagnostics.diagnostics_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DiagnosticsSqliteHelper extends SQLiteOpenHelper {

    public DiagnosticsSqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
