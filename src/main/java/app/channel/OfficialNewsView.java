/*
 * View contract receiving batches of official news, each with a flag saying whether to append
 * them.
 */
package app.channel;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.OfficalNews;

import java.util.ArrayList;

public interface OfficialNewsView extends IView {

    void showOfficialNews(boolean append, ArrayList<OfficalNews> data);
}
