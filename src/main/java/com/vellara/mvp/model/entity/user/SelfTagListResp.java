/*
 * Binds BaseResponse's payload to a nested holder whose only field is the list of tags.
 */
package com.vellara.mvp.model.entity.user;

import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.responses.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SelfTagListResp extends BaseResponse<SelfTagListResp.SelfTagListData> {

    public static class SelfTagListData implements Serializable {
        public List<Tag> tags;
    }
}
