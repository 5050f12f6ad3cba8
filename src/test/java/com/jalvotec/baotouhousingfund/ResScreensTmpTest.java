package com.jalvotec.baotouhousingfund;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;

// temporary (helper res): screenshots of every screen; deleted after use
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResScreensTmpTest {
    @Test
    public void shots() throws Exception {
        fundserver.FundServer server = AppHarness.startServer();
        String[] names = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/res-work/screens.txt"))).trim().split(",");
        for (String n : names) {
            try {
                Class<? extends Activity> c = Class.forName("com.jalvotec.baotouhousingfund." + n).asSubclass(Activity.class);
                Activity a = AppHarness.launch(c);
                for (int i = 0; i < 20; i++) { Thread.sleep(20); AppHarness.idle(); }
                AppHarness.screenshot(a, new File("/tmp/res-work/screens/" + c.getSimpleName() + ".png"));
                System.out.println("SHOT " + n + " " + AppHarness.visibleTexts(a));
            } catch (Throwable t) {
                System.out.println("FAIL " + n + " " + t);
            }
        }
        server.stop();
    }
}
