/*
 * Abstract binding for the part_group_member_ranking layout, holding a row index and an
 * IncentiveViewModel as bindable fields. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind call with this layout's id. The shorter overloads fill in
 * DataBindingUtil's default component. Subclasses implement the two setters; the getters only
 * return the stored fields.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.IncentiveViewModel;

public abstract class PartGroupMemberRankingBinding extends ViewDataBinding {
    /**
     * This is the row's position in the view model's member lists, and it has meaning only
     * together with mViewModel.
     */
    @Bindable
    protected int mIndex;

    @Bindable
    protected IncentiveViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass can watch through its
     * registration slots.
     */
    protected PartGroupMemberRankingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIndex(int index);

    public abstract void setViewModel(@Nullable IncentiveViewModel viewModel);

    @Nullable
    public IncentiveViewModel getViewModel() {
        return mViewModel;
    }

    public int getIndex() {
        return mIndex;
    }

    @NonNull
    public static PartGroupMemberRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static PartGroupMemberRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload is deprecated because it takes the component as an Object.
        return ViewDataBinding.<PartGroupMemberRankingBinding>inflateInternal(inflater, R.layout.part_group_member_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static PartGroupMemberRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static PartGroupMemberRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and no attaching, so it carries no layout params
        // from a parent.
        return ViewDataBinding.<PartGroupMemberRankingBinding>inflateInternal(inflater, R.layout.part_group_member_ranking, null, false, component);
    }

    @NonNull
    public static PartGroupMemberRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static PartGroupMemberRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a part_group_member_ranking layout, because the result is
        // cast to this type.
        return (PartGroupMemberRankingBinding)bind(component, view, R.layout.part_group_member_ranking);
    }
}
