/*
 * Turns one array of views found in the inflated tree into the typed fields of
 * ActivityIntroductionBinding, then keeps a dirty bitmask so rebinds happen only when needed. Bit
 * 0x1 marks a whole-object change of the included button and bit 0x2 marks a full invalidation;
 * only 0x2 pushes the label_next text into that button. invalidateAll or onFieldChange set bits,
 * requestRebind schedules a pass, and executeBindings reads and clears the mask under the lock
 * before applying changes and running the include's own pass.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_introduction layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityIntroductionBindingImpl extends ActivityIntroductionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the binding array: root at 0, the yellow_button include at 1, the pager
        // at 2 and the dots at 3. Entry 0 records that the include sits inside the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"yellow_button"},
            new int[] {1},
            new int[] {R.layout.yellow_button});
        // Maps view ids to their slot in the bindings array so mapBindings can place views found
        // by id. For example, intro_vp lands in bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intro_vp, 2);
        sViewsWithIds.put(R.id.intro_dots, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so anything checked before the first invalidateAll counts as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns four slots, which the private constructor
        // casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include, watched as slot 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.lanlelix.databinding.YellowButtonBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be recovered from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets the button title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1 bit; 0x2 alone already triggers
                // the full pass.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated separately because its dirty bits live in its own mask.
        introNextBtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then the include's, so a child with pending work
            // keeps the parent pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (introNextBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        introNextBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIntroNextBtn((com.lanlelix.databinding.YellowButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntroNextBtn(com.lanlelix.databinding.YellowButtonBinding IntroNextBtn, int fieldId) {
        // BR._all means the whole include changed; any other field id is ignored and returns
        // false.
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the mask is 0x2, so the title is set. After only an include change
        // it is 0x1, the test fails, and the title is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.introNextBtn.setTitle(getRoot().getResources().getString(R.string.label_next));
        }
        // Runs the include's pending bindings after its title is set, so the new text reaches its
        // views in this same pass.
        executeBindingsOn(introNextBtn);
    }
}
