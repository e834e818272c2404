/*
 * Abstract binding for the web views layout, exposing the webView child and a WebViewsViewModel
 * variable. A subclass supplies setViewModel and passes webView through the constructor. The
 * inflate and bind factories all route to ViewDataBinding with R.layout.activity_web_views. When
 * no component is given they use DataBindingUtil.getDefaultComponent().
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.WebViewsViewModel;

/**
 * Binding for the activity_web_views layout.
 */
public abstract class ActivityWebViewsBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Read by getViewModel and written only by a subclass's setViewModel, so it is null until then.
   */
  @Bindable
  protected WebViewsViewModel mViewModel;

  protected ActivityWebViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here. Because the field is final, the reference stays fixed for the binding's
    // whole life.
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewsViewModel viewModel);

  @Nullable
  public WebViewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewsBinding>inflateInternal(inflater, R.layout.activity_web_views, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityWebViewsBinding>inflateInternal(inflater, R.layout.activity_web_views, null, false, component);
  }

  public static ActivityWebViewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_web_views. The result is cast to this class.
    return (ActivityWebViewsBinding)bind(component, view, R.layout.activity_web_views);
  }
}
