/*
 * Application subclass with multidex support that keeps one foreground flag, false at startup, for
 * other code to set and read.
 */
package com.belrotia.cresthome.Utils;

import android.support.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {

    boolean appInForeground = false;

    public boolean isAppInForeground() {
        return appInForeground;
    }

    public void setAppInForeground(boolean appInForeground) {
        this.appInForeground = appInForeground;
    }
}
