/*
 * Abstract binding for the activity_incentives layout: it exposes the content LinearLayout and the
 * SwipeRefreshLayout as fields and holds two bindable variables, a view model and a flag for new
 * challenges. Their setters are left to a concrete subclass, which also has to write the values to
 * the views. The static inflate and bind methods create or attach that subclass for the layout,
 * using the default binding component unless one is given.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.IncentivesViewModel;

public abstract class ActivityIncentivesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    // variables
    @Bindable
    protected IncentivesViewModel mViewModel;

    @Bindable
    protected boolean mShowNewChallenges;

    /**
     * The local field count passed in is the number of observables the concrete subclass will
     * watch.
     */
    protected ActivityIncentivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentView,  SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    // getters
    @Nullable
    public IncentivesViewModel getViewModel() {
        return mViewModel;
    }
    public boolean getShowNewChallenges() {
        return mShowNewChallenges;
    }

    // setters
    public abstract void setViewModel(@Nullable IncentivesViewModel viewModel);
    public abstract void setShowNewChallenges(boolean showNewChallenges);

    @NonNull
    public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates the layout and returns the matching binding instance in one step.
        return ViewDataBinding.<ActivityIncentivesBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.activity_incentives, null, false, component);
    }

    @NonNull
    public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityIncentivesBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.activity_incentives, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityIncentivesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIncentivesBinding bind(@NonNull View view,
                                                                    @Nullable Object component) {
        // The layout id tells the base method which binding class to build for the view, and the
        // result is cast to this type.
        return (ActivityIncentivesBinding) bind(component, view, R.layout.activity_incentives);
    }
}
