/*
 * Looks up a hero in the cached config by the id given to start, and shows the hero's name as the
 * title and its tale in the text view. If no hero matches the id, the screen keeps its default
 * title and empty text; the id defaults to 0 when it is absent.
 */
package com.vellara.mvp.ui.activity.hero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Hero;

/**
 * A hero's back story (the tale in the hero config), opened from the hero detail header.
 */
public class BackStoryActivity extends AppCompatActivity {

    private static final String EXTRA_HERO_ID = "intent_param_hero_id";

    public static void start(Context context, int heroId) {
        Intent intent = new Intent(context, BackStoryActivity.class);
        intent.putExtra(EXTRA_HERO_ID, heroId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_back_story);
        // getHero may return null, and the check below handles that case.
        Hero hero = ConfigCache.getInstance().getHero(getIntent().getIntExtra(EXTRA_HERO_ID, 0));
        if (hero != null) {
            setTitle(hero.heroName);
            ((TextView) findViewById(R.id.tvStory)).setText(hero.heroTale);
        }
    }
}
