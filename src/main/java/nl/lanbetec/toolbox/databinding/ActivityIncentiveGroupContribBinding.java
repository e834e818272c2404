/*
 * Declares the binding for the activity_incentive_group_contrib layout, exposing contentView and a
 * GroupDetailViewModel variable whose setter a subclass supplies. Every inflate and bind method
 * delegates to ViewDataBinding with that layout id and passes DataBindingUtil's default component
 * when none is given, so callers get a typed binding for that layout.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityIncentiveGroupContribBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the model last passed to setViewModel; getViewModel returns it, or null before any
     * model is set.
     */
    @Nullable
    @Bindable
    protected nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout contentView;

    /**
     * contentView is the view the subclass maps for this role, and localFieldCount is the number
     * of observables it watches.
     */
    protected ActivityIncentiveGroupContribBinding(@Nullable java.lang.Object bindingComponent,
                                                   @NonNull View root,
                                                   int localFieldCount,
                                      android.widget.LinearLayout contentView
                                      ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
    public abstract void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel);
    @Nullable
    public nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityIncentiveGroupContribBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIncentiveGroupContribBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityIncentiveGroupContribBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.activity_incentive_group_contrib, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIncentiveGroupContribBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIncentiveGroupContribBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the view comes back detached.
        return androidx.databinding.ViewDataBinding.<ActivityIncentiveGroupContribBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.activity_incentive_group_contrib, null, false, component);
    }
    public static ActivityIncentiveGroupContribBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIncentiveGroupContribBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view; the cast expects that view to come from this layout.
        return (ActivityIncentiveGroupContribBinding)bind(component, view, nl.lanbetec.toolbox.R.layout.activity_incentive_group_contrib);
    }
}
