/*
 * Binds the toolbar layout's views to typed fields so callers can reach them without repeated
 * lookups. inflate builds the layout and hands its root to bind. bind looks up each required child
 * by ID in a fixed order, then either builds the holder or throws, naming the first child it could
 * not find. The root must itself be a Toolbar, and it is exposed twice: through getRoot and
 * through the toolbarDinggovern field. Every field is set once in the private constructor, so a
 * binding either holds every view or is never created.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public final class LayouttoobarBinding implements ViewBinding {
  /**
   * Same Toolbar object as toolbarDinggovern, since bind passes the root for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imagesao;

  @NonNull
  public final ImageView imageviewinphone;

  @NonNull
  public final ImageView imageviewmessagenotice;

  @NonNull
  public final FrameLayout layoutcontentmessagenotice;

  @NonNull
  public final RelativeLayout layoutimagesao;

  @NonNull
  public final FrameLayout layoutweiminphone;

  @NonNull
  public final TextView texttopclose;

  @NonNull
  public final TextView textviewmessagenoticemiddle;

  /**
   * Not looked up by ID: bind fills it with the root view cast to Toolbar, so it is the object
   * getRoot returns.
   */
  @NonNull
  public final Toolbar toolbarDinggovern;

  @NonNull
  public final RelativeLayout toolbarLayoutbackinhome;

  @NonNull
  public final TextView toolbarTitleinhome;

  @NonNull
  public final ImageView topArrowBack;

  @NonNull
  public final TextView topArrowRightinhome;

  /**
   * findChildViewById returns whatever type the receiving local asks for, so a different widget at
   * this ID fails with ClassCastException in bind rather than being reported missing.
   */
  @NonNull
  public final RoundTextView topArrowRightround;

  /**
   * Private, so instances come only from bind after every view has been found; the references are
   * stored without further checks.
   */
  private LayouttoobarBinding(@NonNull Toolbar rootView, @NonNull ImageView imagesao,
      @NonNull ImageView imageviewinphone, @NonNull ImageView imageviewmessagenotice,
      @NonNull FrameLayout layoutcontentmessagenotice, @NonNull RelativeLayout layoutimagesao,
      @NonNull FrameLayout layoutweiminphone, @NonNull TextView texttopclose,
      @NonNull TextView textviewmessagenoticemiddle, @NonNull Toolbar toolbarDinggovern,
      @NonNull RelativeLayout toolbarLayoutbackinhome, @NonNull TextView toolbarTitleinhome,
      @NonNull ImageView topArrowBack, @NonNull TextView topArrowRightinhome,
      @NonNull RoundTextView topArrowRightround) {
    this.rootView = rootView;
    this.imagesao = imagesao;
    this.imageviewinphone = imageviewinphone;
    this.imageviewmessagenotice = imageviewmessagenotice;
    this.layoutcontentmessagenotice = layoutcontentmessagenotice;
    this.layoutimagesao = layoutimagesao;
    this.layoutweiminphone = layoutweiminphone;
    this.texttopclose = texttopclose;
    this.textviewmessagenoticemiddle = textviewmessagenoticemiddle;
    this.toolbarDinggovern = toolbarDinggovern;
    this.toolbarLayoutbackinhome = toolbarLayoutbackinhome;
    this.toolbarTitleinhome = toolbarTitleinhome;
    this.topArrowBack = topArrowBack;
    this.topArrowRightinhome = topArrowRightinhome;
    this.topArrowRightround = topArrowRightround;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouttoobarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no container to build params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouttoobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the view handed to
    // bind is the inflated Toolbar and not the parent. Passing parent still lets the inflater
    // build fitting layout params. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.layouttoobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouttoobarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the view that failed, and views after it are not checked.
    missingId: {
      id = R.id.imagesao;
      ImageView imagesao = ViewBindings.findChildViewById(rootView, id);
      if (imagesao == null) {
        break missingId;
      }

      id = R.id.imageviewinphone;
      ImageView imageviewinphone = ViewBindings.findChildViewById(rootView, id);
      if (imageviewinphone == null) {
        break missingId;
      }

      id = R.id.imageviewmessagenotice;
      ImageView imageviewmessagenotice = ViewBindings.findChildViewById(rootView, id);
      if (imageviewmessagenotice == null) {
        break missingId;
      }

      id = R.id.layoutcontentmessagenotice;
      FrameLayout layoutcontentmessagenotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentmessagenotice == null) {
        break missingId;
      }

      id = R.id.layoutimagesao;
      RelativeLayout layoutimagesao = ViewBindings.findChildViewById(rootView, id);
      if (layoutimagesao == null) {
        break missingId;
      }

      id = R.id.layoutweiminphone;
      FrameLayout layoutweiminphone = ViewBindings.findChildViewById(rootView, id);
      if (layoutweiminphone == null) {
        break missingId;
      }

      id = R.id.texttopclose;
      TextView texttopclose = ViewBindings.findChildViewById(rootView, id);
      if (texttopclose == null) {
        break missingId;
      }

      id = R.id.textviewmessagenoticemiddle;
      TextView textviewmessagenoticemiddle = ViewBindings.findChildViewById(rootView, id);
      if (textviewmessagenoticemiddle == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not set here; a root that is not
      // a Toolbar throws ClassCastException at this cast instead of the NullPointerException
      // below.
      Toolbar toolbarDinggovern = (Toolbar) rootView;

      id = R.id.toolbar_layoutbackinhome;
      RelativeLayout toolbarLayoutbackinhome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutbackinhome == null) {
        break missingId;
      }

      id = R.id.toolbar_titleinhome;
      TextView toolbarTitleinhome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleinhome == null) {
        break missingId;
      }

      id = R.id.top_arrow_back;
      ImageView topArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (topArrowBack == null) {
        break missingId;
      }

      id = R.id.top_arrow_rightinhome;
      TextView topArrowRightinhome = ViewBindings.findChildViewById(rootView, id);
      if (topArrowRightinhome == null) {
        break missingId;
      }

      id = R.id.top_arrow_rightround;
      RoundTextView topArrowRightround = ViewBindings.findChildViewById(rootView, id);
      if (topArrowRightround == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the argument order must match the
      // constructor's parameters, since several share a type and a swap would still compile.
      return new LayouttoobarBinding((Toolbar) rootView, imagesao, imageviewinphone,
          imageviewmessagenotice, layoutcontentmessagenotice, layoutimagesao, layoutweiminphone,
          texttopclose, textviewmessagenoticemiddle, toolbarDinggovern, toolbarLayoutbackinhome,
          toolbarTitleinhome, topArrowBack, topArrowRightinhome, topArrowRightround);
    }
    // getResourceName yields the full package:type/entry name. For example, if imagesao and
    // imageviewinphone are found but imageviewmessagenotice is not, id still holds
    // R.id.imageviewmessagenotice, and the message ends with <package>:id/imageviewmessagenotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
