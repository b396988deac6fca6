/*
 * Starts MainActivity under Robolectric with a faked media player, and prints the status text and
 * latest toast once the player has had time to prepare.
 */
package com.calteto.rjcass.laradio;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    static MainActivity start() {
        // Every data source reports a 3600000 ms duration and finishes preparing after 500 ms, so
        // idling one second completes preparation.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 500));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void main() {
        MainActivity activity = start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println(activity.txt2.getText());
        System.out.println(ShadowToast.getTextOfLatestToast());
    }
}
