/*
 * Pairs a current-language string with a list of LangBean entries, and ConfigBean holds one as
 * lang_config. Nothing checks that now_lang names an entry in lang_list.
 */
package com.garretor.sendman.bean;

import java.util.List;

public class LangConfigBean {
    private String now_lang;

    private List<LangBean> lang_list;

    public List<LangBean> getLang_list() {
        return lang_list;
    }

    public void setLang_list(List<LangBean> lang_list) {
        this.lang_list = lang_list;
    }

    public String getNow_lang() {
        return now_lang;
    }

    public void setNow_lang(String now_lang) {
        this.now_lang = now_lang;
    }
}
