/*
 * View contract that shows a list of rank items and exposes its Context.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.esport.EsportsRankItem;

import java.util.List;

public interface RankView extends IView {


    void showRanks(List<EsportsRankItem> items);

    Context getContext();
}
