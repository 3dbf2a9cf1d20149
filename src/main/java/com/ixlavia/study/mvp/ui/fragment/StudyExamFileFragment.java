/*
 * Shows one exam question that is answered by attaching a photo or document, uploads the chosen
 * file through the presenter, and records the result in the shared answer object. initData reads
 * the question, answer holder and rating holder from the fragment arguments, then fills in the
 * fixed labels and the question text. Tapping the attachment row either opens a picker (gallery or
 * document, each behind a permission request) or, once a file has been uploaded, opens it.
 * onActivityResult sends the picked path to the presenter, and uploadFileSuccess writes the
 * returned path and name into the answer. For self-graded questions a score panel is inflated, and
 * the entered score is checked against the question's point value.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.ixlavia.study.di.component.DaggerStudyExamFileComponent;
import com.ixlavia.study.mvp.contract.StudyExamFileContract;
import com.ixlavia.study.mvp.model.bean.StudyFileUploadBean;
import com.ixlavia.study.mvp.model.bean.StudyRatingBean;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.presenter.StudyExamFilePresenter;
import com.ixlavia.study.mvp.ui.activity.StudyExamFileWebActivity;
import com.ixlavia.study.mvp.ui.activity.StudyImageActivity;
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.ixlavia.study.widget.StudyIconTextView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.NormalFile;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

/**
 * MVP view for an attachment-type exam question, with its presenter injected by Dagger and its
 * views bound by ButterKnife.
 */
public class StudyExamFileFragment extends BaseFragment<StudyExamFilePresenter> implements StudyExamFileContract.View {

    @BindView(R2.id.type)
    TextView type;
    @BindView(R2.id.topicContent)
    TextView topicContent;
    @BindView(R2.id.leftIcon)
    StudyIconTextView leftIcon;
    @BindView(R2.id.rightIcon)
    StudyIconTextView rightIcon;
    @BindView(R2.id.previousBtn)
    Button previousBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;
    @BindView(R2.id.rl_file)
    RelativeLayout rlFile;
    @BindView(R2.id.file)
    TextView file;

    /**
     * Cached root view, kept so initView can return the same inflated layout when it is called
     * again.
     */
    private View mView;

    /**
     * Question data from the arguments; its info bean supplies the id, HTML content, answer
     * template and point value.
     */
    private StudySubjectBean subjectBean;
    /**
     * Answer holder from the arguments; the fragment writes the topic id, default score and flags,
     * the expected answer, and the uploaded file into it.
     */
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * Position of this question, sent with the previous/next events so the receiver knows which
     * topic to move from.
     */
    private int index;
    private boolean auto;//是否为自评题
    /**
     * Receives the self-assigned score as entered text once checkScore accepts it.
     */
    private StudyRatingBean ratingBean;//设置评分
    /**
     * Server path of the uploaded file; it stays null until uploadFileSuccess runs, and the open
     * branch of onViewClicked reads it.
     */
    private String fileUrl;

