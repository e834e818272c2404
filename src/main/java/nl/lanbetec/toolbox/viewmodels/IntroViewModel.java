package nl.lanbetec.toolbox.viewmodels;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import nl.lanbetec.toolbox.R;

/**
 * Observable fields notify bound layouts when they change, so pages added to this list appear
 * without a manual refresh.
 */
public class IntroViewModel
{
    public final ObservableBoolean showHome = new ObservableBoolean(false);
    public final ObservableList<IntroPageViewModel> pages = new ObservableArrayList<>();
    // 22 is the generated data binding variable id the page layout binds to
    public final ItemBinding<IntroPageViewModel> pageBinding =
            ItemBinding.of(22, R.layout.part_page_intro);
}
