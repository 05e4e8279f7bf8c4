package com.vellara.mvp.presenter.esport

import app.esports.contract.EsportsModel
import app.esports.contract.EsportsView
import com.jess.arms.mvp.BasePresenter

/**
 * 排名Presenter
 */
class AgendaRankPresenter(model: EsportsModel, view: EsportsView) : BasePresenter<EsportsModel, EsportsView>(model,view) {
}
