package com.vellara.mvp.ui.activity.library;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.vellara.mvp.model.bean.share.HeroScore;

import java.util.Locale;

/**
 * Shows the score card of a hero comment (the hero, the user's score and text, the hero's average score) for
 * sharing; the listener hears when the card is closed.
 */
public class HeroScorePopupController {

    public interface DismissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final DismissListener listener;

    public HeroScorePopupController(Activity activity, DismissListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showScorePopup(HeroScore score) {
        String text = String.format(Locale.US, "%.1f / %.1f (%d)\n%s",
                score.scoreMe, score.scoreAll, score.scoreAllCount == null ? 0L : score.scoreAllCount,
                score.scoreComment == null ? "" : score.scoreComment);
        new AlertDialog.Builder(activity)
                .setTitle(score.hero == null ? null : score.hero.heroName)
                .setMessage(text)
                .setOnDismissListener(dialog -> listener.onDismiss())
                .show();
    }
}
