package com.ixlavia.couple.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Keeps a version per image URL; the image loader adds it to the cache key, so a saved new version
 * (a changed logo or head) loads the image again.
 */
public class CoupleGlideImageRepository extends CoupleBaseRepository<CoupleGlideImageRepository.CoupleGlideImage, String> {

    private static final CoupleGlideImageRepository manager = new CoupleGlideImageRepository();

    public static void save(String url, String version) {
        CoupleGlideImage image = new CoupleGlideImage();
        image.url = url;
        image.version = version;
        manager.innerSave(image);
    }

    public static String getVersion(String url) {
        CoupleGlideImage image = url == null ? null : manager.innerQueryById(url);
        return image == null ? "0" : image.version;
    }

    @DatabaseTable(tableName = "t_lvxin_glide_image")
    public static class CoupleGlideImage implements Serializable {

        @DatabaseField(id = true)
        public String url;

        @DatabaseField
        public String version;
    }
}
