/*
 * Holds a moment's comment count and like count, each kept alongside one FriendUserModel rather
 * than a list. The class is Serializable, so a non-null commenter or liker must itself be
 * serializable or writing the object fails.
 */
package com.jaltelin.baomingba.data.file.schema;

import com.jaltelin.baomingba.model.FriendUserModel;

import java.io.Serializable;

public class MomentStat implements Serializable {
    int commentCount;
    /**
     * A single user is stored next to the count, so any other commenters are not kept here.
     */
    FriendUserModel commenter;
    int likeCount;
    FriendUserModel liker;

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommenter(FriendUserModel commenter) {
        this.commenter = commenter;
    }

    public FriendUserModel getCommenter() {
        return this.commenter;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiker(FriendUserModel liker) {
        this.liker = liker;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public FriendUserModel getLiker() {
        return this.liker;
    }
}
