/*
 * Listener for warning messages, fixing InfoMessageListener to WarningInfoMessage.
 */
package com.obvitor.tt2sdk.service.warning;

import com.obvitor.tt2sdk.service.InfoMessageListener;

public interface WarningInfoListener extends InfoMessageListener<WarningInfoMessage> {
}
