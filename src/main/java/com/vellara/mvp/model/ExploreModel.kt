/*
 * Supplies the world-user service by obtaining the Retrofit ApiService from the repository manager
 * and fetching random world users through it.
 */
package com.vellara.mvp.model

import app.channel.WorldUserService
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.WorldRandomUserRsp
import io.reactivex.Observable

class ExploreModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WorldUserService {

    /**
     * The batch size is fixed at 50, so callers cannot choose it.
     */
    override fun getWorldRandomUser(): Observable<WorldRandomUserRsp> =
        mRepositoryManager.obtainRetrofitService(ApiService::class.java).fetchWorldRandomUsers(50)

}
