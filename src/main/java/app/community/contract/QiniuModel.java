/*
 * Model contract for publishing topics. It fetches an upload token by a type string and posts a
 * topic with either location data or media plus a preferred-language id. It also lists the
 * selectable languages.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.PreferLanListRep;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

public interface QiniuModel extends IModel {

    Observable<QiniuTokenRep> requestQiniuToken(String type);

    Observable<BaseResponse> postTopicWithLocation(String cityName, String content, String tags, double latitude, double longitude, String title, String type);

    /**
     * The parameter order differs from the location variant: here the city name comes after
     * content, not first.
     */
    Observable<BaseResponse> postTopicWithMedia(String address, String content, String cityName, int preferLanId, double latitude, double longitude, String title, String type);

    Observable<PreferLanListRep> requestPreferLanguages();
}
