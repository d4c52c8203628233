/*
 * Loads the url argument into a WebView and offers to share it. The share button fetches the
 * user's profile and turns a failed fetch into null. It then hands the result, on the main thread,
 * to WebViewProfileAction together with the parsed Uri. showShareDialog builds the text from such
 * a profile and sends it through a chooser.
 */
package com.brivivel.android.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * A web page in the app; sharing it names the signed-in user, if any.
 */
public class WebViewFragment extends BaseAppFragment implements AppStageInjectable {
    SocialProvider socialProvider;

    /**
     * The url travels in the arguments under the key that onViewCreated reads, so it survives the
     * fragment being recreated.
     */
    public static WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = Uri.parse(getArguments().getString("url"));
        ((WebView) view.findViewById(R.id.web_view)).loadUrl(uri.toString());
        // Each tap starts a new profile request, which is released with the view.
        view.findViewById(R.id.share).setOnClickListener(v -> addSubscription(socialProvider.myProfile()
                .onErrorReturn(error -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WebViewProfileAction.create(this, uri))));
    }

    /**
     * With a null profile the text is the bare url. Otherwise share_page is filled with the full
     * name and the uri. The same text is shown in the dialog and sent as EXTRA_TEXT of a
     * plain-text ACTION_SEND.
     */
    static void showShareDialog(WebViewFragment fragment, Uri uri, Profile profile) {
        String text = profile == null ? uri.toString()
                : fragment.getString(R.string.share_page, Utils.fullName(profile), uri);
        new AlertDialog.Builder(fragment.getContext()).setTitle(R.string.share).setMessage(text)
                .setPositiveButton(R.string.share, (dialog, which) -> fragment.startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        socialProvider = component.socialProvider();
    }
}
