/*
 * Walks the credits and shop screens through their view models. Each step selects an item or taps
 * a control, then waits for the next activity and for its model to finish loading before reading
 * from it. The second test goes from category to product to the order form. It checks that an
 * empty form reports an error at once, and that a complete form is sent and refused, shown as the
 * dg_comm_error dialog.
 */
package nl.lanbetec.toolbox.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import nl.lanbetec.toolbox.CreditActivity;
import nl.lanbetec.toolbox.ProductActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.ShopActivity;
import nl.lanbetec.toolbox.ShopCategoryActivity;
import nl.lanbetec.toolbox.data.ProductModel;
import nl.lanbetec.toolbox.viewmodels.ProductViewModel;
import nl.lanbetec.toolbox.viewmodels.ShopCategoryViewModel;
import nl.lanbetec.toolbox.viewmodels.ShopViewModel;
import org.junit.Test;

/** Credits and the shop: from the balance to a product's order form. */
public class ShopTest extends AppRun {

    @Test
    public void creditsShowTheBalanceAndLeadToTheShop() {
        Screens.home(home()).onMyCredit();
        CreditActivity credits = driver.await(CreditActivity.class);
        driver.until("the balance", () -> !credits.getViewModel().getAmWaiting());
        // The balance is read only after loading ends and is expected to be 0.
        assertEquals(0, credits.getViewModel().getCredit());
        credits.findViewById(R.id.action_shop_icon).performClick();
        driver.await(ShopCategoryActivity.class);
    }

    @Test
    public void orderFormAsksForEveryFieldAndTheServerWantsCredits() {
        home();
        driver.drawer(driver.app.getString(R.string.menu_nav_shop));
        ShopCategoryViewModel categories = driver.await(ShopCategoryActivity.class).getViewModel();
        // Exactly two categories are expected. pump then lets the list render, so rows() can be
        // compared against the model.
        driver.until("the categories", () -> categories.getCategories().size() == 2);
        driver.pump();
        assertEquals("each category a row:\n" + driver.shown(), 2, driver.rows().size());
        // The second category is opened, and its first product is the one ordered.
        categories.getCategories().get(1).onSelect(new View(driver.app));
        ShopViewModel products = driver.await(ShopActivity.class).getViewModel();
        driver.until("the products", () -> !products.getProducts().isEmpty());
        ProductModel light = products.getProducts().get(0);
        light.onSelect(new View(driver.app));
        ProductViewModel overview = driver.await(ProductActivity.class).getViewModel();
        driver.until("the product", () -> overview.getProduct() != null);
        assertEquals(light.getName(), overview.getProduct().getName());

        overview.onShowCashIn(new View(driver.app));
        // onShowCashIn opens a second ProductActivity. The wait tells it apart from the overview
        // by its different view model instance.
        driver.until("the order form", () -> driver.top() instanceof ProductActivity && ((ProductActivity) driver.top()).getViewModel() != overview);
        ProductViewModel form = ((ProductActivity) driver.top()).getViewModel();
        driver.until("the form", () -> form.getProduct() != null && !form.getAmWaiting());
        form.onPerformCashIn(new View(driver.app));
        // Submitting the blank form fails without waiting, so getHasError is checked right away.
        assertTrue(form.getHasError());

        form.getFirstName().set("Anna");
        form.getLastName().set("Rider");
        form.getStreetName().set("Hengelosestraat");
        form.getHouseNumber().set("1");
        form.getZipCode().set("7514 AA");
        form.getCity().set("Enschede");
        form.getPhoneNumber().set("0530000000");
        form.onPerformCashIn(new View(driver.app));
        // With every field filled the order goes to the server. Its refusal ends the waiting state
        // and must leave the dg_comm_error dialog showing.
        driver.until("the refusal", () -> !form.getAmWaiting());
        assertNotNull(driver.shown(), driver.dialog("dg_comm_error"));
    }
}
