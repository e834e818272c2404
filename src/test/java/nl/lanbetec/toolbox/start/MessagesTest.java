/*
 * Tests of the messages and questions screens, run through AppRun's driver. Each opens the list
 * from home with messages(), picks the first entry of a type with first(), and follows the screens
 * the app opens. They check that reading a message brings home's count to 0, and that a mail link
 * with no app to take it leaves the message open. They also check that a question cannot be
 * submitted with nothing chosen, that answering both questions takes home's count from 1 to 0, and
 * that a push message's notification opens the message it names.
 */
package nl.lanbetec.toolbox.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.MessageActivity;
import nl.lanbetec.toolbox.MessagesActivity;
import nl.lanbetec.toolbox.QuestionActivity;
import nl.lanbetec.toolbox.data.MessageModel;
import nl.lanbetec.toolbox.data.QuestionModel;
import nl.lanbetec.toolbox.data.ListToggleableModel;
import nl.lanbetec.toolbox.databinding.ActivityMessagesBinding;
import nl.lanbetec.toolbox.services.GcmNotificationService;
import nl.lanbetec.toolbox.viewmodels.HomeViewModel;
import nl.lanbetec.toolbox.viewmodels.MessagesViewModel;
import nl.lanbetec.toolbox.viewmodels.QuestionViewModel;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Messages and questions: the list, a message, a question answered, a push message opened. */
public class MessagesTest extends AppRun {

    /**
     * Returns the list's view model only once it has stopped waiting, so its entries are loaded.
     */
    private MessagesViewModel messages() {
        Screens.home(home()).onMyMessages();
        MessagesActivity list = driver.await(MessagesActivity.class);
        MessagesViewModel model = ((ActivityMessagesBinding) list.getBinding()).getViewModel();
        driver.until("the list", () -> !model.getAmWaiting());
        return model;
    }

    /**
     * The first entry of the given type; if there is none, the test fails with the entries listed.
     */
    private <T> T first(MessagesViewModel model, Class<T> type) {
        return model.getEntries().stream().filter(type::isInstance).map(type::cast).findFirst()
                .orElseThrow(() -> new AssertionError("no " + type.getSimpleName() + " in " + model.getEntries()));
    }

    @Test
    public void openedMessageIsShownAndCountsAsRead() {
        MessageModel message = first(messages(), MessageModel.class);
        // It starts unread; after it is opened, home's message count is expected to read 0.
        assertFalse(message.getRead());
        message.onSelect();
        MessageActivity shown = driver.await(MessageActivity.class);
        // The message loads after the screen opens, so the subjects are compared only once it is
        // there.
        driver.until("the message", () -> shown.getViewModel().getMessage() != null);
        assertEquals(message.getSubject(), shown.getViewModel().getMessage().getSubject());

        // Back twice, from the message and then from the list, leads home.
        shown.onBackPressed();
        driver.await(MessagesActivity.class).onBackPressed();
        HomeViewModel home = Screens.home(driver.await(HomeActivity.class));
        driver.until("home's counts", () -> !home.getAmWaiting());
        // Trimmed, so whitespace around the count text does not count.
        assertEquals("0", home.getMessagesCount().trim());
    }

    @Test
    public void mailLinkInAMessageWithNoMailAppIsIgnored() {
        first(messages(), MessageModel.class).onSelect();
        MessageActivity shown = driver.await(MessageActivity.class);
        // With checkActivities(true), starting an intent that no activity resolves fails as on a
        // phone without a mail app.
        shadowOf(driver.app).checkActivities(true); // a phone without a mail app
        // True means the web view client takes the link itself and the web view does not load it.
        assertTrue(shadowOf(shown.getWebView()).getWebViewClient().shouldOverrideUrlLoading(shown.getWebView(), "mailto:info@example.org"));
        driver.pump();
        // After the looper has run, the message screen is still on top and not finishing: the
        // failed launch neither crashed nor closed it.
        assertTrue(driver.top() == shown && !shown.isFinishing());
    }

