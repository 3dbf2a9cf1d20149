/*
 * Fills PerfectCollegeFragment's view fields from an inflated layout and empties them again. The
 * constructor resolves each id under the given root to a typed view and assigns it to the matching
 * field, which lets the fragment's initData use those fields. unbind sets them back to null once
 * the views are released. The fields assigned in the constructor and the fields cleared in unbind
 * have to match the fragment's @BindView fields one for one.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavia.commonres.GroupTextView;
import com.ixlavia.commonres.InfoTypeGroup;
import com.ixlavia.timetable.R;

public class PerfectCollegeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private PerfectCollegeFragment target;

    /**
     * An id such as bachelorLayout or ll_elect_continue may be missing from the layout, or may
     * resolve to a view that is not the requested class. In either case findRequiredViewAsType
     * throws IllegalStateException naming the quoted field, so binding stops with an error instead
     * of letting initData meet a null later.
     */
    public PerfectCollegeFragment_ViewBinding(PerfectCollegeFragment target, View source) {
        this.target = target;

        // The lookups are independent of each other, so their order has no effect on the result.
        target.mTypeOrigbackground = Utils.findRequiredViewAsType(source, R.id.type_origbackground, "field 'mTypeOrigbackground'", InfoTypeGroup.class);
        target.mEtOriginalLevel = Utils.findRequiredViewAsType(source, R.id.et_original_level, "field 'mEtOriginalLevel'", GroupTextView.class);
        target.mEtOriginalSchool = Utils.findRequiredViewAsType(source, R.id.et_original_school, "field 'mEtOriginalSchool'", GroupTextView.class);
        target.mEtGradTime = Utils.findRequiredViewAsType(source, R.id.et_grad_time, "field 'mEtGradTime'", GroupTextView.class);
        target.mEtOrigSub = Utils.findRequiredViewAsType(source, R.id.et_orig_sub, "field 'mEtOrigSub'", GroupTextView.class);
        target.mEtOrigSubtype = Utils.findRequiredViewAsType(source, R.id.et_orig_subtype, "field 'mEtOrigSubtype'", GroupTextView.class);
        target.mEtOrigStudyway = Utils.findRequiredViewAsType(source, R.id.et_orig_studyway, "field 'mEtOrigStudyway'", GroupTextView.class);
        target.mEtOrigMajor = Utils.findRequiredViewAsType(source, R.id.et_orig_major, "field 'mEtOrigMajor'", GroupTextView.class);
        target.mEtOrigCertnum = Utils.findRequiredViewAsType(source, R.id.et_orig_certnum, "field 'mEtOrigCertnum'", GroupTextView.class);
        target.mEtOrigProveMaterial = Utils.findRequiredViewAsType(source, R.id.et_orig_prove_material, "field 'mEtOrigProveMaterial'", GroupTextView.class);
        target.mEtOrigMaterialnum = Utils.findRequiredViewAsType(source, R.id.et_orig_materialnum, "field 'mEtOrigMaterialnum'", GroupTextView.class);
        target.mEtOrigName = Utils.findRequiredViewAsType(source, R.id.et_orig_name, "field 'mEtOrigName'", GroupTextView.class);
        target.mEtOrigType = Utils.findRequiredViewAsType(source, R.id.et_orig_type, "field 'mEtOrigType'", GroupTextView.class);
        target.mEtOrigNum = Utils.findRequiredViewAsType(source, R.id.et_orig_num, "field 'mEtOrigNum'", GroupTextView.class);
        target.mEtElecUniver = Utils.findRequiredViewAsType(source, R.id.et_elec_univer, "field 'mEtElecUniver'", GroupTextView.class);
        // The three containers are requested as LinearLayout, so changing any of them to another
        // layout type in the XML makes the cast here fail.
        target.mBachelorLayout = Utils.findRequiredViewAsType(source, R.id.bachelorLayout, "field 'mBachelorLayout'", LinearLayout.class);
        target.mIncludeOriginalbackground = Utils.findRequiredViewAsType(source, R.id.include_originalbackground, "field 'mIncludeOriginalbackground'", LinearLayout.class);
        target.mLlElectContinue = Utils.findRequiredViewAsType(source, R.id.ll_elect_continue, "field 'mLlElectContinue'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy plus an early null of this.target means a second unbind sees null and
        // throws "Bindings already cleared." rather than running twice.
        PerfectCollegeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled, so the fragment stops referencing the
        // released views. A field added to the constructor needs a matching line here.
        target.mTypeOrigbackground = null;
        target.mEtOriginalLevel = null;
        target.mEtOriginalSchool = null;
        target.mEtGradTime = null;
        target.mEtOrigSub = null;
        target.mEtOrigSubtype = null;
        target.mEtOrigStudyway = null;
        target.mEtOrigMajor = null;
        target.mEtOrigCertnum = null;
        target.mEtOrigProveMaterial = null;
        target.mEtOrigMaterialnum = null;
        target.mEtOrigName = null;
        target.mEtOrigType = null;
        target.mEtOrigNum = null;
        target.mEtElecUniver = null;
        target.mBachelorLayout = null;
        target.mIncludeOriginalbackground = null;
        target.mLlElectContinue = null;
    }
}
