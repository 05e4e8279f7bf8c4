/*
 * Declares the esports home model on top of the repository manager without adding any requests.
 */
package com.vellara.mvp.model.esport

import app.esports.contract.EsportsHomeModel
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

class EsportVideoModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EsportsHomeModel
