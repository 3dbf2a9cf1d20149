package com.ixlavia.learnservice.mvp.model.bean;

/**
 * Answer of the appointment request: result "1" means booked with nothing to pay; otherwise
 * payUrl, when present, is the page where the exam fee is paid.
 */
public class LearnMakeAppointmentBean {

    private String result;
    private String payUrl;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
