package com.ixlavia.app.ui.dialog

import android.content.Context
import android.widget.TextView
import com.ixlavia.app.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

class TodoChoiceDialog(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_todo_choice
    }

    override fun onCreate() {
        super.onCreate()
        var tvDone = findViewById<TextView>(R.id.tvDone)
        var tvUndo = findViewById<TextView>(R.id.tvUndo)
        // Unlike the other three views, tvCancel's id comes from the com.ixlavia.vocational R
        // class.
        var tvCancel = findViewById<TextView>(com.ixlavia.vocational.R.id.tvCancel)
        var tvDo = findViewById<TextView>(R.id.tvDo)
        tvDone.setOnClickListener {
            // The value is posted before dismiss, so subscribers get it even though the sheet then
            // closes.
            LiveEventBus.get("todo_choice", Int::class.java).post(1)
            dismiss()
        }
        tvUndo.setOnClickListener {
            LiveEventBus.get("todo_choice", Int::class.java).post(2)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvDo.setOnClickListener {
            dismiss()
        }
    }

}
