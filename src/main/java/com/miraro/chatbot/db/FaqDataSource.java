package com.miraro.chatbot.db;

import com.miraro.chatbot.message.FaqDetail;

import java.util.List;

/**
 * 根据不同模式，获取知识库数据源
 */

public interface FaqDataSource {

    /**
     * 根据content id 查询faq数据
     * 注意：查询完记得关闭db
     */
    FaqDetail findById(String faqId);

    /**
     * 更新faq表有用性字段
     * 注意：查询完记得关闭db
     */
    void setHelpful(boolean isHelpFull, String faqId);

    /**
     * 根据正文模糊搜索，返回faq数据
     * 注意：查询完记得关闭db
     */
    List<FaqDetail> searchByBody(String keywords);

    /**
     * 根据faq publish id 查询faq数据
     * 注意：查询完记得关闭db
     */
    FaqDetail findByPublishId(String publishId);

    /**
     * 获取指定sectionId下的faq数据
     * 注意：查询完记得关闭db
     */
    List<FaqDetail> listBySection(String sectionId);

    /**
     * 根据标题模糊搜索，返回faq数据
     * 注意：查询完记得关闭db
     */
    List<FaqDetail> searchByTitle(String keywords);
}
