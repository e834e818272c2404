/*
 * Tests two user flows end to end through view models and Robolectric shadows. The voucher test
 * orders a free product, reads the vouchers list through vouchers(), shows the ticket, redeems it,
 * and checks the list again. The avatar test registers a camera that answers the capture intent,
 * feeds a bitmap back as the activity result, confirms the crop dialog, and reopens settings to
 * check the stored size. Every step waits for the next activity or for loading to end before
 * reading state.
 */
package nl.lanbetec.toolbox.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import java.util.List;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.ProductActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.SettingsActivity;
import nl.lanbetec.toolbox.ShopActivity;
import nl.lanbetec.toolbox.ShopCategoryActivity;
import nl.lanbetec.toolbox.VoucherActivity;
import nl.lanbetec.toolbox.VouchersActivity;
import nl.lanbetec.toolbox.data.VoucherModel;
import nl.lanbetec.toolbox.databinding.ActivityVoucherBinding;
import nl.lanbetec.toolbox.databinding.ActivityVouchersBinding;
import nl.lanbetec.toolbox.viewmodels.ProductViewModel;
import nl.lanbetec.toolbox.viewmodels.SettingsViewModel;
import nl.lanbetec.toolbox.viewmodels.ShopCategoryViewModel;
import nl.lanbetec.toolbox.viewmodels.ShopViewModel;
import nl.lanbetec.toolbox.viewmodels.VouchersViewModel;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A voucher ordered in the shop, shown and redeemed; an avatar taken with the camera, cropped and uploaded. */
public class VouchersAndAvatarTest extends AppRun {

    private List<Object> vouchers() {
        // Waits for the vouchers activity and then for its model to finish loading. The list mixes
        // heading strings, VoucherModel entries and string resource ids for empty sections, as the
        // assertions index them.
        VouchersViewModel list = ((ActivityVouchersBinding) driver.await(VouchersActivity.class).getBinding()).getViewModel();
        driver.until("the vouchers", () -> !list.getAmWaiting());
        return list.getItems();
    }

    @Test
    public void voucherFromTheShopIsShownAndRedeemed() {
        home();
        driver.drawer(driver.app.getString(R.string.menu_nav_shop));
        ShopCategoryViewModel categories = driver.await(ShopCategoryActivity.class).getViewModel();
        driver.until("the categories", () -> !categories.getCategories().isEmpty());
        categories.getCategories().get(0).onSelect(new View(driver.app));
        ShopViewModel products = driver.await(ShopActivity.class).getViewModel();
        driver.until("the products", () -> !products.getProducts().isEmpty());
        // The first product costing 0 points is ordered, so no credits are needed; orElseThrow
        // fails the test if none is free.
        products.getProducts().stream().filter(it -> it.getPoints() == 0).findFirst().orElseThrow().onSelect(new View(driver.app));
        ProductViewModel overview = driver.await(ProductActivity.class).getViewModel();
        driver.until("the product", () -> overview.getProduct() != null && !overview.getAmWaiting());
        overview.onShowCashIn(new View(driver.app));
        driver.until("the order form", () -> driver.top() instanceof ProductActivity && ((ProductActivity) driver.top()).getViewModel() != overview);
        ProductViewModel form = ((ProductActivity) driver.top()).getViewModel();
        driver.until("the form", () -> form.getProduct() != null && !form.getAmWaiting());
        // Submitting this form leads on to the vouchers list, which vouchers() awaits.
        form.onPerformCashIn(new View(driver.app));

        List<Object> items = vouchers();
        // Before redeeming: index 0 is the available heading and index 1 is the new voucher. The
        // last item is the used_empty id, since nothing has been used yet.
        assertEquals(driver.app.getString(R.string.vouchers_heading_available), items.get(0));
        VoucherModel voucher = (VoucherModel) items.get(1);
        assertEquals(R.string.vouchers_used_empty, items.get(items.size() - 1));
        voucher.onSelect(new View(driver.app));
        VoucherActivity screen = driver.await(VoucherActivity.class);
        driver.click(driver.app.getString(R.string.label_show_ticket));
        assertTrue(((ActivityVoucherBinding) screen.getBinding()).getViewModel().getTicketShown());
        // The ticket view must show the voucher's code somewhere on screen.
        assertTrue(driver.shown(), driver.shown().contains(voucher.getCode()));

        driver.click(driver.app.getString(R.string.label_redeem));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the redeem dialog must return to the vouchers list.
        driver.until("the list again", () -> driver.top() instanceof VouchersActivity);
        items = vouchers();
        // After redeeming, index 1 becomes the available_empty id and index 3 holds the same
        // voucher, now marked spent.
        assertEquals(R.string.vouchers_available_empty, items.get(1));
        VoucherModel used = (VoucherModel) items.get(3);
        assertEquals(voucher.getId(), used.getId());
        assertTrue(used.getSpent());
    }

    @Test
    public void avatarFromTheCameraIsCroppedAndStored() {
        home();
        // the phone's camera app, which answers the capture intent
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        driver.drawer(driver.app.getString(R.string.menu_nav_settings));
        SettingsActivity settings = driver.await(SettingsActivity.class);
        SettingsViewModel model = settings.getViewModel();
        driver.until("the avatar", () -> !model.getAmWaiting());
        // There is no avatar before editing.
        assertNull(model.getAvatar().getResource());
        model.onEditAvatar();
        driver.pump();
        // The last intent sent outside the app must be the capture request.
        Intent capture = driver.external.get(driver.external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // A solid 320 × 240 bitmap is returned to settings as the camera's data extra.
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 40));
        shadowOf(settings).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Waits until dg_crop is registered and its dialog has been created, because the button
        // can only be pressed on a created dialog.
        driver.until("the crop dialog", () -> driver.dialog("dg_crop") != null && driver.dialog("dg_crop").getDialog() != null);
        ((androidx.appcompat.app.AlertDialog) driver.dialog("dg_crop").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The upload has finished once the crop dialog is gone and the model is no longer waiting.
        driver.until("the upload", () -> driver.dialog("dg_crop") == null && !model.getAmWaiting());

        // Going home and back gives settings a new view model, so the avatar is read again rather
        // than kept from this screen.
        driver.drawer(driver.app.getString(R.string.menu_nav_home));
        driver.await(HomeActivity.class);
        driver.drawer(driver.app.getString(R.string.menu_nav_settings));
        SettingsViewModel again = driver.await(SettingsActivity.class).getViewModel();
        driver.until("the stored avatar", () -> !again.getAmWaiting());
        Bitmap stored = (Bitmap) again.getAvatar().getResource();
        // The stored avatar is 128 × 128 although the photo was 320 × 240, so cropping and scaling
        // took place.
        assertEquals(128, stored.getWidth());
        assertEquals(128, stored.getHeight());
    }
}
