/*
 * Base for Robolectric tests that drive the app's screens against a local API server on a fixed
 * port. Before each test it starts the server and fetches the application, and after each test it
 * stops the server. Tests log in through the session, open screens, type and click, then poll
 * through waitFor, which idles the main looper between checks so that network answers delivered
 * there get handled. Started activities are followed with next, which pops each intent in turn.
 * List rows are read through the RecyclerView helpers, which wait for the adapter to fill first.
 */
package com.norraria.viewprobolinggo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/**
 * Runs the app's screens against the web API stand-in, started afresh from its seed rows for
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String USER = "081234567890";
    protected static final String OPERATOR = "082111110009";
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(8765);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // A test that stops this server partway must leave one running here on the same port,
        // because this call stops whatever server the field holds.
        server.stop();
    }

    protected void login(String nohp, String operator) {
        // Call this before open so the session already exists when the screen is created.
        new SessionManager(app).createLoginSession(nohp, operator);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume until it is visible, so its
        // views exist before the test reads them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    /** Lets the main looper run until the condition holds (the network answers on it). */
    protected void waitFor(BooleanSupplier condition) {
        // Up to 100 rounds with a 100 ms sleep each, so a condition gets roughly ten seconds
        // before the test fails. The condition is checked only after the looper has idled, so it
        // is checked at least once even if it already held.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Opens the screen and closes it before the network answers, then lets the late answer arrive. */
    protected <T extends Activity> void closeBeforeAnswer(Class<T> screen, Intent intent) {
        Robolectric.buildActivity(screen, intent).create().destroy();
        // create followed by destroy skips resume, so a request the screen starts in onCreate
        // answers to a destroyed activity. The one-second wait, at most about eleven rounds of
        // waitFor, idles the looper so that the late answer is handled, and the test fails if
        // handling it throws.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected void waitForToast(String text) {
        // Only the most recent toast is compared, so an earlier toast with the same text would
        // satisfy a later wait unless ShadowToast is reset between them.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started, which must be the given screen; opened with its intent. */
    protected <T extends Activity> T next(Class<T> screen) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so repeated calls see each
        // started screen once, in order. Opening the screen with that same intent carries its
        // extras into it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling right after the click runs any work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to show rows and returns their count. */
    protected int rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The count returned is the number of children of the list's first child view, not the
        // adapter's item count.
        return ((ViewGroup) list.getChildAt(0)).getChildCount();
    }

    protected View row(RecyclerView list, int position) {
        rows(list);
        View row = ((ViewGroup) list.getChildAt(0)).getChildAt(position);
        // Fails when the position is past the last child.
        assertNotNull(row);
        return row;
    }

    protected String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
