/*
 * One row read from the user table: its uuid pair and its last_seen pair, each keyed by column
 * name.
 */
package com.instabug.library.internal.dataretention;

public final class UserRecord {

    public final KeyValuePair uuidEntry;
    public final KeyValuePair lastSeenEntry;

    public UserRecord(KeyValuePair uuidEntry, KeyValuePair lastSeenEntry) {
        this.uuidEntry = uuidEntry;
        this.lastSeenEntry = lastSeenEntry;
    }
}
