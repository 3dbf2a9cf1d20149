/*
 * Dialog built on SmartShow's NormalDialog. It uses dialog_trial_done as its content and closes
 * when the sbDone button is tapped.
 */
package com.ixlavia.app.ui.dialog

import androidx.appcompat.app.AppCompatDialog
import android.view.View
import com.allen.library.SuperButton
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.ixlavia.vocational.R

/**
 * 试考提交完成弹出框
 */
class TrialDoneDialog : NormalDialog<TrialDoneDialog>() {

    override fun provideContentLayout() = com.ixlavia.app.R.layout.dialog_trial_done

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        // contentView is nullable, so if the view is missing the safe calls skip the listener
        // rather than throw.
        val sbDone = contentView?.findViewById<SuperButton>(R.id.sbDone)
        sbDone?.setOnClickListener {
            dismiss()
        }

    }
}
