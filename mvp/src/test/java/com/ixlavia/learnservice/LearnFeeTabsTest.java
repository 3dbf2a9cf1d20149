/*
 * Tests the fee centre under Robolectric: its bills and receipts tabs, the bill and receipt
 * viewers they open, saving a bill image and a receipt PDF, and the signature LearnSignUtils adds
 * to billing requests. Tabs are switched by clicking swap_mid and swap_right. Each tab's view is
 * taken from the fragment manager by index, 1 for bills and 2 for receipts. Server answers are
 * queued with answer before the screen opens. The download test binds FileDownloader's service
 * in-process and unbinds it at the end.
 */
package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.learnservice.mvp.ui.activity.LearnBillSeeActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnNewReceiptSeeActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderPaymentActivity;
import com.ixlavia.learnservice.utils.LearnSignUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The fee centre's bills and receipts tabs, and the signature rule of the billing requests.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnFeeTabsTest extends LearnTestSupport {

    /**
     * Searches depth first for a visible TextView with exactly this text. An invisible or gone
     * view returns false before its children are visited, so text under a hidden parent never
     * counts.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void billsTabShowsTheBillsAndAReceiptsRefusalShowsTheErrorState() throws Exception {
        answer("/Orderapi/getOrderListSeries.html", "{\"code\":200,\"data\":{\"list\":[]}}");
        // One bill, B9, with an empty item list.
        answer("/receiptapi/applyReceiptMultiFormat.html", "{\"code\":200,\"data\":[{\"order_bills_sn\":\"B9\",\"itemList\":[]}]}");
        // The receipts request is refused with code 500, which is what the receipts tab should
        // turn into its error state.
        answer("/Invoiceapi/getInvoiceByCard.html", "{\"code\":500,\"msg\":\"签名错误\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnOrderPaymentActivity.class)
                .putExtra("PHONE", "138").putExtra("IDCARD", "110101").putExtra("SCHOOL_CODE", "S01");
        ActivityController<LearnOrderPaymentActivity> fees = Robolectric.buildActivity(LearnOrderPaymentActivity.class, intent).setup();
        fees.get().findViewById(R.id.swap_mid).performClick();
        View bills = fees.get().getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The first row is created and bound by hand instead of laying out the list, so its text
        // can be read without a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("缴费单号：B9", ((TextView) row.itemView.findViewById(R.id.order_sn)).getText().toString());

        fees.get().findViewById(R.id.swap_right).performClick();
        View receipts = fees.get().getSupportFragmentManager().getFragments().get(2).getView();
        // The assert after the wait is what fails the test if the wait ends without the error text
        // showing.
        waitFor(() -> shows(receipts, "网络不给力，加载失败"));
        assertTrue(shows(receipts, "网络不给力，加载失败"));
        fees.destroy();
    }

    /**
     * Measures and lays out on every check, because rows appear as child views only after a layout
     * pass. Returns once at least count children exist.
     */
    private static RecyclerView rowsOf(View tab, int count) throws InterruptedException {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() >= count;
        });
        return list;
    }

    @Test
    public void aBillAndAReceiptOpenInTheirViewersAndAreSaved() throws Exception {
        new File(Constants.AppRootPath).mkdirs(); // as the main screen's start does
        // The PDF URL points at the mock server, so the download later fetches the body queued for
        // /files/FP1.pdf.
        String pdf = server.url("/files/FP1.pdf").toString();
        answer("/Orderapi/getOrderListSeries.html", "{\"code\":200,\"data\":{\"list\":[]}}");
        // The bill's url is what the bill viewer loads, as asserted below.
        answer("/receiptapi/applyReceiptMultiFormat.html", "{\"code\":200,\"data\":[{\"order_bills_sn\":\"B9\",\"url\":\"https://pays.example/receipt/B9\",\"itemList\":[]}]}");
        answer("/Invoiceapi/getInvoiceByCard.html", "{\"code\":200,\"data\":[{\"invoice_sn\":\"FP1\",\"invoice_pdf\":\"" + pdf + "\",\"size\":\"8B\"}]}");
        answer("/files/FP1.pdf", "%PDF-1.4");
        Bundle extras = new Bundle();
        extras.putString("PHONE", "138");
        extras.putString("IDCARD", "110101");
        extras.putString("SCHOOL_CODE", "S01");
        ARouter.getInstance().build("/learn/LearnOrderPaymentActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        ActivityController<LearnOrderPaymentActivity> fees = openStarted(LearnOrderPaymentActivity.class);
        fees.get().findViewById(R.id.swap_mid).performClick();
        rowsOf(fees.get().getSupportFragmentManager().getFragments().get(1).getView(), 1).getChildAt(0).performClick();
        ActivityController<LearnBillSeeActivity> bill = openStarted(LearnBillSeeActivity.class);
        CustomWebView page = bill.get().findViewById(R.id.x5WebView);
        assertEquals("https://pays.example/receipt/B9", page.getUrl());
        // Takes the object the page registered as "Phone" and calls it directly, as the page's
        // script would.
        LearnBillSeeActivity.LearnBillSeeWeb phone = (LearnBillSeeActivity.LearnBillSeeWeb)
                shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("Phone");
        phone.downloadBillImg("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        // Confirms the save dialog; the toast then reports that the save succeeded.
        tapDialogButton("确定");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        fees.get().findViewById(R.id.swap_right).performClick();
        rowsOf(fees.get().getSupportFragmentManager().getFragments().get(2).getView(), 1).getChildAt(0).findViewById(R.id.fapiaoLayout).performClick();
        ActivityController<LearnNewReceiptSeeActivity> receipt = openStarted(LearnNewReceiptSeeActivity.class);
        // The title is the PDF's file name.
        assertEquals("FP1.pdf", ((CommonTitleBar) receipt.get().findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        // The receipt viewer loads a viewer page and passes the PDF's URL as furl.
        assertEquals("http://pdfviewer.example/?n=1&furl=" + pdf, ((CustomWebView) receipt.get().findViewById(R.id.x5WebView)).getUrl());
        // Under Robolectric, binding to this component returns the binder of an in-process
        // FileDownloadService, so the downloader can connect to it.
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service, Robolectric.buildService(
                FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent().setComponent(service)));
        receipt.get().findViewById(R.id.downLoad).performClick();
        File saved = new File(Constants.AppRootPath + "/receipt/FP1.pdf");
        // Up to 100 rounds, each sleeping 50 ms and then advancing the main looper by 50 ms.
        for (int i = 0; i < 100 && !ShadowToast.getTextOfLatestToast().startsWith("已下载成功"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the downloader's callbacks come delayed
        }
        assertEquals("已下载成功，保存在" + Constants.AppRootPath + "/receipt目录下", ShadowToast.getTextOfLatestToast());
        // 8 bytes is the length of the queued body "%PDF-1.4".
        assertEquals(8, saved.length());
        // Releases the service binding made for the download.
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void aReceiptsImageSentFromThePagesBridgeThreadIsOfferedAndSaved() throws Exception {
        new File(Constants.AppRootPath).mkdirs(); // as the main screen's start does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnBillSeeActivity.class).putExtra("URL", "https://pays.example/receipt/B9");
        ActivityController<LearnBillSeeActivity> bill = Robolectric.buildActivity(LearnBillSeeActivity.class, intent).setup();
        LearnBillSeeActivity.LearnBillSeeWeb phone = (LearnBillSeeActivity.LearnBillSeeWeb) shadowOf((android.webkit.WebView)
                ((CustomWebView) bill.get().findViewById(R.id.x5WebView)).getView()).getJavascriptInterface("Phone");
        // on a device the page's calls arrive on the web view's own thread, not the main one
        Thread bridge = new Thread(() -> phone.downloadBillImg("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        bridge.start();
        // Joining makes sure the call has returned before the main looper is idled.
        bridge.join();
        // Runs whatever the call posted to the main thread, including the dialog that is tapped
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        tapDialogButton("确定");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        bill.destroy();
    }

    @Test
    public void billingSignIsTheUpperSha1OfTheSortedEntriesSecretAndTime() throws Exception {
        // HashMap order is unspecified, so the expected string below lists the keys sorted.
        Map<String, Object> map = new HashMap<>();
        map.put("school_code", "S01");
        map.put("phone", "138");
        // The null entry does not appear in the expected string, which holds only phone and
        // school_code.
        map.put("idcard", null);
        Map<String, Object> params = LearnSignUtils.getReceiptParams(map);

        // The expected plain text is the sorted entries joined by &, then appsecret, then the time
        // value that getReceiptParams put into the result.
        String plain = "phone=138&school_code=S01&appsecret=YOUR_APP_SECRET&time=" + params.get("time");
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(plain.getBytes())) {
            // %02X writes two uppercase hex digits per byte, so 0x0A becomes "0A", and SHA-1's 20
            // bytes give 40 characters.
            hex.append(String.format("%02X", b));
        }
        assertEquals(hex.toString(), params.get("sign"));
        assertEquals("YOUR_APP_ID", params.get("appid"));
    }
}
