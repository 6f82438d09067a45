// Stand-in for the bug-reporting SDK's DataSource base of its sync managers.
package com.instabug.library.internal.data;

public abstract class DataSource {
}
