package com.ixlavia.learnservice.mvp.model.bean;

/**
 * The batch part of a course list answer: its name, the booking deadline and the days left until
 * it.
 */
public class LearnExamBatchBean {

    private String name;
    private String bookEnd;
    private String endDay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookEnd() {
        return bookEnd;
    }

    public void setBookEnd(String bookEnd) {
        this.bookEnd = bookEnd;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }
}
