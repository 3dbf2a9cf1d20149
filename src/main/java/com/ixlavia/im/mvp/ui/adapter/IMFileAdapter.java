/*
 * Lists shared files, each row with a type icon, title, size, creation time relative to now, and a
 * download-status label. The status depends on whether a file named after the title exists in the
 * common download directory. The adapter takes no loader or context and starts with no data.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMFileBean;

import java.io.File;

public class IMFileAdapter extends BaseQuickAdapter<IMFileBean, BaseViewHolder>{

    public IMFileAdapter() {
        super(R.layout.im_item_file, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, IMFileBean item) {
        // The icon comes from an exact, case-sensitive match. For example, "xlsx" gets im_xisx,
        // "zip" gets im_rar, and "txt" gets im_unknow. When FILE_TYPE is null or empty no icon is
        // set, so the view keeps its existing background.
        if(!TextUtils.isEmpty(item.getFILE_TYPE())){
            if(item.getFILE_TYPE().equals("docx") || item.getFILE_TYPE().equals("doc") || item.getFILE_TYPE().equals("dot")){
                holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_word);
            } else if(item.getFILE_TYPE().equals("xls") || item.getFILE_TYPE().equals("xlsx")){
                holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_xisx);
            } else if(item.getFILE_TYPE().equals("pdf")){
                holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_pdf);
            } else if(item.getFILE_TYPE().equals("png") || item.getFILE_TYPE().equals("jpg") || item.getFILE_TYPE().equals("gif")){
                holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_img);
            } else if(item.getFILE_TYPE().equals("ppt")){
                holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_ppt);
            } else if(item.getFILE_TYPE().equals("rar") || item.getFILE_TYPE().equals("zip")){
                holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_rar);
            } else {
                holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_unknow);
            }
        }

        // A null or empty title or size becomes "" so recycled rows are cleared. CREATE_DT goes
        // through TimeUtils.getFriendlyTimeSpanByNow, which parses it with the library's default
        // pattern and returns text relative to the current time.
        holder.setText(R.id.txtFileName, TextUtils.isEmpty(item.getTITLE()) ? "" : item.getTITLE())
                .setText(R.id.txtFileSize, TextUtils.isEmpty(item.getFILE_SIZE()) ? "" : item.getFILE_SIZE())
                .setText(R.id.txtTime, !TextUtils.isEmpty(item.getCREATE_DT()) ? TimeUtils.getFriendlyTimeSpanByNow(item.getCREATE_DT()) : "");

        // The title doubles as the local file name, so title "plan.docx" is checked at
        // DownLoadPath/plan.docx. The result sets the label and its color: #999999 when the file
        // exists, #cccccc otherwise.
        String filePath = Constants.DownLoadPath + "/" + item.getTITLE();
        File file = new File(filePath);
        if(file.exists()){
            holder.setText(R.id.txtFileStatus, "已下载");
            holder.setTextColor(R.id.txtFileStatus, Color.parseColor("#999999"));
        } else {
            holder.setText(R.id.txtFileStatus, "未下载");
            holder.setTextColor(R.id.txtFileStatus, Color.parseColor("#cccccc"));
        }

    }
}
