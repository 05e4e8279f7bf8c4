package app.community.contract;

import com.jess.arms.mvp.IModel;

/**
 * Model of the topic (tag) page; the page itself loads no data of its own.
 */
public interface SearchModel2 extends IModel {
}
