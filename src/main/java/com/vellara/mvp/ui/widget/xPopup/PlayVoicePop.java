/*
 * Plays a list of hero voices in a popup: it steps through them, shows playback state and lets the
 * current voice be set as ringtone, notification or alarm sound. p() binds the views, wires the
 * listeners, reads the currently assigned sound names and starts the voice at index. Playback goes
 * through the supplied VoicePlayer, whose VoicePlayListener callbacks set the playing and loading
 * flags that refreshUi and updateStatus draw. The set-as actions go through VoicePresenter, which
 * downloads the voice and then applies it. onDetachedFromWindow stops playback and unbinds the
 * views.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.sdk.reporter.Action;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.config.AppConfig;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.hero.library.Voice;
import com.vellara.mvp.presenter.library.VoicePresenter;
import com.vellara.mvp.ui.widget.NetImageView;

import java.util.ArrayList;

public class PlayVoicePop extends c_2 {

    @BindView(R.id.imgStatus)
    NetImageView imgStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgPre)
    ImageView imgPre;
    @BindView(R.id.imgPaused)
    ImageView imgPaused;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.imgRingtone)
    ImageView imgRingtone;
    @BindView(R.id.tvRingTone)
    TextView tvRingTone;
    @BindView(R.id.layoutRingtone)
    LinearLayout layoutRingtone;
    @BindView(R.id.imgNotification)
    ImageView imgNotification;
    @BindView(R.id.tvNotification)
    TextView tvNotification;
    @BindView(R.id.layoutNotification)
    LinearLayout layoutNotification;
    @BindView(R.id.imgAlarm)
    ImageView imgAlarm;
    @BindView(R.id.tvAlarm)
    TextView tvAlarm;
    @BindView(R.id.layoutAlarm)
    LinearLayout layoutAlarm;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.llAdContianer)
    LinearLayout llAdContianer;

    private Context context;
    /**
     * playing together with loading shows a spinning icon, playing alone shows an animated image,
     * and neither hides the status icon, as drawn by updateStatus.
     */
    private boolean playing = false;
    private boolean loading = false;
    private ArrayList<Voice> voices;
    /**
     * Position in voices of the shown voice; the next and previous handlers never move it past
     * either end.
     */
    private int index;
    private Animation tapAnimation;
    private VoicePlayer player;
    /**
     * Filled by loadVoiceNames from presenter.getRingtoneTitle with codes 1, 2 and 4 in that
     * order. It is compared by name in updateSelection and in the set-as handlers.
     */
    private String[] assignedNames = new String[3]; // 铃声,通知,闹钟
    private VoicePresenter presenter;

    private int heroId;

    /**
     * Only stores the arguments; the views are bound later in p(), so no method that touches a
     * view may run before it.
     */
    public PlayVoicePop(Context context, ArrayList<Voice> voices, int index, VoicePlayer player, VoicePresenter presenter,int hero) {
        super(context);
        this.context = context;
        this.voices = voices;
        this.index = index;
        this.player = player;
        this.presenter = presenter;
        this.heroId = hero;
    }

    private void refreshUi() {
        // Both arrows are disabled at the ends. With five voices and index 4, next is disabled and
        // previous is enabled, and a single voice disables both.
        imgPre.setEnabled(index != 0);
        imgNext.setEnabled(index != voices.size() - 1);
        imgPaused.setSelected(playing);

        updateStatus(playing, loading);

        Voice voice = voices.get(index);
        tvName.setText(voice.getName());
        if (playing) {
            // TextView.setTextAppearance(int) exists from API 23; older versions need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                tvName.setTextAppearance(R.style.HeroVoicePlaying);
            } else {
                tvName.setTextAppearance(context, R.style.HeroVoicePlaying);
            }
            tvName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 scrolls the name forever. The marquee only runs while the
            // TextView is selected, which is why it is set to true here and false below.
            tvName.setMarqueeRepeatLimit(-1);
            tvName.setSelected(true);
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                tvName.setTextAppearance(R.style.HeroVoiceNormal);
            } else {
                tvName.setTextAppearance(context, R.style.HeroVoiceNormal);
            }
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setSelected(false);
        }
    }

    private void updateSelection() {
        String currentVoiceName = voices.get(index).getName();

        ImageView[] icons = {imgRingtone, imgNotification, imgAlarm};
        TextView[] labels = {tvRingTone, tvNotification, tvAlarm};
        for (int i = 0; i < 3; i ++) {
            boolean select = false;
            // A voice with a null name marks none of the three options. Otherwise each option
            // whose assigned name equals the voice's name is selected, so one voice can light up
            // several.
            if (currentVoiceName != null) {
                select = currentVoiceName.equals(assignedNames[i]);
            }
            icons[i].setSelected(select);
            labels[i].setSelected(select);
        }
    }

    private void playTapAnimation(ImageView imgIcon) {
        stopTapAnimation();
        tapAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_anim_3);
        tapAnimation.setInterpolator(new LinearInterpolator());
        imgIcon.startAnimation(tapAnimation);
    }

    private void updateStatus(boolean playing, boolean loading) {
        if (!playing) {
            imgStatus.setImageDrawable(null);
            imgStatus.setVisibility(View.GONE);
        } else {
            imgStatus.setVisibility(View.VISIBLE);

            // Clearing first keeps the loading rotation from carrying over onto the animated image
            // once loading ends.
            imgStatus.clearAnimation();
            if (loading) {
                imgStatus.setImageResource(R.drawable.icon_voice_loading);

                Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_voice_loading);
                operatingAnim.setDuration(800);
                operatingAnim.setRepeatCount(Animation.INFINITE);
                operatingAnim.setRepeatMode(Animation.RESTART);
                operatingAnim.setInterpolator(new LinearInterpolator());
                imgStatus.startAnimation(operatingAnim);
            } else {
                com.jess.arms.http.imageloader.glide.c_2.a(context)
                        .load("file:///android_asset/voice_animate.gif")
                        .into(imgStatus);
            }
        }
    }

    private Unbinder unbinder;
    @Override
    protected void onDetachedFromWindow() {
        // These steps touch the bound views through clearAnimation and refreshUi, so they must run
        // before unbind nulls the fields.
        stopTapAnimation();
        if (playing) {
            stopPlaying();
        }
        // unbinder is nulled afterwards so a repeated detach does not call unbind twice, which
        // ButterKnife rejects with an exception.
        if (null != unbinder && Unbinder.EMPTY != unbinder) {
            unbinder.unbind();
        }
        unbinder = null;

        super.onDetachedFromWindow();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_library_voice_play;
    }

    // Binds the views, wires the buttons and starts playing the selected voice.
    @Override
    protected void p() {
        super.p();

        unbinder = ButterKnife.bind(this);

        imgPaused.setOnClickListener(v -> onPauseClick(v));
        imgPre.setOnClickListener(v -> onPreClick(v));
        imgNext.setOnClickListener(v -> onNextClick(v));

        layoutRingtone.setOnClickListener(v -> setAsRingtone(v));
        layoutNotification.setOnClickListener(v -> setAsNotification(v));
        layoutAlarm.setOnClickListener(v -> setAsAlarm(v));

        imgClose.setOnClickListener(v -> onCloseClick(v));

        refreshUi();

        showHeroAd();

        if (!AppConfig.isAdSlotEnabled(com.jess.arms.e.c_2.b)) {
            showHeroAd();
        }

        // Names are read before playCurrent so that its updateSelection compares against the
        // current assignments rather than unset entries.
        loadVoiceNames();

        playCurrent();
    }

    private void onCloseClick(View v) {
        c();
    }

    private void onNextClick(View v) {
        // The stop is sent with the voice at the current index, so it must happen before index
        // changes. At the last voice, for example index 2 of three, index stays and the same voice
        // restarts.
        if (playing) {
            stopPlaying();
        }

        if (index < voices.size() - 1) {
            index ++;
        }

        playCurrent();
    }

    private void onPreClick(View v) {
        if (playing) {
            stopPlaying();
        }

        if (index >= 1) {
            index --;
        }

        playCurrent();
    }

    private void onPauseClick(View v) {
        if (playing) {
            stopPlaying();
        } else {
            playCurrent();
        }
    }

    private void setAsAlarm(View v) {
        // Each set-as handler re-reads the assigned names first so the comparison below uses the
        // current assignments; a voice without a name is then ignored.
        App.logEvent("ClientLog", Action.Voice_Detail_SetAsRington_Rington);

        playTapAnimation(imgAlarm);
        loadVoiceNames();

        Voice voice = voices.get(index);
        if (voice.getName() == null) {
            return;
        }

        // If the alarm already uses this voice, only a success toast is shown and nothing is
        // downloaded.
        if (voice.getName().equals(assignedNames[2])) {
            ToastUtils.showToast(context, R.string.STRID_success);
            return;
        }

        // The callback captures voice, so moving to another voice while the download runs still
        // applies the one chosen here. Code 4 is the same one loadVoiceNames reads into
        // assignedNames[2].
        VoicePresenter.DownloadCallback callback = new VoicePresenter.DownloadCallback() {
            @Override
            public void onDownloaded(String path) {
                presenter.setSystemSound(voice, 4);
            }
        };

        presenter.downloadVoice(voice, callback);
    }

    private void setAsNotification(View v) {
        App.logEvent("ClientLog", Action.Voice_Detail_SetAsRington_Notification);

        playTapAnimation(imgNotification);
        loadVoiceNames();

        Voice voice = voices.get(index);
        if (voice.getName() == null) {
            return;
        }

        if (voice.getName().equals(assignedNames[1])) {
            ToastUtils.showToast(context, R.string.STRID_success);
            return;
        }

        VoicePresenter.DownloadCallback callback = new VoicePresenter.DownloadCallback() {
            @Override
            public void onDownloaded(String path) {
                presenter.setSystemSound(voice, 2);
            }
        };

        presenter.downloadVoice(voice, callback);
    }

    private void setAsRingtone(View v) {
        App.logEvent("ClientLog", Action.Voice_Detail_SetAsRington_Alarm);

        playTapAnimation(imgRingtone);
        loadVoiceNames();

        Voice voice = voices.get(index);
        if (voice.getName() == null) {
            return;
        }

        if (voice.getName().equals(assignedNames[0])) {
            ToastUtils.showToast(context, R.string.STRID_success);
            return;
        }

        VoicePresenter.DownloadCallback callback = new VoicePresenter.DownloadCallback() {
            @Override
            public void onDownloaded(String path) {
                presenter.setSystemSound(voice, 1);
            }
        };

        presenter.downloadVoice(voice, callback);
    }

    private void loadVoiceNames() {
        assignedNames[0] = presenter.getRingtoneTitle(1);
        assignedNames[1] = presenter.getRingtoneTitle(2);
        assignedNames[2] = presenter.getRingtoneTitle(4);
        updateSelection();
    }

    public interface VoicePlayer {
        /**
         * Both calls receive the voice, its position and the listener. The popup leaves its
         * loading state only when onVoicePlay arrives, and shows stopped only through onVoiceStop
         * or its own stopPlaying.
         */
        void play(Voice IVoice, int position, VoicePlayListener voicePlayListener);
        void stop(Voice IVoice, int position, VoicePlayListener voicePlayListener);
    }

    public interface VoicePlayListener{
        void onVoicePlay(Voice IVoice);
        void onVoiceStop(Voice IVoice);
    }

    /**
     * Both callbacks clear loading, so the spinner ends whether playback started or stopped.
     */
    private VoicePlayListener playListener = new VoicePlayListener() {
        @Override
        public void onVoicePlay(Voice IVoice) {
            playing = true;
            loading = false;
            refreshUi();
        }

        @Override
        public void onVoiceStop(Voice IVoice) {
            playing = false;
            loading = false;
            refreshUi();
        }
    };

    private void playCurrent() {
        // playing and loading are set right after the request, so the spinner shows until
        // playListener reports a start or a stop.
        player.play(voices.get(index), index, playListener);

        playing = true;
        loading = true;
        refreshUi();
        updateSelection();

        if (!AppConfig.isAdSlotEnabled(com.jess.arms.e.c_2.b)) {
            showHeroAd();
        }
    }

    private void stopTapAnimation() {
        if (tapAnimation != null) {
            tapAnimation.cancel();
            tapAnimation = null;
        }
        // All three icons are cleared, not only the one last animated.
        imgRingtone.clearAnimation();
        imgNotification.clearAnimation();
        imgAlarm.clearAnimation();
    }

    private void stopPlaying() {
        playing = false;
        loading = false;
        refreshUi();
        // The UI switches to stopped before the player is asked to stop; if onVoiceStop then
        // arrives, it redraws the same state.
        player.stop(voices.get(index), index, playListener);
    }

    private void showHeroAd() {
        Hero hero = ConfigCache.getInstance().getHero(heroId);
        // Without a hero or a cover image, the container is left as it is.
        if (hero == null) {
            return;
        }

        String coverPic2 = hero.getCoverPic2();
        if (TextUtils.isEmpty(coverPic2)) {
            return;
        }

        // Clearing first keeps a single image in the container when this runs more than once.
        llAdContianer.removeAllViews();
        NetImageView imgAd = new NetImageView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llAdContianer.addView(imgAd, lp);

        imgAd.setUrl(coverPic2, 0, R.drawable.place_holder_hero_detail_header, R.drawable.place_holder_hero_detail_header);
    }
}
