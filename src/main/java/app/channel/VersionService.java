/*
 * Model-layer contract with one call that fetches version info as a VersionRep Observable.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.VersionRep;

import io.reactivex.Observable;

public interface VersionService extends IModel {

    Observable<VersionRep> getVersion();
}
