/*
 * Shows a grid of study tools and opens the matching screen when a tile is tapped. When started
 * with the isRouter argument, initData first copies course and user strings from the arguments
 * into static StudyConstants fields. In that mode the grid shows only the first three tiles, the
 * status bar is made transparent, and onDestroy clears those fields again. Without it, all six
 * tiles are shown and the static fields are left as they are. Tile order in getTool must match the
 * click switch, because the switch goes by position alone.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyToolBean;
import com.ixlavia.study.mvp.ui.activity.StudyCourseDataActivity;
import com.ixlavia.study.mvp.ui.activity.StudyNoteListActivity;
import com.ixlavia.study.mvp.ui.activity.StudyNoticeIndexActivity;
import com.ixlavia.study.mvp.ui.activity.StudyShareResourceActivity;
import com.ixlavia.study.mvp.ui.activity.StudySolveQuestionActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyToolAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具
 **/

@Route(path = "/study/StudyTool")
public class StudyToolFragment extends BaseFragment {

    @BindView(R2.id.toolGridView)
    GridView toolGridView;

    /**
     * Cached root view, kept across view recreation so the layout is inflated only once per
     * fragment instance.
     */
    private View mView;
    /**
     * Set from the arguments in initData. It decides how many tiles getTool builds and whether
     * onDestroy and initImmersionBar do anything.
     */
    private boolean isRouter = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view cached from an earlier call is reused, but it must be removed from its old parent
        // first, because Android throws when adding a view that already has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(R.layout.study_fragment_tool, container, false);

        return mView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read before getTool runs, so isRouter already holds its final value when
        // the tile list is built.
        if (getArguments() != null) {
            isRouter = getArguments().getBoolean("isRouter", false);
            if (isRouter) {
                // The values go into static fields rather than into an intent, so the activities
                // started below receive no extras from this fragment.
                StudyConstants.classId = getArguments().getString("CLASS_ID");
                StudyConstants.termCourseId = getArguments().getString("TERMCOURSE_ID");
                StudyConstants.userName = getArguments().getString("USER_NAME");
                StudyConstants.courseName = getArguments().getString("COURSE_NAME");
                StudyConstants.chooseId = getArguments().getString("CHOOSE_ID");
                StudyConstants.courseId = getArguments().getString("COURSE_ID");
                StudyConstants.userId = getArguments().getString("USER_ID");
                StudyConstants.typeId = getArguments().getString("TYPE_ID");
                StudyConstants.appId = getArguments().getString("APP_ID");
            }
        }

        StudyToolAdapter studyToolAdapter = new StudyToolAdapter(mContext, getTool());
        toolGridView.setAdapter(studyToolAdapter);
        toolGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order in getTool: 0 to 4 open local activities and 5 routes
                // to the live screen. With isRouter set only positions 0 to 2 exist, so cases 3 to
                // 5 are then never reached.
                switch (position) {
                    case 0:
                        ArmsUtils.startActivity(StudyCourseDataActivity.class);
                        break;
                    case 1:
                        ArmsUtils.startActivity(StudyNoteListActivity.class);
                        break;
                    case 2:
                        ArmsUtils.startActivity(StudyShareResourceActivity.class);
                        break;
                    case 3:
                        ArmsUtils.startActivity(StudySolveQuestionActivity.class);
                        break;
                    case 4:
                        ArmsUtils.startActivity(StudyNoticeIndexActivity.class);
                        break;
                    case 5: {
                        // The live route takes its values from the static fields at tap time,
                        // including Phone, which this fragment neither sets nor clears.
                        Bundle bundle = new Bundle();
                        bundle.putString("USER_NAME", StudyConstants.userName);
                        bundle.putString("CLASS_ID", StudyConstants.classId);
                        bundle.putString("TERMCOURSE_ID", StudyConstants.termCourseId);
                        bundle.putString("COURSE_ID", StudyConstants.courseId);
                        bundle.putString("USER_ID", StudyConstants.userId);
                        bundle.putString("Phone", StudyConstants.Phone);
                        ARouter.getInstance().build("/Live/LiveStudyMainActivity").with(bundle).navigation(mContext);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the nine fields this fragment filled from its arguments are reset, so a fragment
        // opened without isRouter leaves the shared values intact.
        if (isRouter) {
            StudyConstants.classId = null;
            StudyConstants.termCourseId = null;
            StudyConstants.courseId = null;
            StudyConstants.userId = null;
            StudyConstants.userName = null;
            StudyConstants.courseName = null;
            StudyConstants.chooseId = null;
            StudyConstants.typeId = null;
            StudyConstants.appId = null;
        }
    }

    @Override
    public void initImmersionBar() {
        // Status bar styling is applied only in router mode; otherwise this method changes
        // nothing.
        if (isRouter) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .init();
        }

    }

    /**
     * Builds the tile list in display order. The first three tiles are always present, and the
     * last three are added only when isRouter is false, giving 3 or 6 entries.
     */
    private List<StudyToolBean> getTool() {
        List<StudyToolBean> data = new ArrayList<>();
        data.add(new StudyToolBean("课程资料", R.mipmap.study_btn_kecheng));
        data.add(new StudyToolBean("学习笔记", R.mipmap.study_btn_xuexibiji));
        data.add(new StudyToolBean("共享资料", R.mipmap.study_btn_gongxiangziliao));
        if (!isRouter) {
            data.add(new StudyToolBean("教师答疑", R.mipmap.study_btn_jiaoshidayi));
            data.add(new StudyToolBean("通知公告", R.mipmap.study_btn_tongzhigonggao));
            data.add(new StudyToolBean("直播课堂", R.mipmap.study_btn_zhiboketang));
        }

        return data;
    }
}
