/*
 * Fills the binding's three fields from a 4-slot array: the root at 0, the toolbar include at 1,
 * the balance include at 2 and the list at 3. Two dirty bits follow changes of the includes (0x1
 * for balance, 0x2 for toolbar), and 0x4 marks a full refresh. Each lifecycle, invalidate and
 * execute call is passed to both includes, balance first and toolbar second.
 */
package com.app.ezeepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ezeepay.R;
import com.app.ezeepay.BR;

/**
 * Maps the views of activity_notifications into its 4 binding slots and runs the pending bindings
 * of its includes.
 */
public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The order of the names matches the order of the slots, so toolbar_notification is slot 1
        // and show_balance is slot 2. The constructor casts follow the same numbers.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_notification", "show_balance"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_notification, R.layout.show_balance});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields. onFieldChange routes field 0 to the balance include
        // and field 1 to the toolbar.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.app.ezeepay.databinding.ShowBalanceBinding) bindings[2]
            , (com.app.ezeepay.databinding.ToolbarNotificationBinding) bindings[1]
            );
        // The root LinearLayout has no id, so this field is its only reference. Its tag is cleared
        // before setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above both include bits, so a full refresh never collides with them.
                // The plain assignment folds any include bits already set into the refresh.
                mDirtyFlags = 0x4L;
        }
        showBalance.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first sign of work, checking in order: own bits, then the
            // balance include, then the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (showBalance.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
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
        showBalance.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 and 1 fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowBalance((ShowBalanceBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowBalance(ShowBalanceBinding ShowBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarNotificationBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, a toolbar change with BR._all while the flags are 0x1 leaves
                    // 0x3, so the next executeBindings sees that both includes changed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock before the includes run, so a change raised while they bind
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(showBalance);
        executeBindingsOn(toolbar);
    }
}
