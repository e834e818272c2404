/*
 * Accepts raw payloads through onMessage. IVI payloads are buffered in the store; every other type
 * is posted to the decode thread, where the registered Decoder turns the bytes into an object. The
 * paired MessageHandler then turns that object into DataClass entities, and deliver files them
 * into the sink by type. An empty payload instead purges that name from the store and the sink.
 * Decoding, handling and delivery run one at a time on the single decode thread, while register,
 * the store calls and the sink notifications run on the caller's thread.
 */
package com.obvitor.tt2sdk.decode;

import android.os.Handler;

import com.obvitor.tt2sdk.TT2Api;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.mqtt.connection.MessageListener;
import com.obvitor.tt2sdk.decode.decoder.DecodeException;
import com.obvitor.tt2sdk.decode.decoder.Decoder;
import com.obvitor.tt2sdk.handlers.MessageHandler;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.cache.MessageBuffer;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.spdp.data.AlertMessage;
import com.obvitor.tt2sdk.spdp.data.DetectorList;
import com.obvitor.tt2sdk.spdp.data.DataClass;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.spdp.data.ObjectCollection;
import com.obvitor.tt2sdk.spdp.data.Payload;
import com.obvitor.tt2sdk.spdp.data.SignalGroup;
import com.obvitor.tt2sdk.spdp.data.SpdpData;
import com.obvitor.tt2sdk.spdp.data.SpdpDynamicMessage;
import com.obvitor.tt2sdk.spdp.data.SsmMessage;
import com.obvitor.tt2sdk.spdp.data.SuppressionMessage;
import com.obvitor.tt2sdk.support.ByteFormatter;
import com.obvitor.tt2sdk.location.Location;

import java.util.AbstractMap;
import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The message dispatcher is in charge of decoding and delivering a message to the proper recipient
 * block.
 */
public class MessageDispatcher implements  MessageListener {

  private final MessageCache sink;
  /**
   * Holds raw payloads by name in three groups: first for IVI, second for the SPDP types and third
   * for MAP, as removeFromStore uses them.
   */
  private final MessageBuffer store;
  private final AppLogger logger;
  private final ErrorHandler errorListener;
  /**
   * Bound to the decode thread's looper, so posted work runs there in posting order.
   */
  private final Handler handler;
  /**
   * Map holding the decoder-reader pair for each registered message type
   */
  private final Map<MessageType, AbstractMap.SimpleImmutableEntry<Decoder, MessageHandler>> decoderReaders =
      new EnumMap<>(MessageType.class);


  @Inject
  public MessageDispatcher(MessageCache sink, MessageBuffer store, AppLogger logger,
      ErrorHandler errorListener, DecodeThread decodeThread) {
    this.sink = sink;
    this.store=store;
    this.logger = logger;
    this.errorListener = errorListener;
    //hook up with decode thread
    this.handler = new Handler(decodeThread.getLooper());
  }


  public void dispatchMessage(Payload message) {
    this.decodeAndDeliver(message.getType(), message.getBytes(), message.getName(),
        message.getContentType());
  }


