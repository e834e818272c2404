/*
 * Provides the typed binding for the activity_incentive_group_progress layout: it exposes the root
 * LinearLayout as contentView and holds a GroupDetailViewModel that subclasses set through
 * setViewModel. Every static inflate and bind overload ends in inflateInternal or bind with that
 * same layout id; overloads without a component pass DataBindingUtil's default component.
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

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel;

public abstract class ActivityIncentiveGroupProgressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected GroupDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, passed unchanged to
     * ViewDataBinding.
     */
    protected ActivityIncentiveGroupProgressBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, LinearLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable GroupDetailViewModel viewModel);

    @Nullable
    public GroupDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout using root for layout parameters; the view is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityIncentiveGroupProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityIncentiveGroupProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityIncentiveGroupProgressBinding>inflateInternal(
                inflater,
                R.layout.activity_incentive_group_progress,
                root,
                attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent, so the result is neither attached nor given layout parameters from
     * a parent.
     */
    @NonNull
    public static ActivityIncentiveGroupProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityIncentiveGroupProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityIncentiveGroupProgressBinding>inflateInternal(
                inflater,
                R.layout.activity_incentive_group_progress,
                null,
                false,
                bindingComponent);
    }

    /**
     * The view must be a root inflated from activity_incentive_group_progress, since bind resolves
     * the binding by that layout id.
     */
    @NonNull
    public static ActivityIncentiveGroupProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityIncentiveGroupProgressBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        return (ActivityIncentiveGroupProgressBinding) bind(bindingComponent, view, R.layout.activity_incentive_group_progress);
    }
}
