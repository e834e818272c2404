/*
 * Decodes incoming messages synchronously and stores the results in a MessageCache. A caller first
 * registers one decoder/handler pair per MessageType. onMessage then either purges the cached
 * entry for an empty message or runs decodeAndDeliver, which decodes the bytes, feeds the result
 * to the handler and drains every DataClass the handler queues into the type-specific cache put.
 * Decode failures are logged and reported through ErrorHandler rather than thrown, while an
 * unregistered or unsupported type throws UnsupportedOperationException.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.TT2Api;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageBuffer;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.decode.DecodeThread;
import com.obvitor.tt2sdk.decode.MessageDispatcher;
import com.obvitor.tt2sdk.decode.decoder.DecodeException;
import com.obvitor.tt2sdk.decode.decoder.Decoder;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.handlers.MessageHandler;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.spdp.data.AlertMessage;
import com.obvitor.tt2sdk.spdp.data.DetectorList;
import com.obvitor.tt2sdk.spdp.data.DataClass;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.spdp.data.ObjectCollection;
import com.obvitor.tt2sdk.spdp.data.Payload;
import com.obvitor.tt2sdk.spdp.data.SignalGroup;
import com.obvitor.tt2sdk.spdp.data.SpdpData;
import com.obvitor.tt2sdk.spdp.data.SpdpDynamicMessage;
import com.obvitor.tt2sdk.support.ByteFormatter;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Synchronous message dispatcher. A message is decoded by the decoder/reader pair registered
 * for its type and the results are delivered to the cache; an empty message removes the
 * cached entry with the given ID.
 */
public class MessageRouter extends MessageDispatcher {

    private final MessageCache repository;
    private final AppLogger logger;
    private final ErrorHandler errorHandler;

    /**
     * Keyed by message type; each entry pairs the decoder with the handler that turns decoded
     * objects into DataClass items. It is filled only through register, which allows one pair per
     * type.
     */
    private final Map<MessageType, AbstractMap.SimpleImmutableEntry<Decoder, MessageHandler>> decoders = new HashMap<>();

    @Inject
    public MessageRouter(MessageCache repository, AppLogger logger, ErrorHandler errorHandler,
                         DecodeThread decodeThread) {
        // The superclass gets the same cache plus a fresh MessageBuffer; decodeThread is kept only
        // by the superclass.
        super(repository, new MessageBuffer(), logger, errorHandler, decodeThread);
        this.repository = repository;
        this.logger = logger;
        this.errorHandler = errorHandler;
    }

    /**
     * Casts data to the class expected for the type, so a handler that queues the wrong class
     * fails with ClassCastException. An unlisted type throws before notifyAllSpdp runs, while
     * every stored item, SPDP or not, is followed by notifyAllSpdp.
     */
    private void dispatchTyped(MessageType type, DataClass data, String id){
        switch (type) {
            case IVI:
                repository.putIviMessage((SignalGroup) data, id);
                break;
            case DENM:
                repository.putDenmMessage((IntersectionStatus) data, id);
                break;
            case ALERT:
                repository.putAlertMessage((AlertMessage) data, id);
                break;
            case MAP:
                repository.putMapMessage((DetectorList) data, id);
                break;
            case SPDP_STATIC_V1:
                repository.putSpdpStatic((SpdpData) data, id);
                break;
            case SPDP_STATIC_V2:
                repository.putSpdpStaticSecondary((SpdpData) data, id);
                break;
            case SPDP_DYNAMIC_V1:
                repository.putSpdpDynamic((SpdpDynamicMessage) data, id);
                break;
            case SPDP_DYNAMIC_V2:
                repository.putSpdpDynamicSecondary((SpdpDynamicMessage) data, id);
                break;
            case SPAT:
                repository.putSpatMessage((ObjectCollection) data, id);
                break;
            default:
                throw new UnsupportedOperationException(String.format("%1$s message type is not supported", type));
        }
        repository.notifyAllSpdp();
    }
    @Override
    public void dispatchMessage(Payload payload) {
        // Hands the payload's fields straight to decodeAndDeliver, so an empty payload does not
        // take onMessage's purge path.
        decodeAndDeliver(payload.getType(), payload.getBytes(), payload.getName(), payload.getContentType());
    }

    @Override
    public void decodeAndDeliver(MessageType type, byte[] message, String id, String prefix){
        Object decodedMessage;
        // The lookup happens before decoding, so an unregistered type throws without touching the
        // logger or error handler.
        if (!decoders.containsKey(type))
            throw new UnsupportedOperationException(String.format("There is no decoder/reader pair registered for %1$s message type", type));
        Decoder decoder = decoders.get(type).getKey();
        try {
            decodedMessage = decoder.decode(message);
        } catch (DecodeException e) {
            logger.error(e);
            errorHandler.report(new MessageParsingException("Message decoding failed", e));
            return;
        }

        MessageHandler reader = decoders.get(type).getValue();
        if (reader != null){
            reader.onMessage(decodedMessage, prefix);
            // The handler may queue zero or more items per message; dequeue is called until it
            // returns null, so one message can update the cache several times.
            DataClass data = reader.dequeue();
            while (data != null) {
                // Falls back to 0 when no current time is available; the raw message is converted
                // to hex and logged once per queued item.
                long time = (TT2Api.getCurrentTime() != null)? TT2Api.getCurrentTime().getTime() : 0;
                logger.info("MSG (sync) type=%1$s, ID=%2$s, time=%3$d, data=%4$s", type, id, time, ByteFormatter.toHex(message));
                dispatchTyped(type, data, id);
                data = reader.dequeue();
            }
        }

    }

    @Override
    public void register(MessageType type, Decoder decoder, MessageHandler reader){
        if (decoder == null)
            throw new NullPointerException("decoder cannot be null");
        if (reader == null)
            throw new NullPointerException("reader cannot be null");
        // Duplicates are rejected rather than replacing the existing pair, so a type's decoder
        // cannot be swapped once registered.
        if (decoders.containsKey(type))
            throw new UnsupportedOperationException(String.format("A decoder/reader pair is already registered for message type %1$s", type));
        decoders.put(type, new AbstractMap.SimpleImmutableEntry<Decoder, MessageHandler>(decoder, reader));
    }

    @Override
    public void onMessage(MessageType type, byte[] message, String id, String prefix){
        // A null or zero-length message means deletion, e.g. an empty array for MAP with id "a"
        // removes the cached MAP entry "a".
        if ((message == null) || (message.length == 0))
            purge(type, id);
        else
            decodeAndDeliver(type, message, id, prefix);
    }

    private void purge(MessageType type, String id){
        switch (type) {
            case IVI:
                repository.removeIvi(id);
                break;
            case DENM:
                repository.removeDenm(id);
                break;
            case ALERT:
                repository.removeAlert(id);
                break;
            case MAP:
                repository.removeMap(id);
                break;
            case SPDP_STATIC_V1:
                repository.removeSpdpStatic(id);
                break;
            case SPDP_STATIC_V2:
                repository.removeSpdpStaticSecondary(id);
                break;
            case SPDP_DYNAMIC_V1:
                repository.removeSpdpDynamic(id);
                break;
            case SPDP_DYNAMIC_V2:
                repository.removeSpdpDynamicSecondary(id);
                break;
            case SPAT:
                repository.removeSpat(id);
                break;
            // Unlike dispatchTyped, an unlisted type is silently ignored here.
            default:
                break;
        }
    }

    /**
     * Returns the same cache given to the constructor and the superclass.
     */
    @Override
    public MessageCache getSink() {
        return repository;
    }
}