    @Test
    public void questionIsAnsweredOnlyWithAChoice() {
        MessagesViewModel list = messages();
        // After onChangeListing(true), the entries come to include questions.
        list.onChangeListing(true);
        driver.until("the questions", () -> list.getEntries().stream().anyMatch(QuestionModel.class::isInstance));
        driver.pump();
        // Every entry must have a row on screen; the failure message shows what was shown.
        assertEquals("each question a row:\n" + driver.shown(), list.getEntries().size(), driver.rows().size());
        first(list, QuestionModel.class).onSelect();
        QuestionActivity question = driver.await(QuestionActivity.class);
        QuestionViewModel model = question.getViewModel();
        driver.until("the question", () -> model.getQuestion() != null && !model.getAmWaiting());

        // The number of options is used only in the failure message below.
        int asked = model.getOptions().size();
        // Submitting with nothing chosen must leave the question screen open once the looper has
        // run.
        model.onSubmit();
        driver.pump();
        assertTrue("nothing chosen: stays", driver.top() == question && !question.isFinishing());

        ListToggleableModel<?> option = model.getOptions().stream().filter(ListToggleableModel.class::isInstance)
                .map(ListToggleableModel.class::cast).findFirst().orElseThrow(() -> new AssertionError(asked + " options"));
        // Toggling the first toggleable option and submitting closes the question and leads home.
        option.onToggle(null);
        model.onSubmit();
        HomeViewModel home = Screens.home(driver.await(HomeActivity.class));
        driver.until("home's counts", () -> !home.getAmWaiting());
        // One of the two questions is answered, so home counts 1.
        assertEquals("1", home.getQuestionsCount());

        // the scale question left, answered at its leftmost point
        home.onMyMessages();
        MessagesViewModel rest = ((ActivityMessagesBinding) driver.await(MessagesActivity.class).getBinding()).getViewModel();
        driver.until("the list", () -> !rest.getAmWaiting());
        rest.onChangeListing(true);
        driver.until("the scale question", () -> rest.getEntries().stream().anyMatch(QuestionModel.class::isInstance));
        first(rest, QuestionModel.class).onSelect();
        QuestionActivity scale = driver.await(QuestionActivity.class);
        driver.until("the scale", () -> scale.getViewModel().getQuestion() != null && !scale.getViewModel().getAmWaiting());
        // Progress 0 is the scale's leftmost point.
        scale.getSeekBar().setProgress(0);
        scale.getViewModel().onSubmit();
        HomeViewModel after = Screens.home(driver.await(HomeActivity.class));
        driver.until("home's counts", () -> !after.getAmWaiting());
        // Both questions answered, so the count drops to 0.
        assertEquals("0", after.getQuestionsCount());
    }

    @Test
    public void pushMessageNotificationOpensTheMessage() {
        // The push names a message the list already holds, by its id.
        long id = first(messages(), MessageModel.class).getId();
        Bundle data = new Bundle();
        data.putString("message", "A new message");
        // properties is a JSON string; an id of 7 gives {"type":"MessageAvailable","messageId":7}.
        data.putString("properties", "{\"type\":\"MessageAvailable\",\"messageId\":" + id + "}");
        // The notification service is created directly and given the message as Firebase would
        // deliver it.
        Robolectric.buildService(GcmNotificationService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager notifications = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is found by its text, and get() throws if none was posted.
        Notification notification = shadowOf(notifications).getAllNotifications().stream()
                .filter(shown -> "A new message".contentEquals(shown.extras.getCharSequence(Notification.EXTRA_TEXT))).findFirst().get();
        // The intent saved in the content PendingIntent is opened, which stands for the user's
        // tap.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        driver.open(tapped);
        MessageActivity shown = driver.await(MessageActivity.class);
        // The opened screen must show the very message the push named.
        assertEquals(id, shown.getMessageId());
    }
}
