/*
 * Declares the binding for the product detail screen: a ProductViewModel variable plus direct
 * references to the LinearLayout contentView and a WebView. The constructor takes both views from
 * the subclass, which also implements setViewModel and writes mViewModel. The static inflate
 * overloads create the activity_product_show layout, while bind wraps a view already inflated from
 * it; each overload without a component argument passes the DataBindingUtil default.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.ProductViewModel;

public abstract class ActivityProductShowBinding extends ViewDataBinding {

    /**
     * Both views are resolved by the subclass and passed in here, so the final public fields are
     * non-null from construction onward.
     */
    protected ActivityProductShowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

    @Nullable
    public ProductViewModel getViewModel() {
        // Null until setViewModel has been called, or after it was called with null.
        return mViewModel;
    }

    /**
     * Marked bindable so a change to this variable can be announced through notifyPropertyChanged.
     */
    @Bindable
    protected ProductViewModel mViewModel;

    @NonNull
    public final LinearLayout contentView;

    /**
     * Exposed so callers can reach the WebView directly; the subclass binds no view-model
     * expression to it.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public static ActivityProductShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is added under root.
        return (ActivityProductShowBinding)ViewDataBinding.<ActivityProductShowBinding>inflateInternal(inflater, R.layout.activity_product_show, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProductShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, leaving the caller to attach the root view.
        return (ActivityProductShowBinding)ViewDataBinding.<ActivityProductShowBinding>inflateInternal(inflater, R.layout.activity_product_show, null, false, component);
    }
    public static ActivityProductShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductShowBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view from activity_product_show; the result is cast to this binding type.
        return (ActivityProductShowBinding)bind(component, view, R.layout.activity_product_show);
    }
}
