/*
 * Plain data holder for one option of a question, with a getter and setter for each of its eight
 * string values and no logic of its own.
 */
package com.ixlavia.study.mvp.model.bean;

/**
 * Its QASTORE_ID, QASTORE_TYPE and QASTORE_ANS fields share names with fields of StudyActQaBean,
 * which holds these objects in OPTION_LIST.
 */
public class StudyActQaOpBean {
    private String OPTION_CONTENT;
    private String OPTION_VALUE;
    private String QASTORE_TYPE;
    /**
     * ORD_NO is a string, so ordering options by it with String.compareTo puts "10" before "9".
     * Parse it to an int for numeric order.
     */
    private String ORD_NO;
    private   String QASTORE_ID;
    private  String IS_ANSWER;
    private  String OPTION_ID;
    private  String QASTORE_ANS ;

    public String getOPTION_CONTENT() {
        return OPTION_CONTENT;
    }

    public void setOPTION_CONTENT(String OPTION_CONTENT) {
        this.OPTION_CONTENT = OPTION_CONTENT;
    }

    public String getOPTION_VALUE() {
        return OPTION_VALUE;
    }

    public void setOPTION_VALUE(String OPTION_VALUE) {
        this.OPTION_VALUE = OPTION_VALUE;
    }

    public String getQASTORE_TYPE() {
        return QASTORE_TYPE;
    }

    public void setQASTORE_TYPE(String QASTORE_TYPE) {
        this.QASTORE_TYPE = QASTORE_TYPE;
    }

    public String getORD_NO() {
        return ORD_NO;
    }

    public void setORD_NO(String ORD_NO) {
        this.ORD_NO = ORD_NO;
    }

    public String getQASTORE_ID() {
        return QASTORE_ID;
    }

    public void setQASTORE_ID(String QASTORE_ID) {
        this.QASTORE_ID = QASTORE_ID;
    }

    public String getIS_ANSWER() {
        return IS_ANSWER;
    }

    public void setIS_ANSWER(String IS_ANSWER) {
        this.IS_ANSWER = IS_ANSWER;
    }

    public String getOPTION_ID() {
        return OPTION_ID;
    }

    public void setOPTION_ID(String OPTION_ID) {
        this.OPTION_ID = OPTION_ID;
    }

    public String getQASTORE_ANS() {
        return QASTORE_ANS;
    }

    public void setQASTORE_ANS(String QASTORE_ANS) {
        this.QASTORE_ANS = QASTORE_ANS;
    }
}
