/*
 * Declares string constants, each equal to its own field name, that act as shared message keys;
 * interface fields are implicitly public static final, so any class can read them without an
 * instance.
 */
package com.ixlavia.learnservice.app;

/**
 * Because each value matches its field name, a key seen as a plain string can be traced back to
 * its constant by a text search.
 */
public interface LearnEventbusHub {


    /*---------------------提问-----模块---------------------------*/

    //新增提问提交
    String LearnNewQuestion = "LearnNewQuestion";

    /*------------------二次提问---------------------------*/
    String LearnAskAgain = "LearnAskAgain";
    /*-----------------保存积分----------------------------*/
    String LearnSavePoint = "LearnSavePoint";
    /*---------------------预约----------------------*/
    String LearnAppointmentSuccess = "LearnAppointmentSuccess";

    /*-------------------考试申请------------------------------------*/
    //开具证明
    String LearnNewReceipt = "LearnNewReceipt";
    //地点选择
    String LearnPlaceSelect = "LearnPlaceSelect";
}
