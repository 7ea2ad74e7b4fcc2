/*
 * Lazily created singleton holding two live lists of AdInfo, one for reward video and one for
 * interstitial ads; the getters hand out the lists themselves, so callers add and remove entries
 * directly. CACHE_NUM defaults to 1.
 */
package com.galtetec.lradsdk.api;

import com.galtetec.lradsdk.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class LrAdCache {

    private static LrAdCache lrAdCache;
    private List<AdInfo> rewardCacheList;
    private List<AdInfo> interCacheList;
    public static int CACHE_NUM = 1;

    public static LrAdCache getInstance(){
        if(lrAdCache ==null){
            lrAdCache = new LrAdCache();
        }
        return lrAdCache;
    }

    public LrAdCache(){
        rewardCacheList = new ArrayList<>();
        interCacheList = new ArrayList<>();
    }

    public List<AdInfo> getRewardCacheList(){
        return rewardCacheList;
    }

    public List<AdInfo> getInterCacheList(){
        return interCacheList;
    }
}
