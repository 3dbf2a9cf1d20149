package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderPaymentActivity;
import com.ixlavia.learnservice.utils.LearnSignUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The fee centre's bills and receipts tabs, and the signature rule of the billing requests.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnFeeTabsTest extends LearnTestSupport {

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
        answer("/receiptapi/applyReceiptMultiFormat.html", "{\"code\":200,\"data\":[{\"order_bills_sn\":\"B9\",\"itemList\":[]}]}");
        answer("/Invoiceapi/getInvoiceByCard.html", "{\"code\":500,\"msg\":\"签名错误\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnOrderPaymentActivity.class)
                .putExtra("PHONE", "138").putExtra("IDCARD", "110101").putExtra("SCHOOL_CODE", "S01");
        ActivityController<LearnOrderPaymentActivity> fees = Robolectric.buildActivity(LearnOrderPaymentActivity.class, intent).setup();
        fees.get().findViewById(R.id.swap_mid).performClick();
        View bills = fees.get().getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("缴费单号：B9", ((TextView) row.itemView.findViewById(R.id.order_sn)).getText().toString());

        fees.get().findViewById(R.id.swap_right).performClick();
        View receipts = fees.get().getSupportFragmentManager().getFragments().get(2).getView();
        waitFor(() -> shows(receipts, "网络不给力，加载失败"));
        assertTrue(shows(receipts, "网络不给力，加载失败"));
        fees.destroy();
    }

    @Test
    public void billingSignIsTheUpperSha1OfTheSortedEntriesSecretAndTime() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("school_code", "S01");
        map.put("phone", "138");
        map.put("idcard", null);
        Map<String, Object> params = LearnSignUtils.getReceiptParams(map);

        String plain = "phone=138&school_code=S01&appsecret=YOUR_APP_SECRET&time=" + params.get("time");
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(plain.getBytes())) {
            hex.append(String.format("%02X", b));
        }
        assertEquals(hex.toString(), params.get("sign"));
        assertEquals("YOUR_APP_ID", params.get("appid"));
    }
}
