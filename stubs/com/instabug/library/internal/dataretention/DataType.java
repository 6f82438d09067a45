// Stand-in for the bug-reporting SDK's data-retention data types: the kinds of stored data that a
// retention policy covers, each with its maximum age (none expires here).
package com.instabug.library.internal.dataretention;

public enum DataType {
    USER_DATA;

    public long getMaxAgeMillis() {
        return Long.MAX_VALUE;
    }
}
