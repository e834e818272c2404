/*
 * Unpacks a decoded SSEM signal status message into one SsmMessage per requester entry and queues
 * each one. onMessage walks every status element and composes an id from its intersection id and
 * region. It then reads requester, signal group, timing and request state from each status
 * package, translating role and state codes through VehicleRoleCodes and PriorityRequestState. Any
 * exception stops processing of the rest of the message and is logged and reported, while entries
 * already queued stay queued.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.spdp.data.SsmMessage;

import java.util.Objects;

import org.solsavan.generated.dsrc.SignalRequesterInfo;
import org.solsavan.generated.dsrc.SignalStatus;
import org.solsavan.generated.dsrc.SignalStatusMessage;
import org.solsavan.generated.dsrc.SignalStatusPackage;
import org.solsavan.generated.ssem_pdu_descriptions.SSEM;

public class SignalStatusParser extends MessageHandler<SsmMessage, SSEM> {

    public SignalStatusParser(AppLogger logger, ErrorHandler sink) {
        super(logger, sink);
    }

    @Override
    public void onMessage(SSEM ssem, String topic) {
        Objects.requireNonNull(ssem, "SSM message must not be null");
        Objects.requireNonNull(ssem.getSsm(), "SSM message must not be null");
        try {
            // Logs the whole message text at verbose level before parsing, including entries that
            // later fail.
            logger.verbose("SSM message received:" + ssem.toString());
            if (ssem.getSsm() != null) {
                SignalStatusMessage._status _status = ssem.getSsm().getStatus();
                if (_status != null) {
                    for (int i = 0; i < _status.size(); i++) {
                        SignalStatus._sigStatus _sigStatus = _status.getElement(i).getSigStatus();
                        // The same composed id is used for every package under this status
                        // element.
                        long spatId = _status.getElement(i).getId().getIdValue();
                        // The region is shifted above the low 16 bits (Short.SIZE). For example, id 5
                        // and region 2 give 131077, the same way the SPAT id is composed from its
                        // two parts.
                        spatId = spatId + (_status.getElement(i).getId().getRegionValue() << Short.SIZE);

                        if (_sigStatus != null) {
                            for (int j = 0; j < _sigStatus.size(); j++) {
                                SignalStatusPackage signalStatusPackage = _sigStatus.getElementOrNull(j);
                                // If the requester, its id, its type data or inboundOn returns
                                // null, the resulting exception ends the loop through the catch
                                // below.
                                SignalRequesterInfo requesterInfo = signalStatusPackage.getRequester();

                                long vehicleId = requesterInfo.getId().getStationID();

                                long sequenceNumber = requesterInfo.getSequenceNumberValue();
                                long priorityRequestType = requesterInfo.getRequestValue();
                                VehicleRole vehicleRole = VehicleRoleCodes.vehicleRoleFromCode(
                                        requesterInfo.getTypeData().getRoleValue());
                                // The lane of the inbound connection is used as the signal group
                                // number.
                                long signalGroup = signalStatusPackage.getInboundOn().getLane();
                                // Minute of year, second and duration are passed on as raw values,
                                // without conversion to absolute time.
                                long minuteOfYear = signalStatusPackage.getMinuteValue();
                                long secondOfMinute = signalStatusPackage.getSecondValue();
                                long durationInMs = signalStatusPackage.getDurationValue();
                                PriorityRequestState priorityRequestState = PriorityRequestState.fromCode(signalStatusPackage.getStatusValue());

                                enqueue(SsmMessage.of(
                                        spatId,
                                        vehicleId,
                                        priorityRequestType,
                                        sequenceNumber,
                                        signalGroup,
                                        minuteOfYear,
                                        secondOfMinute,
                                        durationInMs,
                                        vehicleRole,
                                        priorityRequestState));
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Catches every exception from the parsing steps, including null pointers, so only the
            // two null checks before the try throw to the caller.
            logger.error(e, "Unable to parse SSM message");
            sink.report(new MessageParsingException("Unable to parse SSM message", e));
        }
    }
}
