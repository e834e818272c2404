/*
 * Declares what callers can do with an engine. They can stop it; read its identity, country,
 * performance counters and route manager; push new dynamic configuration; and add or remove
 * listeners for each kind of traffic information. Every register method has an unregister
 * counterpart that takes the same listener type.
 */
package com.obvitor.tt2sdk;

import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.credentials.FlowSenseTokenListener;
import com.obvitor.tt2sdk.error.ErrorListener;
import com.obvitor.tt2sdk.service.alert.AlertInfoListener;
import com.obvitor.tt2sdk.service.parking.ParkingInfoListener;
import com.obvitor.tt2sdk.service.priority.PriorityInfoListener;
import com.obvitor.tt2sdk.service.route.RouteManager;
import com.obvitor.tt2sdk.service.sign.SignInfoListener;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoListener;
import com.obvitor.tt2sdk.service.warning.WarningInfoListener;
import com.obvitor.tt2sdk.stats.ConnectionListener;
import com.obvitor.tt2sdk.stats.PerformanceCounting;
import com.obvitor.tt2sdk.visualisation.VisualisationListener;

/**
 * A running traffic-light engine, as created by {@link TT2Api}.
 */
public interface TT2Engine {

    void stop();

    String getIdentity();

    /** ISO 3166 alpha-2 code of the current country, empty when unknown. */
    default String getCountryCode() {
        // An implementation that does not override this always reports an unknown country.
        return "";
    }

    PerformanceCounting getPerformanceCounting();

    RouteManager getRouteManager();

    void updateDynamicConfiguration(DynamicConfiguration dynamicConfiguration);

    /**
     * Registration is separate per listener type, so an object implementing several listener
     * interfaces has to be registered once for each of them.
     */
    void registerAlertInfoListener(AlertInfoListener listener);

    void registerConnectionStateListener(ConnectionListener listener);

    void registerErrorListener(ErrorListener listener);

    void registerFlowSenseTokenListener(FlowSenseTokenListener listener);

    void registerParkingInfoListener(ParkingInfoListener listener);

    void registerPriorityInfoListener(PriorityInfoListener listener);

    void registerSignInfoListener(SignInfoListener listener);

    void registerTrafficLightInfoListener(TrafficLightInfoListener listener);

    void registerVisualisationListener(VisualisationListener listener);

    void registerWarningInfoListener(WarningInfoListener listener);

    void unregisterAlertInfoListener(AlertInfoListener listener);

    void unregisterConnectionStateListener(ConnectionListener listener);

    void unregisterErrorListener(ErrorListener listener);

    void unregisterFlowSenseTokenListener(FlowSenseTokenListener listener);

    void unregisterParkingInfoListener(ParkingInfoListener listener);

    void unregisterPriorityInfoListener(PriorityInfoListener listener);

    void unregisterSignInfoListener(SignInfoListener listener);

    void unregisterTrafficLightInfoListener(TrafficLightInfoListener listener);

    void unregisterVisualisationListener(VisualisationListener listener);

    void unregisterWarningInfoListener(WarningInfoListener listener);
}
