/*
 * A bottom sheet with two choices. Each choice dismisses the sheet and then passes its code to
 * onChoose, while cancel closes the sheet without calling onChoose.
 */
package com.ixlavia.app.ui.dialog

import android.content.Context
import android.widget.TextView
import com.ixlavia.app.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选择性别：sex 为 "1" 男、"2" 女
 */
class SexChoiceDialog(context: Context, private val onChoose: (sex: String) -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_sex_choice

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvMan).setOnClickListener {
            dismiss()
            onChoose("1")
        }
        findViewById<TextView>(R.id.tvWoman).setOnClickListener {
            dismiss()
            onChoose("2")
        }
        // Cancel never invokes onChoose.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
