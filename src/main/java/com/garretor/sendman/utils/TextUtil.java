/*
 * Colours, resizes or makes clickable parts of a text, finding each part by the text
 * DELApplication.getForeign returns for the given word. Every method styles only the first
 * occurrence and leaves the text unstyled when the word is not found. Clickable parts use
 * MyClickText, which on tap opens WebViewActivity with the register-agreement URL or the
 * privacy-policy URL from DELApplication.sConfigBean.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.WebViewActivity;

public class TextUtil {

    /**
     * 对mHotContent（例如："【用户旧密码评估】速度啊腌海产第三方"）中的mHotKey（例如："用户旧密码评估"）部分字体颜色进行改变
     *
     * @param content   目标文本（例如："【用户旧密码评估】速度啊腌海产第三方"）
     * @param changeTxt 需要改变的文本（例如："用户旧密码评估"）
     * @param textColor 需要对"用户旧密码评估"改变成的颜色（例如：getResources().getColor(R.color.password_security_text_color_high)）
     */
    public static SpannableString changeColorByWord(int textColor, String content, String changeTxt) {
        // Empty or null content gives an empty SpannableString, and an empty changeTxt returns the
        // content with no span.
        if (TextUtils.isEmpty(content)) return new SpannableString("");
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(changeTxt)){
            return spannableString;
        }
        // The span ends at the index plus the length of the same looked-up text, so it covers
        // exactly the matched word; a textColor of 0 means no colour is applied.
        int changeIndex = content.indexOf(DELApplication.getForeign(changeTxt));
        if (changeIndex >= 0 && textColor != 0) {
            spannableString.setSpan(new ForegroundColorSpan(textColor), changeIndex, changeIndex + DELApplication.getForeign(changeTxt).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 对mHotContent（例如："【用户旧密码评估】速度啊腌海产第三方"）中的mHotKey（例如："用户旧密码评估"）部分字号进行改变
     *
     * @param content   目标文本（例如："【用户旧密码评估】速度啊腌海产第三方"）
     * @param changeTxt 需要改变的文本（例如："用户旧密码评估"）
     * @param textSize  需要对"用户旧密码评估"改变成的相对字号比例
     */
    public static SpannableString changeSizeByWord(float textSize, String content, String changeTxt) {
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(content)) return spannableString;
        int changeIndex = content.indexOf(DELApplication.getForeign(changeTxt));
        // textSize is a factor of the current size, so 1.5f makes the word half again as large; 0
        // leaves it unchanged.
        if (changeIndex >= 0 && textSize != 0) {
            spannableString.setSpan(new RelativeSizeSpan(textSize), changeIndex, changeIndex + DELApplication.getForeign(changeTxt).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 改变两个单词的颜色
     *
     * @param textColor 改变的颜色
     * @param content   改变的内容
     * @param isClick   两个单词是否可点击
     */
    public static SpannableString changeColorByWords(int textColor, String content, String word1, String word2, boolean isClick, Context context) {
        SpannableString spannableString = new SpannableString(content);
        if (TextUtils.isEmpty(content)) return spannableString;
        // Each word is found on its own by its first occurrence, and the spans below depend on
        // which of the two were found.
        int changeIndex1 = content.indexOf(DELApplication.getForeign(word1));
        int changeIndex2 = content.indexOf(DELApplication.getForeign(word2));
        // When both words are found and textColor is non-zero, both are coloured and, with
        // isClick, made clickable with types 1 and 2; a textColor of 0 leaves both plain.
        if (changeIndex1 >= 0 && changeIndex2 >= 0) {
            if (textColor != 0) {
                if (isClick) {
                    spannableString.setSpan(new MyClickText(context, 1), changeIndex1, changeIndex1 + DELApplication.getForeign(word1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new MyClickText(context, 2), changeIndex2, changeIndex2 + DELApplication.getForeign(word2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(new ForegroundColorSpan(textColor), changeIndex1, changeIndex1 + DELApplication.getForeign(word1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(textColor), changeIndex2, changeIndex2 + DELApplication.getForeign(word2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (changeIndex2 >= 0) {
            // When only word2 is found it is coloured, and made clickable if isClick is set,
            // without the textColor check; a found word1 on its own gets no span.
            spannableString.setSpan(new ForegroundColorSpan(textColor), changeIndex2, changeIndex2 + DELApplication.getForeign(word2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isClick) {
                spannableString.setSpan(new MyClickText(context, 2), changeIndex2, changeIndex2 + DELApplication.getForeign(word2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Clickable span whose type picks the URL: type 1 opens the register agreement, and any other
     * value opens the privacy policy.
     */
    static class MyClickText extends ClickableSpan {
        private Context context;
        private int type;

        public MyClickText(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Runs the default link drawing first and then turns off its underline, so clickable
            // words are not underlined.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Does nothing when the config is not loaded or when the chosen URL is empty.
            if (DELApplication.sConfigBean != null) {
                String url;
                if (type == 1) {
                    url = DELApplication.sConfigBean.getRegister_agreement_url();
                } else {
                    url = DELApplication.sConfigBean.getPrivacy_policy_url();
                }
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                // WebViewActivity receives the address under the "url" extra.
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        }

    }
}
