package com.garretor.sendman.utils;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.garretor.sendman.R;

public class PasswordUtils {
    /**
     * Applies the wanted state: when closeEye is true this masks the text and shows the closed
     * eye; when it is false, this reveals the text.
     */
    public static void changePwd(boolean closeEye, EditText edtPwd, ImageView imgPasswordEyes) {
        if (closeEye) {
            // 隐藏
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgPasswordEyes.setImageResource(R.mipmap.login_close_eye);
        } else {
            // 显示
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgPasswordEyes.setImageResource(R.mipmap.login_open_eye);
        }
        // 光标停留在最后
        edtPwd.postInvalidate();
        CharSequence text = edtPwd.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
