package nl.lanbetec.toolbox.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.Map;

import nl.lanbetec.toolbox.BootActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.core.SensingLib;
import nl.lanbetec.toolbox.core.Toolbox;
import nl.lanbetec.toolbox.util.NotificationExtensionsKt;
import nl.lanbetec.toolbox.util.bus.GroupMessageBusEvent;
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent;

/**
 * Receives Firebase push messages and registration tokens. Each payload is routed by its "type" to
 * a notification, the in-app event bus or SensingLib.
 */
public class GcmNotificationService extends FirebaseMessagingService {

    public static final String PROPERTY_REG_ID = "gcm_token";
    public static final String PROPERTY_REG_ID_REGISTERED = "gcm_token_registered";

    private static final String CHANNEL_ID = "push_notifications";

    /**
     * Maps the server's "type" strings to constants. Only fromString uses this mapping, and
     * onMessageReceived calls it only for ANALYSIS_READY.
     */
    public enum PushNotificationType {
        QUESTION_AVAILABLE("QuestionAvailable"),
        NEW_QUESTION_AVAILABLE("NewQuestionsAvailable"),
        MESSAGE_AVAILABLE("MessageAvailable"),
        NEW_MESSAGE_AVAILABLE("NewMessagesAvailable"),
        ANALYSIS_READY("AnalysisReady"),
        UNKNOWN("");

        public String getInternalName() { return this.name; }

        final String name;
        PushNotificationType(String s) {
            this.name = s;
        }

        /**
         * Matching is exact and case-sensitive. A null or unmatched string yields UNKNOWN.
         */
        static public PushNotificationType fromString(String s) {
            for (PushNotificationType type : values()) {
                if (type.getInternalName().equals(s))
                    return type;
            }
            return UNKNOWN;
        }
    }

