package garnora.renalphysiologyandskin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;

/**
 * The app's start: does the host's part, opening each screen that the app starts, tapping the rows
 * named by -Dtaps (e.g. -Dtaps=3,2), and printing every screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class Launch {
    @Test
    public void start() throws Exception {
        // The app's stack traces go to the device log, as on a phone, not to the screen.
        System.setErr(new PrintStream(new FileOutputStream("target/logcat.txt")));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println(screen.getClass().getSimpleName());
        screen = open(next(screen));
        // With no taps property the split gives one empty entry, which is skipped.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            RecyclerView rows = screen.findViewById(R.id.rv_notes);
            // Taps are 1-based, so 3 opens the third row. Blanks around the number are trimmed.
            rows.findViewHolderForAdapterPosition(Integer.parseInt(tap.trim()) - 1).itemView.performClick();
            screen = open(next(screen));
        }
    }

    /**
     * Lets the main looper's clock run on as time passes until the app starts an activity, tapping
     * Get Started once it shows (online).
     */
    private static Intent next(Activity screen) throws InterruptedException {
        View getStarted = screen.findViewById(R.id.get_started);
        Intent intent;
        // The loop has no time limit: it waits until some activity starts.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (getStarted != null && getStarted.getVisibility() == View.VISIBLE) {
                getStarted.performClick();
                // Cleared so that Get Started is tapped at most once.
                getStarted = null;
            }
            Thread.sleep(50);
            // The real sleep lets work off the main thread, such as the splash check, move on too.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return intent;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("\n" + type.getSimpleName());
        RecyclerView rows = screen.findViewById(R.id.rv_notes);
        // Only rows laid out as children of the list are printed.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.tv_chapter_no)).getText() + ". "
                    + ((TextView) row.findViewById(R.id.tv_title)).getText());
        }
        WebView page = screen.findViewById(R.id.webview_id);
        if (page != null) {
            System.out.println(((TextView) screen.findViewById(R.id.title)).getText());
            System.out.println(shadowOf(page).getLastLoadedUrl());
        }
        return screen;
    }
}
