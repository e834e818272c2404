package com.obvitor.tt2sdk.service.trafficlight;

import com.obvitor.tt2sdk.service.InfoMessageListener;

/**
 * Infoservice interface for a traffic light info listeners.
 */

public interface TrafficLightInfoListener extends InfoMessageListener<TrafficLightInfoMessage> {

}
