/*
 * Builds SREM signal request messages from an SrmMessage and the current NTP time. It fills the
 * ITS header, the time stamps, a single signal request package and the requestor description. The
 * vehicle role in the dynamic configuration decides whether the inbound lane is given as a lane or
 * as an approach, and it sets the subrole, route name, transit status and importance. The class is
 * a singleton and inherits the encoding and MQTT publishing of SignalPublisher, so a built SREM
 * can be passed to publish.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.configuration.CommercialGoodsDrivingMode;
import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.configuration.EmergencyParameters;
import com.obvitor.tt2sdk.configuration.PublicTransportParameters;
import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.engine.PerformanceTracker;
import com.obvitor.tt2sdk.handlers.VehicleRoleCodes;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;
import com.obvitor.tt2sdk.spdp.data.SrmMessage;
import com.obvitor.tt2sdk.support.TimeOfYear;

import java.util.BitSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.solsavan.generated.dsrc.RequestorDescription;
import org.solsavan.generated.dsrc.RequestorType;
import org.solsavan.generated.dsrc.SignalRequest;
import org.solsavan.generated.dsrc.SignalRequestList;
import org.solsavan.generated.dsrc.SignalRequestMessage;
import org.solsavan.generated.dsrc.SignalRequestPackage;
import org.solsavan.generated.its_container.ItsPduHeader;
import org.solsavan.generated.srem_pdu_descriptions.SREM;

@Singleton
public class SremBuilder extends SignalPublisher<SREM> {

    /**
     * Source of the current time for both time stamps in the message.
     */
    private NtpClock clock;

    @Inject
    public SremBuilder(AppLogger logger, NtpClock clock, MqttClientManager mqttClientManager, PerformanceTracker statistics) {
        super(logger, mqttClientManager, statistics);
        this.clock = clock;
    }

    /**
     * Only wraps the arguments in an SrmMessage; nothing is built or sent here.
     */
    public SrmMessage createRequest(long stationId, VehicleType vehicleType, VehicleRole vehicleRole,
                                    PriorityRequest priorityRequest, String vehicleIdentity) {
        return SrmMessage.of(stationId, vehicleType, vehicleRole, priorityRequest, vehicleIdentity);
    }

    /**
     * @param srm                                    request object
     * @param region                                 region id for signal controller
     * @param id                                     id for signal controller.
     * @param secondsFromCurrentTimeForDesiredAction offset in seconds from the current time for the desired action
     * @param laneId                                 inbound lane id
     * @param requestId                              id of the request
     * @param sequenceNumber                         sequence number of the request message
     * @param dynamicConfiguration                   configuration holding the vehicle role, may be null
     * @param emergencyLaneId                        used instead of laneId for emergency vehicles when not negative
     * @return SREM data that can be encoded standard ASN1 encoded byte array.
     */
    public SREM buildSrem(SrmMessage srm, long region, long id, double secondsFromCurrentTimeForDesiredAction,
                          long laneId, int requestId, int sequenceNumber,
                          DynamicConfiguration dynamicConfiguration, long emergencyLaneId) {

        SREM srem = new SREM();

        ItsPduHeader header = srem.getHeader();
        // The header values are fixed for every message, and the station id from srm is reused
        // below as the requestor's station id.
        header.setProtocolVersion(1);
        header.setMessageId(7);
        header.setStationId(srm.getStationId());

        // The time is split into whole minutes of the year and milliseconds within the minute,
        // e.g. 90,061,500 ms gives minute 1501 and 1,500 ms.
        long currentTimeInMsInYear = TimeOfYear.millisSinceYearStart(clock.now());
        long minutes = currentTimeInMsInYear / 60000;
        long msInMinute = currentTimeInMsInYear % 60000;

        SignalRequestMessage srmMessage = srem.getSrm();

        srmMessage.setTimeStamp(minutes);
        srmMessage.setSecond(msInMinute);
        srmMessage.setSequenceNumber(sequenceNumber);

        SignalRequestList signalRequestList = srmMessage.getRequests();
        SignalRequestPackage signalRequestPackage = new SignalRequestPackage();
        SignalRequest signalRequest = signalRequestPackage.getRequest();

        // The action time is the current time plus the offset truncated to whole milliseconds,
        // split the same way; e.g. 30.5 s added to the example above gives 90,092,000 ms, which is
        // minute 1501 and 32,000 ms. The sum is not wrapped at the end of the year.
        long actionTimeInMs = currentTimeInMsInYear + (long) (secondsFromCurrentTimeForDesiredAction * 1000);
        long actionMinutes = actionTimeInMs / 60000;
        long actionMsInMinute = actionTimeInMs % 60000;

        signalRequestPackage.setMinute(actionMinutes);
        signalRequestPackage.setSecond(actionMsInMinute);

        signalRequest.getId().setRegion(region);
        signalRequest.getId().setId(id);
        signalRequest.setRequestId(requestId);
        // The request type code comes from the priority request carried in srm.
        signalRequest.setRequestType(PriorityRequestCodes.priorityRequestToCode(srm.getPriorityRequestType()));

        RequestorDescription requestorDescription = srmMessage.getRequestor();
        requestorDescription.getId().setStationID(srm.getStationId());

        RequestorType requestorType = requestorDescription.getType();
        requestorType.setRole(VehicleRoleCodes.vehicleRoleToCode(srm.getVehicleRole()));
        // The subrole starts at 0 and is changed only by the EMERGENCY and COMMERCIAL_GOODS
        // branches.
        requestorType.setSubrole(0);

        // Without a configuration, the request falls back to subrole 0 and the plain inbound lane.
        if (dynamicConfiguration != null) {
            switch (dynamicConfiguration.getVehicleRole()) {
                case DEFAULT:
                case PEDESTRIAN_SPECIAL:
                case DANGEROUS_GOODS:
                    signalRequest.getInBoundLane().setLane(laneId);
                    break;
                case EMERGENCY:
                    // A negative emergencyLaneId means "none", so the normal laneId goes through
                    // the inbound lane as for other roles. A set emergency lane goes in as the inbound approach.
                    if (emergencyLaneId > -1) {
                        signalRequest.getInBoundLane().setApproach(emergencyLaneId);
                    } else {
                        signalRequest.getInBoundLane().setLane(laneId);
                    }
                    // The role attribute is cast to the type this role expects, so a different
                    // type throws ClassCastException. The subrole is 5 when the lightbar or siren
                    // is in use, and 6 otherwise, including when no parameters are given.
                    EmergencyParameters emergencyParameters = (EmergencyParameters) dynamicConfiguration.getVehicleRoleAttribute();
                    if (emergencyParameters != null) {
                        if (emergencyParameters.getLightbarSirenInUse()) {
                            requestorType.setSubrole(5);
                        } else {
                            requestorType.setSubrole(6);
                        }
                    } else {
                        requestorType.setSubrole(6);
                    }
                    break;
                case PUBLIC_TRANSPORT:
                    PublicTransportParameters publicTransportParameters = (PublicTransportParameters) dynamicConfiguration.getVehicleRoleAttribute();
                    if (publicTransportParameters != null) {
                        // The line number is sent as text in the route name.
                        requestorDescription.setRouteName(String.valueOf(publicTransportParameters.getLineNumber()));
                        // Only the lowest set bit is copied; toBitSet sets at most one bit, and an
                        // empty set leaves the transit status untouched.
                        int index = firstSetBitIndex(TransitStatusBits.toBitSet(publicTransportParameters.getTransitStatus()));
                        if (index >= 0) {
                            requestorDescription.setTransitStatusBit(index, true);
                        }
                        int transitSchedule = publicTransportParameters.getTransitSchedule();
                        // Schedule values outside -122..121 are left out, not clamped.
                        if (transitSchedule >= -122 && transitSchedule <= 121) {
                            requestorDescription.setTransitScheduleValue(transitSchedule);
                        }
                        requestorType.setRequest(ImportanceLevelCodes.importanceLevelToCode(publicTransportParameters.getImportanceLevel()));
                    }
                    // The lane is set even when no public transport parameters are given.
                    signalRequest.getInBoundLane().setLane(laneId);
                    break;
                case COMMERCIAL_GOODS:
                    CommercialGoodsDrivingMode commercialGoodsDrivingMode = (CommercialGoodsDrivingMode) dynamicConfiguration.getVehicleRoleAttribute();
                    signalRequest.getInBoundLane().setLane(laneId);

                    if (commercialGoodsDrivingMode != null) {
                        // Modes not listed here keep subrole 0.
                        switch (commercialGoodsDrivingMode) {
                            case NORMAL_PRIORITY_DRIVING:
                                requestorType.setSubrole(0);
                                break;
                            case PLATOON_DRIVE:
                                requestorType.setSubrole(11);
                                break;
                            case ECO_DRIVING:
                                requestorType.setSubrole(12);
                                break;
                        }
                    }
                    break;
                default:
                    // Roles not listed above are treated like a null configuration.
                    requestorType.setSubrole(0);
                    signalRequest.getInBoundLane().setLane(laneId);
            }
        } else {
            requestorType.setSubrole(0);
            signalRequest.getInBoundLane().setLane(laneId);
        }

        // Each message carries exactly one request package.
        signalRequestList.add(signalRequestPackage);

        // The identity is taken from srm, not from the configuration. The name is optional and
        // 1..63 characters, so an empty identity (Configuration's default) leaves it out.
        if (!srm.getIdentity().isEmpty()) {
            requestorDescription.setName(srm.getIdentity());
        }

        return srem;
    }

    /**
     * Scans up to length(), which is one past the highest set bit, so an empty set returns -1 at
     * once; the result equals BitSet.nextSetBit(0).
     */
    private int firstSetBitIndex(BitSet bitSet) {
        for (int i = 0; i < bitSet.length(); i++) {
            if (bitSet.get(i)) {
                return i;
            }
        }
        return -1;
    }

}
