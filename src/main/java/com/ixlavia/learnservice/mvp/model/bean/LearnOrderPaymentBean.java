/*
 * Holds one payment order as plain fields: order, user, school and learning-centre ids, product,
 * SKU and enrolment details, status codes, amounts, timestamps and a payment link. Each field has
 * a getter and setter and there is no other logic. Setters store values unchecked, so int fields
 * read 0 and String fields read null until set. Amounts and times are kept as text, leaving
 * parsing and arithmetic to callers. Unlike the payment detail bean, it implements neither
 * Parcelable nor Serializable, so it cannot be put into an Intent or Bundle as it stands.
 */
package com.ixlavia.learnservice.mvp.model.bean;

public class LearnOrderPaymentBean {

    /**
     * The snake_case names are kept as they are and the accessors mirror them, e.g. getOrder_id.
     * Any mapping that fills fields by name relies on them, so a rename breaks it at runtime, not
     * at compile time.
     */
    private int order_id;
    /**
     * order_sn is text while order_id is an int; the class keeps them independent and never
     * derives one from the other.
     */
    private String order_sn;
    private int user_id;
    private String user_name;
    private int school_id;
    private int learn_center_id;
    private String phone;
    /**
     * order_status, push_status, pay_status, school_status and learning_status are raw ints with
     * no constants or range checks here. 0 is both the unset default and any real code 0, so the
     * two cannot be told apart.
     */
    private int order_status;
    private String create_time;
    private int terminal;
    private int prepare_order_id;
    private int payment_way_id;
    /**
     * order_amount, real_price and appreciation_price are Strings. Before comparing or summing,
     * parse them, preferably into BigDecimal so values like 0.1 do not pick up binary rounding,
     * and expect null when absent.
     */
    private String order_amount;
    private String real_price;
    private String update_time;
    private int push_status;
    private String appreciation_price;
    private int product_id;
    private String product_name;
    private String product_img;
    /**
     * policy_id, old_order_id and student_id are Strings although most other ids are ints, so
     * matching them against int ids needs a conversion that can fail on non-numeric text.
     */
    private String policy_id;
    private int sku_id;
    private int interface_id;
    private int enroll_plan_id;
    /**
     * is_delete is an int, not a boolean; this class does not filter on it, so callers decide
     * which values mean deleted.
     */
    private int is_delete;
    private int pay_status;
    private int colleges_id;
    /**
     * toString is not overridden, so logging the bean prints only its class name and hash, not
     * this identity number; read it through the getter when it is needed.
     */
    private String identity_card;
    private int edu_type_id;
    private int major_id;
    private int student_type;
    private String order_remark;
    private int grade_id;
    private int edu_level;
    private String old_order_id;
    private int import_status;
    private String account;
    private int school_status;
    private int learning_status;
    private String student_id;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL before a caller opens it.
     */
    private String order_pay_url;
    private String college_name;

    /**
     * Getters hand back the stored value with no copy or default. equals and hashCode are not
     * overridden, so two beans with identical fields are still unequal and act as different
     * HashMap keys.
     */
    public int getOrder_id() {
        return order_id;
    }

    /**
     * Setters assign without validation, so null or an out-of-range code is accepted and simply
     * stored.
     */
    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getLearn_center_id() {
        return learn_center_id;
    }

    public void setLearn_center_id(int learn_center_id) {
        this.learn_center_id = learn_center_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public int getPrepare_order_id() {
        return prepare_order_id;
    }

    public void setPrepare_order_id(int prepare_order_id) {
        this.prepare_order_id = prepare_order_id;
    }

    public int getPayment_way_id() {
        return payment_way_id;
    }

    public void setPayment_way_id(int payment_way_id) {
        this.payment_way_id = payment_way_id;
    }

    /**
     * Returns the amount text unchanged, e.g. a stored "199.00" comes back as "199.00"; any
     * display formatting is left to the caller.
     */
    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getPush_status() {
        return push_status;
    }

    public void setPush_status(int push_status) {
        this.push_status = push_status;
    }

    public String getAppreciation_price() {
        return appreciation_price;
    }

    public void setAppreciation_price(String appreciation_price) {
        this.appreciation_price = appreciation_price;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public String getPolicy_id() {
        return policy_id;
    }

    public void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getInterface_id() {
        return interface_id;
    }

    public void setInterface_id(int interface_id) {
        this.interface_id = interface_id;
    }

    public int getEnroll_plan_id() {
        return enroll_plan_id;
    }

    public void setEnroll_plan_id(int enroll_plan_id) {
        this.enroll_plan_id = enroll_plan_id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getColleges_id() {
        return colleges_id;
    }

    public void setColleges_id(int colleges_id) {
        this.colleges_id = colleges_id;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public int getEdu_type_id() {
        return edu_type_id;
    }

    public void setEdu_type_id(int edu_type_id) {
        this.edu_type_id = edu_type_id;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public int getStudent_type() {
        return student_type;
    }

    public void setStudent_type(int student_type) {
        this.student_type = student_type;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getEdu_level() {
        return edu_level;
    }

    public void setEdu_level(int edu_level) {
        this.edu_level = edu_level;
    }

    public String getOld_order_id() {
        return old_order_id;
    }

    public void setOld_order_id(String old_order_id) {
        this.old_order_id = old_order_id;
    }

    public int getImport_status() {
        return import_status;
    }

    public void setImport_status(int import_status) {
        this.import_status = import_status;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getSchool_status() {
        return school_status;
    }

    public void setSchool_status(int school_status) {
        this.school_status = school_status;
    }

    public int getLearning_status() {
        return learning_status;
    }

    public void setLearning_status(int learning_status) {
        this.learning_status = learning_status;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getOrder_pay_url() {
        return order_pay_url;
    }

    public void setOrder_pay_url(String order_pay_url) {
        this.order_pay_url = order_pay_url;
    }

    /**
     * college_name sits beside colleges_id, but the class never keeps the two in step; setting one
     * leaves the other as it was.
     */
    public String getCollege_name() {
        return college_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }
}
