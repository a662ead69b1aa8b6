package ag.app.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.Backend;

/**
 * The program's start, with Robolectric as its host: the backend stand-in is started, the
 * application is created, the manifest's launcher activity is started, and each activity that the
 * app starts after it is started too. For each screen, its visible texts and a PNG are written to
 * target/screens. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend().start();
        try {
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            Application app = ApplicationProvider.getApplicationContext();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> next = activityClass(launch);
            int n = 0;
            while (next != null && n < 10) {
                Activity activity = Robolectric.buildActivity(next, launch).setup().get();
                settle();
                n++;
                record(activity, new File(dir, n + "-" + next.getSimpleName()));
                Intent started = shadowOf(app).getNextStartedActivity();
                if (started == null) {
                    started = shadowOf(activity).getNextStartedActivity();
                }
                launch = started;
                next = started == null ? null : activityClass(started);
            }
        } finally {
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Runs the main looper until the app's network answers have arrived (at most 10 s). */
    private static void settle() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void record(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File(base.getPath() + ".txt"), StandardCharsets.UTF_8)) {
            out.println(activity.getClass().getName());
            texts(root, out);
        }
        int w = root.getWidth(), h = root.getHeight();
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream png = new FileOutputStream(base.getPath() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        System.out.println("screen " + base + ": " + activity.getClass().getSimpleName());
    }

    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
