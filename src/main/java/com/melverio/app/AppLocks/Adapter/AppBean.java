/*
 * Pairs an installed app's ApplicationInfo with a lock flag, giving the adapter one list entry per
 * app.
 */
package com.melverio.app.AppLocks.Adapter;

import android.content.pm.ApplicationInfo;

public class AppBean {

    private ApplicationInfo appInfo;
    /**
     * The adapter sets this on each toggle, but it reads the on-screen state from preferences.
     */
    private boolean isLockEnabled = false;

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public boolean isLockEnabled() { return isLockEnabled; }

    public void setLockEnabled(boolean lockEnabled) { isLockEnabled = lockEnabled; }

    public AppBean(ApplicationInfo appInfo,boolean isLockEnabled){
        this.appInfo = appInfo;
        this.isLockEnabled = isLockEnabled;
    }
}
