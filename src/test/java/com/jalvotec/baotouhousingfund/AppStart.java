package com.jalvotec.baotouhousingfund;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import fundserver.FundServer;

/**
 * Starts the program: the stand-in server, then the Application and the launcher activity from the
 * manifest under Robolectric, and lets the app go on by itself to its home screen. Prints what each
 * screen shows and where its picture is. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FundServer server = AppHarness.startServer();
        System.out.println("stand-in server: " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = AppHarness.launch(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);
        show(screen);
        final Activity welcome = screen;
        AppHarness.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        show(AppHarness.next(welcome));
        server.stop();
    }

    private static void show(Activity screen) throws Exception {
        File png = AppHarness.screenshot(screen,
                new File("target/screens/" + screen.getClass().getSimpleName() + ".png"));
        System.out.println("== " + screen.getClass().getName());
        System.out.println("shows: " + AppHarness.visibleTexts(screen));
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
