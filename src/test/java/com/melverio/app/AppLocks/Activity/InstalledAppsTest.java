/*
 * Tests the installed-apps list against two fake launcher apps registered in Robolectric's package
 * manager. Usage access is denied through app ops. Turning a row's switch on then saves the lock
 * flag, starts MyAppService and shows a dialog. The dialog's positive button opens usage-access
 * settings and sets the rec flag. Turning the switch off again clears the lock flag. The service
 * tests reuse addLauncherApp.
 */
package com.melverio.app.AppLocks.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Makes the package manager know an app with a launcher activity. */
    public static void addLauncherApp(String packageName, String label) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        // The row shows nonLocalizedLabel as the app name, so the test can check the text without
        // any string resources.
        appInfo.nonLocalizedLabel = label;
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // Adding ".Main" to the package name gives each fake app its own activity name.
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = appInfo;
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        // The app is registered for exactly the intent InstalledApps queries, MAIN with LAUNCHER,
        // so the fake apps appear in its list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    @Test
    public void switchesLockAndUnlockListedApps() throws Exception {
        addLauncherApp("com.example.mail", "Mail");
        addLauncherApp("com.example.chat", "Chat");
        int uid = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).uid;
        // The usage-stats op is set to ignored for this app's own uid and package, so the app sees
        // usage access as not granted. The switch then shows the permission dialog the test
        // expects.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);

        InstalledApps screen = Robolectric.buildActivity(InstalledApps.class).setup().get();
        // Idling lets the list view lay out its rows before getChildAt is called, since getChildAt
        // returns nothing for rows not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) screen.findViewById(R.id.listview);
        View first = list.getChildAt(0);
        // The rows follow registration order, with Mail first and Chat second.
        assertEquals("Mail", ((TextView) first.findViewById(R.id.apptext)).getText().toString());
        assertEquals("Chat", ((TextView) list.getChildAt(1).findViewById(R.id.apptext)).getText().toString());

        SwitchCompat lockSwitch = (SwitchCompat) first.findViewById(R.id.aswitch);
        lockSwitch.performClick();
        AppPrefs prefs = AppPrefs.getInstance(app);
        assertTrue(prefs.getData("com.example.mail", false));
        // Turning a lock on must also start the locking service.
        assertEquals(MyAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must open the usage-access settings screen and store rec as true.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(prefs.getData("rec", false));

        // A second click toggles the same switch off, which must clear the saved flag for the
        // package.
        lockSwitch.performClick();
        assertFalse(prefs.getData("com.example.mail", false));
    }
}
