/*
 * Reply to data/tech; the list is shown through its toString.
 */
package com.garvono.manager.service.response;


import java.util.List;

public class TechRankDataResult extends BaseResult {
    public List<String> respData;
}
