/*
 * Shows the student's majors in a dialog and reports which one the user picks. onCreateView builds
 * the list and the enter button, then setUiBeforShow wires row taps to the adapter made there, so
 * it relies on onCreateView having run first. The adapter's data is the only record of which row
 * is checked, and the button reads it back through getCheckedPosition.
 */
package com.ixlavia.timetable.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.SwitchCourseBean;
import com.ixlavia.timetable.mvp.ui.adapter.SwitchCourseAdapter;

import java.util.List;

/**
 * 切换专业: lists the student's majors with the current one checked. Checking a row moves the
 * check to it; the button hands the checked position to the listener.
 */
public class SwitchCourseDialog extends BaseDialog<SwitchCourseDialog> {
    private Context context;
    private List<SwitchCourseBean> mList;
    private SwitchCourseAdapter mAdapter;
    private OnEnterCourseListener mOnEnterCourseListener;

    /**
     * The list is only stored here; the adapter is built from it later, in onCreateView.
     */
    public SwitchCourseDialog(Context context, List<SwitchCourseBean> list) {
        super(context);
        this.context = context;
        this.mList = list;
    }

    public interface OnEnterCourseListener {
        void onEnter(int position);
    }

    public void setOnEnterCourseListener(OnEnterCourseListener listener) {
        this.mOnEnterCourseListener = listener;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.time_dialog_switch_course, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SwitchCourseAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        Button enter = view.findViewById(R.id.btnEnter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the adapter's current data, so it reflects any row checked since the
                // dialog opened.
                int position = getCheckedPosition();
                // Nothing checked: nothing to switch to.
                if (position != -1 && mOnEnterCourseListener != null) {
                    // Nothing here dismisses the dialog, so it stays open after the listener
                    // returns unless the listener closes it.
                    mOnEnterCourseListener.onEnter(position);
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the check view move the selection; other child views that report
                // clicks do nothing here.
                if (view.getId() == R.id.tv_major_check) {
                    mAdapter.setChecked(position);
                    // Redraws every row, not just the tapped one, so any row whose state
                    // setChecked changed is shown again.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Scans from index 0 and returns the first checked row, or -1 when none is checked or the list
     * is empty; with rows [false, true, true] it returns 1.
     */
    private int getCheckedPosition() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isChecked()) return i;
        }
        return -1;
    }
}
