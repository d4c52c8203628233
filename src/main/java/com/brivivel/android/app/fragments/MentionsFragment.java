/*
 * A full-screen picker for @-mentions. The fragment starts its text field with "@" and, after
 * debouncing, sends each distinct text to a presenter. The presenter answers with matching
 * attendees, settings or close requests. The result goes back to the target fragment through
 * onActivityResult: either the chosen attendee's name and id, or the raw typed text. The presenter
 * is attached only between onStart and onStop, so its callbacks arrive only while the fragment is
 * started.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.MentionsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MentionsFragment extends BaseAppFragment implements MentionAttendeesPresenter.View,
        AppStageInjectable {

    /**
     * Extras written into the result Intent read by the target fragment; the keys are used exactly
     * as spelled.
     */
    public static final String RESULT_TEXT = "MentionsFragment.RESULT_TEXT";
    public static final String RESULT_ATTENDEE_ID = "MentionsFragment.RESULT_ATTENDEE_ID";
    public static final String RESULT_IS_ATTENEE = "MentionsFragment.RESULT_IS_ATTENEE";
    public static final String RESULT_IS_EDITED = "MentionsFragment.RESULT_IS_EDITED";

    private static final String PARAM_TITLE = "MentionsFragment.PARAM_TITLE";
    private static final String PARAM_EDIT = "MentionsFragment.PARAM_EDIT";

    @Inject MentionAttendeesPresenter presenter;

    @BindView(R.id.mention) EditText mention;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private MentionsAdapter mentionsAdapter;

    public static MentionsFragment newInstance(String title) {
        return newInstance(title, null);
    }

    /**
     * An empty or null edit string is left out, so the presence of PARAM_EDIT alone marks edit
     * mode in the result and in onViewCreated.
     */
    public static MentionsFragment newInstance(String title, String edit) {
        Bundle arguments = new Bundle();
        arguments.putString(PARAM_TITLE, title);
        if (!TextUtils.isEmpty(edit)) {
            arguments.putString(PARAM_EDIT, edit);
        }
        MentionsFragment fragment = new MentionsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mentions;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void showAttendees(List<AttendeeStripped> attendees) {
        // A typed space with no matches ends picking and returns the raw text. For example, "@Jo "
        // with no results exits and hands back "@Jo ". The adapter is still swapped afterward.
        if (attendees.isEmpty() && mention.getText().toString().endsWith(" ")) {
            exit();
        }
        mentionsAdapter.swap(attendees);
    }

    @Override
    public void setAttendeesSettings(HubSettings settings) {
        mentionsAdapter.setProfileFieldsVisibility(settings.hideProfileCompany, settings.hideProfilePosition);
    }

    @Override
    public void mentionAttendee(AttendeeStripped attendeeStripped) {
        // The target fragment must be set through setTargetFragment, because the result is
        // delivered straight to it and not through the activity.
        Intent result = new Intent();
        result.putExtra(RESULT_TEXT, attendeeStripped.getName());
        result.putExtra(RESULT_IS_ATTENEE, true);
        result.putExtra(RESULT_ATTENDEE_ID, attendeeStripped.getId());
        result.putExtra(RESULT_IS_EDITED, getArguments() != null &&
                getArguments().containsKey(PARAM_EDIT));
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
        closeFragment();
    }

    @Override
    public void showLoadingError() {
        Toast.makeText(getActivity(), "Mention load error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeView() {
        exit();
    }

    @OnClick(R.id.exit)
    public void onExitClick() {
        presenter.closeClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set before the text watcher subscribes. RxTextView emits the current text on subscribe,
        // and the 100 ms debounce usually merges this value with the appended edit text below into
        // one query.
        mention.setText("@");

        mentionsAdapter = new MentionsAdapter(getActivity());
        mentionsAdapter.setOnItemClickListener(stripped -> presenter.attendeeClicked(stripped));
        recyclerView.setAdapter(mentionsAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getResources().getDrawable(R.drawable.divider_guide_list)));

        // debounce delivers off the main thread, so observeOn hands results back before the
        // presenter is called. distinctUntilChanged skips repeated identical queries.
        unsubscribeOnDestroyView(com.jakewharton.rxbinding.widget.RxTextView.textChanges(mention)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> presenter.loadAttendee(text)));

        if (getArguments() != null && getArguments().containsKey(PARAM_EDIT)) {
            // In edit mode the text follows the "@", e.g. edit "Jo" gives "@Jo".
            mention.getText().append(getArguments().getString(PARAM_EDIT));
        }

        // put the cursor at the end of the text
        mention.post(() -> {
            mention.requestFocus();
            mention.setSelection(mention.getText().length());
        });
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Returns the text only. No attendee id or RESULT_IS_ATTENEE extra is set, and that is how the
     * target tells typed text from a chosen attendee.
     */
    public void exit() {
        Intent result = new Intent();
        result.putExtra(RESULT_TEXT, mention.getText().toString());
        result.putExtra(RESULT_IS_EDITED, getArguments() != null &&
                getArguments().containsKey(PARAM_EDIT));
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
        closeFragment();
    }

    @Override
    public String getTitle(Context context) {
        // Assumes arguments exist, meaning the fragment was created through newInstance.
        return getArguments().getString(PARAM_TITLE);
    }

    @Override public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }
}
