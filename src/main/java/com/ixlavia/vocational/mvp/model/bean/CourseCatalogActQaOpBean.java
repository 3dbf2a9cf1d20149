/*
 * Holds one selectable option of a question, kept in CourseCatalogActQaBean's OPTION_LIST. It
 * repeats the parent's question ID and type, so an option can be matched back to its question
 * without the parent. All values are strings stored unchanged, null until set.
 */
package com.ixlavia.vocational.mvp.model.bean;

public class CourseCatalogActQaOpBean {
    private String OPTION_CONTENT; //问题备选答案
    private String OPTION_VALUE; //备选答案字母
    private String QASTORE_TYPE; // 问题类型 1-单选 2-多选 3-填空
    /**
     * The order number is text, so sorting options by it needs numeric parsing; compared as
     * strings, "10" sorts before "2".
     */
    private String ORD_NO; //备选答案编号
    private String QASTORE_ID; // 问题ID
    private String IS_ANSWER; //是否返回正确答案 Y不返回 ，否则返回
    private String OPTION_ID; //选项ID
    /**
     * This field is separate from OPTION_VALUE and OPTION_CONTENT; nothing here derives one from
     * another.
     */
    private String QASTORE_ANS; //备选答案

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
