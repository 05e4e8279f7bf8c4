/*
 * Same guarded-repository pattern as the FAQ repository, over ExtendedFaqDataSource for details
 * and ImageSectionStore for the index. Reads require ElvaSdk's isOpCacheReadable flag and working
 * stores, and return null otherwise; importItems needs only the stores. refresh closes the index
 * store through the same read guard.
 */
package com.miraro.chatbot.lang;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.db.ExtendedFaqDataSource;
import com.miraro.chatbot.db.FaqDataSource;
import com.miraro.chatbot.db.ImageSectionStore;
import com.miraro.chatbot.db.SectionDataSource;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.message.InvalidFaqItem;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.List;

import org.json.JSONArray;

public class OperationRepository {
    /**
     * Becomes true once both stores are built and is never reset afterwards.
     */
    private boolean available;
    private FaqDataSource database;
    private SectionDataSource indexStore;

    public OperationRepository() {
        // May be false at construction if no context exists yet; it is retried on each guarded
        // call.
        this.available = checkAvailable();
    }

    /**
     * 刷新数据源
     */
    public void refresh() {
        if (!ensureAvailable()) {
            return;
        }

        // Only the index store is closed. The same instance stays referenced and is not recreated
        // here, because available stays true.
        this.indexStore.close();
    }

    private boolean checkAvailable() {
        try {
            if (ChatViewManager.getContext() != null) {
                this.database = new ExtendedFaqDataSource();
                this.indexStore = new ImageSectionStore();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean ensureAvailable() {
        // While this flag is false, reads return null without even attempting to create the
        // stores.
        if (!ElvaSdk.getInstance().isOpCacheReadable) {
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
     * 获取运营消息的具体消息
     *
     * @param detailId Detail id
     */
    public FaqDetail getItem(String detailId) {
        if (!ensureAvailable()) {
            return null;
        }

        return this.database.findById(detailId);
    }

    /**
     * 创建运营消息
     *
     * @param list Operation list which will be created
     */
    public boolean importItems(JSONArray list) {
        // Imports skip the readable flag, so data can be written before reads are enabled.
        this.available = this.available || checkAvailable();
        if (!this.available) {
            return false;
        }

        // The JSON array goes into the index store; false means the stores could not be created.
        return this.indexStore.insertAll(list);
    }

    /**
     * 获取运营消息列表
     *
     * @return Operation list
     */
    public List<InvalidFaqItem> getList() {
        if (!ensureAvailable()) {
            return null;
        }

        return this.indexStore.listAll();
    }

    /**
     * 获取运营消息列表
     *
     * @return Operation list
     */
    public List<FaqDetail> getListByKey(String mTimestamp) {
        if (!ensureAvailable()) {
            return null;
        }
        // The timestamp string is used as the section key for the detail lookup.
        return this.database.listBySection(mTimestamp);
    }

}
