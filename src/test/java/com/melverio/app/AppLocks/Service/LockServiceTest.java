/*
 * Tests MyAppService's check of the app in front, using Robolectric shadows. setUp stores a PIN
 * through StartScreen, registers two launcher apps, locks one of them and sets up a fake running
 * process. Each check adds a usage-stats entry for the app in front and starts the service. It
 * then stops the scheduler, so that only one direct check runs, and reads which lock screen was
 * started. Further tests cover restarting and destroying the service and starting it on boot.
 */
package com.melverio.app.AppLocks.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melverio.app.AppLocks.Activity.HomeAndPinSetupTest;
import com.melverio.app.AppLocks.Activity.InstalledAppsTest;
import com.melverio.app.AppLocks.Activity.LockActivity;
import com.melverio.app.AppLocks.Activity.StartScreen;
import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These static fields persist between tests, so they are reset here.
        MyAppService.lockVisible = false;
        MyAppService.unlock_pack = "";
        // The PIN is set as a user sets it, which also picks the PIN lock screen.
        StartScreen setup = Robolectric.buildActivity(StartScreen.class).setup().get();
        HomeAndPinSetupTest.tap(setup, R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44, R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44);
        InstalledAppsTest.addLauncherApp("com.example.mail", "Mail");
        InstalledAppsTest.addLauncherApp("com.example.chat", "Chat");
        // Only mail is locked, and chat keeps the default of false.
        AppPrefs.getInstance(app).putData("com.example.mail", true);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.example.launcher";
        // The activity manager reports a single running process, named as a launcher rather than
        // as either test app.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // Clears the activity starts made during setUp, such as the one from StartScreen, so a
        // test sees only what the service opens.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Starts the service as the app does and runs one check of the app in front. */
    private Intent lockScreenOpenedWith(String foreground) {
        long now = System.currentTimeMillis();
        // The only entry added covers the last minute and was last used a second ago, which puts
        // the given package in front.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(foreground)
                        .setFirstTimeStamp(now - 60000).setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000).build());
        MyAppService service = Robolectric.buildService(MyAppService.class, new Intent(app, MyAppService.class))
                .create().startCommand(0, 1).get();
        // Shutting the scheduler down stops its periodic checks from racing the single direct call
        // to checkRunningApps.
        service.scheduler.shutdownNow();
        service.checkRunningApps();
        // This is null when the check opened nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lockedAppInFrontOpensPinLock() {
        Intent lock = lockScreenOpenedWith("com.example.mail");
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // The locked package is passed to the lock screen as the pack extra.
        assertEquals("com.example.mail", lock.getStringExtra("pack"));
    }

    @Test
    public void unlockedAppInFrontOpensNothing() {
        // Chat is not locked, so no activity may start.
        assertNull(lockScreenOpenedWith("com.example.chat"));
    }

    @Test
    public void restartAndDestroyStopThePolling() {
        ServiceController<MyAppService> controller = Robolectric.buildService(MyAppService.class).create().startCommand(0, 1);
        ScheduledExecutorService first = controller.get().scheduler;
        controller.startCommand(0, 2);
        // A second start command must shut down the executor made by the first, so two polling
        // loops never run at once.
        assertTrue(first.isShutdown());
        controller.destroy();
        // Destroying the service must shut down its current executor as well.
        assertTrue(controller.get().scheduler.isShutdown());
    }

    @Test
    public void bootStartsService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast is delivered on the main looper, and idling it lets the receiver run
        // and start the service.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
