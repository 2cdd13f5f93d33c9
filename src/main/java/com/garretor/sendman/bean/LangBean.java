package com.garretor.sendman.bean;

/**
 * One language of lang_config's lang_list: the value now_lang takes for it and its name.
 */
public class LangBean {

    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
