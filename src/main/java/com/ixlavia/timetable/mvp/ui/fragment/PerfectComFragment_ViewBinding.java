/*
 * Assigns PerfectComFragment's view fields from an inflated root in the constructor and nulls them
 * in unbind. Each field the constructor sets has a matching null in unbind, and unbind can run
 * only once per instance.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GroupTextView;
import com.ixlavia.commonres.InfoTypeGroup;
import com.ixlavia.timetable.R;

public class PerfectComFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks bindings that were already released.
     */
    private PerfectComFragment target;

    /**
     * findRequiredViewAsType throws IllegalStateException with the quoted field name when an id is
     * absent from source or its view is not the expected class. That would happen, for example, if
     * et_job were a TextView that is not a GroupTextView.
     */
    public PerfectComFragment_ViewBinding(PerfectComFragment target, View source) {
        this.target = target;

        target.mTypeCommunication = Utils.findRequiredViewAsType(source, R.id.type_communication, "field 'mTypeCommunication'", InfoTypeGroup.class);
        target.mEtTelNum = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'mEtTelNum'", GroupTextView.class);
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", GroupTextView.class);
        target.mEtEmailNum = Utils.findRequiredViewAsType(source, R.id.et_email_num, "field 'mEtEmailNum'", GroupTextView.class);
        target.mEtComAddress = Utils.findRequiredViewAsType(source, R.id.et_com_address, "field 'mEtComAddress'", GroupTextView.class);
        target.mEtPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'mEtPostcode'", GroupTextView.class);
        target.mEtWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_work_unit, "field 'mEtWorkUnit'", GroupTextView.class);
        target.mEtWorkingAddress = Utils.findRequiredViewAsType(source, R.id.et_working_address, "field 'mEtWorkingAddress'", GroupTextView.class);
        target.mEtJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'mEtJob'", GroupTextView.class);
        target.mIncludeCommunicationinfo = Utils.findRequiredViewAsType(source, R.id.include_communicationinfo, "field 'mIncludeCommunicationinfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes a second unbind throw instead of repeating
        // the work.
        PerfectComFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeCommunication = null;
        target.mEtTelNum = null;
        target.mEtPhoneNum = null;
        target.mEtEmailNum = null;
        target.mEtComAddress = null;
        target.mEtPostcode = null;
        target.mEtWorkUnit = null;
        target.mEtWorkingAddress = null;
        target.mEtJob = null;
        target.mIncludeCommunicationinfo = null;
    }
}
