/*
 * Holds the account screen's text, image and button views under a MotionLayout root. Building the
 * binding is handed to AccountFragmentInflater, whose result is cast back to this type, so that
 * object decides which views fill the fields.
 */
package com.tv.zizo.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.cyleto.ui.account.AccountFragmentInflater;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** View binding of fragment_account: the views the account screen fills. */
public final class FragmentAccountBinding implements ViewBinding {
    public final MotionLayout rootView;
    public final TextView activeCode;
    public final TextView expireDate;
    public final TextView macAddress;
    public final ImageView qrCodeBox;
    public final ExtendedFloatingActionButton redeemButton;
    public final TextView startDate;
    public final TextView status;
    public final TextView updateAccountText;

    /**
     * The constructor is public and checks nothing, so whoever builds the binding chooses the
     * views for each field, null included.
     */
    public FragmentAccountBinding(MotionLayout rootView, TextView activeCode, TextView expireDate,
            TextView macAddress, ImageView qrCodeBox, ExtendedFloatingActionButton redeemButton,
            TextView startDate, TextView status, TextView updateAccountText) {
        this.rootView = rootView;
        this.activeCode = activeCode;
        this.expireDate = expireDate;
        this.macAddress = macAddress;
        this.qrCodeBox = qrCodeBox;
        this.redeemButton = redeemButton;
        this.startDate = startDate;
        this.status = status;
        this.updateAccountText = updateAccountText;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The invoke result is cast to this binding; any other type returned makes the cast throw
        // ClassCastException.
        return (FragmentAccountBinding) AccountFragmentInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }
}
