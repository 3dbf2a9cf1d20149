/*
 * Models one offline study activity with its downloadable resources and one level of child
 * activities, and keeps per-resource download bookkeeping in place. The list builders collect
 * resources that have a non-empty URL. They take them from the activity's own list first and then
 * from each child's list in order. The setters find a resource by URL or download id and change
 * that object directly. setResoureceState and setResoureceProgress match only on downloadId, so
 * they find a resource only after setResoureceDownloadId or setDownloadId has stored that id on
 * it. No method here descends into a child's own CHILD_ACT_DATA, so grandchild activities are
 * never visited.
 */
package com.ixlavia.study.mvp.model.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyOfflineActBean {
    private String CHAPTER_NAME;
    private String ACT_ID;
    private String ACT_NAME;
    private String ACT_TYPE_CODE;
    private String ACT_TYPE_NAME;
    private String DATA_PATH;
    /**
     * Resources attached directly to this activity; every helper method below scans this list
     * before any child's list.
     */
    private List<StudyOfflineResourceBean> RESOURCES_DATA;
    /**
     * Nested activities; the helpers here read only each child's RESOURCES_DATA, never the child's
     * own children.
     */
    private List<StudyOfflineActBean> CHILD_ACT_DATA;
    private String state;//课件下载
    private int progress;//下载进度
    private int downloadId;//下载id

    /**
     * Course and task identifiers are stored flat on the activity; no method here reads them apart
     * from their getters.
     */
    private String COURSE_ID;
    private String COURSE_NAME;
    private String TASK_ID;
    private String TASK_NAME;

    public String getCHAPTER_NAME() {
        return CHAPTER_NAME;
    }

    public void setCHAPTER_NAME(String CHAPTER_NAME) {
        this.CHAPTER_NAME = CHAPTER_NAME;
    }

    public String getACT_ID() {
        return ACT_ID;
    }

    public void setACT_ID(String ACT_ID) {
        this.ACT_ID = ACT_ID;
    }

    public String getACT_NAME() {
        return ACT_NAME;
    }

    public void setACT_NAME(String ACT_NAME) {
        this.ACT_NAME = ACT_NAME;
    }

    public String getACT_TYPE_CODE() {
        return ACT_TYPE_CODE;
    }

    public void setACT_TYPE_CODE(String ACT_TYPE_CODE) {
        this.ACT_TYPE_CODE = ACT_TYPE_CODE;
    }

    public String getACT_TYPE_NAME() {
        return ACT_TYPE_NAME;
    }

    public void setACT_TYPE_NAME(String ACT_TYPE_NAME) {
        this.ACT_TYPE_NAME = ACT_TYPE_NAME;
    }

    public String getDATA_PATH() {
        return DATA_PATH;
    }

    public void setDATA_PATH(String DATA_PATH) {
        this.DATA_PATH = DATA_PATH;
    }

    public List<StudyOfflineResourceBean> getRESOURCES_DATA() {
        return RESOURCES_DATA;
    }

    public void setRESOURCES_DATA(List<StudyOfflineResourceBean> RESOURCES_DATA) {
        this.RESOURCES_DATA = RESOURCES_DATA;
    }

    public List<StudyOfflineActBean> getCHILD_ACT_DATA() {
        return CHILD_ACT_DATA;
    }

    public void setCHILD_ACT_DATA(List<StudyOfflineActBean> CHILD_ACT_DATA) {
        this.CHILD_ACT_DATA = CHILD_ACT_DATA;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(String COURSE_ID) {
        this.COURSE_ID = COURSE_ID;
    }

    public String getCOURSE_NAME() {
        return COURSE_NAME;
    }

    public void setCOURSE_NAME(String COURSE_NAME) {
        this.COURSE_NAME = COURSE_NAME;
    }

    public String getTASK_ID() {
        return TASK_ID;
    }

    public void setTASK_ID(String TASK_ID) {
        this.TASK_ID = TASK_ID;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    /**
     * True only for a non-null, non-empty child list; every child loop below is guarded by this,
     * so a null CHILD_ACT_DATA behaves like an empty one.
     */
    public boolean hasChildAct() {
        if (CHILD_ACT_DATA != null && CHILD_ACT_DATA.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new ArrayList, so the caller can add or remove entries without changing the
     * activity's lists, but the elements are the same resource objects. Resources with a null or
     * empty URL are dropped. Example: own resources with URLs "a" and "" plus one child resource
     * with URL "b" give [a, b].
     */
    public List<StudyOfflineResourceBean> getAllResourceList() {
        List<StudyOfflineResourceBean> list = new ArrayList<>();

        if (RESOURCES_DATA != null && RESOURCES_DATA.size() > 0) {
            for (int i = 0; i < RESOURCES_DATA.size(); i++) {
                if (!TextUtils.isEmpty(RESOURCES_DATA.get(i).getURL())) {
                    list.add(RESOURCES_DATA.get(i));
                }
            }
        }

        if (hasChildAct()) {
            for (int i = 0; i < CHILD_ACT_DATA.size(); i++) {
                // A child with a null or empty resource list is skipped rather than causing a
                // failure.
                if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA() != null && CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size() > 0) {
                    for (int c = 0; c < CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size(); c++) {
                        if (!TextUtils.isEmpty(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c).getURL())) {
                            list.add(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c));
                        }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Walks the same lists as getAllResourceList but also drops every resource whose state is
     * exactly the string "1". A null or empty state keeps the resource. Example: own resources
     * with states null, "1" and "0", all with URLs, give the first and the third.
     */
    public List<StudyOfflineResourceBean> getLeaveResourceList() {
        List<StudyOfflineResourceBean> list = new ArrayList<>();

        if (RESOURCES_DATA != null && RESOURCES_DATA.size() > 0) {
            for (int i = 0; i < RESOURCES_DATA.size(); i++) {
                // The double negation means keep the resource unless its state is non-empty and
                // equals "1"; the isEmpty test runs first so equals is never called on a null
                // state.
                if (!(!TextUtils.isEmpty(RESOURCES_DATA.get(i).getState()) && RESOURCES_DATA.get(i).getState().equals("1"))) {
                    if (!TextUtils.isEmpty(RESOURCES_DATA.get(i).getURL())) {
                        list.add(RESOURCES_DATA.get(i));
                    }
                }
            }
        }

        if (hasChildAct()) {
            for (int i = 0; i < CHILD_ACT_DATA.size(); i++) {
                if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA() != null && CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size() > 0) {
                    for (int c = 0; c < CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size(); c++) {
                        if (!(!TextUtils.isEmpty(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c).getState()) && CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c).getState().equals("1"))) {
                            if (!TextUtils.isEmpty(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c).getURL())) {
                                // Side effect: each child resource that is returned is marked as a
                                // child and stamped with i, its owner's position in
                                // CHILD_ACT_DATA, so a consumer can find the owning child.
                                // Top-level resources are returned without these two fields being
                                // touched.
                                CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c).setChild(true);
                                CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c).setIndex(i);
                                list.add(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(c));
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Sets the state on the first resource whose downloadId equals the argument and returns
     * whether one matched. The search covers the own list first, then the children in order. Only
     * the first match changes, so later resources with a duplicate id are left as they were. A
     * resource never given an id holds the int default 0, so an argument of 0 matches the first
     * such resource.
     */
    public boolean setResoureceState(int downloadId, String state) {
        if (RESOURCES_DATA != null && RESOURCES_DATA.size() > 0) {
            for (int i = 0; i < RESOURCES_DATA.size(); i++) {
                if (RESOURCES_DATA.get(i).getDownloadId() == downloadId) {
                    RESOURCES_DATA.get(i).setState(state);
                    return true;
                }
            }
        }

        if (hasChildAct()) {
            for (int i = 0; i < CHILD_ACT_DATA.size(); i++) {
                if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA() != null && CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size() > 0) {
                    for (int j = 0; j < CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size(); j++) {
                        if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).getDownloadId() == downloadId) {
                            CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).setState(state);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares with TextUtils.equals, which also treats two null URLs as equal. It stores
     * downloadId on the first matching resource and returns true, or returns false if no resource
     * has that URL. With duplicate URLs only the first in search order receives the id.
     */
    public boolean setResoureceDownloadId(String url, int downloadId) {
        if (RESOURCES_DATA != null && RESOURCES_DATA.size() > 0) {
            for (int i = 0; i < RESOURCES_DATA.size(); i++) {
                if (TextUtils.equals(RESOURCES_DATA.get(i).getURL(), url)) {
                    RESOURCES_DATA.get(i).setDownloadId(downloadId);
                    return true;
                }
            }
        }

        if (hasChildAct()) {
            for (int i = 0; i < CHILD_ACT_DATA.size(); i++) {
                if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA() != null && CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size() > 0) {
                    for (int j = 0; j < CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size(); j++) {
                        if (TextUtils.equals(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).getURL(), url)) {
                            CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).setDownloadId(downloadId);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mirrors setResoureceState but writes progress; the same search order, first-match and
     * default-id-0 rules apply.
     */
    public boolean setResoureceProgress(int downloadId, int progress) {
        if (RESOURCES_DATA != null && RESOURCES_DATA.size() > 0) {
            for (int i = 0; i < RESOURCES_DATA.size(); i++) {
                if (RESOURCES_DATA.get(i).getDownloadId() == downloadId) {
                    RESOURCES_DATA.get(i).setProgress(progress);
                    return true;
                }
            }
        }

        if (hasChildAct()) {
            for (int i = 0; i < CHILD_ACT_DATA.size(); i++) {
                if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA() != null && CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size() > 0) {
                    for (int j = 0; j < CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size(); j++) {
                        if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).getDownloadId() == downloadId) {
                            CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).setProgress(progress);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sums SIZES over own and child resources, parsing each non-empty value as a decimal int. Null
     * or empty sizes count as zero, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException. Example: sizes "100", null and "250" give 350. Unlike the list
     * builders, this also counts resources whose URL is empty.
     */
    public int getResoureceSize() {
        int total = 0;
        if (RESOURCES_DATA != null && RESOURCES_DATA.size() > 0) {
            for (int j = 0; j < RESOURCES_DATA.size(); j++) {
                if (!TextUtils.isEmpty(RESOURCES_DATA.get(j).getSIZES())) {
                    total = total + Integer.parseInt(RESOURCES_DATA.get(j).getSIZES());
                }
            }
        }

        if (hasChildAct()) {
            for (int i = 0; i < CHILD_ACT_DATA.size(); i++) {
                if (CHILD_ACT_DATA.get(i).getRESOURCES_DATA() != null && CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size() > 0) {
                    for (int j = 0; j < CHILD_ACT_DATA.get(i).getRESOURCES_DATA().size(); j++) {
                        if (!TextUtils.isEmpty(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).getSIZES())) {
                            total = total + Integer.parseInt(CHILD_ACT_DATA.get(i).getRESOURCES_DATA().get(j).getSIZES());
                        }
                    }
                }
            }
        }
        return total;
    }
}
