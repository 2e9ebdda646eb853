package com.belnetro.yzy.entity;

/**
 * The same reply page (FHADMINM/appComment/queryReply2List), as the video comments read it.
 */
public class CommentGetMoreEntity extends CommentGetMoreSheQuEntity {
}
