/*
 * View contract that hides a loading state and shows the esports tag list.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.EsportsTag;

import java.util.List;

public interface EsportsTagView extends IView {


    void hideTagLoading();

    void showTags(List<EsportsTag> tagList);

    Context getContext();
}
