/*
 * Lists saved offline activities grouped by course: groupList holds the course rows and childMap
 * maps each group index to its activities. Each child row shows the activity name, source task and
 * type, and a readable file size. Swiping a row reveals a delete button. Delete removes the
 * activity's folder under filesDir/course and its records in the "CourseOffline" disk-cache JSON,
 * then drops it from the maps. When a group empties, the keys of later groups are renumbered. Only
 * one row's delete panel stays open at a time.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.daimajia.swipe.SwipeLayout;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyOfflineActBean;
import com.ixlavia.study.mvp.model.bean.StudyOfflineCourseInfoBean;
import com.ixlavia.study.widget.StudyIconTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyOfflineManagerAdapter extends BaseExpandableListAdapter {
    private String OFFINE_FILE_SAVE_DIR ;
    /**
     * The row whose delete panel is currently open; opening another row closes it.
     */
    private SwipeLayout currentExpandedSwipeLayout;
    private List<StudyOfflineCourseInfoBean> groupList;
    /**
     * Keyed by group index, so the keys must be renumbered whenever a group is removed.
     */
    private Map<Integer, List<StudyOfflineActBean>> childMap;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list and map are kept by reference and changed in place on delete, so the caller sees
     * the removals.
     */
    public StudyOfflineManagerAdapter(Context context, List<StudyOfflineCourseInfoBean> group, Map<Integer, List<StudyOfflineActBean>> child) {
        this.groupList = group;
        this.childMap = child;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Activity folders for delete are found under filesDir/course, so this must be the root
        // the downloads were saved under.
        this.OFFINE_FILE_SAVE_DIR=context.getFilesDir().getAbsolutePath()+"/course";
        this.context=context;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no map entry counts as having no children.
        return childMap.get(groupPosition) != null ? childMap.get(groupPosition).size() : 0;
    }

    @Override
    public StudyOfflineCourseInfoBean getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public StudyOfflineActBean getChild(int groupPosition, int childPosition) {
        return childMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, and they shift after a delete.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder is not stored on the view, so the title view is found again on each bind.
        GroupHolder holder = new GroupHolder();
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.study_item_offine_manage_group, null);
        }
        holder.courseName = (TextView) convertView.findViewById(R.id.course_name);
        holder.courseName.setText(groupList.get(groupPosition).getCOURSE_NAME());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition,final int childPosition,final boolean isLastChild,View convertView,ViewGroup parent){
        final StudyOfflineActBean studyOfflineActBean=getChild(groupPosition,childPosition);
        ChildHolder childHolder;
        if(null!=convertView){
            // A reused row carries its holder in the tag set when it was created.
            childHolder= (ChildHolder) convertView.getTag();
        }else {
            childHolder=new ChildHolder();
            convertView=inflater.inflate(R.layout.study_item_offine_manage_child,null);
            childHolder.delete = (StudyIconTextView) convertView.findViewById(R.id.delete);
            childHolder.actName = (TextView) convertView.findViewById(R.id.txt_act_name);
            childHolder.type=(TextView)convertView.findViewById(R.id.txt_type);
            childHolder.txt_size = (TextView) convertView.findViewById(R.id.txt_size);
            childHolder.frontLayout = (RelativeLayout) convertView.findViewById(R.id.id_front);
            childHolder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.sample);
            childHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // The view tagged "back" is the delete panel, pulled out from the right edge.
            childHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, childHolder.swipeLayout.findViewWithTag("back"));
            convertView.setTag(childHolder);
        }
        childHolder.actName.setText(studyOfflineActBean.getACT_NAME());
        childHolder.type.setText("来自"+studyOfflineActBean.getTASK_NAME()+"·"+studyOfflineActBean.getACT_TYPE_NAME());
        // The size passes through its string form to become a long before formatting.
        childHolder.txt_size.setText(sizeChange(Long.parseLong(""+studyOfflineActBean.getResoureceSize())));

        childHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets the whole folder courseId/taskId/actId, which holds everything
                // downloaded for the activity.
                File file=new File (OFFINE_FILE_SAVE_DIR+"/"
                        +studyOfflineActBean.getCOURSE_ID()+"/"+studyOfflineActBean.getTASK_ID()+"/"
                        +studyOfflineActBean.getACT_ID());
                if(file.exists()){
                    delete(file);
                }
                //2.保存数据到本地
                String data= CacheDiskUtils.getInstance().getString("CourseOffline");
                List<StudyOfflineActBean> studyOfflineActBeanList;
                if(TextUtils.isEmpty(data)){
                    studyOfflineActBeanList=new ArrayList<>();
                }else {
                    studyOfflineActBeanList=new Gson().fromJson(data, new TypeToken<List<StudyOfflineActBean>>(){}.getType());
                }
                if(studyOfflineActBeanList.size()>0){
                    for(int i=0;i<studyOfflineActBeanList.size();i++){
                        // Records are matched by ACT_ID, the same key that saving uses.
                        if(studyOfflineActBeanList.get(i).getACT_ID().equals(studyOfflineActBean.getACT_ID())){
                            studyOfflineActBeanList.remove(i);
                        }
                    }
                }
                CacheDiskUtils.getInstance().put("CourseOffline",new Gson().toJson(studyOfflineActBeanList));
                // Positions are the ones captured at bind time. childPosition is an int, so this
                // removes by index.
                childMap.get(groupPosition).remove(childPosition);
                if(childMap.get(groupPosition).size()==0){
                    groupList.remove(groupPosition);
                    childMap.remove(groupPosition);
                    // Later groups move down one key. Example: groups 0, 1 and 2 with group 0
                    // emptied leave groupList at size 2. g then runs 1..2, moving key 1 to 0 and
                    // key 2 to 1.
                    for (int g = groupPosition + 1; g <= groupList.size(); g++) {
                        List<StudyOfflineActBean> moved = childMap.remove(g);
                        if (moved != null) {
                            childMap.put(g - 1, moved);
                        }
                    }
                }
                // The redraw rebinds rows, so the click listeners capture the new positions.
                notifyDataSetChanged();
            }
        });
        childHolder.frontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row only shows a hint to watch the video from the course screen.
                Toast.makeText(context,"视频已完成下载,请到观看课程处观看视频",Toast.LENGTH_SHORT).show();
            }
        });


        childHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override public void onStartOpen(SwipeLayout layout) {
                // Opening one row closes the one opened before it.
                if (currentExpandedSwipeLayout != null && currentExpandedSwipeLayout != layout) {
                    currentExpandedSwipeLayout.close(true);
                }
            }
            @Override public void onOpen(SwipeLayout layout) {
                currentExpandedSwipeLayout = layout;
            }
            @Override public void onStartClose(SwipeLayout layout) {
            }
            @Override public void onClose(SwipeLayout layout) {
            }
            @Override public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }
            @Override public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
        convertView.setTag(childHolder);
        return convertView;
    }

    /**
     * Steps by 1024, and the "#" pattern drops decimals using DecimalFormat's default half-even
     * rounding. So 500 gives "500B", 1600 is 1.5625 and gives "2K", and 5,000,000 is 4.77 and
     * gives "5M".
     */
    public static  String sizeChange(long size){
        DecimalFormat df = new DecimalFormat( "#");
        String sizeStr;
        if(size<1024){
            sizeStr=df.format((double)size)+"B";
        }else if(size<1024*1024){
            sizeStr=df.format((double)size/1024)+"K";
        }else if(size<1024*1024*1024){
            sizeStr=df.format((double)size/(1024*1024))+"M";
        }else {
            sizeStr=df.format((double)size/(1024*1024*1024))+"G";
        }
        return sizeStr;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows handle their own clicks through the front and delete views.
        return false;
    }

    private class GroupHolder{
        TextView courseName;
    }

    private class ChildHolder{
        TextView actName;
        TextView type;
        TextView txt_size;
        StudyIconTextView delete;
        SwipeLayout swipeLayout;
        RelativeLayout frontLayout;
    }

    /**
     * Depth-first: a directory is emptied before it is deleted, because File.delete fails on a
     * non-empty directory. Results are not checked.
     */
    private void delete (File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if(file.isDirectory()){
            File[] childFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read, so it is then deleted
            // directly.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }
}
