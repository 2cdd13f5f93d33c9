package com.garretor.sendman.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments, despite the name: inflates getFragmentLayout(), binds its views with
 * ButterKnife, then runs initLayout with the inflated view.
 */
public abstract class BaseFragmentActivity extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, root);
        initLayout(root);
        return root;
    }

    public abstract int getFragmentLayout();

    public abstract void initLayout(View root);
}
