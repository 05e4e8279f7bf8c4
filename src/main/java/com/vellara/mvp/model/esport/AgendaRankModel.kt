/*
 * Declares an EsportsModel backed by the repository manager, adding no requests of its own.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.EsportsModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

class AgendaRankModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EsportsModel
