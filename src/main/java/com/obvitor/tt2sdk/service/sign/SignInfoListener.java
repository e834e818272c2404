package com.obvitor.tt2sdk.service.sign;

import com.obvitor.tt2sdk.service.InfoMessageListener;

/**
 * Listener that receives sign info messages.
 */
public interface SignInfoListener extends InfoMessageListener<SignInfoMessage> {

}
