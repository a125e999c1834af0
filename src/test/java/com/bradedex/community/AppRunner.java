/*
 * Shows the launcher activity, then follows at most two more screens. After each screen the main
 * looper is idled, and the activity that screen started, if any, is shown next. Showing a screen
 * builds it through its full setup and lays its window out at a fixed 720 x 1280. It then prints
 * the text of every visible TextView depth-first and saves the drawn window as a PNG named after
 * the screen.
 */
package com.bradedex.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric from its launcher, with the
 * backend stand-in, prints the texts each screen shows and writes a PNG of it to target/.
 * Surefire's default includes leave it out of the test run; `-Dtest=AppRunner` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // TestBackend is started before the launch intent is resolved, and the address it returns
        // is printed.
        System.out.println("backend stand-in: " + TestBackend.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch, "screen-1");
        for (int i = 2; screen != null && i <= 3; i++) {
            // Five seconds of main-looper time let posted and delayed work run, so an activity
            // started that way is seen by getNextStartedActivity.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : show(next, "screen-" + i);
        }
    }

    private Activity show(Intent intent, String name) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("== " + name + ": " + type.getName());
        View root = activity.getWindow().getDecorView();
        // Explicit measure and layout give the decor view the bitmap's exact size before it is
        // drawn into it.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        // mkdirs creates the target directory when it is missing, so the output stream can be
        // opened.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   PNG: " + png.getAbsolutePath());
        return activity;
    }

    private void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so none of the texts below it are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
