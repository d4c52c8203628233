/*
 * Runs a one-to-one chat with the attendee whose id arrives in the arguments. The view first
 * resolves that attendee through SocialProvider.chatUser; setRemoteUserId then stores the remote
 * id, enables sending and starts a main-thread poll every 10 seconds. Texts and picked photos go
 * through send, which posts off the main thread. On success send refreshes the list; on error it
 * queues the text and photo in failed and shows the retry button. refresh replaces the message
 * list wholesale through show.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.chat.ChatMessage;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * Private messages with another attendee, reloaded every 10 s; what fails to send is kept until a tap
 * on retry sends it again.
 */
public class ChatFragment extends BaseAppFragment implements AppStageInjectable {
    SocialProvider socialProvider;
    private Long remoteUserId;
    /**
     * Each entry is {text, photoUri}, and either part may be null. send's error path fills the
     * queue, and onRetrySendMessages drains it.
     */
    private final List<String[]> failed = new ArrayList<>();
    /**
     * Holds the chosen image from onActivityResult until the dialog's send button reads it in
     * sendPickedImage.
     */
    private Uri pickedImage;
    /**
     * Created in setRemoteUserId. Setting a new fetch into it unsubscribes the previous one, so at
     * most one message load is live at a time.
     */
    private SerialSubscription refreshes;

    public static ChatFragment newInstance(String attendeeId) {
        Bundle args = new Bundle();
        args.putString("attendeeId", attendeeId);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.retry).setOnClickListener(ChatClickListener.create(this));
        view.findViewById(R.id.pick_photo).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0));
        EditText field = (EditText) view.findViewById(R.id.message_edit_text);
        view.findViewById(R.id.send).setOnClickListener(v -> {
            // Blank or whitespace-only input sends nothing, but the field is cleared either way.
            String text = field.getText().toString().trim();
            if (!text.isEmpty()) {
                send(text, null);
            }
            field.setText(null);
        });
        addSubscription(socialProvider.chatUser(getArguments().getString("attendeeId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatUserIdAction.create(this),
                        error -> Utils.userError(getActivity(), error, getString(R.string.unknown_error), "chat error")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result without data, leaves pickedImage unchanged and shows no
        // dialog.
        if (resultCode == Activity.RESULT_OK && data != null) {
            pickedImage = data.getData();
            new AlertDialog.Builder(getContext()).setMessage(R.string.send_picture)
                    .setPositiveButton(R.string.send, ChatDialogClickListener.create(this))
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    static void sendPickedImage(ChatFragment fragment, DialogInterface dialog, int which) {
        fragment.send(null, fragment.pickedImage.toString());
    }

    static void onRetrySendMessages(ChatFragment fragment, View view) {
        view.setVisibility(View.GONE);
        // The queue is copied and cleared before resending because send appends to failed on
        // error. Messages that fail again are queued anew, and the retry button reappears.
        List<String[]> retried = new ArrayList<>(fragment.failed);
        fragment.failed.clear();
        for (String[] message : retried) {
            fragment.send(message[0], message[1]);
        }
    }

    static void onCompleted() {
    }

    /**
     * Requires setRemoteUserId to have run first, since refreshes and remoteUserId are set only
     * there.
     */
    static void refresh(ChatFragment fragment) {
        fragment.refreshes.set(fragment.socialProvider.chatMessages(fragment.remoteUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment::show, error -> timber.log.Timber.w(error, "chat messages")));
    }

    static void setRemoteUserId(ChatFragment fragment, Long id) {
        fragment.remoteUserId = id;
        fragment.getView().findViewById(R.id.send).setEnabled(true);
        // The SerialSubscription is registered with the fragment, so the pending fetch ends along
        // with the fragment's other subscriptions.
        fragment.addSubscription(fragment.refreshes = new SerialSubscription());
        Scheduler.Worker poll = AndroidSchedulers.mainThread().createWorker();
        // An initial delay of 0 makes the first run happen at once, then every 10 seconds until
        // the worker, added just below, is unsubscribed.
        poll.schedulePeriodically(ChatRefreshAction.create(fragment), 0, 10, TimeUnit.SECONDS);
        fragment.addSubscription(poll);
    }

    private void send(String text, String photoUri) {
        Context context = getContext().getApplicationContext();
        // Any photo is read and base64-encoded on the io scheduler before chatSend is called; a
        // text-only message passes a null photo.
        addSubscription(Observable.fromCallable(() -> photoUri == null ? null : Utils.base64(context, Uri.parse(photoUri)))
                .subscribeOn(Schedulers.io()).flatMap(photo -> socialProvider.chatSend(remoteUserId, text, photo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> refresh(this), error -> {
                    failed.add(new String[]{text, photoUri});
                    getView().findViewById(R.id.retry).setVisibility(View.VISIBLE);
                }, ChatNoOpAction.getInstance()));
    }

    /**
     * Rebuilds the whole list each time. A message with a photo gets an image row above its text
     * row, and own messages align to the end while others align to the start.
     */
    private void show(List<ChatMessage> messages) {
        ViewGroup list = (ViewGroup) getView().findViewById(R.id.messages);
        list.removeAllViews();
        for (ChatMessage message : messages) {
            if (message.photoUrl != null) {
                ImageView photo = new ImageView(getContext());
                Picasso.with(getContext()).load(message.photoUrl).into(photo);
                list.addView(photo);
            }
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_reply, list, false);
            row.setGravity(message.mine ? Gravity.END : Gravity.START);
            row.setText(message.text);
            list.addView(row);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        socialProvider = component.socialProvider();
    }
}
