package com.ixlavia.app.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.body.FaceIdBody
import com.ixlavia.app.data.vm.VerifyFaceViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 学习督学-人脸核验: 向服务器创建核验, 成功后继续学习; 失败 5 次则结束本次学习 (error_count_back).
 */
class VerifyFaceFragment : BaseVMFragment<VerifyFaceViewModel>() {

    private val maxErrorCount = 5
    private var errorCount = 0
    private val mBody by lazy { arguments?.getParcelable<FaceIdBody>("FaceIdBody") }

    companion object {
        fun newInstance(body: FaceIdBody): VerifyFaceFragment {
            val args = Bundle()
            args.putParcelable("FaceIdBody", body)
            val fragment = VerifyFaceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setLayoutResId(): Int = R.layout.fragment_verify_face

    override fun initView() {
        requireView().findViewById<TextView>(R.id.sbStartFace).setOnClickListener {
            mBody?.let { mViewModel.createFaceId(it) }
        }
    }

    override fun initData() {
    }

    override fun initVM(): VerifyFaceViewModel = getViewModel()

    override fun startObserve() {
        mViewModel.mFaceIdStatus.observe(this) {
            if (it.showLoading) {
                showProgressDialog("正在核验")
            } else {
                dismissProgressDialog()
            }
            if (it.showEnd) {
                LiveEventBus.get("verify_face_close", Boolean::class.java).post(true)
                FragmentUtils.remove(this)
            }
            it.showError?.let { error ->
                errorCount++
                if (errorCount >= maxErrorCount) {
                    LiveEventBus.get("error_count_back", Boolean::class.java).post(true)
                    FragmentUtils.remove(this)
                } else {
                    showToast(error)
                }
            }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
            if (it.errorCode == 40008) {
                LiveEventBus.get("handler_999", Boolean::class.java).post(true)
            }
        }
    }
}
