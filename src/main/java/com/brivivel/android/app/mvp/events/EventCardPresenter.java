/*
 * Defines the contract between an event card screen and its presenter. The presenter is set up
 * with navigation params, then receives check-in, ticket, location and code-verified actions. It
 * answers through the View callbacks, for example by showing the event, opening it, asking for an
 * event code, requiring profile completion or reporting a failed check-in.
 */
package com.brivivel.android.app.mvp.events;

import android.content.Intent;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.ColoredAppView;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.FlowUtils;

public interface EventCardPresenter extends Presenter<EventCardPresenter.View> {

    interface View extends ColoredAppView {

        void onEventReceived(Event event);

        void onBuyTickets(String buyLink);

        void onRegistrationClosed(String organizerEmail);

        void onCheckInFailed(Throwable throwable);

        void onOpenEvent(String eventId, boolean hasAnyFeatures);

        void onCompleteProfileRequired(FlowUtils.LoginAction action);

        void onEventCodeRequested(String eventId);

        void onOpenLocation(Intent mapIntent);
    }

    void init(EventCardParams eventCardParams);

    void checkIn(boolean checkedIn);

    void buyTickets();

    void openLocation();

    void onCodeVerified();
}
