package com.belnetro.yzy.entity;

/**
 * The same reply page (FHADMINM/appComment/queryReply2List), as the news comments read it.
 */
public class CommentGetMoreZiXunEntity extends CommentGetMoreSheQuEntity {
}
