/*
 * Deletes rows from the user table whose last_seen time is older than a policy's maximum age. For
 * each policy it reads every uuid and last_seen pair into UserRecord objects and closes the
 * cursor. Only after that does it delete each expired row, each in its own transaction. The whole
 * table is read again for every policy in the list.
 */
package com.instabug.library.internal.dataretention;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ExpiredUserDeleter implements Runnable {

    public final RetentionPolicyList policies;

    public ExpiredUserDeleter(RetentionPolicyList policies) {
        this.policies = policies;
    }

    @Override
    public final void run() {
        for (RetentionPolicy2 policy : (ArrayList<RetentionPolicy2>) policies.policies) {
            // The settings object it returns is not used here; the age limit comes from the
            // policy's DataType.
            policy.createConfig();

            final long maxAgeMillis = policy.getType().getMaxAgeMillis();
            // This list is always empty, so the constraint check below never finds an element and
            // every expired user goes straight to deletion.
            final List constraints = Collections.EMPTY_LIST;

            // Query
            SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();

            final String[] projection = {"uuid", "last_seen"};

            List<UserRecord> userRecords = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = database.query("user", projection, null, null, null, null, null);

                // A null or empty cursor leaves userRecords empty, so nothing is deleted for this
                // policy. A failing query is logged below, and only the records read before the
                // failure are evaluated.
                if (cursor != null && cursor.getCount() > 0) {
                    final int whereIndex1 = cursor.getColumnIndex("uuid");
                    final int whereIndex2 = cursor.getColumnIndex("last_seen");
                    while (cursor.moveToNext()) {
                        String uuid = cursor.getString(whereIndex1);
                        final long lastSeen = cursor.getLong(whereIndex2);
                        userRecords.add(new UserRecord(
                                new KeyValuePair("uuid", uuid),
                                new KeyValuePair("last_seen", lastSeen)
                        ));
                    }
                }
            } catch (Exception e) {
                InstabugSDKLogger.e("IBG-Core", "DB query failed: ", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Synchronize on the wrapper when done with it
                synchronized (database) {
                }
            }

            // A last_seen of 0 is never treated as expired. For example, with maxAgeMillis 1000, a
            // user last seen 1500 ms ago is expired because 1500 > 1000, while one seen exactly
            // 1000 ms ago is kept.
            for (UserRecord userEntry : userRecords) {
                // Evaluate
                // A user is expired when last seen longer ago than the maximum age
                if (((long) userEntry.lastSeenEntry.value != 0)
                        && (System.currentTimeMillis() - (long) userEntry.lastSeenEntry.value > maxAgeMillis)) {
                    // Eligible for deletion - any constraint present fails
                    Iterator iterator = constraints.iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        throw new ClassCastException();
                    }

                    // Delete
                    SQLiteDatabaseWrapper database2 = DatabaseManager.getInstance().openDatabase();
                    // The row is matched on both uuid and the last_seen value just read. A row
                    // whose last_seen changed after the query no longer matches and survives.
                    // last_seen is passed as its decimal string, for example "1500".
                    final String whereClause2 = userEntry.uuidEntry.key + " = ? AND " +
                            userEntry.lastSeenEntry.key + " = ?";
                    final String[] whereArgs2 = {(String) userEntry.uuidEntry.value, ((Long) userEntry.lastSeenEntry.value).toString()};

                    try {
                        // If delete throws, setTransactionSuccessful is skipped, so endTransaction
                        // rolls the delete back. The exception then leaves run, which stops the
                        // remaining users and policies.
                        database2.beginTransaction();
                        database2.delete("user", whereClause2, whereArgs2);
                        database2.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                        // Synchronize on the wrapper when done with it
                        synchronized (database2) {
                        }
                    }
                }
            }
        }
    }
}
