/*
 * Launches the app's launcher activity, then repeatedly asks Screens for the intent the current
 * screen started and builds that activity. Each screen is saved through write, whose counter
 * numbers the files in order. The loop is capped at eight moves, pages through the intro, and
 * stops at the main activity. TestServer and Phone are set up before the first activity starts.
 */
package com.dorrinor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dorrinor.testing.Phone;
import com.dorrinor.testing.Screens;
import com.dorrinor.testing.TestServer;
import com.dorrinor.ui.activity.HowToUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as the phone's launcher would and lets it go on to its screens: the replacement
 * server is started, the host is set up as a phone (storage, media store), SplashActivity is
 * launched from the launcher intent, and every screen the app moves to is opened in turn (on the
 * intro, Next is tapped as a user would). What each screen shows is written to target/start/:
 * NN-Screen.png and NN-Screen.txt (its visible texts).
 * Run: mvn test -Dtest=StartApp  (the name doesn't end in Test, so the normal test run skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Output directory, resolved against the working directory the test runs in.
     */
    private final File out = new File("target/start");
    /**
     * Count of screens written so far. It is incremented before each name is built, so the first
     * files are numbered 01.
     */
    private int count;

    @Test
    public void start() throws Exception {
        TestServer.start();
        Phone.setUp();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent names the first activity. Its class is loaded by name from that
        // intent, and the activity is built with the intent itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        write(screen);
        // At most eight further screens are opened, so a chain that never reaches the final
        // activity still ends.
        for (int i = 0; i < 8; i++) {
            // nextStarted gives the intent the current screen started. Building the new activity
            // with that intent hands it the same extras.
            Intent next = Screens.nextStarted(screen);
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            TestServer.settle();
            write(screen);
            // On the intro, Next is tapped twice with 300 ms passed after each tap and each page
            // written. The third tap leaves the intro, and continue skips the final-activity check
            // so the next pass picks up what that tap started.
            if (screen instanceof HowToUseActivity) {
                View nextButton = screen.findViewById(R.id.lin_next);
                for (int page = 0; page < 2; page++) {
                    nextButton.performClick();
                    Screens.pass(Duration.ofMillis(300));
                    write(screen);
                }
                nextButton.performClick();
                continue;
            }
            // Reaching the activity with this simple name ends the walk. It has already been
            // written above.
            if (screen.getClass().getSimpleName().equals("DorriNorActivity")) {
                break;
            }
        }
        System.out.println("Screens written to " + out.getAbsolutePath());
    }

    private void write(Activity screen) throws IOException {
        // Names look like 03-HowToUseActivity, a two-digit order then the activity's simple name,
        // shared by the .png and .txt files.
        String name = String.format("%02d-%s", ++count, screen.getClass().getSimpleName());
        Screens.shot(screen, new File(out, name + ".png"));
        List<String> texts = Screens.texts(screen);
        try (FileWriter w = new FileWriter(new File(out, name + ".txt"))) {
            for (String t : texts) w.write(t + "\n");
        }
        System.out.println("== " + name + ": " + String.join(" | ", texts));
    }
}
