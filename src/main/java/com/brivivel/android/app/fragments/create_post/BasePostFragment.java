/*
 * Base of the post composer. It reads an optional photo Uri from the arguments and watches the
 * text for a typed '@', which opens MentionsFragment as a target-fragment request. The result may
 * arrive while this fragment's view is gone, so it is kept in pendingMention and applied at once
 * if the EditText exists, or else when view state is restored. Subclasses implement
 * observeHubSettings and can register subscriptions that last until onDestroy through
 * addRoutineSubscription.
 */
package com.brivivel.android.app.fragments.create_post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.widget.ProgressLayout;
import com.squareup.picasso.Target;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Writing a post: its text (typing "@" picks an attendee to mention), its photo, the networks to
 * share it to, and the send action of the menu.
 */
public abstract class BasePostFragment extends BaseAppFragment implements AppStageInjectable, Target {
    static final String PARAM_PHOTO_URI = "SendMessageFragment.PARAM_PHOTO_URI";
    /**
     * Request code that matches the mention result in onActivityResult.
     */
    private static final int REQUEST_MENTION = 1;

    EditText mEditText;
    List<CheckBox> mSocialCheckboxes;
    ProgressLayout mProgressLayout;
    ImageView mPhotoImageView;
    View deleteImage;
    Uri photoUri;
    boolean canSend = true;
    com.androidsocialnetworks.lib.SocialNetworkManager socialNetworkManager;
    Object snCheckDependency;
    /**
     * Separate from addSubscription: it is cleared only in onDestroy.
     */
    private final CompositeSubscription routineSubscriptions = new CompositeSubscription();
    /**
     * Index of the '@' that opened the picker; -1 means no mention is being picked.
     */
    private int mentionStart = -1;
    /**
     * The picker result waiting to be applied; applyMention resets it to null.
     */
    private Intent pendingMention;

    protected abstract void observeHubSettings();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialNetworkManager = new com.androidsocialnetworks.lib.SocialNetworkManager();
        // Arguments are optional; without them photoUri stays null and the post has no photo.
        if (getArguments() != null) {
            photoUri = getArguments().getParcelable(PARAM_PHOTO_URI);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        snCheckDependency = view;
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count 1 means a single typed character. For example, typing "hi @" gives start 3
                // and count 1, which opens the picker, while pasting "@bob" gives count 4 and does
                // not. isResumed keeps text set while the fragment isn't resumed from opening it.
                if (count == 1 && s.charAt(start) == '@' && isResumed()) {
                    mentionStart = start;
                    MentionsFragment mentions = MentionsFragment.newInstance(getString(R.string.mention));
                    mentions.setTargetFragment(BasePostFragment.this, REQUEST_MENTION);
                    getBaseActivity().switchInnerFragment(mentions, 0, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mentionStart >= 0 makes sure an '@' was recorded before the result is used.
        if (requestCode == REQUEST_MENTION && resultCode == Activity.RESULT_OK && mentionStart >= 0) {
            pendingMention = data;
            if (mEditText != null) {
                applyMention();
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Applied after the EditText's own state is restored, so the restored text doesn't
        // overwrite the inserted mention.
        if (pendingMention != null) {
            applyMention();
        }
    }

    private void applyMention() {
        Editable text = mEditText.getText();
        // end is the character after the '@', limited to the current length. For example,
        // mentionStart 3 in "hi @" gives end 4, and the '@' itself is replaced.
        int end = Math.min(mentionStart + 1, text.length());
        // Attendee results become a mention through MentionsHelper in the primary color; any other
        // result is inserted as plain text.
        if (pendingMention.getBooleanExtra(MentionsFragment.RESULT_IS_ATTENEE, false)) {
            MentionsHelper.insertMention(text, mentionStart, end, pendingMention.getStringExtra(MentionsFragment.RESULT_TEXT),
                    pendingMention.getStringExtra(MentionsFragment.RESULT_ATTENDEE_ID), ContextCompat.getColor(getContext(), R.color.primary));
        } else {
            text.replace(mentionStart, end, pendingMention.getStringExtra(MentionsFragment.RESULT_TEXT));
        }
        // Moves the cursor to the end so typing continues after the inserted text.
        mEditText.setSelection(text.length());
        mentionStart = -1;
        pendingMention = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send, menu);
    }

    protected void addRoutineSubscription(Subscription subscription) {
        routineSubscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every routine subscription before the base class is destroyed.
        routineSubscriptions.clear();
        super.onDestroy();
    }
}
