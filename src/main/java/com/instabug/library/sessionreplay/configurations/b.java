/*
 * Interface that joins the d contract with ReproRuntimeConfigurationsHandler and adds four more
 * abstract methods.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

public interface b extends d, ReproRuntimeConfigurationsHandler {
    void a(String key);

    int b(String defValue);

    void a();

    boolean j();
}
