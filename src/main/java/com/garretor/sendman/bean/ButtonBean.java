package com.garretor.sendman.bean;

/**
 * An order button from the server. style picks how it is drawn (1 text, 2 bordered, 3 phone, 4
 * throw back, 5 transfer), action is the value posted to updateDeliverStatus, and the colours are
 * strings such as "#FF8640" for Color.parseColor; border_color and background may be empty.
 */
public class ButtonBean {

    private String txt;
    private int style;
    private String action;
    private String font_color;
    private String background;
    private String border_color;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBorder_color() {
        return border_color;
    }

    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }
}
