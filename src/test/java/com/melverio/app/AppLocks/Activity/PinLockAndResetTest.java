/*
 * Tests the PIN lock screen and the reset screen with a stored password of "1234", using the
 * shared tap helper. The right PIN must pass the pack extra to unlock_pack. Destroying the lock
 * screen must clear lockVisible and restart the service. A wrong PIN must keep the lock in place,
 * and the clear key must drop a digit. The reset tests check that the lock-choice dialog appears
 * after the right PIN and does not appear after a wrong one.
 */
package com.melverio.app.AppLocks.Activity;

import static com.melverio.app.AppLocks.Activity.HomeAndPinSetupTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinLockAndResetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The service's static fields carry over between tests, so each test starts from known
        // values. lockVisible is set to true so that the lock screen's onDestroy can be seen
        // clearing it.
        AppPrefs.getInstance(app).putData("password", "1234");
        MyAppService.unlock_pack = "";
        MyAppService.lockVisible = true;
    }

    private ActivityController<LockActivity> lockScreen() {
        // The pack extra names the app being unlocked, and the lock screen copies it to
        // unlock_pack on success.
        Intent intent = new Intent(app, LockActivity.class).putExtra("pack", "com.example.mail");
        return Robolectric.buildActivity(LockActivity.class, intent).setup();
    }

    @Test
    public void storedPinLetsPackThroughAndServiceLocksAgainAfter() {
        ActivityController<LockActivity> controller = lockScreen();
        // Keys 1, 2, 3, 4 build "1234", the stored password.
        tap(controller.get(), R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        assertEquals("com.example.mail", MyAppService.unlock_pack);
        assertTrue(controller.get().isFinishing());
        // The service restart comes from onDestroy, so it is checked only after destroy.
        controller.destroy();
        assertFalse(MyAppService.lockVisible);
        assertEquals(MyAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void wrongPinKeepsLockAndClearDropsDigit() {
        LockActivity screen = lockScreen().get();
        // "1239" does not match the stored PIN, and the entry resets, so the next keys start from
        // an empty entry.
        tap(screen, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn9);
        assertEquals("", MyAppService.unlock_pack);
        assertFalse(screen.isFinishing());
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        // The keys 1, 2, 9, clear, 3, 4 leave "1234", because clear removes the 9 before a fourth
        // digit is reached.
        tap(screen, R.id.btn1, R.id.btn2, R.id.btn9, R.id.btn_clear, R.id.btn3, R.id.btn4);
        assertEquals("com.example.mail", MyAppService.unlock_pack);
    }

    @Test
    public void resetBehindPinOpensPatternSetup() {
        ResetScreen screen = Robolectric.buildActivity(ResetScreen.class).setup().get();
        tap(screen, R.id.btn111, R.id.btn222, R.id.btn333, R.id.btn444);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 in the dialog's list is Pattern, so PatternStartActivity must start.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PatternStartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetWithWrongPinShowsNoDialog() {
        ResetScreen screen = Robolectric.buildActivity(ResetScreen.class).setup().get();
        // "4321" is wrong, so no dialog is created at all and only the toast shows.
        tap(screen, R.id.btn444, R.id.btn333, R.id.btn222, R.id.btn111);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
    }
}
