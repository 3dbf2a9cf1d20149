/*
 * Holds four strings with direct getters and setters: image, title, desc and id. image is stored
 * as text, never loaded or checked here, so callers use whatever reference it holds as is; any
 * field may be null.
 */
package com.ixlavia.vocational.mvp.model.bean;

/**
 * One recommended course on the university home: cover, title and description.
 */
public class RecommendCourseContentBean {
    private String image;
    private String title;
    private String desc;
    private String id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
