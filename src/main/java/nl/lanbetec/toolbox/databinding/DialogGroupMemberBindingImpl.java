/*
 * Shows a group member's image and name. setImage and setName store the strings and set dirty bits
 * 0x1 and 0x2, and invalidateAll sets 0x4 for the constant avatar and font. executeBindings clears
 * the flags and writes the constants on a full invalidate. On any bit it loads the image from its
 * string, passing the avatar drawable along, and sets the name text. No observable fields are
 * registered, so only the setters trigger rebinds.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A group member shown full screen: avatar image from a URL and the name.
 */
public class DialogGroupMemberBindingImpl extends DialogGroupMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because both variables are plain strings.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but the 0x7 test below includes it, so a full invalidate also
                // rebinds image and name.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 selects setImage and 15 selects setName. Other ids return false.
        if (7 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        java.lang.String name = mName;
        if ((dirtyFlags & 0x4L) != 0) {
            // Sets the avatar resource first. The remote image step below runs later in the same
            // pass.
            this.mboundView1.setImageResource(nl.lanbetec.toolbox.R.drawable.img_avatar);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
        }
        // The mask 0x7 covers all three bits, so a change to either string rebinds both. For
        // example, setName alone sets 0x2 and both calls run again.
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the image string together with the avatar drawable fetched through
            // AppCompatResources. image is still null here if setImage was never called.
            nl.lanbetec.toolbox.util.CustomAttributeSettersKt.setImageViewRemoteSource(this.mboundView1, image, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), nl.lanbetec.toolbox.R.drawable.img_avatar), null, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}
