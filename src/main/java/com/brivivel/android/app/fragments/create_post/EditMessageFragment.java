/*
 * Edits the text of an existing post. newInstance stores only the post's id and text in the
 * fragment arguments. The view then hides the photo and sharing sections and prefills the text.
 * The send menu item calls socialProvider.editPost and shows progress meanwhile. Success closes
 * the fragment; failure restores the content state and reports the error. socialProvider comes
 * only from injectMembers, so injection must happen before send is tapped.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.squareup.picasso.Picasso;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Changes the text of the user's own post or photo.
 */
public class EditMessageFragment extends BasePostFragment {
    /**
     * Argument keys carry the class name as a prefix, which keeps them apart from other keys in
     * the same Bundle.
     */
    private static final String PARAM_ID = "EditMessageFragment.PARAM_ID";
    private static final String PARAM_TEXT = "EditMessageFragment.PARAM_TEXT";
    SocialProvider socialProvider;

    /**
     * Only the id and text go into the Bundle, not the item itself, so the arguments stay plain
     * strings.
     */
    public static EditMessageFragment newInstance(AbstractTimeLineContentItem item) {
        Bundle args = new Bundle();
        args.putString(PARAM_ID, item.getContent().id);
        args.putString(PARAM_TEXT, item.getContent().text);
        EditMessageFragment fragment = new EditMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's menu items, including send, never reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An edit only changes text, so the photo and sharing sections of the shared post layout
        // are hidden.
        view.findViewById(R.id.photo_layout).setVisibility(View.GONE);
        view.findViewById(R.id.share_layout).setVisibility(View.GONE);
        mEditText.setText(getArguments().getString(PARAM_TEXT));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than send goes to the base class unchanged.
        if (item.getItemId() != R.id.send_send_send) {
            return super.onOptionsItemSelected(item);
        }
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // Results are observed on the main thread because both callbacks touch views and may close
        // the fragment.
        addSubscription(socialProvider.editPost(getArguments().getString(PARAM_ID), mEditText.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(edited -> closeFragment(), error -> {
                    // Back to the content state so the user can retry with the text still in the
                    // field.
                    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                    Utils.userError(getActivity(), error, getString(R.string.unknown_error), "edit post error");
                }));
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.edit);
    }

    /**
     * Hub settings are not observed here, since the sharing section is hidden.
     */
    @Override
    protected void observeHubSettings() {
    }

    /**
     * Image loading callbacks do nothing because this screen never shows a photo.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        socialProvider = component.socialProvider();
    }
}
