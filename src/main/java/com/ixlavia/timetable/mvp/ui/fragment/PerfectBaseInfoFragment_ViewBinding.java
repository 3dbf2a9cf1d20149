/*
 * Connects a PerfectBaseInfoFragment to the views under a given root. The constructor looks up
 * each child by id, casts it to InfoTypeGroup, GroupTextView or LinearLayout, and writes it into
 * the matching fragment field. unbind later clears those same fields. The constructor must run on
 * an inflated view before the fragment touches the fields. unbind may be called once per instance.
 * The fields set in the constructor and the fields cleared in unbind must stay in step when a view
 * is added or removed.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GroupTextView;
import com.ixlavia.commonres.InfoTypeGroup;
import com.ixlavia.timetable.R;

public class PerfectBaseInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. The constructor sets it and unbind resets it to null, and
     * unbind uses that null to detect a second call.
     */
    private PerfectBaseInfoFragment target;

    /**
     * Each lookup finds the view under source by id and casts it to the given class. Butterknife's
     * findRequiredViewAsType throws IllegalStateException, quoting the field description string,
     * if the id is absent or the view has another type. A layout missing one of these ids
     * therefore fails here rather than later with a null field.
     */
    public PerfectBaseInfoFragment_ViewBinding(PerfectBaseInfoFragment target, View source) {
        this.target = target;

        target.mTypeBaseinfo = Utils.findRequiredViewAsType(source, R.id.type_baseinfo, "field 'mTypeBaseinfo'", InfoTypeGroup.class);
        target.mRealName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'mRealName'", GroupTextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", GroupTextView.class);
        target.mStuId = Utils.findRequiredViewAsType(source, R.id.stu_id, "field 'mStuId'", GroupTextView.class);
        target.mTvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'mTvCertType'", GroupTextView.class);
        target.mTvCertId = Utils.findRequiredViewAsType(source, R.id.tv_cert_id, "field 'mTvCertId'", GroupTextView.class);
        target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", GroupTextView.class);
        target.mTvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'mTvNation'", GroupTextView.class);
        target.mTvPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.tv_politics_status, "field 'mTvPoliticsStatus'", GroupTextView.class);
        target.mTvMarrStatus = Utils.findRequiredViewAsType(source, R.id.tv_marr_status, "field 'mTvMarrStatus'", GroupTextView.class);
        target.mTvHukouStatus = Utils.findRequiredViewAsType(source, R.id.tv_hukou_status, "field 'mTvHukouStatus'", GroupTextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", GroupTextView.class);
        target.mTvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'mTvJobStatus'", GroupTextView.class);
        target.mTvHukouPlace = Utils.findRequiredViewAsType(source, R.id.tv_hukou_place, "field 'mTvHukouPlace'", GroupTextView.class);
        target.mIncludeBaseinfo = Utils.findRequiredViewAsType(source, R.id.include_baseinfo, "field 'mIncludeBaseinfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind throw
        // instead of nulling a fragment twice. The fields are then nulled so the fragment no
        // longer holds the released views.
        PerfectBaseInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeBaseinfo = null;
        target.mRealName = null;
        target.mSex = null;
        target.mStuId = null;
        target.mTvCertType = null;
        target.mTvCertId = null;
        target.mTvPlace = null;
        target.mTvNation = null;
        target.mTvPoliticsStatus = null;
        target.mTvMarrStatus = null;
        target.mTvHukouStatus = null;
        target.mTvBirthday = null;
        target.mTvJobStatus = null;
        target.mTvHukouPlace = null;
        target.mIncludeBaseinfo = null;
    }
}
