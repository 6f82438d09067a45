// Stand-in for the bug-reporting SDK's log-sync service: the service type that a network service
// holds; no logs are synced here.
package com.instabug.library.networkv2.service.synclogs;

public class SyncLogsService {
}
