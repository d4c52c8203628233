/*
 * Launches MainActivity from the package's launcher intent with native graphics and waits until
 * both the toolbar menu and the event list have content. It lays out the decor view at its current
 * size, prints every visible non-empty text in depth-first order, then renders the view into an
 * ARGB bitmap saved as a PNG and prints the file's absolute path.
 */
package com.brivivel.android.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivivel.android.app.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): starts the server stand-in, launches the launcher activity in
 * Robolectric, prints the texts on its first screen and writes target/screenshots/main-activity.png.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in: " + standIn.server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Built with Robolectric directly rather than StandInRule.build, so the rule's after()
        // does not destroy this activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View toolbar = activity.findViewById(R.id.app_toolbar);
        // Both waits pump the main looper; the second needs the event list loaded from the server
        // before the screen is captured.
        StandInRule.idleUntil(() -> ((android.support.v7.widget.Toolbar) toolbar).getMenu().size() > 0);
        android.support.v7.widget.RecyclerView events = (android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recycler_view);
        StandInRule.idleUntil(() -> events.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor again at its current width and height, so rows bound
        // after loading have positions before texts are read and the screen is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());

        System.out.println("Texts on the first screen:");
        StandInRule.texts(root, new java.util.ArrayList<>()).forEach(text -> System.out.println("  " + text));

        // NATIVE graphics mode lets draw render real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main-activity.png");
        // Creates the screenshots directory if it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false if encoding fails; PNG is lossless, so the quality value of
            // 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
