/*
 * Declares the binding for the activity_incentive_group_chat layout: it holds the
 * GroupDetailViewModel variable and the contentView reference, and leaves setViewModel to a
 * concrete subclass. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with that layout id, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityIncentiveGroupChatBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Bindable field written by the subclass's setViewModel and read back by getViewModel; it is
     * null until a model is set.
     */
    @Nullable
    @Bindable
    protected nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout contentView;

    /**
     * localFieldCount tells the base class how many observables the subclass registers.
     */
    protected ActivityIncentiveGroupChatBinding(@Nullable java.lang.Object bindingComponent,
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
    public static ActivityIncentiveGroupChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The inflated view is added to root only when attachToRoot is true; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIncentiveGroupChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityIncentiveGroupChatBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.activity_incentive_group_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIncentiveGroupChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIncentiveGroupChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the returned view is never attached.
        return androidx.databinding.ViewDataBinding.<ActivityIncentiveGroupChatBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.activity_incentive_group_chat, null, false, component);
    }
    public static ActivityIncentiveGroupChatBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIncentiveGroupChatBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view; the cast expects that view to come from this layout.
        return (ActivityIncentiveGroupChatBinding)bind(component, view, nl.lanbetec.toolbox.R.layout.activity_incentive_group_chat);
    }
}
