/*
 * Fixes every shared directory path when the class initializes, all under one root on primary
 * external storage. None of these directories is created here.
 */
package com.ixlavia.commonsdk.core;

import android.os.Environment;

/**
 * 各模块共用的文件目录，路径末尾不带"/"
 */
public class Constants {
    //应用根目录
    public static final String AppRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ixlavia";
    //下载目录
    public static final String DownLoadPath = AppRootPath + "/download";
    //图片压缩目录
    public static final String LubanPath = AppRootPath + "/luban";
    //缓存目录
    public static final String CACHE_DIR_VIDEO = AppRootPath + "/cache/video";
    /**
     * Paths have no trailing slash, so callers join file names with "/", e.g. CACHE_DIR_IMAGE +
     * "/a.jpg".
     */
    public static final String CACHE_DIR_IMAGE = AppRootPath + "/cache/image";
    public static final String CACHE_DIR_FILE = AppRootPath + "/cache/file";
    public static final String CACHE_DIR_VOICE = AppRootPath + "/cache/voice";
    //数据库目录
    public static final String DATABASE_DIR = AppRootPath + "/database";
    //离线视频目录
    public static final String OFF_LINE_VIDEO_SAVE_DIR = AppRootPath + "/offline";
    //分享文件目录
    public static final String SHARE_FILE_SAVE_DIR = AppRootPath + "/share";
}
