/*
 * Starts the manifest's launcher activity under Robolectric, with the settings pointing at a local
 * FundServer, and prints the visible text of each screen it reaches. After each screen it follows
 * the next activity that screen started, up to three screens, and stops early when nothing was
 * started. Nothing is asserted; the output is for reading.
 */
package com.zenmerel.housingfund;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fundserver.FundServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the stand-in server, then the manifest's launcher activity under Robolectric with the
 * settings pointing at the server; prints what each screen shows, following the screen it opens.
 * Run with: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        FundServer server = TestServer.start();
        System.out.println("stand-in server: " + server.apiBase());
        // The launcher is looked up from the package manager instead of naming a class, so the run
        // follows whatever the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Stops after three screens, or sooner once a screen starts no other activity.
        for (int screens = 0; activity != null && screens < 3; screens++) {
            // The condition is true at once, so this only runs the main looper once, applying
            // replies already delivered; it does not wait for requests still in flight.
            TestServer.await(() -> true);
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            print(activity.getWindow().getDecorView());
            // getNextStartedActivity removes the intent from the shadow's queue as it reads it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text if there is any, otherwise the hint in brackets: an empty field with
            // hint "Phone" prints "[Phone]". Blank results are not printed.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.trim().isEmpty()) {
                System.out.println(shown);
            }
        }
        // Children are visited depth-first in layout order, so lines print top to bottom as the
        // view tree is declared.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
