/*
 * Gives null-returning access to two FAQ stores: FullFaqDataSource for detail entries and
 * ParentSectionStore for the section index. checkAvailable creates both stores only when
 * ChatViewManager has a context, and while that fails, later calls retry it. Read methods go
 * through ensureAvailable, which also requires ElvaSdk's isFaqCacheReadable flag. setFlag and
 * importItems need only the stores, so imports can succeed while reads still return null.
 */
package com.miraro.chatbot.lang;

import com.miraro.chatbot.db.FaqDataSource;
import com.miraro.chatbot.db.FullFaqDataSource;
import com.miraro.chatbot.db.ParentSectionStore;
import com.miraro.chatbot.db.SectionDataSource;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.message.InvalidFaqItem;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.List;

import org.json.JSONArray;

public class FaqRepository {
    /**
     * Once true it stays true. It is set only from checkAvailable while false, or OR-ed with its
     * current value.
     */
    private boolean available;
    private SectionDataSource indexStore;
    private FaqDataSource database;

    public FaqRepository() {
        // The constructor can run before a context exists; in that case availability is retried
        // lazily on later calls.
        this.available = checkAvailable();
    }



    private boolean   ensureAvailable() {
        // The flag is tested first, so while it is false no store creation is attempted on the
        // read path.
        if (!ElvaSdk.getInstance().isFaqCacheReadable) {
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

    private boolean checkAvailable() {
        try {
            if (ChatViewManager.getContext() != null) {
                // If either constructor throws, the exception is logged and false is returned, so
                // the repository stays unavailable until a later retry.
                this.database = new FullFaqDataSource();
                this.indexStore = new ParentSectionStore();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取索引列表
     */
    public List<InvalidFaqItem> getList() {
        if (!ensureAvailable()) {
            return null;
        }

        // Null here means the repository is unusable or unreadable, not that the index is empty.
        return this.indexStore.listAll();
    }

    /**
     * 搜索关键词
     *
     * @param key Search key
     */
    public List<InvalidFaqItem> search(String key) {
        if (!ensureAvailable()) {
            return null;
        }

        // The key is handed to listByParent as a parent id, so this lists that section's children
        // rather than matching text.
        return this.indexStore.listByParent(key);
    }

    /**
     * 设置FAQ明细答案是否有用
     *
     * @param detailId Detail id
     * @param flag Flag
     */
    public void setFlag(String detailId, boolean flag) {
        // The short-circuit runs checkAvailable, which recreates both stores, only while
        // unavailable. The readable flag is not consulted for writes.
        this.available = this.available || checkAvailable();
        if (!this.available) {
            return;
        }

        // Note the argument order: flag first, then id.
        this.database.setHelpful(flag, detailId);
    }

    /**
     * 保存索引列表
     *
     * @param list FAQ list
     */
    public boolean importItems(JSONArray list) {
        this.available = this.available || checkAvailable();
        if (!this.available) {
            return false;
        }

        // Returns the store's insert result, or false when the stores cannot be created.
        return this.indexStore.insertAll(list);
    }

    /**
     * 获取FAQ明细
     *
     * @param detailId FAQ detail id
     */
    public FaqDetail getItem(String detailId) {
        if (!ensureAvailable()) {
            return null;
        }

        // The lookup is by detail id, whereas getItemByKey looks up by publish id.
        return this.database.findById(detailId);
    }

    /**
     * 获取FAQ明细
     */
    public FaqDetail getItemByKey(String detailKey) {
        if (!ensureAvailable()) {
            return null;
        }

        return this.database.findByPublishId(detailKey);
    }

    /**
     * 根据detailKey获取详情
     */
    public List<FaqDetail> getListByKey(String detailKey) {
        if (!ensureAvailable()) {
            return null;
        }

        // Lists every detail filed under the given section key.
        return this.database.listBySection(detailKey);
    }

    /**
     * 根据detailTitle获取详情
     */
    public List<FaqDetail> getListByTag(String tag) {
        if (!ensureAvailable()) {
            return null;
        }

        // The tag is matched against titles, and getListByName matches against bodies.
        return this.database.searchByTitle(tag);
    }

    /**
     * 根据detailContent获取详情
     */
    public List<FaqDetail> getListByName(String name) {
        if (!ensureAvailable()) {
            return null;
        }

        return this.database.searchByBody(name);
    }

    /**
     * 获取FAQ索引项
     *
     * @param sId FAQ index
     */
    public InvalidFaqItem getIndexItem(String sId) {
        if (!ensureAvailable()) {
            return null;
        }

        // Resolves one index entry by section id from the index store.
        return this.indexStore.findSectionById(sId);
    }
}
