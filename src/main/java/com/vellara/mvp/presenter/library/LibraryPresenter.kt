/*
 * Binds LibraryModel2 and LibraryListView in a presenter that adds no behavior beyond
 * BasePresenter.
 */
package com.vellara.mvp.presenter.library

import app.hero.LibraryListView
import app.hero.LibraryModel2

import com.jess.arms.mvp.BasePresenter

class LibraryPresenter(model: LibraryModel2, view: LibraryListView) :
    BasePresenter<LibraryModel2, LibraryListView>(model, view) {

}
