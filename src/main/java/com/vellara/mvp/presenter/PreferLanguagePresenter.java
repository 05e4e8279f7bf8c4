/*
 * Fetches language choices for showImages and submits the user's pick. Each request goes through
 * the inherited a call with a tag, a model request, and success and error callbacks. Only a
 * response whose isSuccess is true changes anything beyond showPickResult. Both error callbacks
 * are empty, so a failed request produces no call on f at all.
 */
package com.vellara.mvp.presenter;

import app.channel.ImagePickView;
import app.channel.PreferLanService;

import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;

import timber.log.Timber;

public class PreferLanguagePresenter extends BasePresenter<PreferLanService, ImagePickView> {
    public PreferLanguagePresenter(PreferLanService model, ImagePickView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void saveLanguage(String pick) {
        a("setLanguageRecommend",
                ((PreferLanService) c_4).submitPreferLan(pick),
                response -> {
                    if (response.isSuccess()) {
                        ((ImagePickView) f).showPickResult(true);
                        // After showPickResult(true), the pick is passed under
                        // "sp_prefer_language", and then true under "sp_setted_prefer_language",
                        // to what j.a returns for the activity. Neither call happens when
                        // isSuccess is false.
                        j.a(
                                ((ImagePickView) f).getActivity()
                        ).a(
                                "sp_prefer_language",
                                pick
                        );
                        j.a(
                                ((ImagePickView) f).getActivity()
                        ).b(
                                "sp_setted_prefer_language",
                                true
                        );
                    } else {
                        ((ImagePickView) f).showPickResult(false);
                    }
                },
                error -> {

                });
    }

    public void loadLanguageRecommend() {
        a("getLanguageRecommend",
                ((PreferLanService) c_4).getPreferLanList(),
                rep -> {
                    // An unsuccessful response is dropped without any call, so showImages runs
                    // only with a list whose size was just logged.
                    if (rep.isSuccess()) {
                        Timber.d("MBCOMICS: LAN SIZE = " + rep.getData().getDataList().size());
                        ((ImagePickView) f).showImages(rep.getData().getDataList());
                    }
                },
                error -> {

                }
        );
    }
}
