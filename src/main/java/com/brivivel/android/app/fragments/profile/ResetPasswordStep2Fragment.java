package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;

/**
 * Second reset-password step: tells where the new password went. Continue closes it, and the first
 * step, now resumed, hands the email back to the log in screen.
 */
public class ResetPasswordStep2Fragment extends BaseAppFragment
        implements ParametrizedFragment<ResetPasswordParams> {

    @BindView(R.id.message)
    TextView messageTV;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password_step_2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The email comes from the ResetPasswordParams this screen was opened with, and it fills
        // the message's format argument.
        messageTV.setText(getString(R.string.reset_password_sent_message, getParams(this).email()));
    }

    @OnClick(R.id.continue_action)
    void onContinueClick() {
        // This ends the whole hosting activity rather than popping the fragment. Returning to the
        // first step relies on this.
        getActivity().finish();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reset_password);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }
}
