/*
 * Model-layer contract that fetches the list of preferred languages and submits the chosen
 * language string, both as Observables.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.PreferLanListRep;

import io.reactivex.Observable;

public interface PreferLanService extends IModel  {

    Observable<PreferLanListRep> getPreferLanList();

    Observable<BaseResponse> submitPreferLan(String language);
}
