/*
 * Reply to badcomment/detail; respData is the single comment the detail screen shows.
 */
package com.garvono.manager.service.response;

import com.garvono.manager.beans.BadComment;

public class BadCommentDetailResult extends BaseResult {
    public BadComment respData;
}
