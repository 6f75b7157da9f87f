/*
 * Drives MainActivity through Robolectric's lifecycle, then treats the window's decor view as a
 * plain view. It is measured and laid out to a fixed 480×800 size, drawn into a bitmap of the same
 * size and saved losslessly. The absolute output path is printed so the picture can be found.
 */
package org.torvavia.meinhaustier;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric: launches MainActivity as the phone's launcher does and
 * writes what the screen shows to target/main-screen.png. Not part of the test run; started with
 * mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start and resume, and visible() attaches the window, so the decor
        // view holds the inflated screen before it is drawn.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        View screen = main.getWindow().getDecorView();
        // Until a view has been measured and laid out, it has zero width and height and would draw
        // nothing. EXACTLY forces the 480×800 size whatever the layout asks for.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File out = new File("target/main-screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 does not change the output. The
            // try-with-resources block closes the file even if compress throws.
            picture.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("main screen written to " + out.getAbsolutePath());
    }
}
