/*
 * Lists receipt items, each with its invoice number, size, creation time, and whether a PDF named
 * after the invoice number already exists in the local receipt folder. During binding, convert
 * stores that download state in a map keyed by adapter position. The row's two click listeners
 * read it back: the row click opens the viewer activity with the item and the flag, and the
 * download button either shows the save folder or starts a FileDownloader task. Download callbacks
 * post messages to a handler that shows and dismisses a progress dialog. A finished download sets
 * the flag and the row's status text, and clear empties the map and drops queued handler messages.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnNewReceiptBean;
import com.ixlavia.learnservice.mvp.ui.activity.LearnNewReceiptSeeActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.maning.mndialoglibrary.MProgressDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LearnNewReceiptAdapter extends BaseQuickAdapter<LearnNewReceiptBean, BaseViewHolder> {

    /**
     * Holds one download flag per adapter position. convert fills it on every bind and a completed
     * download sets it to true. The click listeners read it with the position at click time, so a
     * row must have been bound before its flag exists.
     */
    private Map<Integer, Boolean> downLoadMap = new HashMap<>();
    private Context mContext;
    /**
     * Folder where PDFs are saved and looked up. Each file is named after the invoice number, e.g.
     * invoice "A1" maps to <AppRootPath>/receipt/A1.pdf.
     */
    private String OFFINE_FILE_SAVE_DIR = Constants.AppRootPath + "/receipt";
    /**
     * Handler built on the looper of the thread that constructs the adapter; the download
     * callbacks hand their dialog show and dismiss calls to it.
     */
    private MyHandler mHandler;

    /**
     * Message 0 shows the download progress dialog, message 1 dismisses it.
     */
    private static class MyHandler extends Handler {

        /**
         * The weak reference lets the adapter be collected while messages are still queued;
         * handleMessage then skips both cases when the reference is cleared.
         */
        private final WeakReference<LearnNewReceiptAdapter> mAdapter;

        public MyHandler(LearnNewReceiptAdapter adapter) {
            mAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            LearnNewReceiptAdapter adapter = mAdapter.get();
            if (msg.what==0){
                if (adapter!=null){
                    MProgressDialog.showProgress(adapter.mContext,"下载中");
                }
            }else if (msg.what==1){
                if (adapter!=null){
                    MProgressDialog.dismissProgress();
                }
            }


        }
    }


    /**
     * Binds rows to the item layout with no initial data and creates the receipt folder if absent.
     * mkdir makes only the last folder level, so it succeeds only when AppRootPath already exists;
     * its result is ignored. The context is kept for dialogs, toasts and activity launches.
     */
    public LearnNewReceiptAdapter(Context context) {
        super(R.layout.learn_item_new_receipt, null);
        File file = new File(OFFINE_FILE_SAVE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        mHandler = new MyHandler(this);
        mContext = context;
    }

    /**
     * Runs on every bind and repeats the file check each time, so a PDF that appears or disappears
     * is picked up on the next rebind.
     */
    @Override
    protected void convert(BaseViewHolder helper, LearnNewReceiptBean item) {

        helper.setText(R.id.fapiaoName, item.getInvoice_sn());
        if (new File(OFFINE_FILE_SAVE_DIR + "/" + item.getInvoice_sn() + ".pdf").exists()) {
            helper.setText(R.id.fapiaoStats, item.getSize() + " / " + "已下载");
            downLoadMap.put(helper.getAdapterPosition(), true);
        } else {
            helper.setText(R.id.fapiaoStats, item.getSize() + " / " + "未下载");
            downLoadMap.put(helper.getAdapterPosition(), false);
        }
        helper.setText(R.id.fapiaoTime, item.getCreate_time());

        helper.getView(R.id.fapiaoLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag again at click time, so a download that finished after binding is
                // reflected. The viewer receives the item as a Parcelable under "NewReceipt" and
                // the flag under "isDownLoad".
                boolean mLook = downLoadMap.get(helper.getAdapterPosition());
                Intent intent = new Intent(mContext, LearnNewReceiptSeeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("NewReceipt", item);
                bundle.putBoolean("isDownLoad", mLook);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.fapiaoDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is set, only a toast naming the folder is shown. Otherwise a new
                // task downloads invoice_pdf to the same path that convert checks, so the file is
                // found on later binds.
                boolean isDowmLoad = downLoadMap.get(helper.getAdapterPosition());
                if (isDowmLoad) {
                    Toast.makeText(mContext, "已下载成功，保存在" + OFFINE_FILE_SAVE_DIR + "目录下", Toast.LENGTH_SHORT).show();
                } else {
                    FileDownloader.getImpl().create(item.getInvoice_pdf())
                            .setPath(OFFINE_FILE_SAVE_DIR + "/" + item.getInvoice_sn() + ".pdf")
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                   // The dialog is shown when the task reaches pending; progress
                                   // and paused leave it as it is.
                                   mHandler.sendEmptyMessage(0);
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // On success, the flag and status text of this holder are
                                    // updated directly instead of waiting for a rebind.
                                    mHandler.sendEmptyMessage(1);
                                    downLoadMap.put(helper.getAdapterPosition(), true);
                                    Toast.makeText(mContext, "下载成功，保存在" + OFFINE_FILE_SAVE_DIR + "目录下", Toast.LENGTH_SHORT).show();
                                    helper.setText(R.id.fapiaoStats, item.getSize() + " / " + "已下载");
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // error and warn both dismiss the dialog and show the same
                                    // failure toast. The flag stays false, so pressing the button
                                    // again starts a new attempt.
                                    mHandler.sendEmptyMessage(1);
                                    Toast.makeText(mContext, "下载出错", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    mHandler.sendEmptyMessage(1);
                                    Toast.makeText(mContext, "下载出错", Toast.LENGTH_SHORT).show();
                                }
                            }).start();
                }
            }
        });

    }



    /**
     * Removes every queued handler message, so a pending dialog show does not run. Flags come back
     * only when rows are bound again.
     */
    public void clear() {

        downLoadMap.clear();
        mHandler.removeCallbacksAndMessages(null);

    }

}
