/*
 * Locks chosen apps by polling the foreground app every 60 ms and launching a lock activity when a
 * locked package comes to the front. onStartCommand picks the lock activity from preferences,
 * builds checkPackages from launcher apps whose flag is true, and then starts the scheduler. Each
 * tick calls checkRunningApps, which relies on isConcernedAppIsInForeground to set the packageName
 * field. The public static unlock_pack and lockVisible fields keep their state across ticks and
 * can also be written from outside this class.
 */
package com.melverio.app.AppLocks.Service;

import android.app.ActivityManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;

import com.melverio.app.AppLocks.Activity.LockActivity;
import com.melverio.app.AppLocks.Activity.PatternLock;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyAppService extends Service {

    /**
     * Holds a package that is exempt from locking. checkRunningApps clears it whenever a different
     * locked app, or no locked app, is in front.
     */
    public static String unlock_pack = "";
    /**
     * Blocks a second launch on every 60 ms tick while it is true. It goes false when a non-locked
     * app comes to the front.
     */
    public static boolean lockVisible = false;
    int default_value;
    AppPrefs prefs;
    String packageName = "";
    Intent intnt;
    ScheduledExecutorService scheduler;
    ArrayList<String> packagesInstalled;
    ArrayList<String> checkPackages;
    /**
     * Gates the scheduled task, and ticks do no work once onDestroy clears it.
     */
    private volatile boolean isRunning = false;
    int mTourName;
    int lockType;
    /**
     * Holds the full class name of the chosen lock activity, which checkRunningApps compares with
     * the foreground package.
     */
    String lockActivityName="";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        isRunning = true;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {

        isRunning = true;
        packagesInstalled = new ArrayList<>();
        checkPackages = new ArrayList<>();
        prefs = AppPrefs.getInstance(this);
        // A value of 5 selects PatternLock and 1 selects LockActivity. Any other value leaves
        // intnt, lockActivityName and lockType unchanged.
        default_value = prefs.getData("DefaultValue", 0);
        if (default_value == 5) {
            lockActivityName="com.melverio.app.AppLocks.Activity.PatternLock";
            intnt = new Intent(this, PatternLock.class);
            lockType=1;
        }
        if (default_value == 1) {
            lockActivityName="com.melverio.app.AppLocks.Activity.LockActivity";
            intnt = new Intent(this, LockActivity.class);
            lockType=2;
        }

        // Only apps with a launcher activity are collected, so only those can end up in
        // checkPackages.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = null;
        try {
            pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, 0);
        }
        ArrayList<String> dataInstalled = new ArrayList<>();
        for (ResolveInfo info : pkgAppsList) {
            dataInstalled.add(info.activityInfo.applicationInfo.packageName);
        }
        // Keeps just the launcher packages whose stored flag is true. Because the list is built
        // only here, each toggle must restart the service.
        for (int i = 0; i < dataInstalled.size(); i++) {
            if (prefs.getData(dataInstalled.get(i), false)) {
                checkPackages.add(dataInstalled.get(i));
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        scheduleMethod();
        return START_STICKY;

    }

    private void scheduleMethod() {

        if (scheduler != null) {
            scheduler.shutdown();
        }
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run is immediate and then repeats every 60 ms on one thread. A run that
        // overruns delays the next one rather than running beside it.
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    public void run() {
                        if (isRunning){
                            checkRunningApps();
                        }
                    }
                }, 0, 60, TimeUnit.MILLISECONDS);
    }

    public synchronized void checkRunningApps() {
        System.gc();
        if (isConcernedAppIsInForeground()) {
            // Example: with unlock_pack set to "a.b" and "a.b" in front, nothing happens. If
            // locked "c.d" is in front instead, unlock_pack is cleared and the lock opens.
            if ((unlock_pack.equalsIgnoreCase("") ||
                    !packageName.equalsIgnoreCase(unlock_pack)) && !packageName.equalsIgnoreCase(lockActivityName)) {
                unlock_pack = "";
                if (checkPackages.contains(packageName)) {
                    if (!lockVisible) {
                        this.stopSelf();
                        if (!packageName.equalsIgnoreCase("com.melverio.app.AppLocks")) {
                            intnt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        intnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The "pack" extra tells the lock activity which package it is guarding.
                        intnt.putExtra("pack", packageName);
                        startActivity(intnt);
                        lockVisible = true;
                    }
                } else {
                    lockVisible = false;
                }
            }
        } else {
            // The exemption survives while this app's own package is the one recorded.
            if (!packageName.equalsIgnoreCase("com.melverio.app.AppLocks")) {
                unlock_pack = "";

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isRunning = false;
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }
    /**
     * Returns true when the foreground package is in checkPackages, and sets packageName as a side
     * effect. Above API 20 it uses usage stats; otherwise it uses the top task's package.
     */
    public boolean isConcernedAppIsInForeground() {

        String mpackageName = "";
        ActivityManager manager = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(5);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            mpackageName = manager.getRunningAppProcesses().get(0).processName;
            UsageStatsManager usage = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            // Daily stats from time 0 up to now go into a TreeMap keyed by last-used time, so
            // lastKey is the most recently used app. Entries with equal times overwrite each
            // other.
            List<UsageStats> stats = usage.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, time);
            if (stats != null) {
                SortedMap<Long, UsageStats> runningTask = new TreeMap<Long, UsageStats>();
                for (UsageStats usageStats : stats) {
                    runningTask.put(usageStats.getLastTimeUsed(), usageStats);
                }
                if (!runningTask.isEmpty()) {
                    // With no stats, for example without usage access, mpackageName keeps the
                    // first running process's name.
                    mpackageName = runningTask.get(runningTask.lastKey()).getPackageName();
                    packageName = mpackageName;
                }
            }

            for (int i = 0; checkPackages != null && i < checkPackages.size(); i++) {
                if (mpackageName.equals(checkPackages.get(i))) {
                    packageName = checkPackages.get(i);
                    return true;
                }
            }

        } else if (task.size() > 0) {
            ComponentName componentInfo = task.get(0).topActivity;
            packageName = componentInfo.getPackageName();

            for (int i = 0; checkPackages != null && i < checkPackages.size(); i++) {
                if (componentInfo.getPackageName().equals(checkPackages.get(i))) {
                    return true;
                }
            }

        }
        return false;
    }}
