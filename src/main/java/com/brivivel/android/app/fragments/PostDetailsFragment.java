/*
 * Shows the reply thread of a timeline post or photo and lets the user add a reply. The arguments
 * carry the item id, whether it is a photo, and whether to open with the reply field focused;
 * onViewCreated loads the matching thread from SocialProvider. Both the first load and each sent
 * reply go through show, which replaces the whole reply list with the thread it receives. After
 * sending, the list therefore reflects the thread returned by reply.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A post's or photo's replies, and a reply to write; opened to comment, the field gets the focus.
 */
public class PostDetailsFragment extends BaseAppFragment implements AppStageInjectable {
    private static final String PARAM_ID = "PostDetailsFragment.PARAM_ID";
    private static final String PARAM_PHOTO = "PostDetailsFragment.PARAM_PHOTO";
    private static final String PARAM_COMMENT = "PostDetailsFragment.PARAM_COMMENT";
    SocialProvider socialProvider;
    private ViewGroup repliesView;
    private EditText replyEditText;

    public static BaseFragment newInstance(String id, boolean isPhoto, boolean comment) {
        // Shorthand that passes showComments as false.
        return newInstance(id, isPhoto, comment, false);
    }

    public static BaseFragment newInstance(String id, boolean isPhoto, boolean comment, boolean showComments) {
        Bundle args = new Bundle();
        args.putString(PARAM_ID, id);
        args.putBoolean(PARAM_PHOTO, isPhoto);
        args.putBoolean(PARAM_COMMENT, comment);
        PostDetailsFragment fragment = new PostDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_details;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.comments);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repliesView = (ViewGroup) view.findViewById(R.id.replies);
        replyEditText = (EditText) view.findViewById(R.id.reply_edit_text);
        view.findViewById(R.id.send_reply).setOnClickListener(v -> sendReply());
        String id = getArguments().getString(PARAM_ID);
        // The photo flag decides which thread endpoint is used for the same id.
        show(getArguments().getBoolean(PARAM_PHOTO) ? socialProvider.fetchTimelinePhotoThread(id)
                : socialProvider.fetchTimelinePostThread(id));
        // With the comment flag set, focus and the soft keyboard go straight to the reply field.
        if (getArguments().getBoolean(PARAM_COMMENT)) {
            Utils.requestFocusAndKeyboard(replyEditText);
        }
    }

    private void sendReply() {
        // Whitespace-only text is ignored; otherwise the field is cleared before the request goes
        // out.
        String text = replyEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            replyEditText.setText(null);
            // The updated thread that reply emits is drawn through show, like the first load.
            show(socialProvider.reply(getArguments().getString(PARAM_ID), text));
        }
    }

    private void show(Observable<TimelineDetails> thread) {
        // Each call adds a new subscription. Every emission clears and rebuilds the rows, and each
        // row shows the owner's badge name with the reply text through the reply_by string.
        addSubscription(thread.observeOn(AndroidSchedulers.mainThread()).subscribe(details -> {
            repliesView.removeAllViews();
            for (TimelineDetails.Reply reply : details.replies) {
                TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_reply, repliesView, false);
                row.setText(getString(R.string.reply_by, reply.owner.badge.attrs.name, reply.text));
                repliesView.addView(row);
            }
        }, error -> Utils.userError(getActivity(), error, getString(R.string.unknown_error), "post thread error")));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        socialProvider = component.socialProvider();
    }
}