    /**
     * Handles incoming push messages. A message carries a "message" text and a JSON "properties" object whose
     * "type" decides the handling.
     * Well known "type" values:
     * - WeBussenVinkje : contains a json serialised ticket, forwarded to observers of the event bus.
     * - MessageAvailable : shows a message notification for "messageId".
     * - NewMessagesAvailable : refreshes the messages state.
     * - IncentiveAwarded : shows an incentive notification for "incentiveId".
     * - QuestionAvailable : shows a question notification.
     * - GroupMessage : group chat message.
     * Unknown types are propagated to the SensingLib library.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();

        // Messages that lack either key are dropped without any handling.
        if (data.containsKey("message") && data.containsKey("properties")) {
            String msgContent = data.get("message");
            String properties = data.get("properties");
            try {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode propertiesJson = mapper.readTree(properties);
                // A missing "type" gives null. Null matches no branch, so such messages reach the
                // final else and go to SensingLib.
                String type = propertiesJson.path("type").asText(null);

                if ("MessageAvailable".equals(type)) {
                    // A new message is available.
                    long messageId = propertiesJson.path("messageId").asLong(0L);
                    showMessageNotification(this, msgContent, messageId);
                    return;
                } else if ("NewMessagesAvailable".equals(type)) {
                    // New messages are available; refresh the messages state.
                    Toolbox.INSTANCE.getMessagesState().refresh();
                    return;
                } else if ("IncentiveAwarded".equals(type)) {
                    // Toolbox specific push notification to indicate that an incentive was awarded.
                    long incentiveId = propertiesJson.path("incentiveId").asLong(0L);
                    showIncentiveNotification(this, msgContent, incentiveId);
                    return;
                } else if ("QuestionAvailable".equals(type)) {
                    // There's a new question; only known question types are shown.
                    int questionType = propertiesJson.path("questionType").asInt(-1);
                    // A missing questionType reads as -1. Values outside 0..4 skip the return and
                    // leave the chain, so the message is dropped and not passed to SensingLib.
                    if (questionType >= 0 && questionType <= 4) {
                        String notificationIdentifier = propertiesJson.path("notificationIdentifier").asText();
                        showQuestionNotification(this, msgContent, notificationIdentifier, questionType);
                        return;
                    }
                } else if ("GroupMessage".equals(type)) {
                    // There's a new group chat message
                    long groupId = propertiesJson.path("receivingGroupId").asLong();
                    if (groupId != 0L) {
                        // A listening observer gets the chat message in-app instead of a system
                        // notification.
                        if (Toolbox.INSTANCE.getEventBus().hasObservers()) {
                            GroupMessageBusEvent groupMessageBusEvent = new GroupMessageBusEvent(groupId, msgContent);
                            Toolbox.INSTANCE.getEventBus().send(groupMessageBusEvent);
                        } else {
                            showGroupMessageNotification(this, msgContent, groupId);
                        }
                        return;
                    }
                } else if ("WeBussenVinkje".equals(type)) {
                    // Forward the external reference of the ticket to observers.
                    JsonNode ticketJson = mapper.readTree(propertiesJson.path("ticket").asText());
                    if (Toolbox.INSTANCE.getEventBus().hasObservers()) {
                        Toolbox.INSTANCE.getEventBus().send(new NotifyBusEvent("weBussenVinkje:" + ticketJson.path("externalReference").asText()));
                    }
                    // Return here since the push notification was handled.
                    return;
                } else {
                    // AnalysisReady makes SensingLib reload trips instead of receiving the push.
                    if (PushNotificationType.ANALYSIS_READY == PushNotificationType.fromString(type)) {
                        SensingLib.INSTANCE.getLibrary().initContext(this);
                        SensingLib.INSTANCE.getLibrary().getTrips(true);
                        return;
                    }

                    // Propagate everything else to SensingLib, with the message data as extras.
                    Bundle bundle = new Bundle();
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    SensingLib.INSTANCE.getLibrary().handlePushMessage(this, from, bundle);
                }
            } catch (IOException e) {
                // Ignore message because of garbled properties message content.
            }
        }
    }

    /**
     * Posts a high-priority notification that opens BootActivity with the given extras.
     */
    public static void showNotification(Context context, String title, String message, Bundle bundle) {
        Context appContext = context.getApplicationContext();
        NotificationManager mNotifyMgr = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(appContext, CHANNEL_ID);
        mBuilder.setSmallIcon(R.drawable.ic_service)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
        // The id counter is persisted so each notification gets a new id and none replaces an
        // earlier one. The first id is 1.
        SharedPreferences sharedPrefs = appContext.getSharedPreferences("LanbetecToolboxPref", Context.MODE_PRIVATE);
        int id = sharedPrefs.getInt("next_notification_code", 0);
        id++;
        sharedPrefs.edit().putInt("next_notification_code", id).apply();
        Log.d("LanbetecToolbox", "next_notification_code: " + id);
        Intent startMain = new Intent(appContext.getApplicationContext(), BootActivity.class);
        // A unique action per notification makes each Intent distinct under filterEquals, which
        // ignores extras. Without it, request code 0 with FLAG_UPDATE_CURRENT would overwrite the
        // extras of older pending notifications.
        startMain.setAction(Long.toString(System.currentTimeMillis()));
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startMain.putExtras(bundle);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(appContext.getApplicationContext(), 0, startMain, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntent);

        // From Android 8 importance comes from the channel. The builder priority only matters
        // below that version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationExtensionsKt.ensureNotificationChannelExists(
                    appContext,
                    CHANNEL_ID,
                    appContext.getString(R.string.notification_channel_gcm_notification_name),
                    NotificationManager.IMPORTANCE_HIGH,
                    true,
                    R.color.colorPrimary,
                    true,
                    1,
                    true
            );
        } else {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // Without a NotificationManager nothing is shown, yet the id counter has still advanced.
        if (mNotifyMgr != null) mNotifyMgr.notify(id, mBuilder.build());
    }

    /**
     * Shows a notification for a new message; opening it shows the message with the given id.
     */
    public static void showMessageNotification(Context context, String msgContent, long messageId) {

        Bundle bundle = new Bundle();
        bundle.putLong("SHOW_MESSAGE", messageId);
        showNotification(context, context.getString(R.string.app_name), msgContent, bundle);
    }

    /**
     * Sent when a new incentive is awarded.
     */
    public static void showIncentiveNotification(Context context, String msgContent, long incentiveId) {

        Bundle bundle = new Bundle();
        bundle.putLong("SHOW_INCENTIVE", incentiveId);
        showNotification(context, context.getString(R.string.app_name), msgContent, bundle);
    }

    /**
     * Shows a notification for a new question, carrying its notification identifier and question type.
     */
    public static void showQuestionNotification(Context context, String msgContent, String questionNotificationIdentifier, int questionType) {

        Bundle bundle = new Bundle();
        bundle.putString("SHOW_QUESTION", questionNotificationIdentifier);
        bundle.putInt("QUESTION_TYPE", questionType);
        showNotification(context, context.getString(R.string.app_name), msgContent, bundle);
    }

    /**
     * Shows a notification for a new group chat message; opening it shows the chat of the given group.
     */
    public static void showGroupMessageNotification(Context context, String msgContent, long groupId) {

        Bundle bundle = new Bundle();
        bundle.putLong("SHOW_GROUP_CHAT", groupId);
        showNotification(context, context.getString(R.string.group_new_message_title), msgContent, bundle);
    }

    /**
     * Called when a new registration token is issued. The token is stored and marked as not yet registered.
     */
    @Override
    public void onNewToken(String s) {
        SharedPreferences sharedPrefs = getSharedPreferences("LanbetecToolboxPref", Context.MODE_PRIVATE);
        sharedPrefs.edit()
                   .putString(PROPERTY_REG_ID, s)
                   .putBoolean(PROPERTY_REG_ID_REGISTERED, false)
                   .apply();
    }
}
