/*
 * Handles a granted request. On traffic-light info it looks for the light that allows the
 * requested movement, and when that light is green it starts a 30-second green watch. When the
 * watch fires, the request is cancelled and rejected if the vehicle has moved 40 metres or less
 * towards the light. Every other event uses the shared handling in PriorityState.
 */
package com.obvitor.tt2sdk.priority.state;

import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.priority.PriorityRejectReason;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightState;
import com.obvitor.tt2sdk.support.LaneLookup;

import java.util.List;

public class GrantedState extends PriorityState {

    /**
     * Most travel towards the light, in metres, during the green watch that still counts as not
     * moving.
     */
    private static final double NO_MOVEMENT_METERS = 40.0;

    public GrantedState(PriorityContext context) {
        super(context);
        state = State.GRANTED;
    }

    @Override
    public synchronized void onTrafficLights(List<TrafficLightInfoMessage> trafficLights) {
        if (context.isFinished()) {
            return;
        }

        if (context.getConnection() == null) {
            return;
        }

        //get all lights that are on the same movement as indication
        TurnIntention turn = LaneLookup.toTurnIntention(context
                .getConnection()
                .getManeuver());

        // When several lights allow the movement, the last one in the list is used, because each
        // match overwrites this.
        TrafficLightInfoMessage selectedTLC = null;

        for (TrafficLightInfoMessage tlc : trafficLights) {
            switch (turn) {
                case NO_TURN:
                    if (tlc
                            .getTrafficLightManeuver()
                            .isAllowedStraight())
                        selectedTLC = tlc;
                    break;
                case LEFT_TURN:
                    if (tlc
                            .getTrafficLightManeuver()
                            .isAllowedLeft())
                        selectedTLC = tlc;
                    break;
                case RIGHT_TURN:
                    if (tlc
                            .getTrafficLightManeuver()
                            .isAllowedRight())
                        selectedTLC = tlc;
                    break;
            }
        }

        if (selectedTLC != null) {
            context
                    .getLogger()
                    .debug("prio: tlc info found " + selectedTLC.toString());

            // Refreshed on every message so onNoMovement can see how close the vehicle now is.
            context.setDistanceToLight(selectedTLC.getDistanceInMeters());

            // A negative stop-line distance means no green watch is running. Once a watch starts,
            // the distance is non-negative, so later green messages don't start another one.
            if (context.getDistanceToStopLine() < 0) {
                if (selectedTLC.getTrafficLightState() == TrafficLightState.GREEN) {
                    context
                            .getLogger()
                            .debug("prio: starting the green watching " + context.toString());

                    // The light distance at green onset is the baseline that onNoMovement measures
                    // progress from.
                    context.setDistanceToStopLine(selectedTLC.getDistanceInMeters());
                    context.scheduleGreenWatch();
                } else {
                    context
                            .getLogger()
                            .debug("prio: stopping the green watching " + context.toString());

                    context.setDistanceToStopLine(-1);
                }
            }
        }
    }

    @Override
    public synchronized void onNoMovement() {
        // Metres covered towards the light since the watch started. For example, 120 m at green
        // and 90 m now gives 30, which is within 40 and cancels the request; 120 and 70 gives 50,
        // and the request stays granted with the stop-line distance left as it is.
        double distance = context.getDistanceToStopLine() - context.getDistanceToLight();

        if (distance <= NO_MOVEMENT_METERS) {

            context
                    .getLogger()
                    .debug("prio: no movement during green detected, cancel request " + context.toString());
            stopUpdates();
            sendCancellation();

            context.setRejectReason(PriorityRejectReason.UNKNOWN);
            context.setState(new RejectedState(context));
        }
    }
}
