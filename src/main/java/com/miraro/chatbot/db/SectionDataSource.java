/*
 * Contract for section storage keyed by section id, returning InvalidFaqItem records, with bulk
 * loading from a JSON array.
 */
package com.miraro.chatbot.db;

import com.miraro.chatbot.message.InvalidFaqItem;

import java.util.List;

import org.json.JSONArray;

public interface SectionDataSource {
    /**
     * 注意：查询完记得关闭db
     */
    List<InvalidFaqItem> listAll();

    /**
     * 注意：查询完记得关闭db
     */
    List<InvalidFaqItem> listByParent(String parentId);


    boolean insertAll(JSONArray array);

    InvalidFaqItem findSectionById(String sectionId);
    
    void close();
}
