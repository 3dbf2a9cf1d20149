/*
 * Maps a moment to ORMLite table t_lvxin_moment and keeps its comments in an in-memory list that
 * the table does not store. Praises and text comments share that list and differ only by type: a
 * comment whose type is "2" is a praise, and any other type, null included, is a text comment.
 * Both filtered lists are rebuilt on each call, so every count walks the whole list.
 */
package com.ixlavia.couple.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A moment (a post in the friends' timeline) with its comments and praises.
 */
@DatabaseTable(tableName = "t_lvxin_moment")
public class CoupleMoment implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String NAME = CoupleMoment.class.getSimpleName();

    @DatabaseField(id = true)
    public long id;

    @DatabaseField
    public String account;

    @DatabaseField
    public String type;

    @DatabaseField
    public String content;

    @DatabaseField
    public String text;

    @DatabaseField
    public String extra;

    @DatabaseField
    public long timestamp;

    /**
     * Never null: it starts empty, and setCommentList replaces a null argument with an empty list.
     */
    private List<CoupleComment> commentList = new ArrayList<>();

    public List<CoupleComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CoupleComment> commentList) {
        this.commentList = commentList == null ? new ArrayList<>() : commentList;
    }

    public void add(CoupleComment comment) {
        commentList.add(comment);
    }

    public void remove(CoupleComment comment) {
        commentList.remove(comment);
    }

    /**
     * Returns a new list on each call; for example, types "2", "1", "2" give two praises here and
     * one text comment from getTextList.
     */
    public List<CoupleComment> getPraiseList() {
        List<CoupleComment> list = new ArrayList<>();
        for (CoupleComment comment : commentList) {
            if ("2".equals(comment.type)) list.add(comment);
        }
        return list;
    }

    public List<CoupleComment> getTextList() {
        List<CoupleComment> list = new ArrayList<>();
        for (CoupleComment comment : commentList) {
            if (!"2".equals(comment.type)) list.add(comment);
        }
        return list;
    }

    public int getPraiseCount() {
        return getPraiseList().size();
    }

    public int getTextCount() {
        return getTextList().size();
    }

    public int getAllCount() {
        return commentList.size();
    }
}
