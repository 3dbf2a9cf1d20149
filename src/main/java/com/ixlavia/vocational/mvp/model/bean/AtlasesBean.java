/*
 * Describes one atlas video and acts as a list row for a multi-type adapter: getItemType returns
 * the stored itemType, which the adapter uses to pick a layout. compareTo orders videos by
 * category_id, the same key AtlasesTabBean uses for tabs.
 */
package com.ixlavia.vocational.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One video of the product or store atlases (getProductAtlases, getStoreAtlases), with its category.
 */
public class AtlasesBean implements MultiItemEntity, Comparable<AtlasesBean> {
    private String type;
    /**
     * itemType is set separately from type, and nothing derives one from the other; it is 0 until
     * set.
     */
    private int itemType;
    private String category_id;
    private String category;
    private String video_cover;
    private String file_path;
    private String title;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored field as it is, so a row whose itemType is never set reports 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Videos sort by category id, the order of the category tabs.
     */
    @Override
    public int compareTo(AtlasesBean o) {
        // String.valueOf turns a null id into the text "null" instead of throwing. The order is by
        // text, not by number: "10" sorts before "9" because '1' < '9', and "null" sorts after any
        // digit id because 'n' > '9'.
        return String.valueOf(category_id).compareTo(String.valueOf(o.category_id));
    }
}
