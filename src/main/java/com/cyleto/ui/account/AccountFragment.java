/*
 * Shows the account screen and reacts to header actions. initViews fills the binding from
 * HostConfig values and a freshly generated QR bitmap. The redeem dialog's callback launches
 * ActiveCodeSubmission in the fragment's lifecycle scope with the entered code. The fragment sets
 * itself as actionListener in onCreate, and onActionEvent then adjusts the shared time offset,
 * finishes the activity, or resets the view model. Its MainViewModel comes from the hosting
 * activity's store, so it belongs to the activity, not to this fragment.
 */
package com.cyleto.ui.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import activate.ActivateAccountDialog;

import com.cyleto.data.remote.network.event.header.ActionHeaderEvent;
import com.cyleto.ui.events.ActionEventListener;
import com.cyleto.ui.viewmodels.main.MainViewModel;
import com.tv.zizo.R;

import app.config.HostConfig;
import app.text.TextValue;

import com.tv.zizo.databinding.FragmentAccountBinding;

import device.DeviceUtils;

import app.functional.Function1;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.qrcode.QrCodeBitmap;

import app.responses.ResponseAction;

import ui.ActiveCodeSubmission;
import app.ui.base.FragmentClickListener;
import app.ui.base.HiltBaseFragment;

public final class AccountFragment extends HiltBaseFragment<FragmentAccountBinding, MainViewModel> implements ActionEventListener {
    public static final int defaultIndex = 0;

    public TextValue sharedPreferences;
    /**
     * Both providers call requireActivity(), so the first getValue must happen while the fragment
     * is attached. The model then lives as long as the activity's store.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this));
    public final ActivateAccountDialog activeCodeDialog = new ActivateAccountDialog(new ActiveCodeCallback());

    @Override
    public final void onActionEvent(final ActionHeaderEvent event) {
        // Offsets add up rather than replace each other: starting from 0, ChangeTime(30) then
        // ChangeTime(-10) leaves timeOffset at 20.
        if (event instanceof ActionHeaderEvent.ChangeTime) {
            final ActionHeaderEvent.ChangeTime changeTime = (ActionHeaderEvent.ChangeTime)event;
            final int time = changeTime.getTime();
            DeviceUtils.timeOffset += (long)time;
        }
        else if (!Intrinsics.areEqual(event, ActionHeaderEvent.ContentReload.INSTANCE) &&
                !Intrinsics.areEqual(event, ActionHeaderEvent.ContentStop.INSTANCE)) {
            // ContentReload and ContentStop reach no branch and have no effect here; only ExitApp
            // and RefreshLogin act.
            if (Intrinsics.areEqual(event, ActionHeaderEvent.ExitApp.INSTANCE)) {
                requireActivity().finish();
            }
            else if (Intrinsics.areEqual(event, ActionHeaderEvent.RefreshLogin.INSTANCE)) {
                getMainViewModel().onAction(ResponseAction.ResetAction.INSTANCE);
            }
        }
    }

    private final class ActiveCodeCallback extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object param) {
            // invoke takes an untyped argument, so the cast throws ClassCastException if anything
            // other than a String is passed.
            _invoke((String)param);
            return Unit.INSTANCE;
        }

        private void _invoke(final String activeCode) {
            // lifecycleScope is cancelled when the fragment is destroyed, and a submission still
            // running at that point is cancelled with it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(AccountFragment.this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new ActiveCodeSubmission(AccountFragment.this, activeCode));
        }

        ActiveCodeCallback() {
            super(1);
        }
    }

    @Override
    public final void initViews() {
        final Bitmap qrCode = new QrCodeBitmap().qrCode;
        final FragmentAccountBinding binding = this.getBinding();
        final HostConfig config = HostConfig.instance;
        if (HostConfig.isNetworkAvailable) {
            binding.status.setText(this.requireContext().getString(R.string.account_status, "Inactive"));
            final TextView statusView = binding.status;
            final Context context = this.requireContext();
            statusView.setTextColor(ContextCompat.getColor(context, R.color.account_status_inactive));

        } else {
            binding.status.setText(this.requireContext().getString(R.string.account_status, "Normal"));
        }

        binding.updateAccountText.setText(HostConfig.accountMessage);
        binding.qrCodeBox.setImageBitmap(qrCode);
        binding.macAddress.setText(this.requireContext().getString(R.string.mac_address, HostConfig.sessionId));
        binding.activeCode.setText(this.requireContext().getString(R.string.active_code, HostConfig.activeCode));
        binding.startDate.setText(this.requireContext().getString(R.string.start_date, HostConfig.startDate));
        binding.expireDate.setText(this.requireContext().getString(R.string.expire_date, HostConfig.expireDate));
        final View redeemButton = binding.redeemButton;
        redeemButton.requestFocus();
        redeemButton.setOnClickListener(new FragmentClickListener(this, 0));
    }

    /**
     * Every call reads through the lazy, so the model is obtained on first use and the same
     * instance is returned afterwards.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAccountBinding> createBindingInflater() {
        return AccountFragmentInflater.INSTANCE;
    }


    @Override
    public final MainViewModel createViewModel() {
        return getMainViewModel();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before the fragment's view is created.
        actionListener = this;
    }
}
