/*
 * Routes the app between screens: each public transition either replaces the calling activity with
 * a ViewModelActivity that is given a layout resource id, or delegates to genericToMain.
 * Transitions that end on the main screen do nothing in this class, because genericToMain is
 * empty. A subclass must override it, or the transition itself, for those transitions to move
 * anywhere. The boolean hooks all return false here and are points where a subclass can take over
 * a step.
 */
package nl.lanbetec.toolbox.util;

import android.app.Activity;
import android.content.Intent;

import nl.lanbetec.toolbox.BaseViewModelActivity;
import nl.lanbetec.toolbox.BootActivity;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.ViewModelActivity;

/**
 * Injection for flow transitioning.
 * <p>
 * Each method switches from the calling screen to a named destination; subclasses override
 * them to change the flow.
 */
public class ToolboxFlowBase {

    /**
     * Starts next and then finishes current, so the caller is removed from the back stack and Back
     * does not return to it.
     */
    protected void switchToActivity(Activity current, Class<?> next) {
        Intent mainIntent = new Intent(current, next);
        current.startActivity(mainIntent);
        current.finish();
    }

    protected void switchToViewModel(Activity current, int layout) {
        Intent mainIntent = new Intent(current, ViewModelActivity.class);
        // The destination screen is carried only as a layout resource id under the "layout" extra.
        mainIntent.putExtra("layout", layout);
        current.startActivity(mainIntent);
        current.finish();
    }

    /**
     * Empty here, and every ToMain transition ends in this call, so without an override they leave
     * the current screen in place.
     */
    protected void genericToMain(Activity current) {

        // Override
    }

    /**
     * Returns false by default; a subclass returns true to signal that terms are required.
     */
    public boolean isTermsRequired() {

        return false;
    }

    /**
     * Like registerGoBack and recoverPasswordGoBack, this returns false and does nothing with
     * current unless overridden.
     */
    public boolean loginGoBack(Activity current) {

        return false;
    }

    public boolean registerGoBack(Activity current) {

        return false;
    }

    public boolean recoverPasswordGoBack(Activity current) {

        return false;
    }

    //<editor-fold desc="Boot">

    public boolean checkHighPriorityBootFlow(BootActivity current) {

        // Override to inject.
        return false;
    }

    /**
     * @param current   caller
     */
    public void bootToNext(Activity current) {

        // After boot the splash layout is shown next; splashToNext then moves on to the login
        // layout.
        switchToViewModel(current, R.layout.activity_splash);
    }

    public void bootToMain(Activity current) {

        genericToMain(current);
    }

    public void bootToPermission(Activity current) {

        switchToViewModel(current, R.layout.activity_permission);
    }

    public void bootToTerms(Activity current) {

        switchToViewModel(current, R.layout.activity_terms);
    }

    //</editor-fold>

    //<editor-fold desc="Login choice">

    public void loginChoiceToLogin(Activity current) {

        switchToViewModel(current, R.layout.activity_login);
    }

    public void loginChoiceToRegister(Activity current) {

        switchToViewModel(current, R.layout.activity_register);
    }

    //</editor-fold>

    public void splashToNext(Activity current) {

        switchToViewModel(current, R.layout.activity_login);
    }

    //<editor-fold desc="Login">
    public boolean checkHighPriorityLoginFlow(BaseViewModelActivity current) {

        // Override to inject.
        return false;
    }

    public void loginToPermission(Activity current) {

        switchToViewModel(current, R.layout.activity_permission);
    }

    public void loginToTerms(Activity current) {

        switchToViewModel(current, R.layout.activity_terms);
    }

    public void loginToMain(Activity current) {

        genericToMain(current);
    }

    //</editor-fold>

    //<editor-fold desc="Register">

    public void registerToValidate(Activity current) {

        // Registration leads back to the login layout rather than to a separate validation screen.
        switchToViewModel(current, R.layout.activity_login);
    }

    //</editor-fold>

    //<editor-fold desc="Permission">

    public void permissionToMain(Activity current) {

        genericToMain(current);
    }

    //</editor-fold>

    //<editor-fold desc="Terms">

    public void termsToPermission(Activity current) {

        switchToViewModel(current, R.layout.activity_permission);
    }

    public void termsToMain(Activity current) {

        genericToMain(current);
    }

    //</editor-fold>
}
