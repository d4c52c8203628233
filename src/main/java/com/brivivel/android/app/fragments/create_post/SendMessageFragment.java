/*
 * Lets the user compose a text or photo post, appends the hub's hashtags once, and picks which
 * social networks to cross-post to. Hub settings arrive as a stream that fills in the hashtags and
 * sets which network checkboxes show; LinkedIn is hidden while a photo is attached. Checking a box
 * starts a login for that network. Sending checks the network and then hands processSending to
 * flowUtils.loginedAction, which builds the per-network flags and passes the post to
 * LocalTimelineManager. The checkbox index (0 Twitter, 1 Facebook, 2 LinkedIn, 3 Chatter) is
 * shared by the visibility, lookup and sending code, so these must stay in step.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SendMessageFragment extends BasePostFragment {

    /**
     * Same order as the checkbox indices, and used to key the flags map by enum name when sending.
     */
    static List<SocialNetwork> crossPosting = Arrays.asList(SocialNetwork.twitter, SocialNetwork.facebook,
            SocialNetwork.linkedin, SocialNetwork.chatter);

    @Inject
    SocialProvider socialProvider;

    @Inject
    ObjectMapper objectMapper;

    @Inject
    FlowUtils flowUtils;

    @Inject
    LocalTimelineManager localTimelineManager;

    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;

    /**
     * Kept on the fragment instance, so a later settings emission, or a second subscription,
     * cannot append the hashtags again.
     */
    boolean mHashTagsAdded = false;

    public static SendMessageFragment newInstance(Uri photoUri) {

        Bundle args = new Bundle();
        // The Uri goes in the arguments bundle so it is restored if the fragment is recreated; it
        // may be null for a text-only post.
        args.putParcelable(PARAM_PHOTO_URI, photoUri);
        SendMessageFragment fragment = new SendMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.timeline_new_post);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the send item.
        setHasOptionsMenu(true);
        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addSubscription(hubSettingsDataset.getUpdates()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(RxUtils.notNull)
                .subscribe((HubSettings settings) -> {
                    // hub hashtags are appended to the message only once
                    if (!mHashTagsAdded) {
                        // Each non-empty tag gets a leading space and a '#' unless it has one:
                        // ["news", "#team", ""] gives " #news #team".
                        List<String> hashtags = settings.hashtags;
                        StringBuilder builder = new StringBuilder();
                        for (String hashtag : hashtags) {
                            if (!TextUtils.isEmpty(hashtag)) {
                                builder.append(hashtag.startsWith("#") ? " " : " #");
                                builder.append(hashtag);
                            }
                        }
                        // The tags are appended after any existing text, and the cursor then moves
                        // to the start so typing goes before them.
                        mEditText.append(builder.toString());
                        mEditText.setSelection(0);
                        mHashTagsAdded = true;
                    }
                    // Runs on every emission, not only the first, so the checkbox visibility
                    // follows later settings changes.
                    setSocialNetworksVisibility(settings);
                }));
        // The photo preview starts loading at once, without waiting for the settings stream to
        // emit.
        loadPhoto();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and the soft keyboard are requested on the main thread 200 ms after resume, not at
        // once.
        addSubscription(rx.Observable.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> Utils.requestFocusAndKeyboard(mEditText)));
    }

    final void setSocialNetworksVisibility(HubSettings settings) {
        mSocialCheckboxes.get(0).setVisibility(settings.twitterSharing ? View.VISIBLE : View.GONE);
        mSocialCheckboxes.get(1).setVisibility(settings.facebookSharing ? View.VISIBLE : View.GONE);
        // A photo post hides LinkedIn; once the photo is deleted, observeHubSettings runs this
        // again and LinkedIn can reappear.
        mSocialCheckboxes.get(2).setVisibility(settings.linkedinSharing && photoUri == null ? View.VISIBLE : View.GONE);
        mSocialCheckboxes.get(3).setVisibility(settings.chatterSharing ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void observeHubSettings() {
        // Each call adds another subscription, so after a delete both this one and the one from
        // onViewCreated update visibility.
        addSubscription(hubSettingsDataset.getUpdates()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .filter(RxUtils.notNull)
            .subscribe(this::setSocialNetworksVisibility));
        loadPhoto();
    }

    protected void loadPhoto() {
        // The result reaches the Target callbacks below; the memory cache is neither read nor
        // written, and the image is fitted inside a margin_large square.
        Picasso.with(getActivity()).load(photoUri).placeholder(R.drawable.ic_add_photo).centerInside()
                .resizeDimen(R.dimen.margin_large, R.dimen.margin_large).memoryPolicy(MemoryPolicy.NO_CACHE).into(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.send_send_send:
                sendMessage();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    public void sendMessage() {
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
            return;
        }
        // processSending is handed to flowUtils.loginedAction instead of being called directly.
        addSubscription(flowUtils.loginedAction(this::processSending, getBaseActivity()));
    }

    private void processSending() {
        Editable text = mEditText.getText();
        String message = text.toString();
        // An empty message is refused only when there is no photo, so a photo with no caption can
        // still be posted.
        if (photoUri == null && TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
        } else if (canSend) {
            // guards against sending the same post twice
            canSend = false;
            // Mentions are read from the Editable itself, not from the plain-text copy in message.
            List mentions = MentionsHelper.findMentions(text);
            ArrayList mentionList = new ArrayList<>(mentions);
            List<com.androidsocialnetworks.lib.SocialNetwork> selectedNetworks = new ArrayList<>();
            for (int i = 0; i < mSocialCheckboxes.size(); i++) {
                if (mSocialCheckboxes.get(i).isChecked()) {
                    // Only checked boxes count, and a checkbox's list position decides which
                    // network it maps to.
                    selectedNetworks.add(getSocialNetworkByIndex(i));
                }
            }
            Map<String, Boolean> crossPostingFlags = new HashMap<>();
            for (SocialNetwork network : crossPosting) {
                com.androidsocialnetworks.lib.SocialNetwork socialNetwork =
                        Utils.getSocialNetworkByBrivivelSn(socialNetworkManager, network);
                // Each of the four networks gets a flag, e.g. with Twitter and Chatter checked:
                // twitter=true, facebook=false, linkedin=false, chatter=true.
                crossPostingFlags.put(network.name(), selectedNetworks.contains(socialNetwork));
            }
            // The same flags go to both calls; photoUri alone picks a photo post or a text post.
            if (photoUri == null) {
                localTimelineManager.createPost(message, mentionList, selectedNetworks, crossPostingFlags);
            } else {
                localTimelineManager.createPhoto(message, photoUri, mentionList, selectedNetworks, crossPostingFlags);
            }
            // canSend is not set back to true here, so this fragment sends at most one post.
            closeFragment();
            getBaseActivity().supportInvalidateOptionsMenu();
            ((InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @OnCheckedChanged({R.id.twitter_checkbox, R.id.facebook_checkbox, R.id.linked_in_checkbox, R.id.chatter_checkbox})
    protected void socialButtonChanged(CheckBox checkBox, boolean checked) {
        // Unchecking does nothing, and neither does the uncheck made by the error handler below.
        if (checked) {
            // A checkbox missing from mSocialCheckboxes gives index -1, and the lookup then
            // returns null.
            com.androidsocialnetworks.lib.SocialNetwork socialNetwork = getSocialNetworkByIndex(mSocialCheckboxes.indexOf(checkBox));
            mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
            // doOnUnsubscribe puts the content view back whether the login succeeds, fails or the
            // subscription is cleared.
            addSubscription(SocialManagerUtils.loginObservable(socialNetwork)
                .doOnUnsubscribe(() -> mProgressLayout.switchState(ProgressLayout.State.CONTENT))
                .subscribe(
                        (Integer result) -> {
                            // Chatter needs afterLogin called before the check routine starts; the
                            // other networks go straight to the routine.
                            if (socialNetwork instanceof com.androidsocialnetworks.lib.impl.ChatterSocialNetwork) {
                                ((com.androidsocialnetworks.lib.impl.ChatterSocialNetwork) socialNetwork).afterLogin();
                            }
                            addRoutineSubscription(SocialManagerUtils.startSNcheckRoutine(getActivity(), socialNetwork,
                                    snCheckDependency, socialProvider, objectMapper));
                        },
                        (Throwable throwable) -> {
                            // Unchecking the box means a network whose login failed is not
                            // included in the post.
                            checkBox.setChecked(false);
                            Toast.makeText(getActivity(), R.string.can_not_connect_to_sn, Toast.LENGTH_SHORT).show();
                            timber.log.Timber.w(throwable, "Can not connect to social network");
                        })
            );
        }
    }

    final com.androidsocialnetworks.lib.SocialNetwork getSocialNetworkByIndex(int idx) {
        com.androidsocialnetworks.lib.SocialNetwork socialNetwork = null;
        // Any index outside 0 to 3 falls through and returns null.
        switch (idx) {
            case 0:
                socialNetwork = socialNetworkManager.getTwitterSocialNetwork();
                break;
            case 1:
                socialNetwork = socialNetworkManager.getFacebookSocialNetwork();
                break;
            case 2:
                socialNetwork = socialNetworkManager.getLinkedInSocialNetwork();
                break;
            case 3:
                socialNetwork = socialNetworkManager.getChatterSocialNetwork();
                break;
        }
        return socialNetwork;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the @Inject fields above; they are unset until this runs.
        component.inject(this);
    }

    @OnClick(R.id.delete_image)
    public void onDeleteImageClick() {
        // Clearing the Uri turns the post into a text post and makes the next loadPhoto show only
        // the placeholder.
        photoUri = null;
        observeHubSettings();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        mPhotoImageView.setImageBitmap(bitmap);
        // The delete control appears only once a load has finished or failed.
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        mPhotoImageView.setImageDrawable(drawable);
        // Hidden while a load is pending, so there is nothing to delete until the load ends.
        deleteImage.setVisibility(View.INVISIBLE);
    }

}
