/*
 * Tests the splash screen under Robolectric. start() builds the activity through setup, with the
 * four permissions granted first or not, and tick() moves the main looper's clock forward.
 * assertHome checks that the next recorded start is MainActivity and that the splash is finishing.
 * The tests cover the default countdown, a stored "tencent_sec" value, the back key and the skip
 * tap, and the permission request and its results.
 */
package com.talvonex.hry.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.talvonex.hry.MainActivity;
import com.talvonex.hry.R;
import com.talvonex.hry.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdvActivityTest {
    /**
     * These are the four permissions in the order the splash must request them, because the
     * permission test compares the requested array against this order element by element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashAdvActivity start(boolean grant) {
        if (grant) {
            // Granting before setup lets the activity see the permissions as already held; without
            // it the activity asks for them, as the last test shows.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        // setup() runs create, start and resume, so the countdown is already running when this
        // returns.
        return Robolectric.buildActivity(SplashAdvActivity.class).setup().get();
    }

    private void tick(int seconds) {
        // The main looper is paused under Robolectric, so delayed tasks run only once this moves
        // its clock past their due time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void assertHome(SplashAdvActivity splash) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only a newer
        // start; the skip test relies on this.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartCountsDownThenOpensHome() {
        SplashAdvActivity splash = start(true);
        TextView skip = splash.findViewById(R.id.skip_view);
        // The label counts 4, 3, 2, 1, 0, one second apart, and nothing starts during that time.
        // Home opens only after the fifth tick, which comes after 0 was shown.
        for (int shown = 4; shown >= 0; shown--) {
            assertEquals(String.valueOf(shown), skip.getText().toString());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(splash.isFinishing());
            tick(1);
        }
        assertHome(splash);
    }

    @Test
    public void storedSecondsCountDownThenOpenHome() {
        // With "2" stored the first label is "1", and home opens after two ticks. The default case
        // follows the same pattern: a first label of "4" and home after five ticks.
        TestSupport.store("tencent_sec", "2");
        SplashAdvActivity splash = start(true);
        assertEquals("1", ((TextView) splash.findViewById(R.id.skip_view)).getText().toString());
        tick(1);
        assertFalse(splash.isFinishing());
        tick(1);
        assertHome(splash);
    }

    @Test
    public void skipOpensHomeOnceAndBackIsSwallowed() {
        SplashAdvActivity splash = start(true);
        // Back is consumed (onKeyDown returns true) and leaves the splash open.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.skip_view).performClick();
        assertHome(splash);
        // Ten more seconds run well past any countdown, yet no second start is recorded, so a skip
        // also stops the timer from opening home.
        tick(10);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void permissionsAreRequestedAndADenialGoesHome() {
        SplashAdvActivity splash = start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // 1024 is the request code the splash uses, and the result calls below pass the same code
        // back.
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Clears any start recorded during setup, so the null check after the first result sees
        // only what that result caused.
        shadowOf(app).clearNextStartedActivities();
        // Zero is PERMISSION_GRANTED, so this first result grants all four permissions, and the
        // splash neither opens home nor finishes.
        int[] granted = {0, 0, 0, 0};
        splash.onRequestPermissionsResult(1024, PERMISSIONS, granted);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Denying only the third entry, the storage read, is enough to send the user home.
        granted[2] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(1024, PERMISSIONS, granted);
        assertHome(splash);
    }
}
