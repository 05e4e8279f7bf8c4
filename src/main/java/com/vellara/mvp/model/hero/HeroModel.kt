/*
 * Loads the two hero lists for the hero list screen, each through one ApiService call whose
 * Observable is returned as is.
 */
package com.vellara.mvp.model.hero

import com.jess.arms.a.n.b
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.hero.FreeHeroResp
import com.vellara.mvp.model.entity.hero.NewHero

import io.reactivex.Observable

import app.hero.contract.HeroListModel

/**
 * 英雄列表Model实现
 */
class HeroModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroListModel {

    override fun getNewHeroList(): Observable<NewHero> {
        // The second argument comes from b.e() and is read again on every call; 0 and 5 are fixed.
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroesByLan(0, b.e(), 5)
    }

    /**
     * 1001 is a fixed argument, so this method takes no input.
     */
    override fun getFreeHeroList(): Observable<FreeHeroResp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postFreehero(1001)
    }
}
