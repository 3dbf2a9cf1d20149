/*
 * A centre popup with a question box. Submit trims the text and sends it with the class,
 * classroom, course and student ids from StudyTypeBean through QaAddViewModel. The status is
 * observed against the host activity from onCreate: success shows a toast, posts the event and
 * closes the popup, and onDismiss removes the observers.
 */
package com.ixlavia.app.ui.fragment

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.coder.zzq.smartshow.toast.SmartToast
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.body.AddQuestionBody
import com.ixlavia.app.data.vm.QaAddViewModel
import com.ixlavia.app.util.LogoutUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 课堂提问-弹出框: 提交成功后发 qa_add_success, 问答列表重新加载.
 */
class QaAddPopup(context: Context, private val studyTypeBean: StudyTypeBean?) : CenterPopupView(context), KoinComponent {

    //每个弹框一个 ViewModel, 不会收到上一个弹框的结果
    private val mViewModel: QaAddViewModel by inject()

    override fun getImplLayoutId(): Int = R.layout.popup_qa_add

    override fun onCreate() {
        super.onCreate()
        val etQuestion = findViewById<EditText>(R.id.etQuestion)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            val content = etQuestion.text.toString().trim()
            // Input made only of whitespace trims to empty, so it is rejected with a toast and
            // nothing is sent.
            if (content.isEmpty()) {
                SmartToast.showAtTop("请输入您的问题")
            } else {
                // Any id may be null when studyTypeBean is null; only the content is checked
                // before sending.
                mViewModel.addClassroomQuestion(
                    AddQuestionBody(
                        studyTypeBean?.classId,
                        studyTypeBean?.classroomID,
                        studyTypeBean?.courseId,
                        studyTypeBean?.studentId,
                        content
                    )
                )
            }
        }
        // context must be an AppCompatActivity or this cast throws, and the observer lives as long
        // as that activity.
        mViewModel.mAddStatus.observe(context as AppCompatActivity) {
            if (it.showEnd) {
                SmartToast.showAtTop("提问成功")
                LiveEventBus.get("qa_add_success", Boolean::class.java).post(true)
                dismiss()
            }
            // Errors only show a toast, and the popup stays open so the question can be submitted
            // again.
            it.showError?.let { error -> SmartToast.showAtTop(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Drops the activity's observers on mAddStatus so this popup stops handling results after
        // it closes.
        mViewModel.mAddStatus.removeObservers(context as AppCompatActivity)
    }
}
