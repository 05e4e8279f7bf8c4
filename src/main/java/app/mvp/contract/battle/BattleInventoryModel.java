/*
 * Model contract returning RxJava Observables for a battle inventory status check, which takes a
 * showToast flag, and for inventory fetched by room id in two variants with identical parameters.
 */
package app.mvp.contract.battle;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.BattleInventoryResp;

import io.reactivex.Observable;

public interface BattleInventoryModel extends IModel {

    Observable<BaseResponse> fetchInventoryStatus(boolean showToast);

    /**
     * 獲取戰鬥物品
     */
    Observable<BattleInventoryResp> fetchInventory(int roomId);

    Observable<BattleInventoryResp> fetchInventoryPage(int roomId);

}
