/*
 * Reply to club/auth; respData lists the names of the tabs to show.
 */
package com.garvono.manager.service.response;


import java.util.List;

public class ClubAuthConfigResult extends BaseResult {
    public List<String> respData;
}
