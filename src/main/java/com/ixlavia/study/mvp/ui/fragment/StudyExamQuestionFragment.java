/*
 * Shows one essay-type exam question, keeps the typed answer and up to nine picked photos in
 * checkedBean, and in review mode (isShowAns) shows the correct answer, the analysis and, when
 * auto is set, a self-rating box. initData reads the arguments, then initMView wires the listeners
 * and seeds checkedBean, then initMData renders the content and inflates the review stubs.
 * Navigation posts EventBus events tagged "PrevioursTopic" or "NextTopic" carrying index.
 * mSelectPath and mPhotosUploaded are shared between the listeners: a text edit, a photo removal
 * or a new pick clears the flag, so the next "next" click compresses and uploads again before
 * moving on.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyExamQuestionComponent;
import com.ixlavia.study.mvp.contract.StudyExamQuestionContract;
import com.ixlavia.study.mvp.model.bean.StudyRatingBean;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.presenter.StudyExamQuestionPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyImageActivity;
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.ixlavia.study.widget.StudyGridImageView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

/**
 * Description: 考试测试题
 */
public class StudyExamQuestionFragment extends BaseFragment<StudyExamQuestionPresenter> implements StudyExamQuestionContract.View {

    /**
     * Filled by StudyExamQuestionFragment_ViewBinding when the layout is bound; the annotations
     * use R2 ids while the runtime lookups use R.
     */
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.questionEdit)
    EditText questionEdit;
    @BindView(R2.id.previousBtn)
    Button previousBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;
    @BindView(R2.id.multiImagView)
    StudyGridImageView mMultiImagView;
    @BindView(R2.id.rl_add_photo)
    RelativeLayout mRlAddPhoto;
    @BindView(R2.id.layout_photo)
    LinearLayout mLayoutPhoto;

    /**
     * Root view kept across initView calls so the same hierarchy, and any stubs already inflated
     * into it, is reused.
     */
    private View mView;
    private StudySubjectBean subjectBean;
    /**
     * Answer record this fragment writes to: topic id, defaults, right answer, typed text and
     * photo tags.
     */
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * Sent unchanged in both navigation events.
     */
    private int index;
    private boolean isShowAns;
    /**
     * Has effect only when isShowAns is also true; it adds the self-rating section.
     */
    private boolean auto;
    /**
     * Receives the self score only after checkScore has accepted it.
     */
    private StudyRatingBean ratingBean;

    /**
     * Each stub reference stays null until its first inflation, so it also records whether that
     * section already exists.
     */
    private ViewStub ansViewStub;
    private TextView correctAns;
    private TextView analyAns;

    private ViewStub ratingViewStub;
    private TextView selfRatingScore;
    private EditText selfRatingMyScore;
    private Button myScoreSubmit;

    /**
     * Local paths of the picked photos, capped at nine by the add-photo click and by
     * onActivityResult.
     */
    private List<String> mSelectPath = new ArrayList<>();
    /**
     * True only after uploadPhotoSuccess; it lets a later "next" click skip uploading again.
     */
    private boolean mPhotosUploaded;
    /**
     * The img tags appended by the last upload, kept so the next upload can strip them before
     * appending new ones.
     */
    private String mPhotoTags = "";
    /**
     * Must match the code passed to Boxing in choosePhoto, or onActivityResult ignores the result.
     */
    private static final int REQUEST_CODE = 1024;

    /**
     * Sets no arguments; callers must add "StudySubjectBean" and "CheckedBean" before the fragment
     * is shown, since initMView reads both without null checks.
     */
    public static StudyExamQuestionFragment newInstance() {
        return new StudyExamQuestionFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Building the component and calling inject fills mPresenter through
        // StudyExamQuestionFragment_MembersInjector.
        DaggerStudyExamQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_exam_question, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            index = getArguments().getInt("index", 0);
            isShowAns = getArguments().getBoolean("isShowAns", false);
            auto = getArguments().getBoolean("auto", false);
            ratingBean = getArguments().getParcelable("Rating");
        }
        // initMView runs first so checkedBean's defaults and the listeners are in place before
        // initMData fills in the content and the right answer.
        initMView();
        initMData();
    }

    /**
     * Nothing to fetch; the question arrives complete in the arguments.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    /**
     * These view callbacks are left empty, so presenter messages and activity launches routed
     * through them have no effect here.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    private void initMView() {
        // The grid needs the app-wide image loader before any list is set on it.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        mMultiImagView.setImageLoader(imageLoader);
        questionType.setText("问答题");
        // Defaults written before any answer exists: the topic id from the question, "Y" and a
        // point value of "0".
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        checkedBean.setIsRight("Y");
        checkedBean.setSubjectPoint("0");


        questionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields get the raw text, which drops any img tags appended earlier;
                // clearing mPhotosUploaded makes the next "next" click upload again and re-append
                // them.
                checkedBean.setAnswer(questionEdit.getText().toString());
                //将用户输入的信息放到该处
                checkedBean.setMindAns(questionEdit.getText().toString());
                mPhotosUploaded = false;
            }
        });

        mMultiImagView.setOnItemClickListener(new StudyGridImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a preview of the local file at the tapped position, passed under the key
                // "url".
                Intent intent = new Intent(mContext, StudyImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", mSelectPath.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mMultiImagView.setOnItemLongClickListener(new StudyGridImageView.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // Confirmation dialog; only the right button removes the image.
                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.setCanceledOnTouchOutside(false);
                dialog.content("是否删除这张图片？").style(NormalDialog.STYLE_TWO).titleTextSize(23).show();
                dialog.setOnBtnClickL(new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            // Removes by the position captured at long-press time and clears the
                            // upload flag so the shorter photo set is uploaded again.
                            mSelectPath.remove(position);
                            mPhotosUploaded = false;
                        }
                        // Refreshes the grid in both cases, including when the list is now empty.
                        mMultiImagView.setList(mSelectPath);
                    }
                });
            }
        });

    }

    private void initMData() {
        if (subjectBean != null) {
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                // The question content is HTML, rendered by RichText into the TextView.
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }

            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                // The right answer is copied into checkedBean whether or not review mode is on.
                checkedBean.setRightAns(subjectBean.getInfoBean().getQASTORE_ANS_TEMP());
            }
            //只有当答案解析状态开时，才执行这段代码
            if (isShowAns) {
                //先影藏答题界面
                questionEdit.setVisibility(View.GONE);
                // Review mode hides both answer inputs: the text box and the photo area.
                mLayoutPhoto.setVisibility(View.GONE);

                // A ViewStub can be inflated only once, so the inflated views are looked up after
                // the first inflation and later calls only make the section visible.
                if (ansViewStub == null) {
                    ansViewStub = (ViewStub) mView.findViewById(R.id.stub_ansLayout);  //获得ViewStub
                    ansViewStub.inflate();
                    correctAns = (TextView) mView.findViewById(R.id.correctAns);
                    analyAns = (TextView) mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_ANS_TEMP()).into(correctAns);
                }

                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
                }

                //显示自评信息
                if (auto) {
                    // Same single-inflation pattern as the answer stub.
                    if (ratingViewStub == null) {
                        ratingViewStub = (ViewStub) mView.findViewById(R.id.stub_ratingLayout);  //获得ViewStub
                        ratingViewStub.inflate();
                        selfRatingScore = (TextView) mView.findViewById(R.id.selfRatingScore);
                        selfRatingMyScore = (EditText) mView.findViewById(R.id.selfRatingMyScore);
                        myScoreSubmit = (Button) mView.findViewById(R.id.myScoreSubmit);
                    } else {
                        ratingViewStub.setVisibility(View.VISIBLE);
                    }

                    // The button label doubles as its state: with "评分" a tap validates the score,
                    // with "修改" a tap re-enables the input and resets the label.
                    myScoreSubmit.setText("评分");
                    myScoreSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myScoreSubmit.getText().toString().equals("评分")) {
                                checkScore();
                            } else if (myScoreSubmit.getText().toString().equals("修改")) {
                                selfRatingMyScore.setEnabled(true);
                                myScoreSubmit.setText("评分");
                            }
                        }
                    });

                    // Shows the question's full point value before the score input.
                    selfRatingScore.setText("本题共" + subjectBean.getInfoBean().getSUBJECT_POINT() + "分 应得 : ");
                }
            }
        }
    }

    @OnClick({R2.id.previousBtn, R2.id.nextBtn, R2.id.rl_add_photo})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.previousBtn) {
            // Steps back with no upload, even if photos are pending.
            EventBus.getDefault().post(
                    new StudyExamPrevioursTopicEvent(index),
                    "PrevioursTopic");
        } else if (id == R.id.nextBtn) {
            // In review mode the next topic is posted at once. When answering with photos not yet
            // uploaded, the post waits until compression and upload finish in uploadPhotoSuccess.
            // With a null presenter the click does nothing.
            if (isShowAns) {
                EventBus.getDefault().post(
                        new StudyExamNextTopicEvent(index),
                        "NextTopic");
            } else {
                if (mSelectPath != null && mSelectPath.size() > 0 && !mPhotosUploaded) {
                    if (mPresenter != null) {
                        mPresenter.compress(mSelectPath);
                    }
                } else {
                    EventBus.getDefault().post(
                            new StudyExamNextTopicEvent(index),
                            "NextTopic");
                }
            }
        } else if (id == R.id.rl_add_photo) {
            // Opens the picker only while fewer than nine photos are held.
            if (mSelectPath.size() < 9) {
                getPermission();
            } else {
                disPlayGeneralMsg("最多选择9张");
            }
        }
    }

    @Override
    public void uploadPhotoSuccess(List<String> fpPath) {
        // Each uploaded path becomes an img tag appended after the existing answer, replacing tags
        // from an earlier upload, with null treated as "". E.g. answer "abc" with paths [a.jpg, b.jpg] gives abc<img
        // src="a.jpg"><img src="b.jpg">. A null or empty list changes nothing and posts no
        // NextTopic.
        StringBuilder bulder = new StringBuilder();
        if (fpPath != null && fpPath.size() > 0) {
            for (int i = 0; i < fpPath.size(); i++) {
                bulder.append("<img src=\"" + fpPath.get(i) + "\">");
            }
            String answer = checkedBean.getAnswer() == null ? "" : checkedBean.getAnswer();
            String mindAns = checkedBean.getMindAns() == null ? "" : checkedBean.getMindAns();
            // Old tags are stripped only while they still end the text; after an edit the watcher
            // has already rewritten both fields without them.
            if (answer.endsWith(mPhotoTags)) {
                answer = answer.substring(0, answer.length() - mPhotoTags.length());
            }
            if (mindAns.endsWith(mPhotoTags)) {
                mindAns = mindAns.substring(0, mindAns.length() - mPhotoTags.length());
            }
            mPhotoTags = bulder.toString();
            checkedBean.setAnswer(answer + mPhotoTags);
            checkedBean.setMindAns(mindAns + mPhotoTags);
            mPhotosUploaded = true;
            EventBus.getDefault().post(
                    new StudyExamNextTopicEvent(index),
                    "NextTopic");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled pickers and results for other request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);

            if (medias == null || medias.size() == 0) {
                return;
            }

            // The picker allows nine by itself, so the total is capped here: with seven held and
            // four picked, only the first two are added.
            for (BaseMedia media : medias) {
                if (mSelectPath.size() < 9) {
                    mSelectPath.add(media.getPath());
                }
            }
            // New photos make any earlier upload out of date.
            mPhotosUploaded = false;
            mMultiImagView.setList(mSelectPath);
        }
    }

    private void getPermission() {
        // Permission requests are tied to this fragment.
        RxPermissions rxPermissions = new RxPermissions(this);

        // Only a granted camera permission opens the picker; a denial or an error takes no action.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                choosePhoto();
            }

            @Override
            public void onRequestPermissionFailure(final List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
            }
        }).build());
    }

    private void choosePhoto() {

        // With no cache directory the picker cannot run, so the user gets the storage message and
        // the method stops.
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(mContext))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }

        // Multi-image mode with a camera entry, limited to nine picks per session.
        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).withMaxCount(9)
                .needCamera(R.mipmap.ic_boxing_camera_white)
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        Boxing.of(config).withIntent(mContext, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    //对自评分数进行校验并保存
    private void checkScore() {
        // Checks the question's point value, then the typed score. E.g. with SUBJECT_POINT "10":
        // "12" fails as too high, "-1" fails as below zero, and "8" is stored, the input is locked
        // and the label becomes "修改".
        double totalScore;
        if (TextUtils.isEmpty(subjectBean.getInfoBean().getSUBJECT_POINT())) {
            disPlayGeneralMsg("请输入正确的分值");
        } else if (!NumRegexUtils.isNumber(subjectBean.getInfoBean().getSUBJECT_POINT())) {
            disPlayGeneralMsg("请输入正确的分值");
        } else {
            // Parsed only after NumRegexUtils.isNumber accepts the text.
            totalScore = Double.parseDouble(subjectBean.getInfoBean().getSUBJECT_POINT());

            if (!TextUtils.isEmpty(selfRatingMyScore.getText().toString())) {
                double mark;
                try {
                    // A format error shows a message and returns, leaving the stored rating
                    // unchanged.
                    mark = Double.parseDouble(selfRatingMyScore.getText().toString());
                } catch (NumberFormatException e) {
                    disPlayGeneralMsg("请输入正确的分值");
                    return;
                }
                if (mark >= 0) {
                    if (mark > totalScore) {
                        disPlayGeneralMsg("评分不能大于本题分值");
                    } else {
                        // Stores the text as typed, not the parsed number, so "8.0" stays "8.0".
                        ratingBean.setRating(selfRatingMyScore.getText().toString());
                        selfRatingMyScore.setEnabled(false);
                        myScoreSubmit.setText("修改");
                    }
                } else {
                    disPlayGeneralMsg("评分不能小于0");
                }
            } else {
                disPlayGeneralMsg("自评分不能为空");
            }
        }
    }
}
