/*
 * Renders a timeline post or photo entry in a list row and routes taps on it to other screens.
 * bindView stores the item in mPost, binds its entry, and hands a wrapper of the entry to a
 * SocialActionHelper. The helper reports like, hide, comment, edit and complain actions back
 * through this holder's listener methods. A counts label shows likes, replies, both or neither,
 * and its tappable parts open the likes list or the post details. The likes list opens only after
 * the entry's thread is fetched, and onRecycle detaches the helper; subclasses supply the edit
 * screen.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.LikesListFragmentBuilder;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.mvp.timeline.PostWrapperImpl;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class ContentViewHolder extends TimeLineHeaderViewHolder implements SocialActionHelper.SocialActionListener {

    /**
     * With attachToParent true, the layout is inflated into the container from
     * createContainer(parent) and attached, so the returned view is that container, because
     * inflate returns the root when attaching. Otherwise the layout's own root is returned
     * unattached.
     */
    public static View createView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return attachToParent ?
                inflater.inflate(R.layout.timeline_content, createContainer(parent), true) :
                inflater.inflate(R.layout.timeline_content, parent, false);
    }

    /**
     * Reassigned on every bindView and read later by click lambdas and listener callbacks, so
     * those act on whichever item the holder was bound to most recently.
     */
    AbstractTimeLineContentItem mPost;

    private final SocialActionHelper socialActionHelper;

    @BindView(R.id.likes_comments_count)
    TextView likesCommentsCountTV;

    public ContentViewHolder(final BaseSocialContentAdapter adapter,
                             final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper,
                             View itemView) {
        super(adapter, holderHelper, itemView);
        // One helper is built per holder and reused across rebinds; bindButtons retargets it with
        // setContent and attach on each bind.
        socialActionHelper= new SocialActionHelper(getBaseActivity().getAppStageComponent(), itemView);
    }

    private BaseAppActivity getBaseActivity() {
        return getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
    }

    @Override
    public void bindView(final TimeLineItem item, Context context) {
        // The cast assumes the adapter routes only content items to this holder; any other
        // TimeLineItem type throws ClassCastException here.
        mPost = (AbstractTimeLineContentItem) item;
        final AbstractTimeLineContentEntry contentEntry = mPost.getContent();
        bindView(contentEntry, context);
        // The hidden status decides below whether tapping the owner's badge opens their profile.
        boolean hidden = Utils.nullSafe(() -> mPost.getContent().hidden.status(), false);

        bindButtons();

        //handle click on badge layout
        setBadgeLayoutClickable(!hidden);
    }

    private void bindButtons() {
        final AbstractTimeLineContentEntry post = mPost.getContent();
        final boolean isPhotoEntry = mPost.getTimeLineType() == TimeLineItem.EntryType.PHOTO;
        final boolean myPost = post.owner.id.equals(
                getBaseSocialContentAdapter().getMyId());

        socialActionHelper.setContent(new PostWrapperImpl(post), isPhotoEntry,
                myPost);
        socialActionHelper.attach(getBaseActivity(), this);

        // Made visible first because the last branch may have hidden this reused view during an
        // earlier bind.
        likesCommentsCountTV.setVisibility(View.VISIBLE);

        // Example: likes 3 and replies 2 build the combined likes_and_comments text, and each
        // phrase becomes its own clickable span. Likes 0 and replies 2 show only the comments
        // phrase, and the whole label opens post details. Both 0 hide the label.
        if (post.likes > 0 && post.replies > 0) {
            //show likes and comments count
            final String liketext = likesCommentsCountTV.getResources().getQuantityString(R.plurals.likes, post.likes, post.likes);
            final String commentsText = likesCommentsCountTV.getResources().getQuantityString(R.plurals.comments, post.replies, post.replies);
            likesCommentsCountTV.setText(getBaseActivity().getString(R.string.likes_and_comments, liketext, commentsText));
            // A whole-view listener left over from a single-count bind is cleared first, so a tap
            // outside the two spans no longer fires an old action.
            likesCommentsCountTV.setOnClickListener(null);
            Utils.clickify(likesCommentsCountTV, liketext, () -> openLikesFragmentOrShowError(mPost), false);
            Utils.clickify(likesCommentsCountTV, commentsText,
                    () -> openFragment(PostDetailsFragment.newInstance(post.id, isPhotoEntry, false, true)), false);
        } else if (post.likes > 0) {
            //show only likes count
            final String likeText = likesCommentsCountTV.getResources().getQuantityString(R.plurals.likes, post.likes, post.likes);
            likesCommentsCountTV.setText(likeText);
            likesCommentsCountTV.setOnClickListener(v -> openLikesFragmentOrShowError(mPost));

        } else if (post.replies > 0) {
            //show only replies count
            final String commentsText = likesCommentsCountTV.getResources().getQuantityString(R.plurals.comments, post.replies, post.replies);
            likesCommentsCountTV.setText(commentsText);
            likesCommentsCountTV.setOnClickListener(
                    v -> openFragment(PostDetailsFragment.newInstance(post.id, isPhotoEntry, false, true)));

        } else {
            //show nothing
            likesCommentsCountTV.setVisibility(View.GONE);
        }
    }

    /**
     * Offline, this only shows an alert. Online, it fetches the photo or post thread for the
     * entry, waits at most five seconds, and on the main thread opens the likes list with the
     * count of visible likes. Any error, including the timeout, shows the same no-connection
     * alert.
     */
    final void openLikesFragmentOrShowError(AbstractTimeLineContentItem item) {
        final Context c = getBaseSocialContentAdapter().getContext();

        if (!Utils.isNetworkAvailable(c)) {
            Utils.showAlert(c, c.getString(R.string.alert),
                    c.getString(R.string.no_internet_connection));

        } else {
            final boolean isPhotoEntry = item.getTimeLineType() == TimeLineItem.EntryType.PHOTO;
            final AbstractTimeLineContentEntry entry = item.getContent();
            final SocialProvider provider = getBaseSocialContentAdapter().mSocialProvider;

            final Observable<TimelineDetails> entryThreadObservable = isPhotoEntry ?
                    provider.fetchTimelinePhotoThread(entry.id) :
                    provider.fetchTimelinePostThread(entry.id);

            final Subscription subscription = entryThreadObservable.timeout(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            details -> openFragment(new LikesListFragmentBuilder(getLikesCount(details), isPhotoEntry, details.id).build()),
                            e -> Utils.showAlert(c, c.getString(R.string.alert), c.getString(R.string.no_internet_connection)));
            // Keeps the request with the holder's other subscriptions rather than leaving it
            // unreferenced.
            addSubscription(subscription);
        }
    }

    final void openFragment(BaseFragment fragment) {
        getBaseActivity().switchContent(fragment);
    }

    /**
     * Counts likes whose hidden flag is missing or false. Example: three likes, one with hidden
     * status true and one with hidden null, give 2.
     */
    final int getLikesCount(TimelineDetails likes) {
        int count = 0;
        for (final TimelineDetails.Like e : likes.likes) {
            if (e.hidden == null || !e.hidden.status()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onLike(boolean isLiked) {
        // Refreshing the whole adapter redraws this row with the updated counts.
        socialAdapter.refresh();
    }

    @Override
    public void onHide(boolean success) {
        socialAdapter.refresh();
    }

    @Override
    public void onComment() {
        // Unlike bindButtons, which checks the item's timeline type, this infers a photo entry
        // from the holder's concrete subclass.
        final boolean isPhotoEntry = this instanceof PhotoGroupViewHolder ||
                this instanceof PhotoViewHolder;
        openFragment(PostDetailsFragment.newInstance(mPost.id, isPhotoEntry, true));
    }

    @Override
    public void onEdit() {
        openFragment(createEditFragment(mPost));
    }

    protected abstract EditMessageFragment createEditFragment(AbstractTimeLineContentItem post);

    @Override
    public void onComplain() {
        socialAdapter.refresh();
        Toast.makeText(getBaseActivity(), R.string.post_reported, Toast.LENGTH_SHORT).show();
    }

    /**
     * false only clears clickability. true installs a listener that opens the current mPost
     * owner's profile, and setting a listener makes the view clickable again.
     */
    protected void setBadgeLayoutClickable(boolean clickable) {
        if (!clickable) {
            badgeLayout.setClickable(false);

        } else {
            this.badgeLayout.setOnClickListener(
                    v -> openFragment(new AttendeeProfileFragmentBuilder(mPost.getContent().owner.id).build()));
        }
    }

    @Override
    protected void onRecycle() {
        super.onRecycle();
        // Detaches the helper that bindButtons attaches again on the next bind.
        socialActionHelper.detach();
    }
}
