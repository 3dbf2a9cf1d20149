/*
 * Shows one row per course activity that can be saved offline and runs its downloads through
 * FileDownloader. The row's state string picks its label and bar in convert: empty or "0", "1",
 * "2" or "3". A tap on the right side either queues all remaining resources to download one after
 * another, or pauses them. A listener created per row position writes byte progress and
 * per-resource states back into the bean and asks the handler to redraw. It merges finished,
 * paused or failed items into the "CourseOffline" JSON list in the disk cache. setCourseData must
 * run before any download, because file paths and saved records read its fields.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyOfflineActBean;
import com.ixlavia.study.mvp.model.bean.StudyOfflineResourceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StudyOfflineCacheAdapter extends BaseQuickAdapter<StudyOfflineActBean, BaseViewHolder> {

    /**
     * Built when the adapter is built, so redraws asked for by download callbacks run on the
     * thread that created the adapter. The adapter is held weakly, so a pending message does not
     * keep it alive.
     */
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Root folder for every download. Each resource is saved at root/courseId/taskId/actId/actId,
     * so the activity's folder holds a file with the same name.
     */
    private String OFFINE_FILE_SAVE_DIR ;
    /**
     * Set only by setCourseData. Until then these are null, and string concatenation writes "null"
     * into paths and saved records.
     */
    private String courseId;
    private String courseName;
    private String taskId;
    private String taskName;

    public StudyOfflineCacheAdapter(Context context) {
        super(R.layout.study_item_offline, null);
        this.OFFINE_FILE_SAVE_DIR = Constants.OFF_LINE_VIDEO_SAVE_DIR;
    }

    /**
     * Can be called from any thread because it only posts message 0. The handler does the actual
     * notifyDataSetChanged.
     */
    private void refresh() {
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Listeners find their item by position, so call this only when no download for these rows is
     * running.
     */
    public void cleanAll(){
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyOfflineActBean item) {
        helper.setText(R.id.txt_act_name, item.getACT_NAME())
                .setText(R.id.txt_type, item.getCHAPTER_NAME() + " · " + item.getACT_TYPE_NAME());
        //设置进度
        if (TextUtils.isEmpty(item.getState()) || item.getState().equals("0")) {
            // Empty or "0" means not downloaded yet: a full bar behind white text.
            helper.setText(R.id.txt_progress, "下载")
                    .setTextColor(R.id.txt_progress, Color.parseColor("#ffffff"));
            ((ProgressBar) helper.getView(R.id.pb_progress)).setProgress(100);
        } else if (item.getState().equals("1")) {
            // "1" means finished: a full bar with white text.
            helper.setText(R.id.txt_progress, "已下载")
                    .setTextColor(R.id.txt_progress, Color.parseColor("#ffffff"));
            ((ProgressBar) helper.getView(R.id.pb_progress)).setProgress(100);
        } else if (item.getState().equals("2")) {
            // "2" means paused: the bar sits at the saved progress with grey text.
            helper.setText(R.id.txt_progress, "继续")
                    .setTextColor(R.id.txt_progress, Color.parseColor("#555555"));
            ((ProgressBar) helper.getView(R.id.pb_progress)).setProgress(item.getProgress());
        } else if (item.getState().equals("3")) {
            // "3" means downloading: the label is the percentage itself, e.g. "49%".
            helper.setText(R.id.txt_progress, item.getProgress() + "%")
                    .setTextColor(R.id.txt_progress, Color.parseColor("#555555"));
            ((ProgressBar) helper.getView(R.id.pb_progress)).setProgress(item.getProgress());
        }
        // A new listener is made on each bind, fixed to the layout position at this moment. Every
        // callback finds the item again through getItem(position), so rows must not move while a
        // download runs.
        final FileDownloadListener fileDownloaderListent = createListener(helper.getLayoutPosition());

        helper.getView(R.id.rl_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not started or paused: queue every resource still left. A resumed item rebuilds
                // its tasks with the same URLs and paths.
                if (TextUtils.isEmpty(item.getState()) || item.getState().equals("0") || item.getState().equals("2")) {
                    List<BaseDownloadTask> downloadTasks = new ArrayList<>();
                    int index = 0;
                    for (StudyOfflineResourceBean leaveResourceBean : item.getLeaveResourceList()) {
                        // Tags number the tasks 1, 2, 3… in queue order.
                        BaseDownloadTask task = FileDownloader.getImpl().create(leaveResourceBean.getURL())
                                .setTag(++index)
                                .setSyncCallback(true);
                        // A child resource is stored under the child activity chosen by its index
                        // into CHILD_ACT_DATA. Any other resource goes under the item's own
                        // ACT_ID.
                        if (leaveResourceBean.isChild()) {//子节点
                            task.setPath(OFFINE_FILE_SAVE_DIR + "/"
                                    + courseId + "/" + taskId + "/"
                                    + item.getCHILD_ACT_DATA().get(leaveResourceBean.getIndex()).getACT_ID() + "/" + item.getCHILD_ACT_DATA().get(leaveResourceBean.getIndex()).getACT_ID());
                        } else {
                            task.setPath(OFFINE_FILE_SAVE_DIR + "/"
                                    + courseId + "/" + taskId + "/"
                                    + item.getACT_ID() + "/" + item.getACT_ID());
                        }
                        downloadTasks.add(task);
                        // The task id is recorded per URL so the pause branch below can address
                        // this exact task.
                        item.setResoureceDownloadId(leaveResourceBean.getURL(), task.getId());
                    }
                    // Both settings are global to FileDownloader, so they also apply to queues
                    // started by other rows.
                    FileDownloader.getImpl().setGlobalPost2UIInterval(10);
                    FileDownloader.getImpl().setGlobalHandleSubPackageSize(1);
                    FileDownloadQueueSet queueSet = new FileDownloadQueueSet(fileDownloaderListent);

                    // Each task sends up to 100 progress callbacks. Tasks run one after another,
                    // and all report to the same listener.
                    queueSet.setCallbackProgressTimes(100).downloadSequentially(downloadTasks);
                    // 串行彼此之间有等待
                    queueSet.start();
                    // The state flips to downloading at once, before any callback, so the redraw
                    // shows a percentage. A negative saved progress is clamped to 0.
                    item.setState("3");
                    item.setProgress(item.getProgress() > 0 ? item.getProgress() : 0);
                    refresh();
                } else if (item.getState().equals("3")) {
                    // Downloading: pause each remaining resource by the id saved when it was
                    // queued. The listener's paused callback then saves the item.
                    for (StudyOfflineResourceBean leaveResourceBean : item.getLeaveResourceList()) {
                        FileDownloader.getImpl().pause(leaveResourceBean.getDownloadId());
                    }
                    item.setState("2");
                    FileDownloader.getImpl().bindService();
                    refresh();
                }

            }
        });


    }

    /**
     * Builds the queue listener for the row at position. It turns byte counts into one percentage
     * for the whole item, marks each resource's state by task id, and saves the item on finish,
     * pause or error.
     */
    private FileDownloadListener createListener(final int position) {

        return new FileDownloadListener() {
            // Each resource is an equal share of 100. With 3 resources and 2 left, the share is 33
            // and 33 is already done. At 50 of 100 bytes the current file adds 33*50/100 = 16, for
            // 49. The full resource list must not be empty.
            private int getCurrent(int soFarBytes, int totalBytes) {
                int allSize = getItem(position).getAllResourceList().size();
                int leaverSize = getItem(position).getLeaveResourceList().size();
                int oneTimeL = 100 / allSize;
                int download1 = (allSize - leaverSize) * oneTimeL;
                // Byte counts are widened to long before the multiply by 100, so large files do
                // not overflow int.
                return (int) (download1 + oneTimeL * (Long.parseLong(soFarBytes + "") * 100 / Long.parseLong(totalBytes + "")) / 100);
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {//完成
                // The resource is marked done before the remaining list is read below.
                getItem(position).setResoureceState(task.getId(), "1");
                // Nothing remains, so the item is finished at 100 and written to the disk cache.
                if (getItem(position).getLeaveResourceList().size() == 0) {
                    getItem(position).setState("1");
                    getItem(position).setProgress(100);
                    saveData(position);
                } else {
                    // Otherwise progress snaps to whole shares: 4 resources with 1 left gives 25 *
                    // 3 = 75.
                    int allSize = getItem(position).getAllResourceList().size();
                    int leaverSize = getItem(position).getLeaveResourceList().size();
                    int oneTimeL = 100 / allSize;
                    getItem(position).setProgress(oneTimeL * (allSize - leaverSize));
                }
                refresh();
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {//暂停
                // A pause from a click or from pauseAll saves the partial item so it can resume
                // later.
                getItem(position).setState("2");
                getItem(position).setResoureceState(task.getId(), "2");
                saveData(position);
                refresh();
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                int progerss = getCurrent(soFarBytes, totalBytes);
                getItem(position).setProgress(progerss);
                getItem(position).setResoureceProgress(task.getId(), soFarBytes / totalBytes);
                refresh();
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // A failed task leaves the item paused so a click starts it again.
                getItem(position).setState("2");
                getItem(position).setResoureceState(task.getId(), "2");
                saveData(position);
                refresh();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                // Once the connection is open, the resource is marked "3", downloading.
                getItem(position).setResoureceState(task.getId(), "3");
            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                super.retry(task, ex, retryingTimes, soFarBytes);
            }
        };
    }

    /**
     * Call this before any download or save. Paths and saved records read these four fields.
     */
    public void setCourseData(String courseId, String courseName, String taskId, String taskName) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.taskId = taskId;
        this.taskName = taskName;
    }

    /**
     * Attaches course and task fields to the item and writes it into the "CourseOffline" list in
     * the disk cache. The first entry with the same ACT_ID is replaced, or the item is added, and
     * the rest of the stored list is written back as read.
     */
    private void saveData(int position) {
        //保存信息及本地相对地址
        String data = CacheDiskUtils.getInstance().getString("CourseOffline");
        List<StudyOfflineActBean> studyOfflineActBeanList;
        if (TextUtils.isEmpty(data)) {
            studyOfflineActBeanList = new ArrayList<>();
        } else {
            // The TypeToken keeps the element type, so Gson builds StudyOfflineActBean objects and
            // not maps.
            studyOfflineActBeanList = new Gson().fromJson(data, new TypeToken<List<StudyOfflineActBean>>() {
            }.getType());
        }
        StudyOfflineActBean item = getItem(position);
        // The course fields are set on the live item, so the row keeps them after saving.
        item.setCOURSE_ID(courseId);
        item.setCOURSE_NAME(courseName);
        item.setTASK_ID(taskId);
        item.setTASK_NAME(taskName);
        //2.1判断现有数据是否已存在
        boolean isHave = false;
        for (int i = 0; i < studyOfflineActBeanList.size(); i++) {
            // Entries are matched by ACT_ID, so every stored entry needs one.
            if (studyOfflineActBeanList.get(i).getACT_ID().equals(item.getACT_ID())) {
                //已存在
                studyOfflineActBeanList.set(i, item);
                isHave = true;
                break;
            }
        }
        //2.2不存在则添加
        if (!isHave) studyOfflineActBeanList.add(item);
        //2.3保存数据到本地
        CacheDiskUtils.getInstance().put("CourseOffline", new Gson().toJson(studyOfflineActBeanList));
    }

    //保存离开界面时的数据
    public void saveState() {
        // Only items still downloading are saved here. Finished, paused and failed items were
        // already saved by their listener.
        for (int i = 0; i < getData().size(); i++) {
            if (!TextUtils.isEmpty(getItem(i).getState()) && getItem(i).getState().equals("3")) {
                saveData(i);
            }
        }
    }

    //暂停全部下载
    public void pauseAll() {
        // Pauses every FileDownloader task in the process, not only this adapter's. Each row's
        // paused callback then saves that row.
        FileDownloader.getImpl().pauseAll();
    }


    /**
     * Restores rows left in state "3". Each row's remaining tasks are rebuilt and get new ids.
     * Rows listed in positionList, for example from progressing(), start downloading again. Every
     * other such row becomes finished if its last resource reads completed, or paused if not.
     */
    public void retry(List<Integer> positionList) {
        for (int i = 0; i < getData().size(); i++) {
            // A listener is built for every row, but only a restarted queue uses it.
            final FileDownloadListener fileDownloaderListent = createListener(i);

            if (!TextUtils.isEmpty(getItem(i).getState()) && getItem(i).getState().equals("3")) {
                List<BaseDownloadTask> downloadTasks = new ArrayList<>();
                String path = "";
                int index = 0;
                int status = 0;
                for (StudyOfflineResourceBean leaveResourceBean : getItem(i).getLeaveResourceList()) {
                    if (leaveResourceBean.isChild()) {//子节点
                        path = OFFINE_FILE_SAVE_DIR + "/" + courseId + "/" + taskId + "/"
                                + getItem(i).getCHILD_ACT_DATA().get(leaveResourceBean.getIndex()).getACT_ID() + "/" + getItem(i).getCHILD_ACT_DATA().get(leaveResourceBean.getIndex()).getACT_ID();
                    } else {
                        path = OFFINE_FILE_SAVE_DIR + "/" + courseId + "/" + taskId + "/"
                                + getItem(i).getACT_ID() + "/" + getItem(i).getACT_ID();
                    }
                    // status is overwritten for each resource, so the choice below depends on the
                    // last remaining resource only.
                    status = FileDownloader.getImpl().getStatus(leaveResourceBean.getURL(), path);
                    BaseDownloadTask task = FileDownloader.getImpl().create(leaveResourceBean.getURL())
                            .setTag(++index)
                            .setSyncCallback(true);
                    task.setPath(path);
                    downloadTasks.add(task);
                    getItem(i).setResoureceDownloadId(leaveResourceBean.getURL(), task.getId());
                }
                // Example: positionList [0, 2] restarts rows 0 and 2. Row 1, whose last file reads
                // completed, becomes "1" and is saved.
                if (positionList.contains(i)) {//如果没下完
                    FileDownloader.getImpl().setGlobalPost2UIInterval(10);
                    FileDownloader.getImpl().setGlobalHandleSubPackageSize(1);
                    FileDownloadQueueSet queueSet = new FileDownloadQueueSet(fileDownloaderListent);
                    queueSet.setCallbackProgressTimes(100)
                            .downloadSequentially(downloadTasks);

                    queueSet.start();
                    getItem(i).setState("3");
                    getItem(i).setProgress(getItem(i).getProgress() > 0 ? getItem(i).getProgress() : 0);
                    refresh();
                } else if (status == FileDownloadStatus.completed) {
                    getItem(i).setState("1");
                    getItem(i).setProgress(100);
                    saveData(i);
                    refresh();
                } else {
                    // Not listed and not complete: shown as paused and not saved.
                    getItem(i).setState("2");
                    refresh();
                }
            }
        }
    }

    //返回正在下载的item
    public List<Integer> progressing() {
        // An index is added once for each of its resources in progress, so it can repeat; retry
        // only checks membership.
        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            String path = "";
            for (StudyOfflineResourceBean leaveResourceBean : getItem(i).getLeaveResourceList()) {
                if (leaveResourceBean.isChild()) {//子节点
                    path = OFFINE_FILE_SAVE_DIR + "/" + courseId + "/" + taskId + "/"
                            + getItem(i).getCHILD_ACT_DATA().get(leaveResourceBean.getIndex()).getACT_ID() + "/" + getItem(i).getCHILD_ACT_DATA().get(leaveResourceBean.getIndex()).getACT_ID();
                } else {
                    path = OFFINE_FILE_SAVE_DIR + "/" + courseId + "/" + taskId + "/"
                            + getItem(i).getACT_ID() + "/" + getItem(i).getACT_ID();
                }
                // Status is looked up by URL and path together, so the path must be built exactly
                // as in convert.
                if (FileDownloader.getImpl().getStatus(leaveResourceBean.getURL(), path) == FileDownloadStatus.progress) {
                    resultList.add(i);
                }
            }
        }
        return resultList;
    }

    /**
     * refresh sends an empty message, whose arg1 is 0, so it reaches case 0 and causes a full
     * redraw.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<StudyOfflineCacheAdapter> mAdapter;

        public MyHandler(StudyOfflineCacheAdapter adapter) {
            mAdapter = new WeakReference<StudyOfflineCacheAdapter>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the adapter has been collected, the message is dropped.
            final StudyOfflineCacheAdapter adapter = mAdapter.get();
            switch (msg.arg1) {
                case 0:
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
