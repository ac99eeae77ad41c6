/*
 * Walks the whole start-up chain. It launches the app's launcher screen and waits for that screen
 * to start the next one. It then builds the next screen from its intent and repeats. The loop ends
 * at the first intent without a component, which is how the game is started, by action and
 * package. Each screen is left to reach its own outcome, an ad or a timeout.
 */
package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The README's start, not a test: launches the module as the launcher would and prints each screen
 * that the waterfall opens, up to the game's intent. mvn -q test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first screen is whatever the manifest sets as launcher for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent.getComponent() != null) {
            System.out.println("screen " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
            // The class is loaded by name from the intent, and setup runs it through create, start
            // and resume with that intent's extras.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Cleared so the wait below runs until this screen starts another.
            intent = null;
            // Lets time pass: the splash ad's fetch timeout runs on the main looper, the native
            // screen's own timeout in real time.
            for (int i = 0; i < 100 && intent == null; i++) {
                // Advances the main looper by 100 ms and also sleeps 100 ms of real time; up to
                // 100 rounds, about ten seconds of each, are allowed per screen.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
                intent = shadowOf(screen).getNextStartedActivity();
            }
            // Fails when a screen starts nothing within those rounds.
            assertNotNull("the waterfall stopped", intent);
        }
        System.out.println("game " + intent);
    }
}
