/*
 * Tests pattern setup, the recovery e-mail step and the pattern lock screen by driving
 * PatternLockView with synthetic touch events. A pattern drawn twice is stored as a string of dot
 * indexes and leads to EmailActivity. A three-dot pattern or a different confirmation is refused,
 * and the title text changes at each step. The e-mail test tries empty, malformed and valid input
 * in turn. The lock test checks that only the saved pattern fills unlock_pack.
 */
package com.melverio.app.AppLocks.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternAndEmailTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Draws a pattern by touch over the screen's 3 x 3 grid: down on the first dot, through the rest, up. */
    private static void draw(Activity activity, int... dots) {
        View view = activity.findViewById(R.id.patter_lock_view);
        // The grid is taken as square, so one cell size serves both axes. Dot i sits in column i %
        // 3 and row i / 3.
        float cell = view.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Each touch aims at the centre of its cell. For example, dot 5 is in column 2, row 1,
            // so the touch lands at (2.5 × cell, 1.5 × cell).
            float x = (dots[i] % 3 + 0.5f) * cell;
            float y = (dots[i] / 3 + 0.5f) * cell;
            // All events share one timestamp. The first dot gets ACTION_DOWN and every later dot
            // gets ACTION_MOVE.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // ACTION_UP is sent at the last dot's position, which ends the pattern and fires
            // onComplete.
            if (i == dots.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private static String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.profile_name)).getText().toString();
    }

    @Test
    public void patternDrawnTwiceIsSavedAndOpensEmailStep() {
        PatternStartActivity setup = Robolectric.buildActivity(PatternStartActivity.class).setup().get();
        draw(setup, 0, 1, 2, 5);
        draw(setup, 0, 1, 2, 5);
        AppPrefs prefs = AppPrefs.getInstance(app);
        // Dots 0, 1, 2, 5 must be saved as "0125", their indexes in drawing order.
        assertEquals("0125", prefs.getData("PATTERN_CODE", ""));
        // DefaultValue 5 is the value the pattern setup stores for its lock choice.
        assertEquals(5, prefs.getData("DefaultValue", 0));
        assertEquals(EmailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void shortOrDifferentPatternIsRefused() {
        PatternStartActivity setup = Robolectric.buildActivity(PatternStartActivity.class).setup().get();
        draw(setup, 0, 1, 2);
        // Three dots are below the minimum, so setup shows its hint and waits for a new first
        // pattern.
        assertEquals("please connect al least 4 dots", text(setup));
        draw(setup, 0, 1, 2, 5);
        // A valid first pattern moves the title to the confirmation prompt.
        assertEquals("Confirm Pattern", text(setup));
        draw(setup, 0, 3, 6, 7);
        assertEquals("Wrong Pattern", text(setup));
        // A different second pattern is rejected, and nothing is stored.
        assertEquals("", AppPrefs.getInstance(app).getData("PATTERN_CODE", ""));
        assertFalse(setup.isFinishing());
    }

    @Test
    public void emailStepRefusesBadAddressesAndSavesGoodOne() {
        EmailActivity screen = Robolectric.buildActivity(EmailActivity.class).setup().get();
        EditText field = (EditText) screen.findViewById(R.id.email);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        // "me@example" is not empty but fails the e-mail pattern, so the second message shows and
        // the screen stays open.
        field.setText("me@example");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter a valid e-mail", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        field.setText("me@example.com");
        screen.findViewById(R.id.submit).performClick();
        AppPrefs prefs = AppPrefs.getInstance(app);
        assertEquals("me@example.com", prefs.getData("email", ""));
        assertTrue(prefs.getData("isEmailActivityShow", false));
        assertEquals(InstalledApps.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void patternLockOpensOnlyToSavedPattern() {
        AppPrefs.getInstance(app).putData("PATTERN_CODE", "0125");
        // unlock_pack is static and outlives each test, so it is reset to empty before the check.
        MyAppService.unlock_pack = "";
        Intent intent = new Intent(app, PatternLock.class).putExtra("pack", "com.example.mail");
        PatternLock lock = Robolectric.buildActivity(PatternLock.class, intent).setup().get();
        draw(lock, 0, 3, 6, 7);
        assertEquals("Wrong Pattern", text(lock));
        // A wrong pattern must leave unlock_pack untouched.
        assertEquals("", MyAppService.unlock_pack);
        draw(lock, 0, 1, 2, 5);
        // The right pattern copies the pack extra into unlock_pack and finishes the screen.
        assertEquals("com.example.mail", MyAppService.unlock_pack);
        assertTrue(lock.isFinishing());
    }
}
