/*
 * Declares the binding for the product cash-in screen: it holds a ProductViewModel variable and a
 * direct reference to the ScrollView named contentView, and offers static factories that either
 * inflate the activity_product_cash_in layout or wrap a view already inflated from it. The
 * concrete subclass implements setViewModel and fills mViewModel, which the getter reads.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.ProductViewModel;

public abstract class ActivityProductCashInBinding extends ViewDataBinding {

    /**
     * The ScrollView is resolved by the subclass and handed in here once, so the final contentView
     * field is set before any caller can read it.
     */
    protected ActivityProductCashInBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

    @Nullable
    public ProductViewModel getViewModel() {
        // Returns only what the subclass stored through setViewModel; it is null until a view
        // model has been set.
        return mViewModel;
    }

    @Bindable
    protected ProductViewModel mViewModel;

    @NonNull
    public final ScrollView contentView;

    @NonNull
    public static ActivityProductCashInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil in place of an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductCashInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned binding's
        // root is not added to it.
        return (ActivityProductCashInBinding)ViewDataBinding.<ActivityProductCashInBinding>inflateInternal(inflater, R.layout.activity_product_cash_in, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProductCashInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductCashInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself, for example through setContentView.
        return (ActivityProductCashInBinding)ViewDataBinding.<ActivityProductCashInBinding>inflateInternal(inflater, R.layout.activity_product_cash_in, null, false, component);
    }
    public static ActivityProductCashInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductCashInBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from activity_product_cash_in; the cast assumes bind
        // returns this binding type.
        return (ActivityProductCashInBinding)bind(component, view, R.layout.activity_product_cash_in);
    }
}
