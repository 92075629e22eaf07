/*
 * Robolectric tests of the home screen and the PIN setup screen. Without a stored password, the
 * home screen forwards to StartScreen and finishes. With a password, it starts MyAppService, and
 * its two buttons open the app list and the reset screen. The setup tests enter a PIN twice and
 * check the saved password, the stored DefaultValue, the next screen and the service start on
 * destroy. Other tests cover a mismatched PIN and the clear key. The tap helper is shared with
 * other test classes.
 */
package com.melverio.app.AppLocks.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAndPinSetupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the keys with these ids, letting Butter Knife's debouncing settle between taps. */
    public static void tap(android.app.Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Running the main looper's queued tasks after every click makes each tap finish
            // before the next one is made.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent nextActivity() {
        // Takes one recorded activity start off the shadow application each time it is called, so
        // each assertion consumes the start it checks.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeWithoutPasswordOpensPinSetup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(StartScreen.class.getName(), nextActivity().getComponent().getClassName());
        // With no password saved, the home screen must close itself after handing over to setup.
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeWithPasswordStartsServiceAndOpensScreens() {
        // A stored password is what makes the home screen stay open instead of forwarding to
        // setup.
        AppPrefs.getInstance(app).putData("password", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MyAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(main.isFinishing());
        main.findViewById(R.id.installed).performClick();
        // Each button is checked right after its click, so the start that is taken is the one that
        // click made.
        assertEquals(InstalledApps.class.getName(), nextActivity().getComponent().getClassName());
        main.findViewById(R.id.settings).performClick();
        assertEquals(ResetScreen.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void matchingPinIsSavedAndOpensInstalledApps() {
        ActivityController<StartScreen> controller = Robolectric.buildActivity(StartScreen.class).setup();
        StartScreen screen = controller.get();
        // The same four keys are tapped twice: the first pass is the new PIN and the second is its
        // confirmation.
        tap(screen, R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44, R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44);
        AppPrefs prefs = AppPrefs.getInstance(app);
        assertEquals("1234", prefs.getData("password", ""));
        // DefaultValue 1 is the value saved when the PIN lock is chosen.
        assertEquals(1, prefs.getData("DefaultValue", 0));
        assertEquals(InstalledApps.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The setup screen starts MyAppService when it is destroyed, so the service start is
        // checked only after destroy.
        controller.destroy();
        assertEquals(MyAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void mismatchedPinSavesNothingAndEmptiesDots() {
        StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        // The second entry reverses the first, so nothing may be saved and the mismatch toast must
        // appear.
        tap(screen, R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44, R.id.btn44, R.id.btn33, R.id.btn22, R.id.btn11);
        assertEquals("", AppPrefs.getInstance(app).getData("password", ""));
        assertTrue(ShadowToast.showedToast("password not matched"));
        // All four dots must show dot_disable, which proves the entry was emptied after the
        // mismatch.
        for (int id : new int[]{R.id.dot_11, R.id.dot_22, R.id.dot_33, R.id.dot_44}) {
            assertEquals(R.drawable.dot_disable, shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void clearDropsLastDigit() {
        StartScreen screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        // Two digits followed by clear leave one digit, so the first dot is filled and the second
        // is empty.
        tap(screen, R.id.btn11, R.id.btn22, R.id.btn_clear1);
        assertEquals(R.drawable.dot_enable, shadowOf(((ImageView) screen.findViewById(R.id.dot_11)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.dot_disable, shadowOf(((ImageView) screen.findViewById(R.id.dot_22)).getDrawable()).getCreatedFromResId());
    }
}
