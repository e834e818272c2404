/*
 * Every state must implement all of these methods, so an event added here needs a reaction in each
 * state, even when that reaction is to do nothing. getState reports which PriorityState.State the
 * object stands for, so a caller can tell the current state without checking its class.
 */
package com.obvitor.tt2sdk.priority.state;

import com.obvitor.tt2sdk.engine.TrafficLightManager;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;

import java.util.List;

/**
 * The events a priority request's current state reacts to: map matches, SSM answers, traffic
 * lights and the context's timers.
 */
public interface PriorityStateHandler {

    PriorityState.State getState();

    void onApproachMatches(List<TrafficLightManager.MapMatch> maps, TurnIntention turn);

    void onTrafficLights(List<TrafficLightInfoMessage> trafficLights);

    void onIgnored();

    void onRequested();

    void onProcessing();

    void onWatchOtherTraffic();

    void onGranted();

    void onRejected();

    void onMaxPresence();

    void onReserviceLocked();

    void onMatchTimeout();

    void onNoMovement();

    void onNotApproachingTimeout();

    void onResponseTimeout();

    void onUpdateTick();

    void sendUpdate();
}