  /**
   * Returns at once. The lambda runs later on the decode thread, so any exception thrown inside it
   * surfaces there and never reaches this caller.
   */
  public void decodeAndDeliver(MessageType messageType, byte[] messageBytes, String messageName,
      String contentType) {
    handler.post(() -> {
      if (!decoderReaders.containsKey(messageType)) {
        throw new UnsupportedOperationException(
            String.format("There is no decoder/reader pair registered for %1$s message type",
                messageType));
      }
      Decoder decoder = decoderReaders.get(messageType).getKey();
      Object decoded;
      try {
        // A DecodeException is logged along with the formatted bytes and reported, and the payload
        // is dropped, so neither the handler nor the sink sees it.
        decoded = decoder.decode(messageBytes);
      } catch (DecodeException e) {
        logger.error(e, "Message of type %1$s failed to be decoded. Message ID: %2$s",
            messageType, messageName);
        logger.info("Failed MSG type=%1$s, ID=%2$s, time=%3$d, data=%4$s", messageType,
            messageName, TT2Api.getCurrentTime().getTime(), ByteFormatter.format(messageBytes));
        errorListener
            .report(new MessageParsingException("Message decoding failed", e));
        return;
      }

      //using the value part of the decoder map entry for processing
      MessageHandler messageHandler = decoderReaders.get(messageType).getValue();
      try {
        // An IllegalArgumentException is logged and reported, but execution still continues into
        // the loop below, which delivers whatever the handler had queued.
        messageHandler.onMessage(decoded, contentType);
      } catch (IllegalArgumentException ex) {
        logger.error(ex, "Message of type %1$s failed to be parsed. Message ID: %2$s",
            messageType, messageName);
        errorListener.report(new MessageParsingException("Message parsing failed", ex));
        logger.info("Failed MSG type=%1$s, ID=%2$s, time=%3$d, data=%4$s", messageType,
            messageName, TT2Api.getCurrentTime().getTime(), ByteFormatter.format(messageBytes));
      }

      //deliver every entity the handler yields until it returns null
      for (DataClass current = messageHandler.dequeue();
          current != null; current = messageHandler.dequeue()) {

        // The loop stops when dequeue returns null, so one payload can yield zero, one or several
        // entities, all delivered under the same name.
        logger.info("MSG type=%1$s, ID=%2$s, time=%3$d, data=%4$s", messageType, messageName,
            TT2Api.getCurrentTime().getTime(), ByteFormatter.format(messageBytes));
        deliver(messageType, current, messageName);
      }

    });
  }


  /**
   * Replays buffered payloads: the second group first, then the first group, posting each one for
   * decoding.
   */
  public void flushPending(){

    //dispatch every messages that was pending
    Map<String, Payload> spdp = store.drainSecond();
    if (!spdp.isEmpty()) {
      for (Payload message : spdp.values()) {
        dispatchMessage(message);
      }
      // Runs on this thread right after the posts, so it can fire before those decodes finish. An
      // empty group posts nothing and sends no notification.
      sink.notifySpdp();
    }

    Map<String, Payload> ivi = store.drainFirst();
    if (!ivi.isEmpty()) {
      for (Payload message : ivi.values()) {
        dispatchMessage(message);
      }
      sink.notifyIvi();
    }
  }


  /**
   * Each type takes exactly one decoder/handler pair, and a second registration for the same type
   * throws instead of replacing the first. Registration has to precede that type's messages,
   * because the posted task throws for unregistered types.
   */
  public void register(MessageType messageType, Decoder decoder, MessageHandler reader) {
    if (decoder == null) throw new NullPointerException("decoder cannot be null");
    if (reader == null) throw new NullPointerException("reader cannot be null");
    if (decoderReaders.containsKey(messageType)) {
      throw new UnsupportedOperationException(
          String.format("A decoder/reader pair is already registered for message type %1$s",
              messageType));
    }
    decoderReaders.put(messageType, new AbstractMap.SimpleImmutableEntry<>(decoder, reader));
  }


  /**
   * Only flushes IVI data in the sink; the store and the decode thread are left as they are.
   */
  public void stop(){
    sink.flushIvi();
  }


  /**
   * ALERT, SUPPRESSION, SSM, SPAT and DENM leave the store untouched.
   */
  private void removeFromStore(MessageType messageType, String name) {
    switch (messageType) {
      case IVI:
        store.removeFirst(name);
        return;
      case SSM:
      case SPAT:
      case DENM:
        return;
      case MAP:
        store.removeThird(name);
        return;
      case ALERT:
      case SUPPRESSION:
        break;
      case SPDP_STATIC_V1:
      case SPDP_STATIC_V2:
      case SPDP_DYNAMIC_V1:
      case SPDP_DYNAMIC_V2:
        store.removeSecond(name);
        return;
    }
  }


