/*
 * Payload of the tap-notice list: the notices, which may be null, plus an unread count. The count
 * is stored as received, not computed from the notices' states.
 */
package com.vellara.mvp.model.entity.tapnotice;

import java.io.Serializable;
import java.util.List;

public final class TapNoticeListData implements Serializable {
    private List<TapNotice> notices;
    private int unread;

    public final List<TapNotice> getNotices() {
        return this.notices;
    }

    public final int getUnread() {
        return this.unread;
    }

    public final void setNotices(List<TapNotice> notices) {
        this.notices = notices;
    }

    public final void setUnread(int unread) {
        this.unread = unread;
    }
}