    /**
     * Stub for the self-rating panel; it stays null until the first self-graded initMData call
     * inflates it.
     */
    private ViewStub ratingViewStub;
    private TextView selfRatingScore;
    private EditText selfRatingMyScore;
    private Button myScoreSubmit;
    /**
     * Request code for the image picker; the document picker uses 1024, and onActivityResult tells
     * the two apart by these values.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into mPresenter.
        DaggerStudyExamFileComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // On a repeat call the cached view is detached from its old parent first, because a view
        // can belong to only one parent and adding it again would throw.
        if(mView != null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null){
                parent.removeView(mView);
            }
        }else{
            mView = layoutInflater.inflate(R.layout.study_fragment_exam_file,viewGroup,false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle bundle) {
        // With no arguments the beans stay null, and initMView would then fail on checkedBean and
        // subjectBean.
        if(getArguments() != null){
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            index = getArguments().getInt("index",0);
            auto = getArguments().getBoolean("auto",false);
            ratingBean = getArguments().getParcelable("Rating");
        }
        // initMView must run before initMData so the default answer fields are set before the
        // question content and rating panel are applied.
        initMView();
        initMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {}

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showMessage(String message) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Get the result list of select image paths
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // Only the first selected media item is uploaded, since the picker is set to
                // single-image mode.
                final ArrayList<BaseMedia> medias = Boxing.getResult(intent);//返回列表file path
                if (medias == null || medias.size() == 0) return;
                if (mPresenter != null) {
                    // The second argument tells the presenter the kind of upload: "image" here,
                    // "file" for documents.
                    mPresenter.upload(medias.get(0).getPath(), "image");
                }
            }else if(requestCode == 1024){
                // The picker returns its selection under this extra key; only the first entry is
                // used, matching MaxNumber 1.
                ArrayList<NormalFile> docPaths = intent.getParcelableArrayListExtra("ResultPickFILE");
                if (docPaths == null || docPaths.size() == 0) return;
                String path = docPaths.get(0).getPath();
                if (mPresenter != null) {
                    mPresenter.upload(path, "file");
                }
            }
        }
    }
    @OnClick({R2.id.previousBtn, R2.id.nextBtn, R2.id.rl_file})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.previousBtn) {
            // Navigation is done by posting tagged events carrying this question's index, not by
            // calling the host directly.
            EventBus.getDefault().post(new StudyExamPrevioursTopicEvent(index), "PrevioursTopic");
        } else if (i == R.id.nextBtn) {
            EventBus.getDefault().post(new StudyExamNextTopicEvent(index), "NextTopic");
        } else if (i == R.id.rl_file) {
            // The label still showing the placeholder set in initMView means nothing has been
            // uploaded yet, so a chooser between gallery and document picker is shown.
            if(file.getText().equals("添加附件")){
                final String[] stringItems = {"相册", "选择附件"};
                final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
                dialog.isTitleShow(false).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the gallery item and position 1 is the document item, in
                        // the order of stringItems.
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                getPhotoPermission();
                                break;
                            case 1:
                                getSDCardPermission();
                                break;
                        }
                    }
                });
            }else {
                // The extension is the text after the last dot of the shown file name, e.g.
                // "report.PDF" splits to ["report","PDF"] and gives "PDF".
                String[] split = file.getText().toString().split("\\.");
                // A non-image extension with a known URL opens the web viewer; for "report.PDF"
                // the regex, which ignores case, does not match the image list, so the viewer is
                // started.
                if (!TextUtils.isEmpty(fileUrl) && !split[split.length - 1].matches("(?i)jpg|png|jpeg|bmp|img")) {
                    Intent intent = new Intent(mContext, StudyExamFileWebActivity.class);
                    // The uploaded file's server path is added to the end of the viewer URL as a
                    // query parameter.
                    intent.putExtra("url","http://officeweb365.com/o/?i=<APP_ID>&furl=" + fileUrl);
                    startActivity(intent);
                }else{
                    // Image extensions open the in-app image viewer with fileUrl; any other case,
                    // such as a document without a fileUrl, only shows a message.
                    if (split[split.length - 1].equalsIgnoreCase("jpg") || split[split.length - 1].equalsIgnoreCase("png")||
                            split[split.length - 1].equalsIgnoreCase("jpeg") || split[split.length - 1].equalsIgnoreCase("bmp")||
                            split[split.length - 1].equalsIgnoreCase("img") ) {
                        Intent imageIntent = new Intent(mContext, StudyImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", fileUrl);
                        imageIntent.putExtras(bundle);
                        startActivity(imageIntent);
                    }else{
                        disPlayGeneralMsg("暂不支持打开此类型文件，请上PC端查看");
                    }
                }
            }
        }
    }

    @Override
    public void uploadFileSuccess(List<StudyFileUploadBean> data) {
        // An empty or null result list leaves the label, fileUrl and answer unchanged.
        if(data != null && data.size() > 0){
            StudyFileUploadBean studyFileUploadBean = data.get(0);
            file.setText(studyFileUploadBean.getFILENAME());
            fileUrl = studyFileUploadBean.getFILE_PATH();
            // Answer and mind-answer are both stored as "path,name", e.g. "/up/a.pdf,a.pdf".
            checkedBean.setAnswer(studyFileUploadBean.getFILE_PATH()+","+studyFileUploadBean.getFILENAME());
            checkedBean.setMindAns(studyFileUploadBean.getFILE_PATH()+","+studyFileUploadBean.getFILENAME());
        }
    }

    private void initMView(){
        // Sets the fixed type label and the attachment placeholder that onViewClicked compares
        // against.
        type.setText("附件题");
        file.setText("添加附件");
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        // The answer starts with score "0" and flag "Y" before any file is attached.
        checkedBean.setSubjectPoint("0");
        checkedBean.setIsRight("Y");
    }

    private void initMData(){
        if(subjectBean != null){
            // The question HTML is rendered into topicContent only when it is not empty.
            if(!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())){
                //设置添加文件题目
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(topicContent);
            }
            if(!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_ANS_TEMP())){
                // The answer template, when present, is copied as the expected answer.
                checkedBean.setRightAns(subjectBean.getInfoBean().getQASTORE_ANS_TEMP());
            }
            if(auto){
                //设置自评题
                if(ratingViewStub == null){
                    ratingViewStub = mView.findViewById(R.id.stub_ratingLayout);
                    ratingViewStub.inflate();
                    selfRatingScore = mView.findViewById(R.id.selfRatingScore);
                    selfRatingMyScore = mView.findViewById(R.id.selfRatingMyScore);
                    myScoreSubmit = mView.findViewById(R.id.myScoreSubmit);
                }else{
                    ratingViewStub.setVisibility(View.VISIBLE);
                }
                myScoreSubmit.setText("评分");
                // The button toggles between two states by its text: in the rating state it runs
                // checkScore, and in the modify state it re-enables the input and switches back.
                myScoreSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(myScoreSubmit.getText().toString().equals("评分")){
                            checkScore();
                        }else if(myScoreSubmit.getText().toString().equals("修改")){
                            selfRatingMyScore.setEnabled(true);
                            myScoreSubmit.setText("评分");
                        }
                    }
                });
                // The prompt shows the question's total points from SUBJECT_POINT.
                selfRatingScore.setText("本题共"+subjectBean.getInfoBean().getSUBJECT_POINT()+"分 应得 : ");
            }
        }
    }

    private void checkScore(){
        // The question's point value must be present and numeric before the entered score can be
        // compared with it.
        if (TextUtils.isEmpty(subjectBean.getInfoBean().getSUBJECT_POINT())){
            disPlayGeneralMsg("请输入正确的分值");
            return;
        }else{
            if(!NumRegexUtils.isNumber(subjectBean.getInfoBean().getSUBJECT_POINT())){
                disPlayGeneralMsg("请输入正确的分值");
                return;
            }   else{
                double bigScore = Double.parseDouble(subjectBean.getInfoBean().getSUBJECT_POINT());
                double score;
                try {
                    // Empty or non-numeric input makes parseDouble throw, and the method then
                    // stops with a message.
                    score = Double.parseDouble(selfRatingMyScore.getText().toString());
                } catch (NumberFormatException e) {
                    // empty or non-numeric self score
                    disPlayGeneralMsg("请输入正确的分值");
                    return;
                }
                // A score must be above zero and at most the point value; with 10 points, "12" is
                // rejected and "7.5" is accepted.
                if(score>0){
                    if(score>bigScore){
                        disPlayGeneralMsg("评分不能大于本题分值");
                        return;
                    }else{
                        // The raw entered text, not the parsed double, is stored in the rating
                        // bean; the input is then locked and the button switches to the modify
                        // state.
                        ratingBean.setRating(selfRatingMyScore.getText().toString());
                        selfRatingMyScore.setEnabled(false);
                        myScoreSubmit.setText("修改");
                    }
                }else{
                    disPlayGeneralMsg("评分不能小于0");
                    return;
                }
            }
        }
    }

    private void getPhotoPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // Requests camera permission and opens the image picker only on success; the failure
        // callbacks and the error listener do nothing.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request permission success, do something.
                takePhoto();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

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

    private void takePhoto(){
        // An empty cache directory means storage is not available, so the picker is not opened.
        if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(mContext))) {
            disPlayGeneralMsg(getResources().getString(R.string.boxing_storage_deny));
            return;
        }
        // Single-image mode with a camera entry, so at most one image comes back to
        // onActivityResult.
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.mipmap.ic_boxing_camera_white).withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image);
        // Started from the fragment with REQUEST_CODE so the result comes back to this fragment's
        // onActivityResult.
        Boxing.of(singleImgConfig).withIntent(mContext, BoxingActivity.class).start(this, REQUEST_CODE);
    }
    private void getSDCardPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // Requests external storage permission and opens the document picker only on success;
        // refusals are not handled.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request permission success, do something.
                openFile();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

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

    private void openFile() {
        Intent intent = new Intent(mContext, NormalFilePickActivity.class);
        // Limits the picker to one document with one of the listed extensions.
        intent.putExtra("MaxNumber", 1);
        intent.putExtra("Suffix",
                new String[]{"txt", "xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf", "zip", "rar"});
        // 1024 must match the branch in onActivityResult that reads the picker's result extra.
        startActivityForResult(intent, 1024);
    }
}
