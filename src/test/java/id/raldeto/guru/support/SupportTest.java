/*
 * Tests the support tab of MainActivity with guru1 signed in. Each of the four entries must open
 * WebviewActivity with its title and a URL built from the "guru.api.url" system property plus
 * "page/" and a page name. check keeps tapping an entry until an activity starts, then builds the
 * page from that intent and asserts its title and last loaded URL.
 */
package id.raldeto.guru.support;

import android.content.Intent;
import android.webkit.WebView;

import id.raldeto.guru.R;
import id.raldeto.guru.TestSupport;
import id.raldeto.guru.main.MainActivity;
import id.raldeto.guru.webview.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static id.raldeto.guru.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The support tab (job 9): each entry opens WebviewActivity (job 10) on its stored URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        TestSupport.signIn("guru1", "rahasia1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_support).performClick();
        // The support fragment's view appears asynchronously, so its first entry is awaited before
        // any tap.
        waitFor(() -> main.findViewById(R.id.tnc_label) != null);
        String base = System.getProperty("guru.api.url") + "page/";
        check(main, R.id.tnc_label, R.string.syarat_dan_ketentuan, base + "term");
        check(main, R.id.pnp_label, R.string.kebijakan_privasi, base + "disclaimer");
        check(main, R.id.faq_label, R.string.pertanyaan_umum, base + "faq");
        check(main, R.id.contact_us_label, R.string.hubungi_kami, base + "contact");
    }

    /**
     * Taps the entry until the page opens (taps do nothing until the URLs are loaded), then opens
     * that page as the system would.
     */
    private static void check(MainActivity main, int entry, int title, String url)
            throws Exception {
        // The click is repeated on each poll until an intent is queued. A single click could land
        // before the URLs are loaded and start nothing.
        waitFor(() -> main.findViewById(entry).performClick()
                && shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent)
                .setup().get();
        // The page must show the entry's title string in its action bar and load exactly the
        // expected URL.
        assertEquals(main.getString(title), page.getSupportActionBar().getTitle());
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
