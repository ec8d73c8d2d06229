/*
 * Robolectric test of the splash consent flow. On first launch, nothing opens until the user
 * agrees. After agreeing, the dialog closes and MainActivity starts after the stub's 3-second ad.
 * A second launch shows no new dialog, and navigation waits while the activity is paused.
 */
package com.telnotor.xiao.danquestion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void agreeOnceThenSplashOpensMainWhenResumed() {
        SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ten seconds pass with no start, so the splash waits for consent rather than a timer.
        idle(10);
        assertNull(shadowOf(first).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Five seconds covers the stub's 3000 ms delay before onDismiss.
        idle(5);
        assertMainStarted(first);
        assertTrue(first.isFinishing());

        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        // The same instance means the second launch created no consent dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        second.pause();
        // The ad finishes during the pause, yet nothing may start until resume.
        idle(5);
        assertNull(shadowOf(second.get()).getNextStartedActivity());
        second.resume();
        // No idling is needed here: resuming alone triggers the pending navigation.
        assertMainStarted(second.get());
    }

    /**
     * Advances the main looper's clock and runs every delayed post that falls due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertMainStarted(SplashActivity splash) {
        // The short class name is relative to the app package, hence the leading dot.
        assertEquals(".MainActivity", shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
    }
}
