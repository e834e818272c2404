/*
 * Validates and encodes an ASN.1 message with the ETSI encoder, then sends the bytes over MQTT on
 * each stream whose message type matches and whose direction is PUB. publish handles SREM only,
 * while publishWithStreamId also handles CAM, passes a tile to the MessageBuilder and chooses the
 * type code for each message. Each sent copy is logged with the current API time and its size is
 * recorded in the performance tracker. Subclasses fix the message type through T.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.TT2Api;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.PerformanceTracker;
import com.obvitor.tt2sdk.geo.Quadkey;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageBuilder;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.internal.mqtt.stream.StreamDirection;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.support.ByteFormatter;
import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceType;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.cam_pdu_descriptions.CAM;
import org.solsavan.generated.srem_pdu_descriptions.SREM;

public abstract class SignalPublisher<T extends Asn1SequenceType> {

    /**
     * Type codes passed to MqttClientManager.publish; publish always passes SREM_TYPE.
     */
    private static final int CAM_TYPE = 0;
    private static final int SREM_TYPE = 1;
    protected AppLogger logger;
    private MqttClientManager mqttClientManager;
    private PerformanceTracker statistics;

    SignalPublisher(AppLogger logger, MqttClientManager mqttClientManager, PerformanceTracker statistics) {
        this.logger = logger;
        this.mqttClientManager = mqttClientManager;
        this.statistics = statistics;
    }

    public void publish(T data, long cucId, List<MessageStream> streams) {
        byte[] encodedSignal = encode(data);

        // encode returns the encoder's data even after a validation error, so null or empty output
        // is what stops publishing here.
        if (encodedSignal == null || encodedSignal.length == 0) {
            return;
        }

        MessageType messageType;
        // Any other message type is dropped without a log entry.
        if (data instanceof SREM) {
            messageType = MessageType.SRM;
        } else {
            return;
        }

        // The time is used only in the log line and stays 0 when no current time is set.
        long timeMillis = 0L;
        if (TT2Api.getCurrentTime() != null) {
            timeMillis = TT2Api.getCurrentTime().getTime();
        }

        for (MessageStream stream : streams) {
            // Each matching stream gets its own publish call, so two matching streams send the
            // bytes twice and record them twice.
            if (stream.getMessageType() == messageType && stream.getDirection() == StreamDirection.PUB) {
                MessageBuilder messageBuilder = MessageBuilder.create(stream, String.valueOf(cucId));

                mqttClientManager.publish(encodedSignal, messageBuilder, SREM_TYPE, false);
                logger.info("MSG type=%1$s, ID=%2$d, time=%3$d, data=%4$s", messageType.toString(), cucId, timeMillis, ByteFormatter.format(encodedSignal));
                statistics.recordSent(encodedSignal.length);
            }
        }
    }

    /**
     * Like publish, but it also accepts CAM, passes the tile to each MessageBuilder, and picks
     * the type code per message.
     */
    public void publishWithStreamId(T data, Quadkey tile, long cucId, List<MessageStream> streams) {
        byte[] encodedSignal = encode(data);

        if (encodedSignal == null || encodedSignal.length == 0) {
            return;
        }

        MessageType messageType;
        int type;
        if (data instanceof SREM) {
            messageType = MessageType.SRM;
            type = SREM_TYPE;
        } else if (data instanceof CAM) {
            messageType = MessageType.CAM;
            type = CAM_TYPE;
        } else {
            return;
        }

        long timeMillis = 0L;
        if (TT2Api.getCurrentTime() !=null) {
            timeMillis = TT2Api.getCurrentTime().getTime();
        }

        boolean messageSent = false;

        for (MessageStream stream : streams) {
            if (stream.getMessageType() == messageType && stream.getDirection() == StreamDirection.PUB) {
                MessageBuilder messageBuilder = MessageBuilder.create(stream, tile, String.valueOf(cucId));

                mqttClientManager.publish(encodedSignal, messageBuilder, type, false);
                logger.info("MSG type=%1$s, ID=%2$d, time=%3$d, data=%4$s", messageType.toString(), cucId, timeMillis, ByteFormatter.format(encodedSignal));
                statistics.recordSent(encodedSignal.length);
                messageSent = true;
            }
        }

        // Logged at debug level only; the caller is not told whether anything was sent.
        if (!messageSent) {
            logger.debug("Cam not published due no cam stream");
        }
    }

    /**
     * A new encoder is created for each call. Validation runs before encoding, so a message that
     * fails validation is not encoded; the exception is logged and not rethrown.
     */
    private byte[] encode(T signal) {
        IEncoder encoder = ETSI_APIFactory.newEncoder();
        try {
            signal.validate();
            encoder.encode(signal);
        } catch (Asn1Exception e) {
            logger.warn(e, "Message could not be validated and encoded.");
        }
        return encoder.getData();
    }

}
