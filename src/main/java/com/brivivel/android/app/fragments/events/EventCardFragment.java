/*
 * Shows one event's card as the view of EventCardPresenter. onViewCreated builds the list adapter
 * and wires the join and tickets buttons. It passes the navigation params to the presenter and
 * then attaches itself. The presenter answers through the View callbacks: the event itself, a
 * ticket link, closed registration, a code request, a profile requirement, a failure, or opening
 * the event. injectMembers must run before the view is created, because the presenter and
 * component are used there. The last received event is kept so the presenter can be re-initialised
 * for code retries.
 */
package com.brivivel.android.app.fragments.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.events.card.EventCardAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;

/**
 * An event's card: where and what it is, its featured guide, tickets, and joining it (checking
 * in), which opens the event.
 */
public class EventCardFragment extends BaseAppFragment
        implements EventCardPresenter.View, ParametrizedFragment<EventCardParams>, AppStageInjectable {
    EventCardPresenter presenter;
    /**
     * Kept so the adapter can ask it for a feature presenter for each feature row.
     */
    AppStageComponent component;
    RecyclerView recyclerView;
    Button joinButton;
    Button ticketsButton;
    private EventCardAdapter adapter;
    /**
     * Latest event from the presenter; null until onEventReceived, and used to rebuild the params
     * when a code is entered or rejected.
     */
    private Event event;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        joinButton = (Button) view.findViewById(R.id.join_button);
        ticketsButton = (Button) view.findViewById(R.id.tickets_button);
        // The adapter gets a factory for feature presenters and routes location taps back through
        // the presenter.
        adapter = new EventCardAdapter(getContext(), component::eventFeaturePresenter, () -> presenter.openLocation());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        joinButton.setOnClickListener(v -> presenter.checkIn(true));
        ticketsButton.setOnClickListener(v -> presenter.buyTickets());
        // The params are set before attaching, so the presenter already knows which event it
        // serves when the view becomes available.
        presenter.init(getParams(this));
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter and the adapter's feature presenters are let go before the base class
        // tears the view down.
        presenter.detachView();
        adapter.detachFeatures();
        super.onDestroyView();
    }

    @Override
    public void onEventReceived(Event event) {
        this.event = event;
        // A checked-in event offers to open the event; otherwise the same button offers to join.
        joinButton.setText(event.checkedIn() ? R.string.open_event : R.string.join_event);
        // The tickets button appears only when the card carries a button link.
        ticketsButton.setVisibility(event.card().buttonLink() != null ? View.VISIBLE : View.GONE);
        adapter.setEvent(event);
    }

    @Override
    public void onBuyTickets(String buyLink) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buyLink)));
    }

    @Override
    public void onRegistrationClosed(String organizerEmail) {
        Utils.showAlert(getContext(), getString(R.string.registration_closed),
                getString(R.string.please_contact_event_organizer, organizerEmail));
    }

    @Override
    public void onCheckInFailed(Throwable throwable) {
        // Only a JsonRpcException whose message is exactly "Wrong event code" counts as a bad
        // code. In that case the presenter is reset with the event alone, without a code, and an
        // alert is shown. Every other error goes to the generic error handler.
        if (throwable instanceof JsonRpcException && "Wrong event code".equals(throwable.getMessage())) {
            presenter.init(EventCardParams.create(event));
            Utils.showAlert(getContext(), getString(R.string.error), getString(R.string.invalid_event_id));
        } else {
            Utils.userError(getContext(), throwable, getString(R.string.unknown_error), "check in error");
        }
    }

    @Override
    public void onOpenEvent(String eventId, boolean hasAnyFeatures) {
        // hasAnyFeatures is not used; the event's id becomes the parameter of EventStageFragment.
        getBaseActivity().switchContent(ContentSwitcherCompat.asFragment(eventId, EventStageFragment.class));
    }

    @Override
    public void onCompleteProfileRequired(FlowUtils.LoginAction action) {
        FlowUtils.showCreateProfileFragment(FlowUtils.resolveLoginAction(action), getBaseActivity());
    }

    @Override
    public void onEventCodeRequested(String eventId) {
        EditText codeEditText = new EditText(getContext());
        codeEditText.setId(R.id.event_code);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.please_enter_event_id)
                .setView(codeEditText)
                .setPositiveButton(R.string.join_event, (dialog, which) -> {
                    // The presenter is re-initialised with the event plus the typed code, then
                    // told the code is verified. Cancel does nothing, so the card stays as it was.
                    presenter.init(EventCardParams.create(event, codeEditText.getText().toString()));
                    presenter.onCodeVerified();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onOpenLocation(Intent mapIntent) {
        startActivity(mapIntent);
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        joinButton.setBackgroundColor(colors.background());
        joinButton.setTextColor(colors.text());
    }

    @Override
    public String getTitle(Context context) {
        // The title comes from the navigation params rather than the event field, so it works
        // before any event has arrived.
        return ContentSwitcherCompat.<EventCardParams>getParams(this).event().card().name;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        this.component = component;
        presenter = component.eventCardPresenter();
    }
}
