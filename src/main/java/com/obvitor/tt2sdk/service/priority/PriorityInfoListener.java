/*
 * Listener type fixed to PriorityInfoMessage, so priority callbacks receive typed messages.
 */
package com.obvitor.tt2sdk.service.priority;

import com.obvitor.tt2sdk.service.InfoMessageListener;

public interface PriorityInfoListener extends InfoMessageListener<PriorityInfoMessage> { }
