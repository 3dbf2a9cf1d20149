/*
 * Renders shared study-material entries as rows with a file-type icon, the resource name and its
 * publish time. The browse and download buttons are exposed as child click targets for the host
 * screen.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyMaterDataBean;

public class LearnExamDocAdapter extends BaseQuickAdapter<LearnStudyMaterDataBean,BaseViewHolder> {
    public LearnExamDocAdapter() {
        super(R.layout.learn_item_doc,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnStudyMaterDataBean item) {
        String res_name = item.getRES_NAME();
        item.getRES_PATH();
        String res_type = item.getRES_TYPE();
        String publish_dt = item.getPUBLISH_DT();
       //'doc','docx','pdf', 'ppt','zip','rar'
        switch (res_type) {
            case "doc":
            case "docx":
                helper.setImageResource(R.id.iv_icon, R.mipmap.learn_exam_doc);
                break;
            case "pdf":
                helper.setImageResource(R.id.iv_icon, R.mipmap.learn_exam_pdf);
                break;
            case "ppt":
                helper.setImageResource(R.id.iv_icon, R.mipmap.learn_exam_ppt);
                break;
            case "zip":
                helper.setImageResource(R.id.iv_icon, R.mipmap.learn_examrar);
                break;
            case "rar":
                helper.setImageResource(R.id.iv_icon, R.mipmap.learn_examrar);
                break;
            default:
                helper.setImageResource(R.id.iv_icon, R.mipmap.learn_examrar);
                break;
        }

        helper.setText(R.id.doc_title, res_name);
        helper.setText(R.id.time_text, "分享时间：" + publish_dt);
        // Both buttons are registered so that an item-child click listener can tell browse from
        // download by view id.
        helper.addOnClickListener(R.id.ib_browse)
                .addOnClickListener(R.id.ib_download);
    }
}
