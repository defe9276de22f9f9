package com.cyleto.ui.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.l0_2;

import activate.ActivateAccountDialog;

import com.cyleto.data.remote.network.event.header.ActionHeaderEvent;
import com.cyleto.ui.viewmodels.main.MainViewModel;
import com.tv.zizo.R;

import app.config.HostConfig;

import databinding.FragmentAccountBinding;

import device.DeviceUtils;

import app.functional.l_2;
import app.functional.q_2;

import listener.ActionEventListener;

import mf.i_2;
import mf.s_2;

import app.qrcode.QrCodeBitmap;

import app.responses.ResponseAction;

import t3.c0_2;

import ui.ActiveCodeSubmission;
import app.ui.base.FragmentClickListener;
import app.ui.base.HiltBaseFragment;

/**
 * Account screen. It registers itself as the action listener, so header events reach
 * onActionEvent.
 */
public final class AccountFragment extends HiltBaseFragment<FragmentAccountBinding, MainViewModel> implements ActionEventListener {
    public static final int defaultIndex = 0;

    public w8.a_2 binding2;
    /**
     * MainViewModel is resolved lazily through the three providers. ViewModelStoreProvider gives
     * it the hosting activity's store, so other fragments of that activity share the instance.
     */
    public final l0_2 viewModelLazy = (l0_2) u0_2.d(
            this,
            s_2.a(MainViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelStoreFallback(this),
            new DefaultViewModelFactoryProvider(this));
    public final ActivateAccountDialog activeCodeCallback = new ActivateAccountDialog(new ActiveCodeCallback());

    @Override
    public final void onActionEvent(final ActionHeaderEvent event) {
        if (event instanceof ActionHeaderEvent.ChangeTime) {
            final ActionHeaderEvent.ChangeTime changeTime = (ActionHeaderEvent.ChangeTime)event;
            final int time = changeTime.getTime();
            // Offsets accumulate rather than replace, so two ChangeTime events of 30 give an
            // offset of 60. GlobalInterceptor adds this offset to the seconds it hashes into the
            // auth token.
            DeviceUtils.timeOffset += (long)time;
        }
        else if (!c0_2.h(event, ActionHeaderEvent.ContentReload.INSTANCE) &&
                !c0_2.h(event, ActionHeaderEvent.ContentStop.INSTANCE)) {
            if (c0_2.h(event, ActionHeaderEvent.ExitApp.INSTANCE)) {
                a0().finish();
            }
            else if (c0_2.h(event, ActionHeaderEvent.RefreshLogin.INSTANCE)) {
                // RefreshLogin is handed to the shared view model as ResetAction.
                getMainViewModel().onAction(ResponseAction.ResetAction.INSTANCE);
            }
        }
    }

    private final class ActiveCodeCallback extends i_2 implements l_2 {
        @Override
        public final Object c(Object param) {
            _invoke((String)param);
            return cf.i_2.a;
        }

        /**
         * Each submitted code starts an ActiveCodeSubmission bound to this fragment.
         */
        private void _invoke(final String activeCode) {
            d8.a_2.i(k_2.i(AccountFragment.this), null, 0,
                    new ActiveCodeSubmission(AccountFragment.this, activeCode, null), 3);
        }

        ActiveCodeCallback() {
            super(1);
        }
    }

    @Override
    public final void initViews() {
        final Bitmap qrCode = new QrCodeBitmap().qrCode;
        final FragmentAccountBinding binding = this.getBinding();
        final HostConfig config = HostConfig.INSTANCE;
        // Only the "Inactive" branch sets a colour, so "Normal" keeps the layout's colour.
        if (HostConfig.isNetworkAvailable) {
            binding.status.setText(this.b0().getString(R.string.account_status, "Inactive"));
            final TextView statusView = binding.status;
            final Context context = this.b0();
            Object compatState = b0.a_2.a;
            statusView.setTextColor(b0.a_2.d_2.a(context, R.color.account_status_inactive));

        } else {
            binding.status.setText(this.b0().getString(R.string.account_status, "Normal"));
        }

        binding.updateAccountText.setText(HostConfig.updateAccountText);
        binding.qrCodeBox.setImageBitmap(qrCode);
        binding.macAddress.setText(this.b0().getString(R.string.mac_address, HostConfig.sessionId));
        binding.activeCode.setText(this.b0().getString(R.string.active_code, HostConfig.region));
        binding.startDate.setText(this.b0().getString(R.string.start_date, HostConfig.deviceManufacturerProduct));
        binding.expireDate.setText(this.b0().getString(R.string.expire_date, HostConfig.expireDate));
        final View redeemButton = binding.redeemButton;
        // Focus is given to the redeem button, so the screen opens with it selected.
        redeemButton.requestFocus();
        redeemButton.setOnClickListener(new FragmentClickListener(this, 0));
    }

    public final MainViewModel getMainViewModel() {
        // The first access creates or fetches the shared MainViewModel, and later accesses reuse
        // it.
        return (MainViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final q_2<LayoutInflater, ViewGroup, Boolean, FragmentAccountBinding> createBindingInflater() {
        return AccountFragmentInflater.INSTANCE;
    }


    @Override
    public final void K(final Bundle savedInstanceState) {
        super.K(savedInstanceState);
        // Registered once the fragment is created, so header events that arrive before this are
        // not delivered to it.
        actionListener = this;
    }
}
