/*
 * Robolectric tests of the timeline: reading posts and counts, liking, the per-post menu (report,
 * hide, edit), replies, writing a post with a mention, and posting and viewing a photo. Static
 * helpers do the screen work: list lays out the RecyclerView so its children exist, posts and post
 * read rows and find them by their text, menu opens a post's popup and returns its titles, and
 * pick clicks a title in the latest popup, so menu must run before pick. openTimeline waits for
 * the profile dataset to refresh, and the tests repeat that refresh, plus a reload, after each
 * sign-in change.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.openFeature;
import static com.brivivel.android.app.StandInRule.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimelineFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The list is measured and laid out by hand at 480 by 4000 pixels. The tall height gives every
     * test post a child view, and without the layout getChildCount stays 0 and posts comes back
     * empty.
     */
    static RecyclerView list(Activity timeline) {
        RecyclerView list = (RecyclerView) timeline.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * Row texts come from each laid-out child's post_text view, so they follow list order and only
     * rows that got a view are counted.
     */
    static List<String> posts(Activity timeline) {
        List<String> posts = new ArrayList<>();
        RecyclerView list = list(timeline);
        for (int i = 0; i < list.getChildCount(); i++) {
            posts.add(((TextView) list.getChildAt(i).findViewById(R.id.post_text)).getText().toString());
        }
        return posts;
    }

    /**
     * Finds the row by its position in posts; list lays the view out again on each call, so the
     * row reflects the latest data.
     */
    static View post(Activity timeline, String text) {
        return list(timeline).getChildAt(posts(timeline).indexOf(text));
    }

    static BaseAppActivity openTimeline(StandInRule standIn) {
        BaseAppActivity timeline = openFeature(standIn, "Timeline");
        // Blocks until the profile dataset's update emits its first value, so the signed-in
        // profile is loaded before any test looks at menus or likes.
        StandInRule.component().profileReactiveDataset().update().toBlocking().first();
        return timeline;
    }

    static List<String> menu(Activity timeline, String text) {
        post(timeline, text).findViewById(R.id.moreButton).performClick();
        // The popup opens only after the click is processed, so the wait checks both that a popup
        // exists and that it is showing before its list is read.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view is itself the ListView, and each title is the adapter item's
        // toString.
        ListView items = (ListView) content;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            titles.add(items.getAdapter().getItem(i).toString());
        }
        return titles;
    }

    /**
     * Acts on whichever popup opened last, so call it right after menu. Every item whose title
     * matches is clicked, with no view and the position passed as both position and id.
     */
    static void pick(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                items.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void postsShowTheirCountsAndCanBeLiked() {
        BaseAppActivity timeline = openTimeline(standIn);
        idleUntil(() -> posts(timeline).equals(asList("Slides of my talk are up!", "Who is up for lunch at the Main Hall?")));
        String counts = ((TextView) post(timeline, "Slides of my talk are up!").findViewById(R.id.likes_comments_count)).getText().toString();
        // Counts read like "3 likes, 1 comment". After a single like the text becomes the singular
        // "1 like", which the wait below depends on.
        assertEquals("3 likes, 1 comment", counts);

        CheckedTextView like = (CheckedTextView) post(timeline, "Who is up for lunch at the Main Hall?").findViewById(R.id.likeButton);
        like.performClick();
        idleUntil(() -> ((TextView) post(timeline, "Who is up for lunch at the Main Hall?")
                .findViewById(R.id.likes_comments_count)).getText().toString().equals("1 like"));
        // The like button itself must also end up checked; it is read again from the row because
        // the list may have rebound it.
        assertTrue(((CheckedTextView) post(timeline, "Who is up for lunch at the Main Hall?").findViewById(R.id.likeButton)).isChecked());
    }

    @Test
    public void ownPostsCanBeHiddenAndOthersReported() {
        BaseAppActivity timeline = openTimeline(standIn);
        idleUntil(() -> posts(timeline).size() == 2);
        // The first signed-in user sees only Report on this post, and reporting it drops the post
        // from their list.
        assertEquals(asList("Report"), menu(timeline, "Slides of my talk are up!"));
        pick("Report");
        idleUntil(() -> posts(timeline).equals(asList("Who is up for lunch at the Main Hall?")));

        // After switching user, both the profile dataset and the own-attendee dataset are
        // refreshed and the fragment reloaded. The same post then offers Edit and Hide, and hiding
        // keeps it listed with the single action Make visible.
        standIn.signIn("pre@brivivel.test");
        StandInRule.component().profileReactiveDataset().update().toBlocking().first();
        StandInRule.component().myAttendeeDataset().update().toBlocking().first();
        ((TimelineFragment) timeline.getContentFragment()).reload();
        idleUntil(() -> posts(timeline).size() == 2);
        assertEquals(asList("Edit", "Hide"), menu(timeline, "Slides of my talk are up!"));
        pick("Hide");
        idleUntil(() -> asList("Make visible").equals(menu(timeline, "Slides of my talk are up!")));
    }

    @Test
    public void aReportWithoutACompleteProfileHidesThePostOnTheDeviceOnly() {
        BaseAppActivity timeline = openTimeline(standIn);
        // This user refreshes only the profile dataset, which matches the case in the test name of
        // a profile that is not complete.
        standIn.signIn("bob@brivivel.test");
        StandInRule.component().profileReactiveDataset().update().toBlocking().first();
        ((TimelineFragment) timeline.getContentFragment()).reload();
        idleUntil(() -> posts(timeline).size() == 2);
        assertEquals(asList("Report"), menu(timeline, "Slides of my talk are up!"));
        pick("Report");
        idleUntil(() -> posts(timeline).equals(asList("Who is up for lunch at the Main Hall?")));

        standIn.signIn("anna@brivivel.test");
        // Signed in as another user, the server-side timeline still holds both posts, so the
        // earlier report only hid the post on the device.
        assertEquals(2, StandInRule.component().socialProvider().timeline("ev-summit").toBlocking().first().items().size());
    }

    @Test
    public void repliesAreReadAndWritten() {
        BaseAppActivity timeline = openTimeline(standIn);
        idleUntil(() -> posts(timeline).size() == 2);
        post(timeline, "Slides of my talk are up!").findViewById(R.id.replyButton).performClick();
        BaseAppActivity details = StandInRule.openNext(timeline);
        View replies = details.findViewById(R.id.replies);
        // texts collects the text of every text view under the replies view into the given list.
        // Each reply reads author, colon, text, and a sent reply is appended after the existing
        // one.
        idleUntil(() -> texts(replies, new ArrayList<>()).equals(asList("Sam Sozial: Thanks, great talk!")));
        ((EditText) details.findViewById(R.id.reply_edit_text)).setText("See you there");
        details.findViewById(R.id.send_reply).performClick();
        idleUntil(() -> texts(replies, new ArrayList<>()).equals(asList("Sam Sozial: Thanks, great talk!", "Anna Lindqvist: See you there")));
    }

    @Test
    public void newPostMentionsAnAttendeeAndEditingChangesIt() {
        BaseAppActivity timeline = openTimeline(standIn);
        idleUntil(() -> posts(timeline).size() == 2);
        timeline.findViewById(R.id.fab).performClick();
        BaseAppActivity editor = StandInRule.openNext(timeline);
        assertTrue(editor.getContentFragment() instanceof SendMessageFragment);
        EditText message = (EditText) editor.findViewById(R.id.message_edit_text);
        // A new post starts with the event hashtag after a leading space, so the test waits for
        // that text before replacing it.
        idleUntil(() -> message.getText().toString().equals(" #NordicSummit"));
        message.setText("Coffee with ");
        // Typing @ on its own swaps the content fragment to the mention picker, and letters typed
        // into the picker's own field filter the attendee rows down to one.
        message.append("@");
        idleUntil(() -> editor.getContentFragment() instanceof MentionsFragment);
        ((EditText) editor.findViewById(R.id.mention)).append("pet");
        idleUntil(() -> StandInRule.rows(editor).equals(asList("Petra Vorhaus")));
        ((RecyclerView) editor.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        idleUntil(() -> editor.getContentFragment() instanceof SendMessageFragment);
        // Once the mention is picked, the editor fragment comes back with its toolbar shown and
        // the new-post title restored. The mention is inserted as @, then the name, then a
        // trailing space.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.app_toolbar).getVisibility());
        assertEquals(editor.getString(R.string.timeline_new_post), String.valueOf(editor.getTitle()));
        assertEquals("Coffee with @Petra Vorhaus ",
                ((EditText) editor.findViewById(R.id.message_edit_text)).getText().toString());

        ((SendMessageFragment) editor.getContentFragment()).sendMessage();
        // Sending finishes the editor activity, and the timeline then shows the post with exactly
        // that text, trailing space included.
        idleUntil(() -> editor.isFinishing());
        idleUntil(() -> posts(timeline).contains("Coffee with @Petra Vorhaus "));

        assertEquals(asList("Edit", "Hide"), menu(timeline, "Coffee with @Petra Vorhaus "));
        pick("Edit");
        BaseAppActivity edit = StandInRule.openNext(timeline);
        assertTrue(edit.getContentFragment() instanceof EditMessageFragment);
        ((EditText) edit.findViewById(R.id.message_edit_text)).setText("Coffee at ten");
        // An edit is saved through the send menu item, and the timeline shows the new text only
        // after an explicit reload.
        shadowOf(edit).clickMenuItem(R.id.send_send_send);
        idleUntil(edit::isFinishing);
        ((TimelineFragment) timeline.getContentFragment()).reload();
        idleUntil(() -> posts(timeline).contains("Coffee at ten"));
    }

    @Test
    public void photoIsTakenCroppedPostedAndViewed() {
        BaseAppActivity timeline = openTimeline(standIn);
        idleUntil(() -> posts(timeline).size() == 2);
        timeline.findViewById(R.id.photo_fab).performClick();
        BaseAppActivity camera = StandInRule.openNext(timeline);
        camera.findViewById(R.id.take_photo).performClick();
        idleUntil(() -> camera.findViewById(R.id.crop_image_view) != null
                && ((com.theartofdev.edmodo.cropper.CropImageView) camera.findViewById(R.id.crop_image_view)).getDrawable() != null);
        com.theartofdev.edmodo.cropper.CropImageView crop = (com.theartofdev.edmodo.cropper.CropImageView) camera.findViewById(R.id.crop_image_view);
        // The cropper starts with a 480 by 480 square that sits 80 pixels in from the left edge of
        // the taken photo.
        assertEquals(new android.graphics.Rect(80, 0, 560, 480), crop.getCropRect());
        camera.findViewById(R.id.attach_button).performClick();

        // The editor is started from the camera screen, not from the timeline, and its prefilled
        // hashtag is replaced before sending.
        BaseAppActivity editor = StandInRule.openNext(camera);
        assertTrue(editor.getContentFragment() instanceof SendMessageFragment);
        idleUntil(() -> ((EditText) editor.findViewById(R.id.message_edit_text)).getText().toString().equals(" #NordicSummit"));
        ((EditText) editor.findViewById(R.id.message_edit_text)).setText("Our booth");
        ((SendMessageFragment) editor.getContentFragment()).sendMessage();
        idleUntil(() -> posts(timeline).contains("Our booth"));

        post(timeline, "Our booth").findViewById(R.id.post_photo).performClick();
        BaseAppActivity viewer = StandInRule.openNext(timeline);
        assertTrue(viewer.getContentFragment() instanceof PhotoDetailsFragment);
        android.content.res.TypedArray bar = viewer.findViewById(R.id.toolbar).getContext().obtainStyledAttributes(new int[]{R.attr.colorControlNormal});
        // ORing in 0xFF000000 forces full alpha, so only the RGB of the toolbar's
        // colorControlNormal is compared with white.
        assertEquals(android.graphics.Color.WHITE, bar.getColor(0, 0) | 0xFF000000);
        idleUntil(() -> viewer.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, viewer.findViewById(R.id.photo_error).getVisibility());
        // The viewer must finish loading without showing an error, and the shown image's source
        // width of 480 matches the crop's width.
        assertEquals(480, ((com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) viewer.findViewById(R.id.photo)).getSWidth());
    }
}
