package com.belnetro.yzy.entity;

import java.util.List;

/**
 * A further page of replies to one comment (FHADMINM/appComment/queryReply2List); haveReply is 1
 * while more replies remain.
 */
public class CommentGetMoreSheQuEntity extends BaseResult<List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean>> {

    private int haveReply;

    public int getHaveReply() {
        return haveReply;
    }

    public void setHaveReply(int haveReply) {
        this.haveReply = haveReply;
    }
}
