/*
 * Callback that receives the full current list of messages of one kind whenever it changes.
 */
package com.obvitor.tt2sdk.service;

import java.util.List;

public interface InfoMessageListener<T extends InfoMessage> {
  void onMessagesUpdated(List<T> infoMessageList);
}
