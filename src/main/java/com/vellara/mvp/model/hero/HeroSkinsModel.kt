/*
 * Fetches a hero's skin list by forwarding heroId to ApiService.postHeroSkins, the same request
 * HeroDetailModel.getHeroSkinList makes, and returns that Observable untouched.
 */
package com.vellara.mvp.model.hero

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.vellara.mvp.model.api.ApiService
import com.vellara.mvp.model.entity.HeroSkinListRsp

import io.reactivex.Observable

import app.hero.contract.HeroSkinModel

/**
 * 英雄皮肤Model层实现
 */
class HeroSkinsModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroSkinModel {
    override fun getHeroSkins(heroId: Int): Observable<HeroSkinListRsp> {
        return mRepositoryManager.obtainRetrofitService(ApiService::class.java).postHeroSkins(heroId)
    }
}
