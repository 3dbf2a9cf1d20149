/*
 * Lists every activity stored under the "CourseOffline" disk cache key, grouped by course in an
 * expandable list whose groups all start expanded. getData parses the cached JSON and builds one
 * group per distinct COURSE_ID, in first-seen order. It then maps each group index to the
 * activities of that course. A header shows the summed size of all cached activities and the free
 * space on the data partition, both formatted by sizeChange.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyOfflineActBean;
import com.ixlavia.study.mvp.model.bean.StudyOfflineCourseInfoBean;
import com.ixlavia.study.mvp.ui.adapter.StudyOfflineManagerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyOfflineCacheManagerActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.employSize)
    TextView employSize;
    @BindView(R2.id.offlineCacheList)
    ExpandableListView offlineCacheList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_offline_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("离线管理");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button
                if(action==2){
                    finish();
                }
            }
        });

        getData();

    }

    private void getData(){
        List<StudyOfflineActBean> dataList;
        String examJson = CacheDiskUtils.getInstance().getString("CourseOffline");

        if (TextUtils.isEmpty(examJson)) {
            dataList = new ArrayList<>();
        } else {
            dataList = new Gson().fromJson(examJson, new TypeToken<List<StudyOfflineActBean>>() {
            }.getType());
        }

        // This is the sum of getResoureceSize over all cached items, and sizeChange treats it as
        // bytes.
        long totalSize=0;
        List<StudyOfflineCourseInfoBean>parentList=new ArrayList<>();
        if(dataList.size()>0){
            // The first item's course is seeded, so the loop finds it already present and skips
            // it. A later item adds a group only when no existing group has its COURSE_ID.
            parentList.add(new StudyOfflineCourseInfoBean(dataList.get(0).getCOURSE_ID(),dataList.get(0).getCOURSE_NAME()));
            for (int i=0;i<dataList.size();i++){
                totalSize+=dataList.get(i).getResoureceSize();
                //去重
                boolean isHave=true;
                for (int j=0;j<parentList.size();j++){
                    if(dataList.get(i).getCOURSE_ID().equals(parentList.get(j).getCOURSE_ID())){
                        isHave=false;
                    }
                }
               if(isHave) parentList.add(new StudyOfflineCourseInfoBean(dataList.get(i).getCOURSE_ID(),dataList.get(i).getCOURSE_NAME()));
            }
        }

        // Keys are group positions in parentList, which pair each parent with its children. Items
        // keep their cached order within a course.
        Map<Integer, List<StudyOfflineActBean>> childList=new HashMap<>();
        for (int i=0;i<parentList.size();i++){
            List<StudyOfflineActBean> child=new ArrayList<>();
            for (int j=0;j<dataList.size();j++){
                if(parentList.get(i).getCOURSE_ID().equals(dataList.get(j).getCOURSE_ID())){
                    child.add(dataList.get(j));
                }
            }
            childList.put(i,child);
        }

        employSize.setText("已下载课程"+sizeChange(Long.parseLong(""+totalSize))+"，可用空间"+sizeChange(getAvailMemory()));
        final StudyOfflineManagerAdapter adapter = new StudyOfflineManagerAdapter(getApplicationContext(), parentList, childList);
        offlineCacheList.setAdapter(adapter);
        //将所有项设置成默认展开
        int groupCount = offlineCacheList.getCount();
        for (int i=0; i<groupCount; i++) {
            offlineCacheList.expandGroup(i);
        }
    }

    /**
     * 获取可用空间
     */
    private long getAvailMemory() {
        // Free bytes are block size times available blocks, both longs so the product does not
        // overflow an int.
        File file= Environment.getDataDirectory();
        StatFs statFs=new StatFs(file.getPath());
        long blocSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return  blocSize * availableBlocks;
    }

    private String sizeChange(long size){
        // The "#" pattern rounds to whole units with half-even rounding. Example: 1536 is at least
        // 1024 but below 1048576, so 1536/1024.0 = 1.5 is formatted as "2K"; 500 stays "500B".
        DecimalFormat formatter = new DecimalFormat("#");
        return size < 1024 ? formatter.format(size) + "B" : (size < 1024 * 1024 ? formatter.format(size / 1024.0) + "K" : (size < 1024 * 1024 * 1024 ? formatter.format(size / 1024.0 / 1024.0) + "M" :formatter.format(size / 1024.0 / 1024.0 / 1024.0) + "G"));
    }

}
