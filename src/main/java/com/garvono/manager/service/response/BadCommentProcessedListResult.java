/*
 * Reply to message 117, with the same path and fields as 116, as a separate type so bus
 * subscribers can tell the two apart.
 */
package com.garvono.manager.service.response;

import com.garvono.manager.beans.BadComment;

import java.util.List;

public class BadCommentProcessedListResult extends BaseResult {
    public List<BadComment> respData;
    public int pageCount;
}
