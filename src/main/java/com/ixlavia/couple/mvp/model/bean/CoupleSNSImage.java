/*
 * Abstract serializable image holding thumbnail and original URLs with their pixel sizes. Each
 * subclass supplies its storage bucket name through getBucket.
 */
package com.ixlavia.couple.mvp.model.bean;

import java.io.Serializable;

public abstract class CoupleSNSImage implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 缩略图地址
     */
    public String thumb;

    /**
     * 图片地址
     */
    public String image;

    /**
     * 缩略图宽度
     */
    public int tw;

    /**
     * 缩略图高度
     */
    public int th;

    /**
     * 原始图高度
     */
    public int oh;

    /**
     * 原始图宽度
     */
    public int ow;

    abstract public String getBucket();

    /**
     * Two images are equal when their image strings match, even if they belong to different
     * CoupleSNSImage subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CoupleSNSImage) {
            return ((CoupleSNSImage) o).image.equals(this.image);
        }
        return false;
    }

    /**
     * The hash comes only from the runtime class name, so every instance of one subclass shares a
     * single hash value.
     */
    @Override
    public int hashCode() {
        return this.getClass().getName().hashCode();
    }
}
