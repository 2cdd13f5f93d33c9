/*
 * Describes how one label is shown: its text, a background and a font colour as Strings, and a
 * border flag. OrderBean keeps a list of these as labels.
 */
package com.garretor.sendman.bean;

public class LabelBean {

    private boolean with_border;
    private String txt;
    private String background;
    private String font_color;

    /**
     * with_border reads false when never set. The colour strings are stored exactly as given and
     * are never parsed here.
     */
    public boolean isWith_border() {
        return with_border;
    }

    public void setWith_border(boolean with_border) {
        this.with_border = with_border;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }
}
