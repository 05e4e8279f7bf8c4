package com.vellara.mvp.ui.activity.search;

import static com.vellara.mvp.ui.activity.user.UserHomePageActivityTest.findText;
import static com.vellara.mvp.ui.fragment.TabMineFragmentTest.signIn;
import static com.vellara.mvp.ui.fragment.TabMineFragmentTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.vellara.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
    }

    @After
    public void stopServer() {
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
}
