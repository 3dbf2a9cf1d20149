/*
 * A centre popup that shows one note's author, time and HTML content, and offers edit and delete
 * only when the note's studentId equals the current StudyTypeBean's. Delete goes through an
 * injected NoteDetailViewModel, whose status is observed against the host activity from onCreate
 * and unobserved in onDismiss.
 */
package com.ixlavia.app.ui.fragment

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.coder.zzq.smartshow.toast.SmartToast
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.ClassroomNodesBean
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.vm.NoteDetailViewModel
import com.ixlavia.app.ui.AddCourseNoteActivity
import com.ixlavia.app.util.LogoutUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 笔记详情-弹出框: 自己的笔记可以编辑 (打开笔记页) 和删除 (成功后发 del_note_success).
 */
class NoteDetailPopup(
    context: Context,
    private val noteBean: ClassroomNodesBean.NoteBean,
    private val studyTypeBean: StudyTypeBean?
) : CenterPopupView(context), KoinComponent {

    private val mViewModel: NoteDetailViewModel by inject()

    override fun getImplLayoutId(): Int = R.layout.popup_note_detail

    override fun onCreate() {
        super.onCreate()
        // These three view ids come from the vocational module's R class, while the other views
        // use the app's R.
        findViewById<TextView>(com.ixlavia.vocational.R.id.tvUserName).text = noteBean.studentName
        findViewById<TextView>(com.ixlavia.vocational.R.id.tvTime).text = noteBean.createdTime
        findViewById<TextView>(com.ixlavia.vocational.R.id.tvContent).text =
            Html.fromHtml(noteBean.content ?: "", Html.FROM_HTML_MODE_COMPACT).trim()
        findViewById<TextView>(R.id.tvClose).setOnClickListener { dismiss() }
        // A note with a null studentId never counts as the user's own, even when the bean's
        // studentId is also null.
        val mine = noteBean.studentId != null && noteBean.studentId == studyTypeBean?.studentId
        val tvEdit = findViewById<TextView>(R.id.tvEdit)
        val tvDelete = findViewById<TextView>(R.id.tvDelete)
        tvEdit.visibility = if (mine) View.VISIBLE else View.GONE
        tvDelete.visibility = if (mine) View.VISIBLE else View.GONE
        tvEdit.setOnClickListener {
            dismiss()
            // The note id is passed so that the note page opens on this note.
            AddCourseNoteActivity.startActivity(context, studyTypeBean, noteBean.id)
        }
        tvDelete.setOnClickListener {
            // When the note id is null, no delete request is sent.
            noteBean.id?.let { id -> mViewModel.deleteNodes(listOf(id)) }
        }
        // context must be an AppCompatActivity or this cast throws; the observer follows the
        // activity's lifecycle, not the popup's.
        mViewModel.mDeleteStatus.observe(context as AppCompatActivity) {
            // A finished delete triggers the toast, then the event, then the dismiss, in that
            // order.
            if (it.showEnd) {
                SmartToast.showAtTop("删除成功")
                LiveEventBus.get("del_note_success", Boolean::class.java).post(true)
                dismiss()
            }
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
        // Removes every observer the activity holds on mDeleteStatus, so a dismissed popup stops
        // reacting to later results.
        mViewModel.mDeleteStatus.removeObservers(context as AppCompatActivity)
    }
}
