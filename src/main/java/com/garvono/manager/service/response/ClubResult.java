/*
 * Reply to club; respData holds the club's id and name.
 */
package com.garvono.manager.service.response;

import com.garvono.manager.beans.ClubInfo;

public class ClubResult extends BaseResult {
    public ClubInfo respData;
}
