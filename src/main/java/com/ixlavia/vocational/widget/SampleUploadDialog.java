/*
 * Shows a dialog with a sample photo or video for an upload screen. The constructor stores the
 * image URL, description and type. onCreateView inflates the layout and finds its views, and
 * setUiBeforShow then fills them, so it depends on onCreateView having run first. Type 1 hides the
 * play icon, while type 2 shows it and makes the picture open a video player.
 */
package com.ixlavia.vocational.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.ui.activity.LookVideoActivity;
import com.flyco.dialog.widget.base.BaseDialog;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

public class SampleUploadDialog extends BaseDialog<SampleUploadDialog> {

    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivClose;
    private ImageView ivContent;
    private ImageView ivPlay;

    private ImageLoader mImageLoader;
    private Context context;

    private String imgUrl;
    private String desc;
    /**
     * 1 selects the photo sample and 2 the video sample; any other value leaves the title and play
     * icon as the layout sets them.
     */
    private int type;

    public SampleUploadDialog(Context context, ImageLoader mImageLoader, String url, String desc, int type) {
        super(context);
        this.context = context;
        this.mImageLoader = mImageLoader;
        this.imgUrl = url;
        this.desc = desc;
        this.type = type;
    }

    @Override
    public View onCreateView() {
        // Width and height are given to BaseDialog as 0.85 and 0.8 scale factors before the view
        // is built.
        widthScale(0.85f);
        heightScale(0.8f);
        View view = View.inflate(context, R.layout.dialog_sample_upload,null);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivClose = view.findViewById(R.id.ivClose);
        ivContent = view.findViewById(R.id.ivContent);
        tvContent = view.findViewById(R.id.tvContent);
        ivPlay = view.findViewById(R.id.ivPlay);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        if(type==1) {
            tvTitle.setText("照片上传样例");
            ivPlay.setVisibility(View.GONE);
        }else if(type==2){
            tvTitle.setText("视频上传样例");
            ivPlay.setVisibility(View.VISIBLE);
        }

        // A non-empty URL is loaded by Glide with an added Referer header; an empty or null URL
        // shows the bundled pic1 image instead.
        if(!TextUtils.isEmpty(imgUrl)){
            //带请求头
            GlideUrl glideUrl = new GlideUrl( imgUrl, new LazyHeaders.Builder()
                    .addHeader("Referer", "http://im.portal.example")
                    .build());
            Glide.with(context).load(glideUrl).into(ivContent);
        }else{
            ivContent.setImageResource(R.mipmap.pic1);
        }

        // With no description the text view keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(desc)){
            tvContent.setText(desc);
        }

        ivClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivContent.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // For type 2 the tap starts LookVideoActivity with a fixed video address under the
                // key VideoUrl, not imgUrl; for other types the tap does nothing.
                if(type==2){//播放视频
                    Bundle bundle=new Bundle();
                    bundle.putString("VideoUrl", "https://css.school.example/online-school/sample-video.mp4");
                    Intent intent=new Intent(context, LookVideoActivity.class);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                }
            }
        });
    }
}
