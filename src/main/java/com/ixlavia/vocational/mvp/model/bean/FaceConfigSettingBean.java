/*
 * Holds eight text settings in snake_case fields, and each getter and setter keeps the underscore
 * in its name, such as getImage_limit. No value is parsed or checked, so limits, the limit time
 * and the watch flag all arrive as strings, and the caller decides how to read them.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class FaceConfigSettingBean {
    private String video_description;
    private String image_description;
    /**
     * The limits are Strings, not numbers; a caller comparing one against a count such as 3 must
     * parse this text and handle null or malformed input itself.
     */
    private String image_limit;
    private String video_limit;
    private String image_demo;
    private String video_demo;
    private String limit_time;
    /**
     * This flag is kept as text rather than boolean, so how each value is read is left to the
     * caller, and an unset flag is null.
     */
    private String is_limit_watch;

    public String getIs_limit_watch() {
        return is_limit_watch;
    }

    public void setIs_limit_watch(String is_limit_watch) {
        this.is_limit_watch = is_limit_watch;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public String getVideo_limit() {
        return video_limit;
    }

    public void setVideo_limit(String video_limit) {
        this.video_limit = video_limit;
    }

    public String getImage_limit() {
        return image_limit;
    }

    public void setImage_limit(String image_limit) {
        this.image_limit = image_limit;
    }

    public String getImage_description() {
        return image_description;
    }

    public void setImage_description(String image_description) {
        this.image_description = image_description;
    }

    public String getVideo_description() {
        return video_description;
    }

    public void setVideo_description(String video_description) {
        this.video_description = video_description;
    }

    public String getImage_demo() {
        return image_demo;
    }

    public void setImage_demo(String image_demo) {
        this.image_demo = image_demo;
    }

    public String getVideo_demo() {
        return video_demo;
    }

    public void setVideo_demo(String video_demo) {
        this.video_demo = video_demo;
    }
}
