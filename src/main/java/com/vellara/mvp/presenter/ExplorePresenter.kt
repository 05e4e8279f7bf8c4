/*
 * Loads random world users from mModel and pushes the user list, a countdown value and the online
 * number to mRootView.
 */
package com.vellara.mvp.presenter

import app.channel.WorldUserService
import app.channel.WorldUserView
import com.jess.arms.mvp.BasePresenter

class ExplorePresenter(model: WorldUserService, view: WorldUserView) : BasePresenter<WorldUserService, WorldUserView>(model,view){

    fun loadRandomUsers(){
        a("explore", mModel.worldRandomUser, { t ->
            t.data?.let {
                var users = it.users
                // When data or users is null, nothing reaches the view.
                if(users != null){
                    mRootView.showWorldUsers(users)
                    // A cooldown that is zero or negative falls back to 300: a cooldown of 0 shows
                    // 300, while 45 shows 45.
                    if(it.cooldown > 0) {
                        mRootView.showWorldUserCount(it.cooldown)
                    }
                    else {
                        mRootView.showWorldUserCount(300)
                    }
                    // A null onlineNum clears the name field with an empty string.
                    it.onlineNum?.apply {
                        mRootView.showWorldUserName(this.toString())
                    }?:mRootView.showWorldUserName("")
                }
            }
        }, null)
    }
}
