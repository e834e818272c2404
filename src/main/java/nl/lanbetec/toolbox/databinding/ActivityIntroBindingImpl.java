/*
 * Binds an IntroViewModel to the intro screen: a ViewPager of pages, a PageIndicatorView counting
 * them, a background fill and an included toolbar. The model object itself is never registered;
 * only its pages list (slot 0) and showHome flag (slot 1) are observed. A new model is picked up
 * through setViewModel, and later edits arrive through those two observables. Dirty bits are 0x1
 * pages, 0x2 showHome, 0x4 model and 0x8 full invalidate, consumed under the lock in
 * executeBindings before the toolbar is flushed.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots are used: the root LinearLayout (0), the ViewPager (1), the PageIndicatorView
        // (2) and the part_toolbar binding (3), which is included inside the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {3},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView01;

    // State Field.
    private long mDirtyFlags = -1L;

    public ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, for pages and showHome. The indicator and pager
        // become the base class fields.
        super(bindingComponent, root, 2
            , (nl.lanbetec.toolbox.util.gfx.PageIndicatorView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.pageIndicatorView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x8, which masks 0xe, 0xd and 0x8 all contain, so
                // every value is recomputed.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted here; any other id returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(nl.lanbetec.toolbox.viewmodels.IntroViewModel ViewModel) {
        // Nothing is registered for the model, so only the fields read from it in executeBindings
        // are observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the pages list and slot 1 the showHome flag, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPages((androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.IntroPageViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowHome((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPages(androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.IntroPageViewModel> ViewModelPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only by mask 0xd, so a pages change refreshes the page
                    // count and pager adapter but not the toolbar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHome(androidx.databinding.ObservableBoolean ViewModelShowHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested only by mask 0xe, so it changes just the toolbar's nav
                    // mode.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelPagesSize = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showNav = 0;
        nl.lanbetec.toolbox.viewmodels.IntroViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.IntroPageViewModel> viewModelPages = null;
        androidx.databinding.ObservableBoolean viewModelShowHome = null;
        boolean viewModelShowHomeGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelPageBinding = null;

        // Mask 0xf matches any bit. For example, viewModel.showHome.set(true) gives 0x2: mask 0xe
        // passes, showNav becomes attr_show_nav_home and the toolbar is updated. Mask 0xd fails,
        // so the pager keeps its adapter.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showHome
                        viewModelShowHome = viewModel.showHome;
                    }
                    // Registration is redone on each matching pass, with null when there is no
                    // model. This keeps slot 1 on the current model's showHome and detaches any
                    // previous one.
                    updateRegistration(1, viewModelShowHome);

                    if (viewModelShowHome != null) {
                        // read viewModel.showHome.get()
                        viewModelShowHomeGet = viewModelShowHome.get();
                    }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelShowHomeGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModelShowHome.get() ? nl.lanbetec.toolbox.R.id.attr_show_nav_home : nl.lanbetec.toolbox.R.id.attr_show_nav_none
                    showNav = viewModelShowHomeGet ? nl.lanbetec.toolbox.R.id.attr_show_nav_home : nl.lanbetec.toolbox.R.id.attr_show_nav_none;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pages
                        viewModelPages = viewModel.pages;
                        // read viewModel.pageBinding
                        viewModelPageBinding = viewModel.pageBinding;
                    }
                    // Slot 0 is rebound the same way, so edits to the current pages list reach
                    // onChangeViewModelPages.
                    updateRegistration(0, viewModelPages);

                    // A missing model or list leaves the count at 0, so the indicator shows no
                    // pages.
                    if (viewModelPages != null) {
                        // read viewModel.pages.size()
                        viewModelPagesSize = viewModelPages.size();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView01.setDisplayNav(showNav);
        }
        // The background, indicator colours, size 10 and spacing 6 are constants, applied only on
        // a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            nl.lanbetec.toolbox.util.AttributeSetters.setFillBackground(this.mboundView0, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), nl.lanbetec.toolbox.R.drawable.background_splash));
            this.pageIndicatorView.setColor(getColorFromResource(pageIndicatorView, nl.lanbetec.toolbox.R.color.darkGray));
            this.pageIndicatorView.setHighlightColor(getColorFromResource(pageIndicatorView, android.R.color.white));
            nl.lanbetec.toolbox.util.gfx.PageIndicatorView.setIndicatorSize(this.pageIndicatorView, 10.0f);
            nl.lanbetec.toolbox.util.gfx.PageIndicatorView.setIndicatorSpacing(this.pageIndicatorView, 6.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The page count and the adapter come from the same list read, so the indicator and
            // the pager agree on the number of pages.
            this.pageIndicatorView.setPageCount(viewModelPagesSize);
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, viewModelPageBinding, viewModelPages, null, null);
        }
        // The toolbar binding is flushed last so the nav mode set above shows in this same pass.
        executeBindingsOn(mboundView01);
    }
}
