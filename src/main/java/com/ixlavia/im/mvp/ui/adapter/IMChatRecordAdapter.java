/*
 * Binds chat-history records to one of thirteen row layouts keyed by the record's item type, with
 * the three activity types sharing one layout. For each row, convert parses the record's
 * MESSAGE_EXTEND string as JSON and decides whether to show a time header by comparing the record
 * with the previous item. It then loads the sender avatar, sets the nickname, and fills the
 * type-specific views from the JSON or from the record's own fields. All image loads go through
 * the ImageLoader and Context given to the constructor.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.ChatRecordBean;
import com.ixlavia.im.widget.emojicon.SmileUtils;
import com.hyphenate.util.DateUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class IMChatRecordAdapter extends BaseMultiItemQuickAdapter<ChatRecordBean, BaseViewHolder> {

    /**
     * Context passed to the image loader on every avatar and picture load in convert.
     */
    private Context mContext;
    private ImageLoader mImageLoader;

    /**
     * super(null) starts the adapter with no data. Each view type convert switches on must be
     * mapped to a layout here with addItemType, or the base adapter has no layout to inflate for
     * it.
     */
    public IMChatRecordAdapter(Context mContext, ImageLoader imageLoader) {
        super(null);
        this.mContext = mContext;
        this.mImageLoader = imageLoader;
        //IM_TYPE //1：文件  2：链接  3：文字  4：通知  5：图片  6：表格  7：发送的图片  8：发送的文字 9：图文 10：图文+链接  11：小组活动  12：直播活动 13：日常活动
        addItemType(ChatRecordBean.TYPE_RECEIVED_FILE, R.layout.im_row_received_file);
        addItemType(ChatRecordBean.TYPE_RECEIVED_LINK, R.layout.im_row_received_link);
        addItemType(ChatRecordBean.TYPE_RECEIVED_MESSAGE, R.layout.im_row_received_message);
        addItemType(ChatRecordBean.TYPE_RECEIVED_NOTICE, R.layout.im_row_received_notice);
        addItemType(ChatRecordBean.TYPE_RECEIVED_PICTURE, R.layout.im_row_received_picture);
        addItemType(ChatRecordBean.TYPE_RECEIVED_TABLE, R.layout.im_row_received_table);
        addItemType(ChatRecordBean.TYPE_SENT_PICTURE, R.layout.im_row_sent_picture);
        addItemType(ChatRecordBean.TYPE_SENT_MESSAGE, R.layout.im_row_sent_message);
        addItemType(ChatRecordBean.TYPE_RECEIVED_IMAGE_TEXT, R.layout.im_row_received_image_text);
        addItemType(ChatRecordBean.TYPE_RECEIVED_IMAGE_TEXT_LINK, R.layout.im_row_received_image_text_link);
        addItemType(ChatRecordBean.TYPE_RECEIVED_ACTIVITY_GROUP, R.layout.im_row_received_activity);
        addItemType(ChatRecordBean.TYPE_RECEIVED_ACTIVITY_LIVE, R.layout.im_row_received_activity);
        addItemType(ChatRecordBean.TYPE_RECEIVED_ACTIVITY_DAILY, R.layout.im_row_received_activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRecordBean item) {

        try {
            // Parsed once per bind and read by every branch below. A malformed string, or any
            // getString on a missing key, throws JSONException. The catch at the bottom then skips
            // the rest of this row's binding, so later views keep what the recycled holder last
            // showed.
            JSONObject jsonObject = new JSONObject(item.getMESSAGE_EXTEND());

            //时间线
            if (holder.getLayoutPosition() == 0) {
                // The first row has no earlier record to compare with, so it always shows its
                // header. In this adapter library setGone with true makes the view visible and
                // false hides it.
                holder.setText(R.id.timestamp, DateUtils.getTimestampString(TimeUtils.string2Date(item.getTIME())));
                holder.setGone(R.id.timestamp, true);
            } else {
                // Both TIME strings are parsed with TimeUtils' default pattern, and the Hyphenate
                // DateUtils check decides whether they are close. For example, if rows 3 and 4 are
                // close, row 4 hides its header, so a burst of messages shares the header above
                // it.
                if (DateUtils.isCloseEnough(TimeUtils.string2Millis(item.getTIME()), TimeUtils.string2Millis(getItem(holder.getLayoutPosition() - 1).getTIME()))) {
                    holder.setGone(R.id.timestamp, false);
                } else {
                    // A record far enough from the previous one gets its own header, formatted by
                    // DateUtils.getTimestampString.
                    holder.setText(R.id.timestamp, DateUtils.getTimestampString(TimeUtils.string2Date(item.getTIME())));
                    holder.setGone(R.id.timestamp, true);
                }
            }

            //设置头像
            ImageConfigImpl config = ImageConfigImpl.builder()
                    .url("http://study.app.example/student/headPortrait/userPic?id=" + item.getSEND_USER())
                    .imageView(holder.getView(R.id.imgHead))
                    .errorPic(R.mipmap.im_default_head)
                    .fallback(R.mipmap.im_default_head)
                    .build();
            // The avatar URL is a fixed endpoint with the record's SEND_USER appended. Both the
            // error and the fallback images are the default head, so a failed or empty load still
            // replaces the recycled avatar.
            mImageLoader.loadImage(mContext, config);

            // nickName is read for every type, so a record whose JSON lacks it throws here and its
            // type-specific views are never bound.
            holder.setText(R.id.txtName, jsonObject.getString("nickName"));

            // The view type is the value registered against a layout in the constructor, so each
            // case below binds views that exist in that layout.
            switch (holder.getItemViewType()) {
                case ChatRecordBean.TYPE_RECEIVED_FILE:
                    // The icon comes from an exact, case-sensitive match on fileType. For example,
                    // "docx" gets the word icon, while "PDF", "jpeg" or a missing key all fall
                    // through to the unknown icon.
                    if (jsonObject.has("fileType")) {
                        if (jsonObject.getString("fileType").equals("pdf")) {
                            holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_pdf);
                        } else if (jsonObject.getString("fileType").equals("ppt")) {
                            holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_ppt);
                        } else if (jsonObject.getString("fileType").equals("doc") || jsonObject.getString("fileType").equals("docx") || jsonObject.getString("fileType").equals("dot")) {
                            holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_word);
                        } else if (jsonObject.getString("fileType").equals("xlsx") || jsonObject.getString("fileType").equals("xls")) {
                            holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_xisx);
                        } else if (jsonObject.getString("fileType").equals("png") || jsonObject.getString("fileType").equals("jpg") || jsonObject.getString("fileType").equals("gif")) {
                            holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_img);
                        } else if (jsonObject.getString("fileType").equals("rar") || jsonObject.getString("fileType").equals("zip")) {
                            holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_rar);
                        } else {
                            holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_unknow);
                        }
                    } else {
                        holder.setBackgroundRes(R.id.imgFileType, R.mipmap.im_unknow);
                    }
                    // The same name value is used below as the local file name for the download
                    // check.
                    holder.setText(R.id.txtTitle, jsonObject.getString("name"));

                    // fileSize is optional. Setting "" when it is absent clears the size a
                    // recycled row may still show.
                    if (jsonObject.has("fileSize")) {
                        holder.setText(R.id.txtSize, jsonObject.getString("fileSize"));
                    } else {
                        holder.setText(R.id.txtSize, "");
                    }
                    // The row counts as downloaded when a file with exactly the JSON name exists
                    // in Constants.DownLoadPath. For example, name "a.pdf" is checked at
                    // DownLoadPath/a.pdf, and the result picks the downloaded or not-downloaded
                    // label.
                    String filePath = Constants.DownLoadPath + "/" + jsonObject.getString("name");
                    File file = new File(filePath);
                    if (file.exists()) {
                        holder.setText(R.id.txtStatus, "已下载");
                    } else {
                        holder.setText(R.id.txtStatus, "未下载");
                    }
                    break;
                case ChatRecordBean.TYPE_RECEIVED_LINK:
                    holder.setText(R.id.txtContent, jsonObject.getString("url"));
                    break;
                // Plain-text rows in both directions take their text from the record's
                // MESSAGE_CONTENT, not the JSON. The text goes through SmileUtils.getSmiledText
                // and is set with a SPANNABLE buffer so the returned spans are kept.
                case ChatRecordBean.TYPE_RECEIVED_MESSAGE:
                case ChatRecordBean.TYPE_SENT_MESSAGE:
                    TextView textView1 = holder.getView(R.id.txtContent);
                    textView1.setText(SmileUtils.getSmiledText(mContext, item.getMESSAGE_CONTENT()), TextView.BufferType.SPANNABLE);
                    break;
                case ChatRecordBean.TYPE_RECEIVED_NOTICE:
                    holder.setText(R.id.txtTitle, jsonObject.getString("title"));
                    holder.setText(R.id.txtContent, jsonObject.getString("depict"));
                    break;
                // Received and sent pictures load from the record's FILE_URL field rather than
                // from the JSON, with the default image on error or null.
                case ChatRecordBean.TYPE_RECEIVED_PICTURE:
                case ChatRecordBean.TYPE_SENT_PICTURE:
                    ImageConfigImpl config1 = ImageConfigImpl.builder()
                            .url(item.getFILE_URL())
                            .imageView(holder.getView(R.id.image))
                            .errorPic(R.mipmap.default_image)
                            .fallback(R.mipmap.default_image)
                            .build();
                    mImageLoader.loadImage(mContext, config1);
                    break;
                // Table rows need name, item1 and item2. Any one missing throws and leaves the
                // later fields unbound.
                case ChatRecordBean.TYPE_RECEIVED_TABLE:
                    holder.setText(R.id.txtTitle, jsonObject.getString("name"));
                    holder.setText(R.id.txtItem1, jsonObject.getString("item1"));
                    holder.setText(R.id.txtItem2, jsonObject.getString("item2"));
                    break;
                // Both image-text types share this binding: spannable text from MESSAGE_CONTENT
                // plus an image from the JSON "image" key. The link variant binds nothing extra
                // here.
                case ChatRecordBean.TYPE_RECEIVED_IMAGE_TEXT:
                case ChatRecordBean.TYPE_RECEIVED_IMAGE_TEXT_LINK:
                    TextView textView2 = holder.getView(R.id.txtContent);
                    textView2.setText(SmileUtils.getSmiledText(mContext, item.getMESSAGE_CONTENT()), TextView.BufferType.SPANNABLE);
                    //设置图片
                    ImageConfigImpl config2 = ImageConfigImpl.builder()
                            .url(jsonObject.getString("image"))
                            .imageView(holder.getView(R.id.imgShow))
                            .errorPic(R.mipmap.default_image)
                            .fallback(R.mipmap.default_image)
                            .build();
                    mImageLoader.loadImage(mContext, config2);
                    break;
                // The three activity cases differ only in the type label. Each reads name and
                // imgUrl from the JSON and loads the cover with a corner radius of 5.
                case ChatRecordBean.TYPE_RECEIVED_ACTIVITY_GROUP:
                    holder.setText(R.id.txtTitle, jsonObject.getString("name"));
                    holder.setText(R.id.txtActivityType, "小组活动");
                    //设置图片
                    ImageConfigImpl config3 = ImageConfigImpl.builder()
                            .url(jsonObject.getString("imgUrl"))
                            .imageView(holder.getView(R.id.imgCover))
                            .errorPic(R.mipmap.default_image)
                            .fallback(R.mipmap.default_image)
                            .imageRadius(5)
                            .build();
                    mImageLoader.loadImage(mContext, config3);
                    break;
                case ChatRecordBean.TYPE_RECEIVED_ACTIVITY_LIVE:
                    holder.setText(R.id.txtTitle, jsonObject.getString("name"));
                    holder.setText(R.id.txtActivityType, "直播活动");
                    //设置图片
                    ImageConfigImpl config4 = ImageConfigImpl.builder()
                            .url(jsonObject.getString("imgUrl"))
                            .imageView(holder.getView(R.id.imgCover))
                            .errorPic(R.mipmap.default_image)
                            .fallback(R.mipmap.default_image)
                            .imageRadius(5)
                            .build();
                    mImageLoader.loadImage(mContext, config4);
                    break;
                case ChatRecordBean.TYPE_RECEIVED_ACTIVITY_DAILY:
                    holder.setText(R.id.txtTitle, jsonObject.getString("name"));
                    holder.setText(R.id.txtActivityType, "日常活动");
                    //设置图片
                    ImageConfigImpl config5 = ImageConfigImpl.builder()
                            .url(jsonObject.getString("imgUrl"))
                            .imageView(holder.getView(R.id.imgCover))
                            .errorPic(R.mipmap.default_image)
                            .fallback(R.mipmap.default_image)
                            .imageRadius(5)
                            .build();
                    mImageLoader.loadImage(mContext, config5);
                    break;
            }
        } catch (JSONException e) {
            // A JSON failure is only printed. The row stays partly bound and no error reaches the
            // caller.
            e.printStackTrace();
        }


    }
}
