/*
 * Holds one block of settings: Android upgrade data, several link strings, agreement and policy
 * text with URL and md5 strings, feature switches, polling intervals, site phones and language
 * settings. Every member is a private field with a public accessor pair, and no method computes,
 * validates or copies anything. The order_types field is reached through two accessor pairs.
 * Fields that are never set read as null, false or 0.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

import java.util.List;

public class ConfigBean extends HttpResult<ConfigBean> {
    /**
     * is_hark_system is typed as a String, unlike the boolean open_* switches. A caller has to
     * test its text rather than treat it as a flag.
     */
    private String is_hark_system;

    /**
     * android_must_upgrade reads false whenever it was never set, so a missing value looks the
     * same as "not required".
     */
    private boolean android_must_upgrade;

    private String android_vdes;

    private String android_url;

    /**
     * android_vcode and android_version are both Strings. Any numeric comparison with an installed
     * version needs the caller to parse them first.
     */
    private String android_vcode;

    private String android_version;

    private WhiteListBean android_white_setting;

    private String task_map_introduction;

    private String wallet_url;

    private String register_url;

    /**
     * open_register is a boolean, while open_wallet, declared below its own accessors, is a
     * String. The two switches therefore need different handling.
     */
    private boolean open_register;


    public boolean isOpen_register() {
        return open_register;
    }

    public void setOpen_register(boolean open_register) {
        this.open_register = open_register;
    }

    public String getOpen_wallet() {
        return open_wallet;
    }

    public void setOpen_wallet(String open_wallet) {
        this.open_wallet = open_wallet;
    }

    private String open_wallet;

    public String getWallet_url() {
        return wallet_url;
    }

    public void setWallet_url(String wallet_url) {
        this.wallet_url = wallet_url;
    }

    public String getRegister_url() {
        return register_url;
    }

    public void setRegister_url(String register_url) {
        this.register_url = register_url;
    }


    public String getTask_map_introduction() {
        return task_map_introduction;
    }

    public void setTask_map_introduction(String task_map_introduction) {
        this.task_map_introduction = task_map_introduction;
    }

    /**
     * order_types is the only field with two accessor pairs: getOrder_types/setOrder_types here
     * and getOrder_type/setOrder_type further down. A list set through either pair is the one both
     * getters return, held by reference, not copied.
     */
    private List<OrderType> order_types;

    public WhiteListBean getAndroid_white_setting() {
        return android_white_setting;
    }

    public void setAndroid_white_setting(WhiteListBean android_white_setting) {
        this.android_white_setting = android_white_setting;
    }

    public List<OrderType> getOrder_types() {
        return order_types;
    }

    public void setOrder_types(List<OrderType> order_types) {
        this.order_types = order_types;
    }

    /**
     * register_agreement and privacy_policy each come as three Strings: the text, a URL and an md5
     * string. This class only stores them and neither computes nor checks any hash.
     */
    private String register_agreement;

    private String privacy_policy;

    private String register_agreement_url;

    private String register_agreement_md5;

    private String privacy_policy_url;

    private String privacy_policy_md5;

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public void setPrivacy_policy_url(String privacy_policy_url) {
        this.privacy_policy_url = privacy_policy_url;
    }

    public String getRegister_agreement_md5() {
        return register_agreement_md5;
    }

    public void setRegister_agreement_md5(String register_agreement_md5) {
        this.register_agreement_md5 = register_agreement_md5;
    }

    public String getRegister_agreement_url() {
        return register_agreement_url;
    }

    public void setRegister_agreement_url(String register_agreement_url) {
        this.register_agreement_url = register_agreement_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_vcode() {
        return android_vcode;
    }

    public void setAndroid_vcode(String android_vcode) {
        this.android_vcode = android_vcode;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getAndroid_vdes() {
        return android_vdes;
    }

    public void setAndroid_vdes(String android_vdes) {
        this.android_vdes = android_vdes;
    }

    public boolean isAndroid_must_upgrade() {
        return android_must_upgrade;
    }

    public void setAndroid_must_upgrade(boolean android_must_upgrade) {
        this.android_must_upgrade = android_must_upgrade;
    }

    private boolean open_navigation_sound;

    public String getIs_hark_system() {
        return is_hark_system;
    }

    public void setIs_hark_system(String is_hark_system) {
        this.is_hark_system = is_hark_system;
    }

    public boolean isOpen_navigation_sound() {
        return open_navigation_sound;
    }

    public void setOpen_navigation_sound(boolean open_navigation_sound) {
        this.open_navigation_sound = open_navigation_sound;
    }

    /**
     * Singular-named twin of getOrder_types and setOrder_types that reads and writes the same
     * order_types field. Passing null here also makes getOrder_types return null.
     */
    public List<OrderType> getOrder_type() {
        return order_types;
    }

    public void setOrder_type(List<OrderType> order_type) {
        this.order_types = order_type;
    }

    /**
     * open_scan_order and open_route_plan, like open_navigation_sound above, default to false when
     * absent.
     */
    private boolean open_scan_order;

    private boolean open_route_plan;


    public boolean isOpen_scan_order() {
        return open_scan_order;
    }

    public void setOpen_scan_order(boolean open_scan_order) {
        this.open_scan_order = open_scan_order;
    }

    public boolean isOpen_route_plan() {
        return open_route_plan;
    }

    public void setOpen_route_plan(boolean open_route_plan) {
        this.open_route_plan = open_route_plan;
    }

    /**
     * polling_interval_config is null until set. A caller must check it before reading its
     * new_order and order_marker values.
     */
    private PollingInterval polling_interval_config;

    public PollingInterval getPolling_interval_config() {
        return polling_interval_config;
    }

    public void setPolling_interval_config(PollingInterval polling_interval_config) {
        this.polling_interval_config = polling_interval_config;
    }

    /**
     * site_phone stores and returns the caller's list reference unchanged, so later edits to that
     * list show through the getter.
     */
    private List<String> site_phone;

    public List<String> getSite_phone() {
        return site_phone;
    }

    public void setSite_phone(List<String> site_phone) {
        this.site_phone = site_phone;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getPrivacy_policy_md5() {
        return privacy_policy_md5;
    }

    public void setPrivacy_policy_md5(String privacy_policy_md5) {
        this.privacy_policy_md5 = privacy_policy_md5;
    }

    public String getRegister_agreement() {
        return register_agreement;
    }

    public void setRegister_agreement(String register_agreement) {
        this.register_agreement = register_agreement;
    }

    /**
     * lang_config nests a LangConfigBean holding the current language and the list of languages.
     * It is null when never set.
     */
    private LangConfigBean lang_config;

    public LangConfigBean getLang_config() {
        return lang_config;
    }

    public void setLang_config(LangConfigBean lang_config) {
        this.lang_config = lang_config;
    }
}
