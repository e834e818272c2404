/*
 * End-to-end challenge runs; each begins as a new user who accepts the first challenge offered,
 * for one rider or for a group, through Screens.accept. The invite test takes the link from the
 * share intent the app sends. It then switches to a second, newly registered user on the same
 * driver and opens that link. The chat test records a ride, then goes from the challenge list to
 * the group chat.
 */
package nl.lanbetec.toolbox.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.toolbox.GroupInviteActivity;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.LogoutActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel;
import nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel;
import nl.lanbetec.toolbox.GroupDetailActivity;
import nl.lanbetec.toolbox.IncentiveActivity;
import nl.lanbetec.toolbox.IncentivesActivity;
import nl.lanbetec.toolbox.data.IncentiveModel;
import nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel;
import nl.lanbetec.toolbox.viewmodels.IncentivesViewModel;
import org.junit.Test;

/** Challenges: the new ones offered, one accepted for the user, one for a group and its chat. */
public class ChallengesTest extends AppRun {

    private IncentivesViewModel list() {
        // Waits for the list screen, then until its view model stops waiting, so getItems holds
        // the loaded challenges.
        IncentivesViewModel list = driver.await(IncentivesActivity.class).getViewModel();
        driver.until("the challenges", () -> !list.getAmWaiting());
        return list;
    }

    /** From home (the app launched first, which sets driver), accepts the first challenge offered of the kind asked for. */
    private IncentiveActivity accept(boolean group) {
        HomeActivity home = home();
        return Screens.accept(driver, home, group);
    }

    @Test
    public void acceptedChallengeRunsForTheUser() {
        IncentiveActivity status = accept(false);
        assertFalse("a running challenge, not a template", status.getViewModel().getAmShowingTemplate());
        String name = status.getIncentive().getName();
        status.onBackPressed();
        // Items of other types in the list are skipped; the accepted challenge is matched by name.
        assertTrue(list().getItems().stream().anyMatch(it -> it instanceof IncentiveModel && name.equals(((IncentiveModel) it).getName())));
    }

    @Test
    public void invitedRiderJoinsTheGroupThroughTheLink() {
        IncentiveActivity owner = accept(true);
        long group = owner.getIncentive().getGroupId();
        owner.getViewModel().onPerformInvite();
        // The share goes out as a chooser, which Driver keeps in external because none of the
        // app's activities takes it; the check is on the last intent sent.
        driver.until("the invitation to share", () -> !driver.external.isEmpty()
                && Intent.ACTION_CHOOSER.equals(driver.external.get(driver.external.size() - 1).getAction()));
        // The chooser wraps the share intent in EXTRA_INTENT, and the link is in that intent's
        // text.
        Intent shared = driver.external.get(driver.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.replaceAll("(?s).*?(\\S+://\\S+).*", "$1");

        // another rider on this phone
        Host.synced(driver);
        // Logging out through the drawer and the logout screen, then registering anew, puts a
        // second user on the same app data.
        driver.drawer(driver.app.getString(R.string.menu_nav_logout));
        driver.await(LogoutActivity.class);
        driver.click(driver.app.getString(R.string.label_logout));
        Flow.toChoice(driver).onChoiceRegister();
        // the terms were accepted on this phone already
        EnschedeFietstRegisterViewModel form = driver.awaitLayout(R.layout.activity_register_with_address);
        Flow.fill(form);
        form.onRegister();
        Flow.answer(driver, driver.awaitLayout(R.layout.activity_onboard_survey));
        driver.await(HomeActivity.class);

        // the invited rider taps the link
        driver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        GroupInviteViewModel invite = driver.await(GroupInviteActivity.class).getViewModel();
        driver.until("the invitation", () -> !invite.getAmWaiting());
        invite.onAccept(null);
        IncentiveActivity joined = driver.await(IncentiveActivity.class);
        // The joined challenge belongs to the owner's group.
        assertEquals(group, joined.getIncentive().getGroupId());
    }

    @Test
    public void groupChallengeHasAChat() {
        IncentiveActivity accepted = accept(true);
        assertTrue(accepted.getIncentive().getHasGroup());
        // So far the owner is the only member.
        driver.until("the group's members", () -> accepted.getViewModel().getTotalMembers() == 1);
        assertTrue("the owner's invite button", accepted.getViewModel().getAmOwner());

        // a short bike ride after accepting counts, and the challenge's page lists it
        long start = System.currentTimeMillis();
        // At least 2000 ms of wall time pass, so the ride starts after accepting and has a
        // duration: 12 m over about 2000 ms.
        driver.until("the ride", () -> System.currentTimeMillis() > start + 2000);
        recorded(TripType.ENROUTE, start, System.currentTimeMillis(), 12);
        accepted.onBackPressed();
        // Opens the first group challenge in the list as a tap on its row would, handing it a new
        // View.
        list().getItems().stream().filter(it -> it instanceof IncentiveModel && ((IncentiveModel) it).getHasGroup()).findFirst()
                .map(IncentiveModel.class::cast).orElseThrow(() -> new AssertionError("no group challenge")).onSelect(new View(driver.app));
        IncentiveActivity status = driver.await(IncentiveActivity.class);
        driver.until("the ride that counts", () -> status.getViewModel().getTripItems().size() == 1);
        status.getViewModel().onShowGroupMessages();
        GroupDetailViewModel chat = driver.await(GroupDetailActivity.class).getViewModel();
        chat.onSendChatMessage("Who rides along tomorrow?");
        driver.until("the message back from the server", () -> chat.getMessages().stream()
                .anyMatch(message -> "Who rides along tomorrow?".equals(message.getMessage())));
        // One more turn lays out the list, so rows() sees the new rows.
        driver.pump();
        assertEquals("the message and its day, each a row:\n" + driver.shown(), 2, driver.rows().size());
        assertEquals("the user's own message, in the row without a sender's avatar", 0,
                driver.rows().stream().filter(row -> Driver.find(row, android.widget.ImageView.class) != null).count());
        // The input is cleared once the message is sent.
        assertEquals("", chat.getChatInput());
    }
}
