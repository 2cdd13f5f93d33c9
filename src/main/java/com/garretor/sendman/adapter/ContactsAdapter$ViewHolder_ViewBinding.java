/*
 * Fills the four view fields of ContactsAdapter.ViewHolder from an item_contacts row and nulls
 * them on unbind. Binding runs from ButterKnife.bind in the holder constructor. Each lookup is
 * required, so a missing id throws while the row is being created.
 */
package com.garretor.sendman.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretor.sendman.R;
import com.garretor.sendman.wighet.CornerRoundTextView;

public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContactsAdapter.ViewHolder target;

    @UiThread
    public ContactsAdapter$ViewHolder_ViewBinding(ContactsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.crDes = Utils.findRequiredViewAsType(source, R.id.cr_des, "field 'crDes'", CornerRoundTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Only the view is bound here; its click listener is attached per row in
        // ContactsAdapter.getView.
        target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsAdapter.ViewHolder target = this.target;
        // Guards against a second unbind: after the first call target is null, so this throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.crDes = null;
        target.tvPhone = null;
        target.ivCallPhone = null;
    }
}
