/*
 * Shows a story in which someone liked or replied to a post or photo. The row holds the time, an
 * icon and a sentence naming the target's owner, the reply text for replies, a preview of the
 * target, and an avatar. Two attached holders share originalMessageContainer; bindView shows one,
 * hides the other, and binds the target into the visible one. The avatar is loaded when the
 * profile host's attendee observable emits. A tap anywhere on the row opens the target's post
 * details.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileHost;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import rx.android.schedulers.AndroidSchedulers;

public class LikeReplyStoryViewHolder extends TimelineViewHolder
        implements View.OnClickListener {

    AbstractStory mStory;
    /**
     * Shared with both attached holders and used to build the avatar's fallback drawable.
     */
    final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> letterHelper;

    @BindView(R.id.story_time)
    TextView mTimeTextView;

    @BindView(R.id.story_text)
    TextView mContentTextView;

    @BindView(R.id.story_comment)
    TextView commentTextView;

    @BindDimen(R.dimen.avatar_size)
    int iconSize;

    @BindView(R.id.story_avatar)
    RoundedImageView userImageView;

    @BindView(R.id.original_message_container)
    ViewGroup originalMessageContainer;

    private AttendeeProfileHost attendeeProfileHost;

    private AttachedPostViewHolder textViewHolder;
    private AttachedPhotoViewHolder photoViewHolder;

    public LikeReplyStoryViewHolder(final BaseSocialContentAdapter adapter,
                                    final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> letterHelper,
                                    AttendeeProfileHost attendeeProfileHost, ViewGroup parent) {
        // Because createView inflates with attach set to true, itemView is the container returned
        // by createContainer, not the story layout's root.
        super(adapter, createView(LayoutInflater.from(parent.getContext()), parent));
        this.letterHelper = letterHelper;
        this.attendeeProfileHost = attendeeProfileHost;
        // Both attached holders are created once over the same container and reused; on each bind,
        // visibility alone decides which one shows.
        textViewHolder = new AttachedPostViewHolder(socialAdapter, letterHelper, itemView, originalMessageContainer);
        photoViewHolder = new AttachedPhotoViewHolder(socialAdapter, letterHelper, itemView, originalMessageContainer);
    }

    private static View createView(final LayoutInflater inflater, final ViewGroup parent) {
        return inflater.inflate(R.layout.adapter_item_story, createContainer(parent), true);
    }

    @Override
    public void bindView(final TimeLineItem item, final Context context) {
        mStory = (AbstractStory)item;
        final TimelineDetails.LikeOrReply entry = mStory.entry.object;
        mTimeTextView.setText(Utils.getRelativeTimeSpanString(entry.createdAt.getTime(), context));
        // 1 means the target is a TimeLinePostContentEntry. 2 covers every other target, photo
        // entries included. This code drives both the string choice and the switch below.
        final int attachedContentType = mStory.entry.target instanceof TimeLinePostContentEntry ?
                1 : 2;

        mContentTextView.setLinksClickable(true);
        LinkClickMovementMethod.setTextViewLinkClickable(mContentTextView);

        // Each bind adds another subscription. Null attendees are filtered out, and the avatar is
        // loaded on the main thread from the attendee's icon URL, with a fallback drawable built
        // from the story actor's badge.
        addSubscription(attendeeProfileHost.getAttendeeObservable()
                .filter(RxUtils.notNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Attendee attendee) -> {
                    BitmapDrawable avatarDrawable = letterHelper.getAvatarDrawable(context, this, userImageView,
                            mStory.entry.actor.badge, iconSize);
                    AvatarUtils.loadAvatarOrDefault(context, attendee.getIconUrl(), userImageView, avatarDrawable,
                            iconSize);
                }));
        setBadgeNameOnTextView(mStory.entry.target.owner.badge.attrs.firstName,
                attachedContentType);

        // Only reply stories show a comment line; the cast relies on a ReplyStory's entry object
        // being a Reply.
        if (mStory instanceof ReplyStory) {
            commentTextView.setVisibility(View.VISIBLE);
            commentTextView.setText(((TimelineDetails.Reply)((ReplyStory) mStory).entry.object).text);

        } else {
            commentTextView.setVisibility(View.GONE);
        }

        switch (attachedContentType) {
            case 1: //post
                textViewHolder.itemView.setVisibility(View.VISIBLE);
                photoViewHolder.itemView.setVisibility(View.GONE);
                textViewHolder.bindView(mStory.entry.target, context);
                break;

            case 2: //photo
                photoViewHolder.itemView.setVisibility(View.VISIBLE);
                textViewHolder.itemView.setVisibility(View.GONE);
                photoViewHolder.bindView(mStory.entry.target, context);
                break;
        }

        // The holder itself handles row taps through onClick.
        itemView.setOnClickListener(this);
    }

    /**
     * Verb "like" gets a red like icon scaled to 0.7 and the liked strings; any other verb gets
     * the blue comment icon and the commented strings. Example: verb "like" with type 2 picks
     * liked_s_photo, formatted with firstName.
     */
    private void setBadgeNameOnTextView(final String firstName, int attachedContentType) {
        final Context c = mContentTextView.getContext();
        final int resId;

        if (mStory.entry.verb.equals("like")) {
            mContentTextView.setCompoundDrawables(
                    Utils.getScaleDrawable(c, R.drawable.ic_like_red, 0.7f),
                    null, null, null);
            resId = attachedContentType == 1 ? R.string.liked_s_post : R.string.liked_s_photo;

        } else {
            mContentTextView.setCompoundDrawables(
                    Utils.getScaleDrawable(c, R.drawable.ic_comment_blue, 0.7f),
                    null, null, null);
            resId = attachedContentType == 1 ? R.string.commented_s_post : R.string.commented_s_photo;
        }

        mContentTextView.setText(Utils.getText(c, resId, firstName));
    }

    /**
     * Opens post details with the photo flag false for post targets and true for photo targets;
     * any other target type leaves the tap without effect.
     */
    @Override
    public void onClick(View v) {
        final BaseAppActivity baseActivity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
        final AbstractTimeLineContentEntry target = mStory.entry.target;
        if (target instanceof TimeLinePostContentEntry) {
            baseActivity.switchContent(PostDetailsFragment.newInstance(((TimeLinePostContentEntry) target).id, false, false));
        } else if (target instanceof TimeLinePhotoContentEntry) {
            baseActivity.switchContent(PostDetailsFragment.newInstance(((TimeLinePhotoContentEntry) target).id, true, false));
        }
    }

    @Override
    protected void onRecycle() {
        super.onRecycle();
        // Both attached holders are released on recycle, including the one that was hidden.
        photoViewHolder.release();
        textViewHolder.release();
    }
}
