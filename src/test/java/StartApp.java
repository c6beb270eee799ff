/*
 * Launches MainActivity under Robolectric the way a host would, lets it settle, prints every
 * visible text and saves a screenshot. System properties pick the launch kind: "link" sends a VIEW
 * intent carrying that URI, "randomStoryID" adds the extra the notification sends, and with
 * neither it is a plain start. After settling, the decor view is laid out at a fixed 480×800 and
 * is then printed and drawn into a bitmap of the same size.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellario.hindipanchatantra.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part only: starts MainActivity as a launcher would (or with -Dlink=URL as a VIEW
 * intent, or with -DrandomStoryID=N as the notification does), prints the texts on screen and
 * saves a screenshot to target/screen.png. Run: mvn -q test -Dtest=StartApp [-Dlink=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // When both properties are given, "link" wins and randomStoryID is ignored.
        if (System.getProperty("link") != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(System.getProperty("link")));
        } else if (System.getProperty("randomStoryID") != null) {
            intent.putExtra("randomStoryID", System.getProperty("randomStoryID"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Each round sleeps 50 ms of real time so other threads can finish, then advances the main
        // looper 100 ms, which gives 2 s of looper time in total.
        for (int i = 0; i < 20; i++) { // lets the image loader's threads and the animations finish
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        // Measured and laid out explicitly so the tree has real sizes that match the 480×800
        // bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Walks the tree depth-first and prints non-empty texts in child order; a view that is not
     * VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
