/*
 * Binding that writes a FavouriteModel into the row's views and sends clicks to a
 * FavouriteHandler. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those flags under the lock and refreshes only the
 * parts whose inputs changed. Bit 0x1 is favourite, 0x2 is handler and 0x4 is a full refresh that
 * also installs the click listeners. Clicks reach _internalCallbackOnClick with id 1 for the row
 * and id 2 for the delete icon.
 */
package com.tormetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldeto.adapter.FavouriteBindingAdapters;
import com.eldeto.adapter.FavouriteHandler;
import com.eldeto.model.FavouriteModel;
import com.tormetro.BR;
import com.tormetro.generated.callback.OnClickListener;

public class FavoritosRowBindingImpl extends FavoritosRowBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * mCallback2 carries id 1 and goes on the row root; mCallback3 carries id 2 and goes on the
   * delete icon.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  /**
   * Starts with all bits set until the constructor's invalidateAll sets it to 4.
   */
  public long mDirtyFlags = -1L;

  public FavoritosRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 5 mapped views: index 0 is the root layout, 1 the icon, 2 the description, 3 the
    // type label and 4 the delete button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FavoritosRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    this.deleteFavouriteIcon.setTag(null);
    this.favouriteDescriptionLabel.setTag(null);
    this.favouriteIcon.setTag(null);
    this.favouriteTypeLabel.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.mCallback3 = new OnClickListener(this, 2);
    this.mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With only 0x4 set, the 0x5 mask still refreshes the texts and icon, and the 0x4 test
      // installs the listeners.
      mDirtyFlags = 4L;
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
    // Returns false for any id other than favourite or handler. A variable of the wrong type
    // throws ClassCastException.
    if (BR.favourite == variableId) {
      setFavourite((FavouriteModel) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((FavouriteHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFavourite(@Nullable FavouriteModel Favourite) {
    this.mFavourite = Favourite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.favourite);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable FavouriteHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // 0x2 matches neither the 0x5 mask nor the 0x4 mask, so a handler change alone updates no
      // views. The click paths read mHandler at click time instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared together under the lock, so a setter that runs during this pass
      // marks a new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String favouriteDescription = null;
    FavouriteModel Favourite = mFavourite;
    String favouriteName = null;

    // Mask 0x5 means favourite (0x1) or a full refresh (0x4). For example, after setFavourite
    // alone the flags are 0x1; 0x1 & 0x5 = 1, so the texts update, while 0x1 & 0x4 = 0 leaves the
    // listeners untouched.
    if ((dirtyFlags & 0x5L) != 0) {

        // With a null model, name and description stay null, and those nulls are still passed to
        // the adapters.
        if (Favourite != null) {
          // read Favourite.name
          favouriteName = Favourite.getName();
          // read Favourite.description
          favouriteDescription = Favourite.getDescription();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.deleteFavouriteIcon.setOnClickListener(mCallback3);
      this.mboundView0.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.favouriteDescriptionLabel, favouriteDescription);
      FavouriteBindingAdapters.setFavIcon(this.favouriteIcon, favouriteName);
      FavouriteBindingAdapters.setFavType(this.favouriteTypeLabel, favouriteName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // click on the row
        FavouriteModel Favourite = mFavourite;
        FavouriteHandler Handler = mHandler;
        boolean HandlerJavaLangObjectNull = false;

        // The handler is read when the click happens, so one set after binding is used. With no
        // handler the click is dropped, while a null favourite is passed on as null.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {
          Handler.onClick(Favourite);
        }
        break;
      }
      case 2: {
        // click on the delete icon
        FavouriteModel Favourite = mFavourite;
        boolean HandlerJavaLangObjectNull = false;
        FavouriteHandler Handler = mHandler;

        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {
          Handler.onDelete(Favourite);
        }
        break;
      }
    }
  }
}
