package id.raldeto.guru;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import apistub.ApiStubServer;
import id.raldeto.guru.data.User;
import id.raldeto.guru.data.source.local.GuruDatabase;
import id.raldeto.guru.data.source.local.UserDao;
import id.raldeto.guru.data.source.local.UserLocalDataSource;
import id.raldeto.guru.payload.LoginPayload;
import id.raldeto.guru.response.ConfigurationResponse;
import id.raldeto.guru.service.GuruService;
import id.raldeto.guru.service.ServiceGenerator;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in API server, a fresh store for each test, and bounded waits
 * for the app's background work.
 */
public final class TestSupport {

    private static ApiStubServer sServer;

    /**
     * Call from @Before. Starts the stand-in API once (ServiceGenerator keeps one Retrofit) and
     * resets its state, drops the store singletons so the test's own application gets a new
     * database, and creates Picasso's provider as the system would.
     */
    public static ApiStubServer setUp() throws Exception {
        if (sServer == null) {
            sServer = ApiStubServer.start();
            System.setProperty("guru.api.url", sServer.baseUrl());
        }
        sServer.reset();
        clearStatic(GuruDatabase.class);
        clearStatic(UserLocalDataSource.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return sServer;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static UserDao dao() {
        return GuruDatabase.getInstance(context()).userDao();
    }

    /**
     * Runs database work off the main thread, where Room refuses it, and waits for the result
     * (null when the work returns none).
     */
    public static <T> T onDisk(Callable<T> work) {
        return Maybe.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Signs in on the stand-in and stores the answer as LoginPresenter does, then waits for it.
     */
    public static ConfigurationResponse signIn(String user, String password) throws Exception {
        final LoginPayload payload = new LoginPayload(user, password, context());
        ConfigurationResponse response = ServiceGenerator.createService(GuruService.class)
                .login(payload).subscribeOn(Schedulers.io()).blockingGet();
        UserLocalDataSource.getInstance(context()).saveUser(response);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return storedUser() != null;
            }
        });
        return response;
    }

    /**
     * The stored user's name, or null when none is stored.
     */
    public static String storedUser() {
        return onDisk(new Callable<String>() {
            @Override
            public String call() {
                try {
                    User user = dao().getUser().blockingGet();
                    return user.name;
                } catch (RuntimeException e) {
                    return null;
                }
            }
        });
    }

    /**
     * Idles the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Clicks the view, then lets the main looper run what the click posted: ButterKnife's click
     * listeners drop every click until their posted reset has run.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The message of the latest dialog, or null when there is none.
     */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void clearStatic(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        field.set(null, null);
    }
}
