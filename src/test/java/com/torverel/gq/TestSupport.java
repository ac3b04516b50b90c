/*
 * Shared helpers for the Robolectric tests. AppRule starts an ApiServer at AppUrl.APP_URL before
 * each test. Afterwards it stops the server, closes every activity launched through start or
 * launch, and unregisters any event recorder. A test usually calls signIn first, then launch, then
 * waitFor or idle so that work queued on the main looper can run. The static LAUNCHED list is the
 * state that start and the rule's after step share.
 */
package com.torverel.gq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torverel.gq.activity.main.MainActivity;
import com.torverel.gq.net.AppUrl;
import com.torverel.gq.server.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.core.event.MessageEvent;
import app.config.AppConfig;
import app.config.UserSession;

/** What the tests share: the server stand-in, a signed-in user, and waiting for the main looper. */
public final class TestSupport {

    /** The stand-in's first user (stubs/server/data.json), with a full profile. */
    public static final String APPSIGN = "sign-u1";
    public static final String USERCODE = "100001";

    private TestSupport() {
    }

    /**
     * Static so that the static start can record controllers for the rule's after step; it is
     * cleared there so nothing carries into the next test.
     */
    private static final List<ActivityController<MainActivity>> LAUNCHED = new ArrayList<>();

    /**
     * Runs the server stand-in at AppUrl.APP_URL around each test, and closes the activities the
     * test launched, so that none of their fragments stays on the (static) event bus.
     */
    public static AppRule app() {
        return new AppRule();
    }

    public static final class AppRule extends ExternalResource {
        private ApiServer server;
        private EventRecorder recorder;

        @Override
        protected void before() throws Throwable {
            // Started before the test body, so requests made while the activity is being set up
            // already find a server.
            server = ApiServer.start(AppUrl.APP_URL);
        }

        @Override
        protected void after() {
            // Safe to reach after a test has already called stop, because stop does nothing once
            // server is null.
            stop();
            // Closing moves each launched activity through to destroyed; the default EventBus is
            // static and outlives a single test.
            LAUNCHED.forEach(ActivityController::close);
            LAUNCHED.clear();
            // recorder is set only by recordEvents, so tests that never recorded skip the
            // unregister.
            if (recorder != null) {
                EventBus.getDefault().unregister(recorder);
            }
        }

        /** The tags of the MessageEvents posted from now until the test ends. */
        public List<String> recordEvents() {
            // The returned list is the recorder's own, so the test sees tags as they arrive, in
            // posting order.
            recorder = new EventRecorder();
            EventBus.getDefault().register(recorder);
            return recorder.tags;
        }

        /** Stops the server early: requests fail from then on. */
        public void stop() {
            // The null check lets stop run twice; once it has run, requests to AppUrl.APP_URL find
            // no server, which the failure-path tests use.
            if (server != null) {
                server.close();
                server = null;
            }
        }
    }

    public static final class EventRecorder {
        final List<String> tags = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            tags.add(event.getTag());
        }
    }

    public static void signIn(String appsign, String usercode) {
        // commit writes synchronously, unlike apply, so both values are stored before the caller
        // launches the activity.
        UserSession.INSTANCE.getPrefs().edit()
                .putString(AppConfig.APPSIGN, appsign)
                .putString(AppConfig.SP_USERCODE_KEY, usercode)
                .commit();
    }

    public static ActivityController<MainActivity> start() {
        // setup runs create, start, postCreate, resume and visible, so the activity's fragments
        // are attached when this returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LAUNCHED.add(controller);
        return controller;
    }

    public static MainActivity launch() {
        return start().get();
    }

    /** Idles the main looper until done holds, for up to 10 seconds. */
    public static void waitFor(String what, BooleanSupplier done) {
        // done is checked between idles of about 10 ms, so it is seen soon after queued
        // main-looper work makes it true; after 10 000 ms the assert below fails and names what
        // was awaited.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle(10);
        }
        // done is checked once more, so a condition met on the last idle still passes.
        assertTrue("waited in vain for " + what, done.getAsBoolean());
    }

    /** Idles the main looper for about ms milliseconds. */
    public static void idle(long ms) {
        long deadline = System.currentTimeMillis() + ms;
        // The do-while idles at least once, even when ms is 0.
        do {
            // Runs what is queued on the main looper now; the short sleep gives other threads time
            // to post more before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < deadline);
    }

    /** Scrolls the row into view and taps it. */
    public static void clickRow(RecyclerView list, int position) {
        // A row that is off screen has no view holder, so scrolling and then idling lets the
        // layout bind it before findViewHolderForAdapterPosition is called.
        list.scrollToPosition(position);
        idle(20);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static Intent nextStartedActivity() {
        // Removes and returns the oldest started intent not yet read, or null when none is left,
        // so successive calls check successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
