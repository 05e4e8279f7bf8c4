/*
 * Binds the repository manager to LibraryModel2 and declares no members of its own.
 */
package com.vellara.mvp.model.library

import app.hero.LibraryModel2
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

class LibraryModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LibraryModel2
