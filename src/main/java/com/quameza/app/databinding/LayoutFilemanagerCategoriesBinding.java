/*
 * Looks up the ten views of the file-manager categories layout once and keeps them in final
 * fields. Callers can then reach each category item and the title without calling findViewById
 * themselves. Either inflate overload builds the view tree from the layout resource and passes it
 * to bind. bind can also be used on a tree inflated elsewhere. It searches for the views in a
 * fixed order and builds the holder only when every one is found. Otherwise it throws, naming the
 * first id that is absent.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.CategoriesItemView;
import com.sup.phone.cleaner.booster.app.R;

/**
 * Holds references only and keeps no other state; every field is set once in the private
 * constructor, so instances come only from bind.
 */
public final class LayoutFilemanagerCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CategoriesItemView itemApk;

  @NonNull
  public final CategoriesItemView itemArchives;

  @NonNull
  public final CategoriesItemView itemAudio;

  @NonNull
  public final CategoriesItemView itemDocuments;

  @NonNull
  public final CategoriesItemView itemDownloads;

  @NonNull
  public final CategoriesItemView itemFavorites;

  @NonNull
  public final CategoriesItemView itemImage;

  @NonNull
  public final CategoriesItemView itemSearch;

  @NonNull
  public final CategoriesItemView itemVideos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the non-null guarantee on every field rests entirely on the checks in bind.
   */
  private LayoutFilemanagerCategoriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CategoriesItemView itemApk, @NonNull CategoriesItemView itemArchives,
      @NonNull CategoriesItemView itemAudio, @NonNull CategoriesItemView itemDocuments,
      @NonNull CategoriesItemView itemDownloads, @NonNull CategoriesItemView itemFavorites,
      @NonNull CategoriesItemView itemImage, @NonNull CategoriesItemView itemSearch,
      @NonNull CategoriesItemView itemVideos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemApk = itemApk;
    this.itemArchives = itemArchives;
    this.itemAudio = itemAudio;
    this.itemDocuments = itemDocuments;
    this.itemDownloads = itemDownloads;
    this.itemFavorites = itemFavorites;
    this.itemImage = itemImage;
    this.itemSearch = itemSearch;
    this.itemVideos = itemVideos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilemanagerCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilemanagerCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets the root's layout
    // attributes be resolved against it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_filemanager_categories, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilemanagerCategoriesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the code after
    // the block runs only on a miss.
    missingId: {
      id = R.id.item_apk;
      // findViewById searches rootView and its descendants. For example, if item_apk and
      // item_archives are found but item_audio is not, the break leaves id at R.id.item_audio and
      // the error names that view.
      CategoriesItemView itemApk = rootView.findViewById(id);
      if (itemApk == null) {
        break missingId;
      }

      id = R.id.item_archives;
      CategoriesItemView itemArchives = rootView.findViewById(id);
      if (itemArchives == null) {
        break missingId;
      }

      id = R.id.item_audio;
      CategoriesItemView itemAudio = rootView.findViewById(id);
      if (itemAudio == null) {
        break missingId;
      }

      id = R.id.item_documents;
      CategoriesItemView itemDocuments = rootView.findViewById(id);
      if (itemDocuments == null) {
        break missingId;
      }

      id = R.id.item_downloads;
      CategoriesItemView itemDownloads = rootView.findViewById(id);
      if (itemDownloads == null) {
        break missingId;
      }

      id = R.id.item_favorites;
      CategoriesItemView itemFavorites = rootView.findViewById(id);
      if (itemFavorites == null) {
        break missingId;
      }

      id = R.id.item_image;
      CategoriesItemView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_search;
      CategoriesItemView itemSearch = rootView.findViewById(id);
      if (itemSearch == null) {
        break missingId;
      }

      id = R.id.item_videos;
      CategoriesItemView itemVideos = rootView.findViewById(id);
      if (itemVideos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutFilemanagerCategoriesBinding((LinearLayoutCompat) rootView, itemApk,
          itemArchives, itemAudio, itemDocuments, itemDownloads, itemFavorites, itemImage,
          itemSearch, itemVideos, tvTitle);
    }
    // getResourceName turns the numeric id left in id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several views are absent, because the lookups
    // stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
