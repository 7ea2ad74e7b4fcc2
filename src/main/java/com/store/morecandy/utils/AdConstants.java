/*
 * Ad placement ids, one for each ad format: banner, info flow and reward video.
 */
package com.store.morecandy.utils;

/**
 * Ad placement ids passed to LrAdApi. The real ids are not in the tree; these are placeholders in the style of
 * MainActivity's "YOUR_..." keys.
 */
public class AdConstants {
    public static final String banner_id = "YOUR_BANNER_PLACEMENT_ID";
    public static final String info_flow_id = "YOUR_INFO_FLOW_PLACEMENT_ID";
    public static final String reward_video_id = "YOUR_REWARD_VIDEO_PLACEMENT_ID";
}
