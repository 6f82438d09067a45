/*
 * Configuration contract on top of ReproConfigurationsProvider. It has four setters that take
 * flags for screenshots, logs, sampling and Wi-Fi-only. The remaining methods are getters with no
 * arguments that return booleans, floats or ints, and implementations define what each one
 * returns.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

public interface d extends ReproConfigurationsProvider {
    void b(boolean isScreenshotEnabled);

    boolean b();

    void c(boolean isLogsEnabled);

    boolean c();

    float d();

    void d(boolean isSamplingEnabled);

    void e(boolean isWifiOnly);

    boolean e();

    float f();

    boolean g();

    boolean h();

    int i();

    int k();

    float l();

    boolean m();

    boolean n();

    boolean o();

    boolean p();

    boolean q();

    boolean r();

    float s();

    boolean t();

    boolean u();

    boolean v();

    boolean w();
}
