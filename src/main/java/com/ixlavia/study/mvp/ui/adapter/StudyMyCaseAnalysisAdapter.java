/*
 * Binds a user's case analysis submissions into rows: an optional image, title, HTML content and
 * creation date, then a teacher section driven by SCORE_POINT. The image, title, content and date
 * are written only when present, so an empty field leaves that view untouched. The score picks a
 * grade label, shows or hides the teacher's HTML comments, and relabels teacherBtn, whose clicks
 * go to the adapter's item-child click listener.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyMyCaseAnalysisBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.zzhoujay.richtext.RichText;

public class StudyMyCaseAnalysisAdapter extends BaseQuickAdapter<StudyMyCaseAnalysisBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;


    public StudyMyCaseAnalysisAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.study_mycaseanalysis_item, null);
        mContext = context;
        mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyMyCaseAnalysisBean item) {
        // The image is requested only for a non-empty string that RegexUtils accepts as a URL,
        // through the injected ImageLoader with the context given to the constructor.
        if (item.getIMG_PATH() != null && item.getIMG_PATH().length() != 0 && RegexUtils.isURL(item.getIMG_PATH())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getIMG_PATH())
                    .imageView(helper.<ImageView>getView(R.id.replyIcon))
                    .build());

        }

        if (item.getREPLY_TITLE() != null && item.getREPLY_TITLE().length() != 0) {
            helper.setText(R.id.replyProblem, item.getREPLY_TITLE());
        }

        if (item.getREPLY_CONTENT() != null && item.getREPLY_CONTENT().length() != 0) {
            RichText.fromHtml(item.getREPLY_CONTENT()).clickable(false)
                    .into(helper.<TextView>getView(R.id.replyReq));
        }

        if (item.getCREATED_DT() != null && item.getCREATED_DT().length() != 0) {
            helper.setText(R.id.replyTime, item.getCREATED_DT());
        }
        helper.addOnClickListener(R.id.teacherBtn);

        // A missing or empty score means the submission is not graded yet and falls to the waiting
        // branch at the end.
        if (item.getSCORE_POINT() != null && item.getSCORE_POINT().length() != 0) {
            // A score string that is not a number makes parseDouble throw NumberFormatException.
            double SCORE_POINT = Double.parseDouble(item.getSCORE_POINT());
            // Grade bands: 85 gives 良好 (good), 95 gives 优秀 (excellent), 70 gives 合格 (pass), and
            // anything under 60, such as 59.5, drops to the 不及格 (fail) branch below.
            if (SCORE_POINT >= 60) {
                helper.setText(R.id.teacherIcon, "G");
                if (80 <= SCORE_POINT && SCORE_POINT < 90) {
                    helper.setText(R.id.teacherText, "老师己评：" + item.getSCORE_POINT() + "，" + "良好");
                } else if (SCORE_POINT >= 90) {
                    helper.setText(R.id.teacherText, "老师己评：" + item.getSCORE_POINT() + "，" + "优秀");
                } else {
                    helper.setText(R.id.teacherText, "老师己评：" + item.getSCORE_POINT() + "，" + "合格");
                }
                // A passing score hides teacherBtn, so the button cannot be tapped on this row.
                helper.getView(R.id.teacherBtn).setVisibility(View.GONE);
                helper.setVisible(R.id.teacherMarkText, true);
                RichText.fromHtml(item.getTCHR_COMMENTS())
                        .into(helper.<TextView>getView(R.id.teacherMarkText));
                helper.setVisible(R.id.line, true);
            } else {
                // A failing score keeps the button, labels it 重写 (rewrite) and still shows the
                // teacher's comments.
                helper.setText(R.id.teacherIcon, "A");
                helper.setText(R.id.teacherText, "老师己评：" + item.getSCORE_POINT() + "，不及格");
                helper.setVisible(R.id.teacherBtn, true);
                helper.setText(R.id.teacherBtn, "重写");
                helper.setVisible(R.id.teacherMarkText, true);
                RichText.fromHtml(item.getTCHR_COMMENTS())
                        .into(helper.<TextView>getView(R.id.teacherMarkText));
                helper.setVisible(R.id.line, true);
            }
        } else {
            // Ungraded: the label reads 请等待老师评分 (waiting for the teacher's score), the button
            // reads 修改 (edit), and the comment text and divider are removed.
            helper.setText(R.id.teacherIcon, "A");
            helper.setText(R.id.teacherText, "请等待老师评分");
            helper.setVisible(R.id.teacherBtn, true);
            helper.setText(R.id.teacherBtn, "修改");
            helper.getView(R.id.teacherMarkText).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
    }
}
