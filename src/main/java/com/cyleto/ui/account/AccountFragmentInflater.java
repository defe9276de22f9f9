/*
 * Inflates the account layout and builds its FragmentAccountBinding, checking each expected child
 * view in a fixed order. Before each lookup, missingId records the ID about to be searched, so any
 * null result falls through the nested ifs to one throw that names that ID. Two views, progress
 * and userIdText, must exist but are not passed to the binding. The class is a function reference
 * of arity three, so createBindingInflater can return it as a Function3.
 */
package com.cyleto.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tv.zizo.R;

import androidx.viewbinding.ViewBindings;

import com.tv.zizo.databinding.FragmentAccountBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AccountFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final AccountFragmentInflater INSTANCE = new AccountFragmentInflater();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflating with attach set to false and adding the view by hand returns the inflated
        // root, which the binding needs. Attaching inside inflate would return the parent instead.
        View view = inflater.inflate(R.layout.fragment_account, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId is reassigned just before every lookup, so at the throw it names the view that
        // was absent.
        int missingId = R.id.activeCode;
        TextView activeCode = (TextView) ViewBindings.findChildViewById(view, R.id.activeCode);
        if (activeCode != null) {
            missingId = R.id.expireDate;
            TextView expireDate = (TextView) ViewBindings.findChildViewById(view, R.id.expireDate);
            if (expireDate != null) {
                missingId = R.id.macAddress;
                TextView macAddress = (TextView) ViewBindings.findChildViewById(view, R.id.macAddress);
                if (macAddress != null) {
                    missingId = R.id.progress;
                    // This view is checked for presence only; the binding keeps no reference to
                    // the progress bar.
                    if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress) != null) {
                        missingId = R.id.qrCodeBox;
                        ImageView qrCodeBox = (ImageView) ViewBindings.findChildViewById(view, R.id.qrCodeBox);
                        if (qrCodeBox != null) {
                            missingId = R.id.redeem_button;
                            ExtendedFloatingActionButton redeemButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view,
                                    R.id.redeem_button);
                            if (redeemButton != null) {
                                missingId = R.id.startDate;
                                TextView startDate = (TextView) ViewBindings.findChildViewById(view, R.id.startDate);
                                if (startDate != null) {
                                    missingId = R.id.status;
                                    TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
                                    if (status != null) {
                                        missingId = R.id.updateAccountText;
                                        TextView updateAccountText = (TextView) ViewBindings.findChildViewById(view, R.id.updateAccountText);
                                        if (updateAccountText != null) {
                                            missingId = R.id.userIdText;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.userIdText) != null) {
                                                // The layout root must be a MotionLayout, or this
                                                // cast throws ClassCastException.
                                                return new FragmentAccountBinding((MotionLayout) view, activeCode,
                                                        expireDate, macAddress, qrCodeBox, redeemButton, startDate,
                                                        status, updateAccountText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the message ends with the
        // absent view's ID name, such as startDate.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AccountFragmentInflater() {
        // The arity 3 matches the three arguments invoke receives: the inflater, the parent and the
        // attach flag.
        super(3, FragmentAccountBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyleto/ui/account/databinding/FragmentAccountBinding;", 0);
    }
}
