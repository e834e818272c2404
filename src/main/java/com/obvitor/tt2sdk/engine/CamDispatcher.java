/*
 * Assembles and publishes one CAM per call. It picks the vehicle's intersection maneuver from the
 * route manager and takes the intersection currently held by TrafficLightManager. It passes both,
 * with the caller's time, location, configuration and history, to CamMessageBuilder, which builds
 * the CAM and then publishes it on the given tile and streams. The class holds no mutable state of
 * its own, so the intersection in each message is whatever TrafficLightManager's last match update
 * stored.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.geo.Quadkey;
import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.locationhistory.BoundedLocationHistory;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.solsavan.generated.cam_pdu_descriptions.CAM;

@Singleton
public class CamDispatcher {

    private final AppLogger logger;
    private final com.obvitor.tt2sdk.srem.CamMessageBuilder camBuilder;
    private final TrafficLightManager trafficLightManager;
    /**
     * Used here only to read the active or pending vehicle intersection maneuver.
     */
    private final RouteManagerImpl maneuverProvider;

    @Inject
    CamDispatcher(AppLogger logger, com.obvitor.tt2sdk.srem.CamMessageBuilder camBuilder,
                  TrafficLightManager trafficLightManager, RouteManagerImpl maneuverProvider) {
        this.logger = logger;
        this.camBuilder = camBuilder;
        this.trafficLightManager = trafficLightManager;
        this.maneuverProvider = maneuverProvider;
    }

    /**
     * Builds a CAM carrying the current intersection and maneuver and hands it to the builder for
     * sending on the given tile and streams.
     */
    void buildAndSendCam(long timeMs, Location location, Configuration configuration,
                         DynamicConfiguration dynamicConfiguration, BoundedLocationHistory locationHistory,
                         Quadkey tile, List<MessageStream> streams) {

        // The active maneuver is preferred and the pending one is only a fallback; when both are
        // null, null is passed on to the builder.
        VehicleIntersectionManeuver maneuver = maneuverProvider.getActiveVehicleIntersectionManeuver();
        if (maneuver == null) {
            maneuver = maneuverProvider.getPendingManeuver();
        }

        // The intersection comes from the last updateMatches call and is null after a no-match
        // update or a reset, so the builder receives it as it stands.
        CAM cam = camBuilder.buildCam(timeMs, location, configuration, dynamicConfiguration,
                locationHistory, trafficLightManager.getIntersection(), maneuver);

        // Publishing needs the already built CAM, so it must run after buildCam.
        camBuilder.publishWithStreamId(cam, tile, timeMs, streams);
    }
}
