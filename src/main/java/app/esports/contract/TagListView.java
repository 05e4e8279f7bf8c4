/*
 * View contract with one method that shows a list of esports tags.
 */
package app.esports.contract;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.EsportsTag;

import java.util.List;

public interface TagListView extends IView {


    public void showTagList(List<EsportsTag> tags);
}
