/*
 * Guarded access to story data, backed by BasicFaqDataSource for reads and SimpleSectionStore for
 * imports. getItems lists entries by story id and returns null unless ElvaSdk's
 * isStoryCacheReadable flag is set and both stores could be created. importItems needs only the
 * stores.
 */
package com.miraro.chatbot.lang;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.db.BasicFaqDataSource;
import com.miraro.chatbot.db.FaqDataSource;
import com.miraro.chatbot.db.SectionDataSource;
import com.miraro.chatbot.db.SimpleSectionStore;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.List;

import org.json.JSONArray;

public class StoryRepository {
    /**
     * Stays true once both stores have been built.
     */
    private boolean available;
    private FaqDataSource database;
    private SectionDataSource indexStore;

    public StoryRepository() {
        // Store creation is retried lazily if no context exists yet.
        this.available = checkAvailable();
    }

    private boolean checkAvailable() {
        try {
            if (ChatViewManager.getContext() != null) {
                this.database = new BasicFaqDataSource();
                this.indexStore = new SimpleSectionStore();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean ensureAvailable() {
        if (!ElvaSdk.getInstance().isStoryCacheReadable) {
            // This flag gates reads only; importItems does not check it.
            return false;
        }

        if (!this.available) {
            this.available = checkAvailable();
        }
        if (!this.available) {
            return false;
        }

        return true;
    }

    /**
     * 获取剧情树列表
     *
     * @param storyId Story id
     */
    public List<FaqDetail> getItems(String storyId) {
        if (!ensureAvailable()) {
            return null;
        }

        // The story id is used as the section key in the detail source.
        return this.database.listBySection(storyId);
    }

    /**
     * 从顺序集合里创建剧情树
     *
     * @param list The sequence list which will be created
     */
    public boolean importItems(JSONArray list) {
        // Creation is attempted again only while unavailable; otherwise the existing stores are
        // reused.
        this.available = this.available || checkAvailable();
        if (!this.available) {
            return false;
        }

        // Imports go into the section store, while getItems reads from the detail source.
        return this.indexStore.insertAll(list);
    }
}
