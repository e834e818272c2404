/*
 * Listener for alert messages; it only fixes the list element type.
 */
package com.obvitor.tt2sdk.service.alert;

import com.obvitor.tt2sdk.service.InfoMessageListener;

public interface AlertInfoListener extends InfoMessageListener<AlertInfoMessage> {
}
