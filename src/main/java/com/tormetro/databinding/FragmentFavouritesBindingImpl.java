/*
 * Shows either the favourites list or the no-favourites label, based on the list held in the view
 * model's favourites LiveData. Dirty bits are 0x1 for a change in the LiveData, 0x2 for a new view
 * model and 0x4 for a full refresh. executeBindings reads the LiveData from the current view
 * model, registers it in observed slot 0 and passes its current list to both visibility adapters.
 * onFieldChange sets 0x1 when that LiveData reports a change and returns true to ask for another
 * pass.
 */
package com.tormetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.eldeto.adapter.FavouriteBindingAdapters;
import com.eldeto.model.FavouriteModel;
import com.eldeto.viewmodels.FavouriteViewModel;
import com.tormetro.BR;

import java.util.ArrayList;

public class FragmentFavouritesBindingImpl extends FragmentFavouritesBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentFavouritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 3 mapped views: index 0 is the root ConstraintLayout, 1 the RecyclerView and 2 the
    // label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FragmentFavouritesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.favoritesList.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noFavoritesLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x7 mask, so the first pass reads the LiveData and sets both
      // visibilities.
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
    // Only BR.viewModel (36) is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((FavouriteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FavouriteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the slot filled by updateLiveDataRegistration(0, ...) in executeBindings, and
        // the cast relies on that.
        return onChangeViewModelFavourites((MutableLiveData<ArrayList<FavouriteModel>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFavourites(MutableLiveData<ArrayList<FavouriteModel>> ViewModelFavourites, int fieldId) {
    // Only a whole-object change (BR._all) marks the list dirty; any other fieldId is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ArrayList<FavouriteModel>> viewModelFavourites = null;
    FavouriteViewModel viewModel = mViewModel;
    ArrayList<FavouriteModel> viewModelFavouritesGetValue = null;

    // Mask 0x7 covers all three bits, so any dirty flag repeats the full read. For example, a new
    // list in the LiveData sets 0x1; 0x1 & 0x7 = 1, so getValue() is read again and both
    // visibilities are recomputed.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.favourites
          viewModelFavourites = viewModel.getFavourites();
        }
        // Runs on every pass with the current LiveData or null, so slot 0 follows whichever view
        // model is set now.
        updateLiveDataRegistration(0, viewModelFavourites);

        if (viewModelFavourites != null) {
          // read viewModel.favourites.getValue()
          viewModelFavouritesGetValue = viewModelFavourites.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both adapters get the same value. It is null when there is no view model, no LiveData or
      // no value yet.
      FavouriteBindingAdapters.setFavouritesListVisible(this.favoritesList, viewModelFavouritesGetValue);
      FavouriteBindingAdapters.setNoFavouritesVisible(this.noFavoritesLabel, viewModelFavouritesGetValue);
    }
  }
}
