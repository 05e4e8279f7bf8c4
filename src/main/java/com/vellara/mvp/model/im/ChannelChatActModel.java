/*
 * Model bound to ChatModel2 that adds no methods of its own and only hands the repository manager
 * to BaseModel.
 */
package com.vellara.mvp.model.im;

import app.chat.ChatModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class ChannelChatActModel extends BaseModel implements ChatModel2 {

    public ChannelChatActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
