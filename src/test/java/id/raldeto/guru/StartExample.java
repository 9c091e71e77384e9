package id.raldeto.guru;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStubServer;
import id.raldeto.guru.splash.SplashActivity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the system would: its launcher activity, SplashActivity, against the stand-in
 * API server, then prints what it shows and where it led. Run with `mvn -q test -Pstart`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        ApiStubServer server = ApiStubServer.start();
        System.setProperty("guru.api.url", server.baseUrl());
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("SplashActivity shows:" + texts(splash.findViewById(android.R.id.content)));

            // The stored user is read and the server asked on background threads; their results
            // come back through the main looper. Waits 10 s at most.
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idle();
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("Led to: " + (next == null ? "nothing within 10 s"
                    : next.getComponent().getClassName()));
        } finally {
            server.stop();
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return " \"" + ((TextView) view).getText() + "\"";
        }
        String texts = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return texts;
    }
}
