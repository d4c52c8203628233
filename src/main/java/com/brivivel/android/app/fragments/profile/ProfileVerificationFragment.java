/*
 * Shows a modal screen asking the user to confirm the email from its SignUpParams, and completes
 * the login once the profile reports isVerified. checkRoutine fetches the profile and maps it to
 * its verified flag, turning any error into false; it is polled while the fragment is resumed and
 * run once more when the user taps continue. A true result is passed as Single.just(true) to the
 * inherited observeLoginResult. A back press sends a logout request without waiting for it.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.concurrent.TimeUnit;

public class ProfileVerificationFragment extends BaseLoginFragment implements ParametrizedFragment<SignUpParams> {

    @BindView(R.id.message)
    TextView messageTV;
    @BindView(R.id.progress_layout)
    ProgressLayout progressLayout;
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = getParams(this).email();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The email fills the message template and then that same substring is made bold, so the
        // message must contain the email verbatim.
        messageTV.setText(getString(R.string.email_verification_message, email));

        // Bold text rendering.
        Utils.textSpan(messageTV, email, new StyleSpan(Typeface.BOLD));
        view.findViewById(R.id.resend_email).setOnClickListener(v -> resendEmail());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polls 5 seconds after resume and then every 60 seconds, at 5 s, 65 s, 125 s and so on;
        // the filter lets only true results through.
        subscribeWhileResumed(
                rx.Observable.interval(5L, 60L, TimeUnit.SECONDS)
                        .flatMap(tick -> checkRoutine())
                        .filter(rx.internal.util.UtilityFunctions.identity())
                        .subscribe(verified -> observeLoginResult(rx.Single.just(true)))
        );
    }

    @OnClick(R.id.continue_action)
    protected void onCheckClick() {
        showProgress();
        addSubscription(
                checkRoutine()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(verified -> hideProgress())
                        .filter(rx.internal.util.UtilityFunctions.identity())
                        .subscribe(verified -> observeLoginResult(rx.Single.just(true)))
        );
    }

    final rx.Observable<Boolean> checkRoutine() {
        return api.myProfile()
                .map(profile -> profile.isVerified)
                .onErrorReturn(error -> false);
    }

    private void resendEmail() {
        showProgress();
        addSubscription(
                api.profileResendVerification()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(result -> hideProgress())
                        .subscribe(RxUtils.nop())
        );
    }

    @Override
    public boolean onBackPressed() {
        // Logout is sent without waiting; returning false, as LoginFragment does when it has
        // nothing to pop, leaves the back press unhandled here.
        api.logout().subscribe(RxUtils.nop());
        return false;
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.email_verification_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_email;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    protected void showProgress() {
        progressLayout.switchState(ProgressLayout.State.PROGRESS);
    }

    @Override
    protected void hideProgress() {
        progressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @Override
    public void injectMembers(AppStageComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void showAccessCodeField(boolean isRequired) {
        // A required access code opens AccessCodeActivity; false does nothing.
        if (isRequired) {
            startActivity(AccessCodeActivity.intent(getBaseActivity()));
        }
    }
}