  /**
   * Maps messagetype to the proper sink method
   *
   * @param type the message type/type
   * @param message the decoded entity to be stored in the sink
   * @param id contentId metadata
   */
  private void deliver(MessageType type, DataClass message, String id) {
    // Each cast must match what that type's handler yields, or a ClassCastException is thrown on
    // the decode thread. Only DENM, SPAT and MAP also publish after storing.
    switch (type) {
      case IVI:
        sink.putIviMessage((SignalGroup) message, id);
        break;

      case SSM:
        sink.putSsmMessage((SsmMessage) message, id);
        break;

      case DENM:
        sink.putDenmMessage((IntersectionStatus) message, id);
        sink.publish(MessageType.DENM);
        break;


      case SPAT:
        sink.putSpatMessage((ObjectCollection) message, id);
        sink.publish(MessageType.SPAT);
        break;

      case MAP:
        sink.putMapMessage((DetectorList) message, id);
        sink.publish(MessageType.MAP);
        break;

      case ALERT:
        sink.putAlertMessage((AlertMessage) message, id);
        break;

      case SUPPRESSION:
        sink.putCamMessage(((SuppressionMessage) message), id);
        break;

      case SPDP_STATIC_V1:
        sink.putSpdpStatic(((SpdpData) message), id);
        break;

      case SPDP_STATIC_V2:
        sink.putSpdpStaticSecondary(((SpdpData) message), id);
        break;

      case SPDP_DYNAMIC_V1:
        sink.putSpdpDynamic((SpdpDynamicMessage) message, id);
        break;

      case SPDP_DYNAMIC_V2:
        sink.putSpdpDynamicSecondary(((SpdpDynamicMessage) message), id);
        break;

      default:
        throw new UnsupportedOperationException(
            String.format("%1$s message type is not supported", type));

    }
  }


  public MessageCache getSink() {
    return sink;
  }

  /**
   * Expires only IVI entries against the location, whereas pushLocation expires every kind.
   */
  public void updateLocation(Location location){
    sink.expireIvi(location);
  }

  private void forwardToSink(MessageType messageType, String name){
    switch (messageType) {
      case IVI:
        sink.removeIvi(name);
        return;
      case SSM:
        sink.removeSsm(name);
        return;
      case SPAT:
        sink.removeSpat(name);
        return;
      case DENM:
        sink.removeDenm(name);
        return;
      case MAP:
        sink.removeMap(name);
        return;
      case ALERT:
        sink.removeAlert(name);
        return;
      case SUPPRESSION:
        sink.removeCam(name);
        break;
      case SPDP_STATIC_V1:
        sink.removeSpdpStatic(name);
        return;
      case SPDP_STATIC_V2:
        sink.removeSpdpStaticSecondary(name);
        return;
      case SPDP_DYNAMIC_V1:
        sink.removeSpdpDynamic(name);
        return;
      case SPDP_DYNAMIC_V2:
        sink.removeSpdpDynamicSecondary(name);
        return;
    }
  }


  @Override
  public void onMessage(MessageType type, byte[] payload, String contentId, String contentType) {

    // A null or zero-length payload is not decoded; it triggers purge of that content id instead.
    if (payload == null || payload.length == 0) {
      purge(type, contentId);
      return;
    }

    //IVI messages are buffered in the store until flushPending dispatches them
    switch (type) {
      case IVI:
        // IVI is decoded only when flushPending runs.
        store.putFirst(
            Payload.of(type, payload, contentId, contentType));
        break;

      default:
        dispatchMessage(Payload.of(type, payload, contentId, contentType));
    }

  }


  /**
   * Clears buffered payloads first, then delivered entities.
   */
  public void start(){
    store.clearAll();
    sink.clearAll();
  }

  public void pushLocation(Location location){
    sink.expireAll(location);
  }


  /**
   * Purges the store before the sink. For example, an empty SPDP_DYNAMIC_V2 payload named x runs
   * removeSecond(x) then removeSpdpDynamicSecondary(x), while an empty SSM payload reaches only
   * removeSsm(x).
   */
  private void purge(MessageType type, String name) {
    removeFromStore(type, name);
    forwardToSink(type, name);
  }

}
