package com.vellara.mvp.model.hero

import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import app.hero.contract.HeroBaseModel

/**
 * 英雄搜索Model层
 */
class SearchModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HeroBaseModel
