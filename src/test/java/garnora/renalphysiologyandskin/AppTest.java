/*
 * Robolectric tests walk the app's screens in order: the splash, the chapter list (MainActivity),
 * a chapter's section list (ChapterListActivity) and the section page (WebviewActivity). The
 * activities and the interstitial ad code share static state in Constents and InterstitialAd, and
 * each test resets it first. The tests move the main looper's clock by hand so that delayed starts
 * and posted ad callbacks run at chosen moments. They then pop each started intent from the
 * application shadow. The helpers look up a chapter's section array by name, open a chapter
 * through the list, and find rows once layout has run.
 */
package garnora.renalphysiologyandskin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The tall screen lets the list lay out all 16 chapter rows, since row() only finds view holders
 * for rows that have been laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppTest {
    /** The tag that both lists show their ad dialog under. */
    private static final String LIST_AD = "Ad is Loading...";
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    /**
     * Index i holds chapter i+1; the same string is the title shown, the folder under assets and
     * the "link" extra handed to the page.
     */
    private final String[] chapters = res.getStringArray(R.array.main_list);

    @Before
    public void offline() {
        Constents.internetAvailable = false;
        Constents.adsCount = 0;
        Constents.loadedAdsDismiss = false;
        InterstitialAd.loadError = null;
        InterstitialAd.showError = null;
    }

    @Test
    public void offlineSplashOpensTheChapterListFourSecondsAfterItsCheckFails() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The check runs off the main thread; the clock stands still until its result is in.
        for (int i = 0; i < 2000 && shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis()
                < SystemClock.uptimeMillis() + 1000; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        long wait = shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        // The remaining delay must fall in (3900, 4000] ms.
        assertTrue(wait > 3900 && wait <= 4000);
        // Stopping 1 ms short shows that nothing starts early; the last millisecond then fires the
        // start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(wait - 1));
        assertNull(started());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void getStartedOpensTheChapterListAfterTheAdEvenIfItFails() {
        // The three cases are: load and show both succeed, the load fails, and the show fails.
        AdError[][] failures = {{null, null}, {new LoadAdError(), null}, {null, new AdError()}};
        for (AdError[] failure : failures) {
            // The first column only ever holds null or a LoadAdError, so the cast holds.
            InterstitialAd.loadError = (LoadAdError) failure[0];
            InterstitialAd.showError = failure[1];
            Constents.adsCount = 0;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // A quick second tap, before the dialog covers the button.
            splash.findViewById(R.id.get_started).performClick();
            // The second tap must not start a second ad or a second activity, which the null check
            // after the start confirms.
            splash.findViewById(R.id.get_started).performClick();
            // idle() runs the load result that InterstitialAd.load posts to the main looper.
            shadowOf(getMainLooper()).idle();
            // The splash tags its dialog with two spaces, so this string differs from LIST_AD.
            assertTrue(dialogShown(splash, "Ad is  Loading..."));
            assertNull(started());
            // Moving 10 ms ahead lets the delayed work after the ad run, which starts the list and
            // removes the dialog.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
            assertNull(started());
            assertFalse(dialogShown(splash, "Ad is  Loading..."));
            // The count ends at 1 in all three cases, whether the ad succeeded, failed to load or
            // failed to show.
            assertEquals(1, Constents.adsCount);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void chapterListShowsEveryChapterAndOpensItsSections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = rows(main);
        assertEquals(16, rows.getAdapter().getItemCount());
        for (int i = 0; i < 16; i++) {
            // The number column shows position+1, so row 0 reads "1".
            assertEquals(String.valueOf(i + 1), text(rows, i, R.id.tv_chapter_no));
            assertEquals(chapters[i], text(rows, i, R.id.tv_title));
            row(rows, i).performClick();
            Intent intent = started();
            assertEquals(ChapterListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(chapters[i], intent.getStringExtra("title"));
            // The "array" extra equals the ch(i+1) resource array that sections(i) resolves.
            assertArrayEquals(sections(i), intent.getStringArrayExtra("array"));
        }
    }

    @Test
    public void sectionListOpensTheTappedSection() {
        ChapterListActivity chapter = openChapter(2);
        RecyclerView rows = rows(chapter);
        assertEquals(sections(2).length, rows.getAdapter().getItemCount());
        assertEquals("2", text(rows, 1, R.id.tv_chapter_no));
        assertEquals(sections(2)[1], text(rows, 1, R.id.tv_title));
        row(rows, 1).performClick();
        Intent intent = started();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sections(2)[1], intent.getStringExtra("title"));
        // The "link" extra carries the chapter title, not a URL; the page builds its asset path
        // from it.
        assertEquals(chapters[2], intent.getStringExtra("link"));
    }

    @Test
    public void pageShowsTheSectionFromItsChapterFolder() throws Exception {
        ChapterListActivity chapter = openChapter(2);
        row(rows(chapter), 1).performClick();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, started()).setup().get();
        assertEquals(sections(2)[1], ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("file:///android_asset/" + chapters[2] + "/" + sections(2)[1] + ".html",
                shadowOf((WebView) page.findViewById(R.id.webview_id)).getLastLoadedUrl());
    }

    @Test
    public void backButtonClosesBothLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.back_press).performClick();
        assertTrue(main.isFinishing());
        ChapterListActivity chapter = openChapter(0);
        chapter.findViewById(R.id.back_press).performClick();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void onlineEveryThirdTapShowsAnAdAndOfflineNone() {
        AppCompatActivity[] screens = {Robolectric.buildActivity(MainActivity.class).setup().get(), openChapter(0)};
        String[] next = {ChapterListActivity.class.getName(), WebviewActivity.class.getName()};
        for (int s = 0; s < 2; s++) {
            Constents.adsCount = 0;
            View firstRow = row(rows(screens[s]), 0);
            for (int tap = 0; tap < 4; tap++) {
                // An ad shows when the count is 0 before the tap. The count after each tap is
                // (tap+1)%3: 1, 2, 0, 1. So taps 0 and 3 show ads.
                boolean ad = tap % 3 == 0;
                // Set just before the tap: the chapter list's own check keeps resetting it offline.
                Constents.internetAvailable = true;
                firstRow.performClick();
                // A quick second tap on an ad, before the dialog covers the list.
                if (ad) firstRow.performClick();
                shadowOf(getMainLooper()).idle();
                assertEquals(ad, dialogShown(screens[s], LIST_AD));
                if (ad) {
                    assertNull(started());
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
                    assertFalse(dialogShown(screens[s], LIST_AD));
                }
                assertEquals(next[s], started().getComponent().getClassName());
                // The third tap wraps the count from 2 back to 0.
                assertEquals((tap + 1) % 3, Constents.adsCount);
            }
            // After four taps the count is 1. An offline tap skips the ad and leaves the count at
            // 1, but still starts the next screen.
            Constents.internetAvailable = false;
            firstRow.performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialogShown(screens[s], LIST_AD));
            assertNotNull(started());
            assertEquals(1, Constents.adsCount);
        }
    }

    @Test
    public void everySectionHasItsPage() throws Exception {
        for (int i = 0; i < 16; i++) {
            for (String section : sections(i)) {
                // AssetManager.open throws IOException for a missing file, which fails the test;
                // close releases the stream.
                res.getAssets().open(chapters[i] + "/" + section + ".html").close();
            }
        }
    }

    private String[] sections(int chapter) {
        // The resource is found by name, so chapter 0 maps to the array named ch1.
        return res.getStringArray(res.getIdentifier("ch" + (chapter + 1), "array", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /**
     * The chapter index is 0-based, and the started intent, extras included, builds the section
     * list.
     */
    private ChapterListActivity openChapter(int chapter) {
        RecyclerView rows = rows(Robolectric.buildActivity(MainActivity.class).setup().get());
        row(rows, chapter).performClick();
        return Robolectric.buildActivity(ChapterListActivity.class, started()).setup().get();
    }

    private static RecyclerView rows(Activity screen) {
        // Advancing 100 ms lets the RecyclerView lay out its rows and run any posted work before
        // the lookup.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.findViewById(R.id.rv_notes);
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    private static boolean dialogShown(AppCompatActivity screen, String tag) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog counts as shown only while its fragment is still added, so a dismissed dialog
        // reads as false even if it can still be found.
        return dialog != null && dialog.isAdded();
    }

    private static Intent started() {
        // Each call pops the next recorded intent, or returns null when none remain, so
        // assertNull(started()) checks that nothing else has started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
