/*
 * Tests the launcher screen's first-start consent flow, with RxJava's computation scheduler
 * replaced by a TestScheduler. The splash delay therefore ends only when a test moves that clock
 * three seconds and then idles the main looper to run what the timer posted. setUp clears
 * SpUtils.instances, so no instance from an earlier test is reused, and privacy_policy is only set
 * where a test stores it.
 */
package com.melsafen.yl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.melsafen.yl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import d.i.b.k.util.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J1: the agreement on first start, as the launcher screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        SpUtils.instances.clear();
        // Every request for the computation scheduler gets this clock, so the splash timer never
        // fires on its own.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers, so later tests do not run on a frozen clock.
        RxJavaPlugins.reset();
    }

    private WelcomeActivity startAndWait() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingOpensLogin() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Before the clock moves, no dialog may have appeared.
        assertNull(ShadowDialog.getLatestDialog());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing must store consent, start LoginActivity and finish the splash.
        dialog.findViewById(R.id.rl_ok).performClick();

        assertTrue(SpUtils.getDefault().getBoolean("privacy_policy"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedConsentOpensLoginWithoutTheDialog() {
        SpUtils.getDefault().putBoolean2("privacy_policy", true);

        WelcomeActivity activity = startAndWait();

        // With stored consent, the dialog exists but is never shown.
        assertFalse(activity.dialog.isShowing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeItsTimerOpensNothing() {
        SpUtils.getDefault().putBoolean2("privacy_policy", true);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();

        // The screen is destroyed before three seconds pass; advancing the clock afterwards must
        // start nothing, so the timer ends with the screen.
        splash.pause().stop().destroy();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("removal")
    public void refusingEndsTheApp() {
        WelcomeActivity activity = startAndWait();
        // The security manager turns System.exit into a SecurityException whose message carries
        // the status. The empty checkPermission allows every other check, including the removal in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            activity.dialog.findViewById(R.id.rl_cancel).performClick();
            fail("the app went on");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Refusing must not store consent.
        assertFalse(SpUtils.getDefault().getBoolean("privacy_policy"));
    }
}
