/*
 * Binds the repository manager to AudioModel and declares no members of its own.
 */
package com.vellara.mvp.model.library

import app.hero.AudioModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

class HeroesModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AudioModel
