// Stand-in for the TrueTime library's disk cache of the last synced time (TrueTime is not served by
// the registry); the app only checks that it exists.
package com.instacart.library.truetime;

public class DiskCacheClient {
}
