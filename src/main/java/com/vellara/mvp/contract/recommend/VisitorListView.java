package com.vellara.mvp.contract.recommend;

import app.friends.LikesListView;

/**
 * The visitors screen: the visitor list and the follow state of a row.
 */
public interface VisitorListView extends LikesListView {
}
