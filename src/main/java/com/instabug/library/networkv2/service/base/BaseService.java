/*
 * Abstract base holding a NetworkManager and a SyncLogsService, both set once in the constructor
 * and exposed as public final fields for subclasses to use.
 */
package com.instabug.library.networkv2.service.base;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.service.synclogs.SyncLogsService;

public abstract class BaseService {

    public final NetworkManager networkManager;

    public final SyncLogsService syncLogsService;

    public BaseService(final NetworkManager networkManager, final SyncLogsService syncLogsService) {
        this.networkManager = networkManager;
        this.syncLogsService = syncLogsService;
    }
}
