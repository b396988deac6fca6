/*
 * Drives MainActivity through Launch.start and advances the main looper by hand so the faked 500
 * ms preparation completes. It then checks playback toggling, the visibility of the progress bar
 * and play button, the toasts, and exit handling through the options menu.
 */
package com.calteto.rjcass.laradio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import java.security.Permission;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void playsThenPausesAndResumes() {
        MainActivity activity = Launch.start();
        // Before the looper runs, preparation is still pending, so only the progress bar shows.
        assertEquals(View.VISIBLE, activity.progressbar.getVisibility());
        assertEquals(View.INVISIBLE, activity.btn_play.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, activity.progressbar.getVisibility());
        assertEquals(View.VISIBLE, activity.btn_play.getVisibility());
        assertTrue(activity.mPlayer.isPlaying());
        assertEquals("reproduciendo..", ShadowToast.getTextOfLatestToast());

        // Each click toggles playback, and the first one pauses and swaps the button to the play
        // icon.
        activity.btn_play.performClick();
        assertFalse(activity.mPlayer.isPlaying());
        assertEquals("reproduccion detenida..", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.lalala_play_100, shadowOf(activity.btn_play.getDrawable()).getCreatedFromResId());
        activity.btn_play.performClick();
        assertTrue(activity.mPlayer.isPlaying());
        // After recreating and draining the looper, the player held by this activity object has
        // stopped.
        activity.recreate();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.mPlayer.isPlaying());
    }

    @Test
    public void exitFinishesWithStatusZero() {
        MainActivity activity = Launch.start();
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertFalse(activity.isFinishing());
        // Every permission is granted except exit, which throws with the status as its message,
        // turning System.exit into an exception the test can assert on.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) {}
            @Override public void checkExit(int status) { throw new SecurityException("" + status); }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class, () -> activity.onOptionsItemSelected(menu.findItem(R.id.exit)));
            assertEquals("0", exit.getMessage());
        } finally {
            // Removing the manager in finally keeps it from intercepting exits in later tests.
            System.setSecurityManager(null);
        }
        // The activity was finished before exit was requested.
        assertTrue(activity.isFinishing());
    }
}
