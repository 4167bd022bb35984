/*
 * Runs the app from its launcher intent as one Robolectric test. It starts the local backend and
 * prints its base URL, builds SplashActivity, and idles the main looper for 3 s so the splash
 * moves on. It then builds the screen that the splash started, passing it the same intent, and
 * idles one more second. Finally it prints every visible text of that screen, with empty fields
 * shown by their hint, and draws the window's decor view to a PNG under target.
 */
package com.belrotia.cresthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belrotia.cresthome.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host does: the backend stand-in on a free loopback port, SplashActivity
 * from the launcher, then the screen it routes to, whose texts are printed and drawn to
 * target/StartApp.png. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + LocalBackend.start().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Three seconds of idling lets the splash delay run out; SplashActivityTest finds the
        // switch after 2.9 s and by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded by the name in the started intent, so this builds whichever screen
        // the stored session routed to.
        Class<? extends Activity> screenClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = screen.getWindow().getDecorView();
        System.out.println("Splash routed to " + screenClass.getSimpleName() + ", which shows:");
        for (String text : LocalBackend.texts(decor))
            System.out.println("  " + text);

        // With GraphicsMode NATIVE the canvas draws real pixels. The bitmap takes the decor view's
        // laid-out size, and createBitmap throws if the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create missing
        // folders; the quality of 100 has no effect on a lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/StartApp.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/StartApp.png");
    }
}
