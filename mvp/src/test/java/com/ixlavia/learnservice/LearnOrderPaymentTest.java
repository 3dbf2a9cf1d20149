/*
 * Opens the fee centre through its route with a phone number and school code, then checks that its
 * orders tab lists the orders from a signed query. Tapping an order opens its sub-bills screen,
 * and submitting a bill there opens the pay page. Each step is started from the intent recorded by
 * the screen before it. The pay page receives the URL that the payment request returns.
 */
package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderPaymentActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderSonBillActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The fee centre as the other modules open it (its route with the student's phone and school),
 * its signed order list, an order's sub-bills and the pay page they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnOrderPaymentTest extends LearnTestSupport {

    /**
     * Robolectric does not lay the list out by itself; measuring and laying it out in a 480 by
     * 2000 area binds its rows, so getChildAt returns views.
     */
    private static RecyclerView listOf(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void ordersOpenTheirSubBillsWhoseSubmitOpensThePayPage() throws Exception {
        answer("/Orderapi/getOrderListSeries.html", "{\"code\":200,\"data\":{\"list\":["
                + "{\"order_sn\":\"SN100\",\"order_status\":2,\"product_name\":\"会计学\"}]}}");
        answer("/Orderapi/orderPayList.html", "{\"code\":200,\"data\":["
                + "{\"fee_type_name\":\"学费\",\"fee_item_name\":\"第二期\",\"pay_amount\":\"1200\",\"order_bills_sn\":\"B7\",\"pay_status\":0,\"bill_type\":2}]}");
        // The payment answer is a bare URL, not JSON; the test expects it to arrive unchanged as
        // the pay page's url extra.
        answer("/Orderapi/payment.html", "https://pays.example/bill_pay/B7");
        Bundle extras = new Bundle();
        extras.putString("PHONE", "13800000000");
        extras.putString("SCHOOL_CODE", "S01");
        ARouter.getInstance().build("/learn/LearnOrderPaymentActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearnOrderPaymentActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<LearnOrderPaymentActivity> fees = Robolectric.buildActivity(LearnOrderPaymentActivity.class, started).setup();
        // The orders tab is the first fragment of the fee centre.
        View ordersTab = fees.get().getSupportFragmentManager().getFragments().get(0).getView();
        // The condition lays the list out again on each check, so it sees the adapter as soon as
        // the signed order request has been answered.
        waitFor(() -> listOf(ordersTab).getAdapter().getItemCount() == 1);
        RecordedRequest orders = takeAnswered();
        assertTrue(orders.getPath(), orders.getPath().contains("phone=13800000000"));
        assertTrue(orders.getPath(), orders.getPath().contains("school_code=S01"));
        // Only the presence of a signature parameter is checked, not its value.
        assertTrue(orders.getPath(), orders.getPath().contains("sign="));
        RecyclerView orderList = listOf(ordersTab);
        assertEquals("会计学", ((TextView) orderList.getChildAt(0).findViewById(R.id.major_name)).getText().toString());

        orderList.getChildAt(0).performClick();
        // The sub-bills screen is started from the fee centre activity, so its intent is taken
        // from that activity's shadow and not from the application's.
        Intent sonBill = shadowOf(fees.get()).getNextStartedActivity();
        assertEquals(LearnOrderSonBillActivity.class.getName(), sonBill.getComponent().getClassName());
        ActivityController<LearnOrderSonBillActivity> bills = Robolectric.buildActivity(LearnOrderSonBillActivity.class, sonBill).setup();
        View root = bills.get().getWindow().getDecorView();
        waitFor(() -> listOf(root).getAdapter().getItemCount() == 1);
        RecyclerView billList = listOf(root);
        // The row title joins fee_type_name and fee_item_name with no separator.
        assertEquals("学费第二期", ((TextView) billList.getChildAt(0).findViewById(R.id.payment_type)).getText().toString());
        // A pay_status of 0 is expected to show the unpaid label.
        assertEquals("未缴费", ((TextView) billList.getChildAt(0).findViewById(R.id.payment_status)).getText().toString());

        billList.getChildAt(0).findViewById(R.id.payment_submit).performClick();
        // Submitting first requests the payment URL, so the pay page starts only after that
        // answer; peeking leaves the intent for the next line to take.
        waitFor(() -> shadowOf(bills.get()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(bills.get()).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(LearnPayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://pays.example/bill_pay/B7", pay.getExtras().getString("url"));
        bills.destroy();
        fees.destroy();
    }
}
