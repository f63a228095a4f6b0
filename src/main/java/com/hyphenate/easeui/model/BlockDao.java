package com.hyphenate.easeui.model;

import bean.BlockBean;

import java.util.List;
import java.util.Map;

/**
 * Stores the users the current account has blocked.
 */
public interface BlockDao {
    /**
     * save block friends，collect the person had block
     * @param blockFriends
     */
    boolean saveBlockList(List<BlockBean> blockFriends);

    /**
     * get block friends
     */
    Map<String, BlockBean> getBlockList();

    /**
     * save block user bean
     * @param blockBean
     */
    long saveBlock(BlockBean blockBean);

    /**
     * Delete the block user information from Block table
     */
    long deleteBlock(String userId);


    /**
     * The table and column names must stay in step with the database already stored on the device.
     */
    public static final String TABLE_NAME = "Block";


    public static final String USER_ID = "userId";

}
