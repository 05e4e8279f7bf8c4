/*
 * Checks that a post detail screen loads through the app's request chain and that a server failure
 * on that chain ends in the app's error toast. The test opens a post, waits until its title
 * appears, then makes the topic route throw and opens the post again. `text` gathers what the
 * screen shows. `waitFor` drives the main looper until a condition holds.
 */
package com.jess.arms;

import static com.vellara.Screens.server;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The framework under a real screen: the post detail's presenter asks its model, which gets the Retrofit
 * ApiService from the repository manager on the server URL the app was given; a failed call (HTTP 500)
 * reaches the app's ErrorMessageHandler, which shows its message as a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * Visibility is not checked, so text of hidden TextViews is included too, depth first, one per
     * line.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Polls at most 200 times, 50 ms apart (about 10 s), idling the main looper so posted
     * callbacks run; the final assertTrue fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static CommunityDetailActivity openPost(int topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("intent_param_topic_id", topicId);
        // setup() creates, starts and resumes the activity, so its presenter's request has begun
        // when this returns.
        return Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aRequestGoesThroughPresenterModelAndServiceAndAServerErrorIsShown() throws Exception {
        CommunityDetailActivity activity = openPost(1);
        // The first opening must succeed, which shows the normal path works before the failure is
        // set up.
        waitFor(() -> text(activity.getWindow().getDecorView()).contains("Best lane for a new tank?"));

        // From here on every getTopic request fails on the server side, so only the second opening
        // takes the error path.
        server().route("/api/community/topic/getTopic", call -> {
            throw new IllegalStateException("the post store is down");
        });
        openPost(1);
        // String.valueOf turns a missing toast into "null", so the check stays false until a toast
        // is shown.
        waitFor(() -> "服务器发生错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
