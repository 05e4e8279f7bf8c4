package com.vellara.mvp.ui.activity.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.vellara.mobile.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The setting is read when the app starts, so it is given before the app of each test is created.
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private SearchAllActivity search(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllActivity.class);
        intent.putExtra("extra_tab", 1);
        SearchAllActivity activity = Robolectric.buildActivity(SearchAllActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edtSearchInput);
        input.setText(text);
        activity.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        return activity;
    }

    @Test
    public void searchingUsersListsTheMatchingNames() throws Exception {
        signIn(RuntimeEnvironment.getApplication());
        SearchAllActivity activity = search("bor");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Borin") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Borin"));
        assertNull(findText(activity.getWindow().getDecorView(), "Aria"));
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void signIn(android.content.Context context) {
        com.jess.arms.e.j.a(context).a("sp_session_key", "mine-session-1001");
        com.jess.arms.e.j.a(context).b("sp_last_login_method", 1);
    }

    static android.widget.TextView findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
