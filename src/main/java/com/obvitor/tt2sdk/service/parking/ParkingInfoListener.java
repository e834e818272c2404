/*
 * Listener type fixed to ParkingInfoMessage, so parking callbacks receive typed messages.
 */
package com.obvitor.tt2sdk.service.parking;

import com.obvitor.tt2sdk.service.InfoMessageListener;

public interface ParkingInfoListener extends InfoMessageListener<ParkingInfoMessage> { }
